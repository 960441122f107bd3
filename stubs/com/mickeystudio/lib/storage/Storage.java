/*
 * Stand-in for Storage of the com.mickeystudio.lib library, which no registry serves: strings and
 * ints kept in the app's shared preferences.
 */
package com.mickeystudio.lib.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class Storage {

    private final SharedPreferences preferences;

    private Storage(Context context) {
        preferences = context.getSharedPreferences("mickeystudio_storage", Context.MODE_PRIVATE);
    }

    public static Storage init(Context context) {
        return new Storage(context);
    }

    public String getStringToSharedPref(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void writeStringToSharedPref(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getIntToSharedPref(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void writeIntToSharedPref(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
