package com.jalvirel.fakecallprank.activitys;

import android.view.View;

import com.jalvirel.fakecallprank.common.utils.Utils;
import com.mickeystudio.lib.context.BaseActivity;

/**
 * Base of the call screens: the onClick that each screen overrides for its buttons, and
 * navigationEnd, which ends the call and goes back to the home screen.
 */
public class BaseCallVideoActivity extends BaseActivity {

    public void onClick(View v) {
    }

    protected void navigationEnd() {
        Utils.goHome();
        finish();
    }
}
