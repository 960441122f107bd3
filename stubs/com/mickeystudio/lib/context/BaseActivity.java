/*
 * Stand-in for BaseActivity of the com.mickeystudio.lib library, which no registry serves: an
 * AppCompat activity with the one helper its subclasses call.
 */
package com.mickeystudio.lib.context;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public void startActivitys(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }
}
