/*
 * Stand-in for the StartApp SDK (an ad service, not rebuilt here): a native ad; with no fill, none is ever made.
 */
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public interface NativeAdDetails {

    Bitmap getImageBitmap();

    String getTitle();

    String getDescription();

    String getImageUrl();

    void registerViewForInteraction(View view);
}
