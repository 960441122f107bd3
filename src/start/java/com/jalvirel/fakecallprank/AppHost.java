package com.jalvirel.fakecallprank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.jalvirel.fakecallprank.common.General;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Plays the host's part under Robolectric: starts the manifest's launcher, then each activity and
 * service that the app asks the system to start, running the main looper in between. The start
 * runner (StartApp) and the tests use it.
 */
public final class AppHost {

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * What a device knows of the raw ringtones, so that MediaPlayer.create can play them.
     */
    public static void registerRingtones() {
        for (String name : new String[]{General.CALL_ANDROID, General.CALL_MESSENGER, General.CALL_LINE, General.CALL_WECHAT}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ringtoneUri(name)), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }

    public static String ringtoneUri(String name) {
        return "android.resource://" + app().getPackageName() + "/"
                + app().getResources().getIdentifier(name, "raw", app().getPackageName());
    }

    public static Activity startLauncher() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        ActivityInfo info = app().getPackageManager().resolveActivity(launcher, 0).activityInfo;
        return start(launcher.setClassName(info.packageName, info.name));
    }

    /**
     * Runs the main looper for the given time, starts the services that the app asked for, then
     * the next activity that it asked for; null when it asked for none.
     */
    public static Activity next(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Robolectric.buildService(classOf(intent, Service.class), intent).create().startCommand(0, 1);
        }
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return start(intent);
            }
        }
        return null;
    }

    public static Activity start(Intent intent) {
        return Robolectric.buildActivity(classOf(intent, Activity.class), intent).setup().get();
    }

    private static <T> Class<? extends T> classOf(Intent intent, Class<T> type) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
