/*
 * Runs the launch flow, from SplashActivity through SplashScreenActivity to MainActivity, against
 * remote-config files written by useConfig, and checks what the flow stores and how long it waits.
 * Several tests clear AppData.remoteConfig, so values must come from the saved config or from a
 * new fetch rather than from an object left by an earlier launch. Pointing the config file
 * property at an absent file makes the fetch fail.
 */
package com.jalvirel.fakecallprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalvirel.fakecallprank.activitys.MainActivity;
import com.jalvirel.fakecallprank.activitys.SplashActivity;
import com.jalvirel.fakecallprank.activitys.SplashScreenActivity;
import com.jalvirel.fakecallprank.application.MainApplication;
import com.jalvirel.fakecallprank.common.AppData;
import com.jalvirel.fakecallprank.common.General;
import com.jalvirel.fakecallprank.common.PrefKey;
import com.jalvirel.fakecallprank.model.RemoteConfig;
import com.mickeystudio.lib.storage.Storage;

import org.junit.Test;

import java.time.Duration;

/**
 * The launch flow, the remote config that it fetches and the interstitial that the
 * config names.
 */
public class LaunchTest extends AppTest {

    @Test
    public void freshInstallFetchesTheShippedConfigAndReachesTheList() {
        assertTrue(AppHost.startLauncher() instanceof SplashActivity);
        assertTrue(AppHost.next(Duration.ofMillis(100)) instanceof SplashScreenActivity);
        assertTrue(AppHost.next(Duration.ofMillis(100)) instanceof MainActivity);

        // The in-memory config is cleared first, so the values below come from
        // getRemoteConfigFromPrefs and not from the object held since the fetch.
        AppData.remoteConfig = null;
        RemoteConfig saved = AppData.getRemoteConfigFromPrefs(AppHost.app());
        assertEquals("facebook", saved.getInterstitialAdSelected());
        assertEquals("startapp_placeholder", saved.getStartappId());
        assertEquals(3, saved.getNoNativeAdLoad());
        Storage storage = Storage.init(AppHost.app());
        assertEquals(General.MESSENGER, storage.getStringToSharedPref(PrefKey.KEY_SELECT_FOOTER, null));
        // The first launch of a fresh install sets the launch counter to 1.
        assertEquals(1, storage.getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, 0));
    }

    @Test
    public void admobInterstitialGoesOnToTheList() throws Exception {
        reachesTheListWithInterstitial("admob");
    }

    @Test
    public void startappInterstitialGoesOnToTheList() throws Exception {
        reachesTheListWithInterstitial("startapp");
    }

    @Test
    public void facebookInterstitialGoesOnToTheList() throws Exception {
        reachesTheListWithInterstitial("facebook");
    }

    @Test
    public void noInterstitialGoesOnToTheList() throws Exception {
        // With an empty name no interstitial network is chosen, and the flow must still reach the
        // list.
        reachesTheListWithInterstitial("");
    }

    private void reachesTheListWithInterstitial(String network) throws Exception {
        useConfig("interstitial_ad_selected", network);
        AppHost.startLauncher();
        // This step returns SplashScreenActivity; whatever the network, MainActivity must follow
        // within 100 ms.
        AppHost.next(Duration.ZERO);
        assertTrue(AppHost.next(Duration.ofMillis(100)) instanceof MainActivity);
        assertEquals(network, AppData.remoteConfig.getInterstitialAdSelected());
    }

    @Test
    public void failedFetchUsesTheSavedConfigAfterThreeSeconds() throws Exception {
        // A first launch saves a config with a marked startapp_id; the second launch then has no
        // config file to fetch.
        useConfig("startapp_id", "saved_by_an_earlier_run");
        launch();
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, folder.getRoot() + "/missing.properties");
        AppData.remoteConfig = null;

        AppHost.startLauncher();
        assertTrue(AppHost.next(Duration.ZERO) instanceof SplashScreenActivity);
        // With the fetch failing, nothing may open in the first 2.9 s and the list must open
        // within the next 200 ms. The fallback therefore waits about three seconds and then uses
        // the saved startapp_id.
        assertNull(AppHost.next(Duration.ofMillis(2900)));
        assertTrue(AppHost.next(Duration.ofMillis(200)) instanceof MainActivity);
        assertEquals("saved_by_an_earlier_run", AppData.remoteConfig.getStartappId());
    }

    @Test
    public void getStartAndCloseLeaveAtOnce() throws Exception {
        for (int button : new int[]{R.id.btn_get_start, R.id.iv_close}) {
            // The property is reset on each pass, so both buttons are pressed while the fetch
            // fails and no fetch result moves the flow on first.
            System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, folder.getRoot() + "/missing.properties");
            AppHost.startLauncher();
            Activity splashScreen = AppHost.next(Duration.ZERO);
            click(splashScreen, button);
            // The check reads the queue of started intents, so it passes without MainActivity
            // being built.
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertTrue(splashScreen.isFinishing());
        }
    }

    @Test
    public void storedIntroFlagGoesStraightToTheList() {
        // Storing KEY_INTRO_APP makes the launch go to MainActivity within 10 ms of looper time,
        // without SplashScreenActivity.
        Storage.init(AppHost.app()).writeStringToSharedPref("KEY_INTRO_APP", "KEY_INTRO_APP");
        AppHost.startLauncher();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void launchCounterCountsUpToFive() {
        Storage storage = Storage.init(AppHost.app());
        // A counter at 4 becomes 5 on one application start and stays 5 on the next, so it stops
        // at five.
        storage.writeIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, 4);
        ((MainApplication) AppHost.app()).onCreate();
        assertEquals(5, storage.getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, 0));
        ((MainApplication) AppHost.app()).onCreate();
        assertEquals(5, storage.getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, 0));
    }

    private static Intent nextStarted() {
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }
}
