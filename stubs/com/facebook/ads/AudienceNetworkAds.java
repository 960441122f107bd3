/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): it makes no network call and has no fill.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
