/*
 * Stand-in for Fabric: no crash-reporting service is reachable here, so the kits are not started.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
