/*
 * Formats seconds as a call clock.
 */
package com.jalvirel.fakecallprank.common.utils;

import java.util.Locale;

public class ViewUtils {

    /**
     * The call clock: 75 seconds read "01:15".
     */
    public static String secondsToString(int seconds) {
        // Minutes are not wrapped: 3600 seconds reads 60:00.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
