/*
 * Stand-in for CameraView (com.otaliastudios:cameraview): the camera is a device, not rebuilt
 * here, so this is a plain view whose start, stop and destroy open nothing.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CameraView extends View {

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
    }
}
