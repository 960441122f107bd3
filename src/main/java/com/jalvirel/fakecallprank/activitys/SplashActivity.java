/*
 * Shows the splash layout and then, after General.TIME_NEXT_SCREEN_SPLASH, opens either
 * MainActivity or SplashScreenActivity and finishes itself. Which screen opens depends on a value
 * read from shared preferences through Storage.
 */
package com.jalvirel.fakecallprank.activitys;

import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.common.General;
import com.jalvirel.fakecallprank.common.utils.StorageUtils;
import com.mickeystudio.lib.context.BaseActivity;
import com.mickeystudio.lib.storage.Storage;

public class SplashActivity extends BaseActivity {

    private StorageUtils storageUtils;

    public SplashActivity() {
        storageUtils = new StorageUtils();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The stored value must equal the key text itself. Any other value, including null when
        // nothing was saved, sends the user to SplashScreenActivity.
        String value = Storage.init(this).getStringToSharedPref("KEY_INTRO_APP", null);

        // Calling equals on the constant keeps the check from throwing when value is null.
        if ("KEY_INTRO_APP".equals(value)) {
            nextScreenMain();
        } else {
            nextScreenIntro();
        }
    }

    private void nextScreenMain() {
        // The Handler is created on the main thread in onCreate, so the delayed Runnable also runs
        // there and can start activities.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivitys(SplashActivity.this, MainActivity.class);
                // Finishing after the start removes the splash from the back stack, so pressing
                // back on the next screen does not return here.
                finish();
            }
        }, General.TIME_NEXT_SCREEN_SPLASH);
    }

    private void nextScreenIntro() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivitys(SplashActivity.this, SplashScreenActivity.class);
                finish();
            }
        }, General.TIME_NEXT_SCREEN_SPLASH);
    }
}
