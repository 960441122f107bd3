package com.jalvirel.fakecallprank.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvirel.fakecallprank.application.MainApplication;

/**
 * A singleton over the "share_prefs" file, opened through MainApplication.self(), so the first
 * getInstance call must come after Application.onCreate. get picks a typed read based on the
 * requested class. put picks the matching write based on the runtime type of the value. Any other
 * class is stored as a JSON string using the application's Gson.
 */
public class SharedPrefs {
    private static final String PREFS_NAME = "share_prefs";
    private static SharedPrefs mInstance;
    private SharedPreferences mSharedPreferences;

    private SharedPrefs() {
        mSharedPreferences = MainApplication.self().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The instance is created lazily on the first call and kept for the life of the process.
     */
    public static SharedPrefs getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPrefs();
        }
        return mInstance;
    }

    /**
     * Missing keys return "", false, 0f, 0 or 0L. For example, get("X", Integer.class) on an
     * absent key returns 0. Read a key with the same wrapper class used to write it, or
     * SharedPreferences throws ClassCastException.
     */
    public <T> T get(String key, Class<T> clazz) {
        if (clazz == String.class) {
            return (T) mSharedPreferences.getString(key, "");
        } else if (clazz == Boolean.class) {
            return (T) Boolean.valueOf(mSharedPreferences.getBoolean(key, false));
        } else if (clazz == Float.class) {
            return (T) Float.valueOf(mSharedPreferences.getFloat(key, 0f));
        } else if (clazz == Integer.class) {
            return (T) Integer.valueOf(mSharedPreferences.getInt(key, 0));
        } else if (clazz == Long.class) {
            return (T) Long.valueOf(mSharedPreferences.getLong(key, 0));
        } else {
            // For an absent key this parses "", and Gson returns null for empty input.
            return (T) MainApplication.self().getGSon().fromJson(mSharedPreferences.getString(key, ""), clazz);
        }
    }

    /**
     * defaultValue must be of the same wrapper type as clazz. A null default for Boolean, Float,
     * Integer or Long throws NullPointerException when it is unboxed. For object classes the
     * default is ignored.
     */
    public <T> T get(String key, Class<T> clazz, T defaultValue) {
        if (clazz == String.class) {
            return (T) mSharedPreferences.getString(key, (String) defaultValue);
        } else if (clazz == Boolean.class) {
            return (T) Boolean.valueOf(mSharedPreferences.getBoolean(key, (Boolean) defaultValue));
        } else if (clazz == Float.class) {
            return (T) Float.valueOf(mSharedPreferences.getFloat(key, (Float) defaultValue));
        } else if (clazz == Integer.class) {
            return (T) Integer.valueOf(mSharedPreferences.getInt(key, (Integer) defaultValue));
        } else if (clazz == Long.class) {
            return (T) Long.valueOf(mSharedPreferences.getLong(key, (Long) defaultValue));
        } else {
            return (T) MainApplication.self().getGSon().fromJson(mSharedPreferences.getString(key, ""), clazz);
        }
    }

    /**
     * Chooses the write by the runtime type of data. A null data falls into the JSON branch and is
     * stored as the string Gson produces for null.
     */
    public <T> void put(String key, T data) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            editor.putString(key, MainApplication.self().getGSon().toJson(data));
        }

        // apply() updates memory at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * Removes every key in "share_prefs" only; the other preference files used by PreferenceUtils
     * and StorageUtils are untouched.
     */
    public void clear() {
        mSharedPreferences.edit().clear().apply();
    }
}
