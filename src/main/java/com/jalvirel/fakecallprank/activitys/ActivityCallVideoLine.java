package com.jalvirel.fakecallprank.activitys;

import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.common.General;

/**
 * Video-call screen in the Line style: ActivityCallVideoWechat's flow with its own layout and
 * ringtone.
 */
public class ActivityCallVideoLine extends ActivityCallVideoWechat {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_video_line;
    }

    @Override
    protected String getRingtone() {
        return General.CALL_LINE;
    }
}
