/*
 * A VideoView that can skip the aspect-ratio sizing VideoView performs, so the video fills the
 * space its parent gives it.
 */
package com.jalvirel.fakecallprank.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {

    /**
     * Defaults to true, so stretching is on unless setFullscreen(false) is called. onMeasure reads
     * it, and setFullscreen does not request a layout, so a change shows only at the next measure
     * pass.
     */
    private boolean isFullscreen = true;

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setFullscreen(boolean fullscreen) {
        isFullscreen = fullscreen;
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isFullscreen) {
            // Replaces the aspect-ratio size that super.onMeasure chose with the values the parent
            // passed in.
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
