/*
 * A lazily created singleton for reading and writing typed values. Every call opens the
 * SharedPreferences file named by PREFERENCE_NAME in private mode, with no caching. Setters use
 * commit(), which writes to disk synchronously and blocks the calling thread, unlike SharedPrefs,
 * which uses apply().
 */
package com.jalvirel.fakecallprank.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static final String PREFERENCE_NAME = "";
    private static PreferenceUtils instance;

    /**
     * The method is synchronized so that concurrent first calls still end up sharing one instance.
     */
    public static synchronized PreferenceUtils getInstance() {
        if (instance == null) {
            instance = new PreferenceUtils();
        }
        return instance;
    }


    public SharedPreferences getSharePreference(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String getStringFromPreference(Context context, String key, String defaultValue) {
        return getSharePreference(context).getString(key, defaultValue);
    }
    public void setStringValueToPreference(Context context, String key, String value) {
        getSharePreference(context).edit().putString(key, value).commit();
    }
    public Boolean getBooleanFromPreference(Context context, String key, boolean value) {
        return getSharePreference(context).getBoolean(key,value);
    }

    public void setBooleanValueToPreference(Context context, String key, Boolean value) {
        getSharePreference(context).edit().putBoolean(key, value).commit();
    }

    public int getIntValuestoPrefs(Context context, String key, int defValue){
        return getSharePreference(context).getInt(key, defValue);
    }

    public void setIntValuestoPrefs(Context context, String key, int value){
        getSharePreference(context).edit().putInt(key, value).commit();
    }

}
