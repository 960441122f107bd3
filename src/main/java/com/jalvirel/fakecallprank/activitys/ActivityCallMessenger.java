package com.jalvirel.fakecallprank.activitys;

import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.common.General;

/**
 * Voice-call screen in the Messenger style: ActivityCallWechat's flow with its own layout and
 * ringtone.
 */
public class ActivityCallMessenger extends ActivityCallWechat {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_messenger;
    }

    @Override
    protected String getRingtone() {
        return General.CALL_MESSENGER;
    }
}
