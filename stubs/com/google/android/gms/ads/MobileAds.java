/*
 * Stand-in for Google Mobile Ads (AdMob, an ad service, not rebuilt here): it makes no network call.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
