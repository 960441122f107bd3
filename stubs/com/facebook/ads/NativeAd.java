/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a native ad; with no fill, none is ever made.
 */
package com.facebook.ads;

import android.view.View;

import java.util.List;

public interface NativeAd extends Ad {

    String getAdvertiserName();

    String getAdBodyText();

    String getAdSocialContext();

    String getAdCallToAction();

    boolean hasCallToAction();

    boolean isAdInvalidated();

    void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews);
}
