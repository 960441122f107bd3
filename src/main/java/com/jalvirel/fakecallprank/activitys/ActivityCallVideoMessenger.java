package com.jalvirel.fakecallprank.activitys;

import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.common.General;

/**
 * Video-call screen in the Messenger style: ActivityCallVideoWechat's flow with its own layout and
 * ringtone.
 */
public class ActivityCallVideoMessenger extends ActivityCallVideoWechat {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_video_messenger;
    }

    @Override
    protected String getRingtone() {
        return General.CALL_MESSENGER;
    }
}
