/*
 * Key names for preference entries that the screens share.
 */
package com.jalvirel.fakecallprank.common;

public class PrefKey {
    public static final String UPDATE_INFO_NAME = "UPDATE_INFO_NAME";
    public static final String UPDATE_INFO_PHONE = "UPDATE_INFO_PHONE";
    public static final String CALL_MES = "CALL_MES";
    public static final String CALL_VIDEO = "CALL_VIDEO";
    public static final String KEY_POSITION_REMOVE = "KEY_POSITION_REMOVE";
    public static final String KEY_OBJECT_CONTACTS = "KEY_OBJECT_CONTACTS";
    public static final String KEY_UPDATE_URI_VIDEO = "KEY_UPDATE_URI_VIDEO";
    public static final String KEY_UPDATE_URI_IMAGE = "KEY_UPDATE_URI_IMAGE";
    public static final String KEY_ID_CALL = "ID_CALL";
    /**
     * MainApplication.onCreate writes General.MESSENGER under this key on every launch.
     */
    public static final String KEY_SELECT_FOOTER = "KEY_SELECT_FOOTER";
    public static final String KEY_INTRO_APP = "KEY_INTRO_APP";
    /**
     * Holds the launch counter that MainApplication.onCreate advances until it reaches 5.
     */
    public static final String KEY_SHOW_POPUP_RATE_NOW = "KEY_SHOW_POPUP_RATE_NOW";
    public static final String TIME_CALL = "TIME_CALL";

}
