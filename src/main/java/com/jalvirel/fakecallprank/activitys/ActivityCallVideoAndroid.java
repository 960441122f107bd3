package com.jalvirel.fakecallprank.activitys;

import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.common.General;

/**
 * Video-call screen in the Default (Android) style: ActivityCallVideoWechat's flow with its own
 * layout and ringtone, answered on ActivityVideoAndroid.
 */
public class ActivityCallVideoAndroid extends ActivityCallVideoWechat {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_video_android;
    }

    @Override
    protected String getRingtone() {
        return General.CALL_ANDROID;
    }

    @Override
    protected Class<?> getVideoActivity() {
        return ActivityVideoAndroid.class;
    }
}
