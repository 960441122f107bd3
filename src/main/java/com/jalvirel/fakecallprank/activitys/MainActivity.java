package com.jalvirel.fakecallprank.activitys;

import android.os.Bundle;

import com.jalvirel.fakecallprank.R;
import com.mickeystudio.lib.context.BaseActivity;

/**
 * The home screen: the list of callers, ContactsFragment, placed by its layout.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
