/*
 * Static helpers that work through MainApplication.self(). isLock reports whether the keyguard is
 * restricting input. goHome opens MainActivity in a new task with an "IS_LOCK" extra.
 */
package com.jalvirel.fakecallprank.common.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.jalvirel.fakecallprank.activitys.MainActivity;
import com.jalvirel.fakecallprank.application.MainApplication;

public class Utils {

    /**
     * Returns false when the keyguard service cannot be obtained.
     */
    public static boolean isLock() {
        KeyguardManager keyguardManager = (KeyguardManager) MainApplication.self().getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null)
            return keyguardManager.inKeyguardRestrictedInputMode();
        else
            return false;
    }

    public static void goHome(){
        // Passes false for the IS_LOCK extra.
        goHome(false);
    }

    public static void goHome(boolean lock) {
        Intent intent = new Intent(MainApplication.self().getApplicationContext(), MainActivity.class);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("IS_LOCK", lock);
        MainApplication.self().getApplicationContext().startActivity(intent);
    }

}
