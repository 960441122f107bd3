/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): the ad-choices view, a plain view.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
