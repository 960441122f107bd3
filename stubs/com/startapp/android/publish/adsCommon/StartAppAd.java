/*
 * Stand-in for the StartApp SDK (an ad service, not rebuilt here): an interstitial; it never loads, so it never shows.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public boolean showAd() {
        return false;
    }
}
