/*
 * Delivers a pushed message to the app's messaging service and checks what the notification
 * manager then holds. push first resolves the service from the manifest by the messaging action,
 * so each test also checks that FirebaseService receives it. Starting the service turns the
 * intent's extras into a RemoteMessage: "title" and "body" form the notification part, and the
 * other extras except "from" become data pairs.
 */
package com.jalvirel.fakecallprank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.jalvirel.fakecallprank.activitys.MainActivity;
import com.jalvirel.fakecallprank.sevice.FirebaseService;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A pushed message, delivered to the service that the manifest registers for it.
 */
public class PushTest extends AppTest {

    @Test
    public void notificationPartIsPostedAndOpensTheList() {
        // Title and body together give the message a notification part, which should produce
        // exactly one notification.
        push(new Intent().putExtra("from", "sender").putExtra("title", "Hello").putExtra("body", "Call soon"));
        NotificationManager manager = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Hello", shadowOf(notification).getContentTitle());
        assertEquals("Call soon", shadowOf(notification).getContentText());
        assertEquals(AppHost.app().getString(R.string.default_notification_channel_id), notification.getChannelId());
        // The shadow exposes the intent saved inside the PendingIntent, so this checks that
        // tapping the notification opens MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        // With no "title" or "body" there is no notification part, and "caller" lands only in the
        // data map.
        push(new Intent().putExtra("from", "sender").putExtra("caller", "Alice"));
        NotificationManager manager = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }

    private static void push(Intent message) {
        message.setAction("com.google.firebase.MESSAGING_EVENT").setPackage(AppHost.app().getPackageName());
        // resolveService returns null when no service matches, so a missing manifest entry fails
        // here with an exception.
        ServiceInfo service = AppHost.app().getPackageManager().resolveService(message, 0).serviceInfo;
        assertEquals(FirebaseService.class.getName(), service.name);
        Robolectric.buildService(FirebaseService.class, message).create().startCommand(0, 1);
    }
}
