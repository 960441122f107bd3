package com.jalvirel.fakecallprank.activitys;

import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.common.General;

/**
 * Voice-call screen in the Line style: ActivityCallWechat's flow with its own layout and ringtone.
 */
public class ActivityCallLine extends ActivityCallWechat {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_line;
    }

    @Override
    protected String getRingtone() {
        return General.CALL_LINE;
    }
}
