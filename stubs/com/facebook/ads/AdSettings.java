/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): test devices are not used.
 */
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
