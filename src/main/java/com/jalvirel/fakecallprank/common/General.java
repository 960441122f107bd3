/*
 * String and int constants for the four call-screen styles, their lowercase call keys, the intro
 * key and the splash timing.
 */
package com.jalvirel.fakecallprank.common;

public class General {

    public static final String WECHAT = "WECHAT";
    public static final String ANDROID = "ANDROID";
    public static final String LINE = "LINE";
    public static final String MESSENGER = "MESSENGER";

    public static final String CALL_WECHAT = "call_wechat";
    public static final String CALL_ANDROID = "call_default";
    public static final String CALL_LINE = "call_line";
    public static final String CALL_MESSENGER = "call_messenger";

    /**
     * Its value differs from PrefKey.KEY_INTRO_APP, so the two constants point at different
     * preference entries and cannot be swapped.
     */
    public static final String KEY_INTRO_APP = "privacy";

    public static final int TIME_NEXT_SCREEN_SPLASH = 10;


}
