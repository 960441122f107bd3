package com.jalvirel.fakecallprank.activitys;

import android.os.Bundle;

import com.jalvirel.fakecallprank.R;
import com.mickeystudio.lib.context.BaseActivity;

/**
 * Adds a caller: hosts the form, VideoCallFragment, placed by its layout.
 */
public class AddInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_info);
    }
}
