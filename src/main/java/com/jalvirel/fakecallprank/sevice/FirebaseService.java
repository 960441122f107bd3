/*
 * Receives Firebase Cloud Messaging events and turns a message's notification part into a system
 * notification that opens MainActivity. onMessageReceived logs the sender and any data payload,
 * and builds a notification from the notification part. Token refreshes are logged and passed on
 * to sendRegistrationToServer. sendNotification builds the notification, creates its channel on
 * Android O and later, and posts it under a fixed id.
 */
package com.jalvirel.fakecallprank.sevice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.activitys.MainActivity;
import com.jalvirel.fakecallprank.common.utils.Logger;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.getInstance().logD(getClass(),"From: " + remoteMessage.getFrom());
        // The data part and the notification part are checked separately, so a message carrying
        // both goes through both blocks.
        if (remoteMessage.getData().size() > 0) {
            Logger.getInstance().logD(getClass(),"Message data payload: " + remoteMessage.getData());
            remoteMessage.getData();
            scheduleJob();
        }
        if (remoteMessage.getNotification() != null) {
            Logger.getInstance().logD(getClass(),"Message Notification Body: " + remoteMessage.getNotification().getBody());
            // Title or body may be null when the message leaves them out; they reach the builder
            // unchanged.
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        Logger.getInstance().logD(getClass(),"Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void scheduleJob() {
    }

    private void handleNow() {
        Logger.getInstance().logD(getClass(),"Short lived task is done.");
    }

    private void sendRegistrationToServer(String token) {
    }

    private void sendNotification(String title, String body) {

        Intent intent = new Intent(this,MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // removed instead of another screen being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT: the pending intent can be sent once, and every
        // notification here shares that request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT);

        // The same channel id goes to the builder and to the channel created below, so on Android
        // O and later the notification lands in that channel.
        String channel_id = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this,channel_id)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_stat_ic_notification))
                .setSmallIcon(R.drawable.ic_add)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager  = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating a channel whose id already exists does not add
        // a second one, so doing it on every notification causes no duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the channel for the notification
            NotificationChannel mChannel =
                    new NotificationChannel(channel_id, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(mChannel);
        }
        // The fixed id 0 makes each new notification replace the one shown before rather than
        // adding another.
        notificationManager.notify(0,notification.build());
    }
}
