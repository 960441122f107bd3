/*
 * A singleton wrapper around android.util.Log. Each method uses the calling class's simple name as
 * the tag and adds a fixed prefix to the message.
 */
package com.jalvirel.fakecallprank.common.utils;

import android.util.Log;

public class Logger {

    /**
     * This is a compile-time true, so every call reaches Log; setting it to false silences all
     * four methods.
     */
    private static final boolean ENABLE_LOG = true;
    private static final String PREFIX = "FunnyVideos: ";
    private static final Logger ourInstance = new Logger();

    public static Logger getInstance() {
        return ourInstance;
    }

    private Logger() {
    }


    /**
     * A null clazz throws NullPointerException at getSimpleName, even before the message is
     * logged.
     */
    public void logD(Class clazz, String logger) {
        if (ENABLE_LOG) {
            Log.d(clazz.getSimpleName(), PREFIX + logger);
        }
    }


    public void logE(Class clazz, String logger) {
        if (ENABLE_LOG) {
            Log.e(clazz.getSimpleName(), PREFIX + logger);
        }
    }

    public void logV(Class clazz, String logger) {
        if (ENABLE_LOG) {
            Log.v(clazz.getSimpleName(), PREFIX + logger);
        }
    }


    public void logI(Class clazz, String logger) {
        if (ENABLE_LOG) {
            Log.i(clazz.getSimpleName(), PREFIX + logger);
        }
    }
}
