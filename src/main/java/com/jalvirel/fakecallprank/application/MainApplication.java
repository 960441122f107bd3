/*
 * Sets up the process-wide Application object and the shared services other classes reach through
 * self(). On each launch it stores a static reference to itself, initializes the ad,
 * crash-reporting and Firebase libraries, resets the footer preference, advances the rate-popup
 * launch counter, and creates the Gson instance that SharedPrefs uses to store and read objects as
 * JSON.
 */
package com.jalvirel.fakecallprank.application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.jalvirel.fakecallprank.common.General;
import com.jalvirel.fakecallprank.common.PrefKey;
import com.jalvirel.fakecallprank.common.utils.StorageUtils;
import com.jalvirel.fakecallprank.model.Contacts;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.mickeystudio.lib.storage.Storage;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

public class MainApplication extends Application {


    /**
     * Set in onCreate, so self() returns null for any caller that runs before the Application is
     * created.
     */
    @SuppressLint("StaticFieldLeak")
    private static MainApplication self;
    private Gson mGSon;
    private Context mContext;
    private StorageUtils storageUtils  = new StorageUtils();
    private List<Contacts> list = new ArrayList<>();

    public static MainApplication self() {
        return self;
    }

        @Override
        public void onCreate() {
            super.onCreate();
            self = this;
            mContext = this;
            AudienceNetworkAds.initialize(this);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

            Fabric.with(this, new Crashlytics());
            FirebaseApp.initializeApp(mContext);

            // This runs on every launch, so any footer choice saved earlier is replaced with
            // MESSENGER.
            Storage.init(this).writeStringToSharedPref(PrefKey.KEY_SELECT_FOOTER, General.MESSENGER);

            // The counter goes 0→1 on the first launch, then rises by one per launch while it is
            // between 1 and 4, so it reaches 5 on the sixth launch. At 5 no branch matches and it
            // stays at 5; a stored 6 is rewritten unchanged.
            if (Storage.init(this).getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW , 0) == 0){
                Storage.init(this).writeIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW,1);
            }else if (Storage.init(this).getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW , 0) != 0
                    && Storage.init(this).getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW , 0) < 5){
                int count = Storage.init(this).getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW , 0);
                Storage.init(this).writeIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW,count+1);
            }else if (Storage.init(this).getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW , 0) == 6){
                Storage.init(this).writeIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW,6);
            }

            if(storageUtils.getList(this) != null)
            storageUtils.getList(this).size() ;

            // The Gson instance is created last, so getGSon returns null until onCreate has
            // finished, and SharedPrefs' object (non-primitive) reads and writes depend on it.
            mGSon = new Gson();
        }

        public Gson getGSon() {
            return mGSon;
        }
    }
