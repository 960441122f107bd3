/*
 * Stand-in for FirebaseApp: no Firebase service is reachable here, so initializing sets nothing up.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
