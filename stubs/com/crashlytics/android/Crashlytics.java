/*
 * Stand-in for the Crashlytics kit that MainApplication hands to Fabric; it reports nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
