/*
 * Stand-in for Utils of the com.mickeystudio.lib library, which no registry serves: sends one
 * in-app broadcast to each named class, carrying the bundle (see BaseFragment).
 */
package com.mickeystudio.lib.untils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

public class Utils {

    public static Utils init() {
        return new Utils();
    }

    public void senBroadCastDataClass(Context context, Bundle bundle, Class<?>... classes) {
        for (Class<?> target : classes) {
            Intent intent = new Intent(target.getName());
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
