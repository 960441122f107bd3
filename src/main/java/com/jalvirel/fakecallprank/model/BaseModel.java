/*
 * Gives subclasses JSON persistence. toJson serializes the whole object with Gson, including
 * lastUpdate from this class. saveToPreference stores that string through PreferenceUtils under
 * the runtime class's simple name, so each subclass gets its own key, and clearPreference
 * overwrites the same key with an empty string.
 */
package com.jalvirel.fakecallprank.model;

import android.content.Context;

import com.jalvirel.fakecallprank.common.utils.PreferenceUtils;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * class base model
 * save data into preference
 * */

public class BaseModel implements Serializable {
    private long lastUpdate = 0;

    public void saveToPreference(Context context) {
        String value = toJson();
        PreferenceUtils.getInstance().setStringValueToPreference(context, getClass().getSimpleName(), value);
    }

    public void clearPreference(Context context) {
        PreferenceUtils.getInstance().setStringValueToPreference(context, getClass().getSimpleName(), "");
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
