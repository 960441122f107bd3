/*
 * Waits a chosen number of seconds and then opens a call screen activity for a given contact.
 * onStartCommand reads the call kind, the delay, a screen id and a Contacts object from the
 * intent, then schedules a java.util.Timer task that runs on the timer's own thread. The fields
 * are shared state between onStartCommand and that thread, and isCheckTimer makes the first tick
 * only arm the task. The kind (CALL_MES or CALL_VIDEO) and idCall together choose one of eight
 * activities, each given the contact under KEY_OBJECT_CONTACTS.
 */
package com.jalvirel.fakecallprank.sevice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.jalvirel.fakecallprank.activitys.ActivityCallAndroid;
import com.jalvirel.fakecallprank.activitys.ActivityCallLine;
import com.jalvirel.fakecallprank.activitys.ActivityCallMessenger;
import com.jalvirel.fakecallprank.activitys.ActivityCallVideoAndroid;
import com.jalvirel.fakecallprank.activitys.ActivityCallVideoLine;
import com.jalvirel.fakecallprank.activitys.ActivityCallVideoMessenger;
import com.jalvirel.fakecallprank.activitys.ActivityCallVideoWechat;
import com.jalvirel.fakecallprank.activitys.ActivityCallWechat;
import com.jalvirel.fakecallprank.model.Contacts;

import java.util.Timer;
import java.util.TimerTask;

public class TimeCallService extends Service {

    private Context mContext;
    /**
     * Timer period in seconds, which is also the wait after the first one-second tick.
     */
    private int timeCall = 1;
    /**
     * Chooses the screen style: 1, 2, 3 and 0 are matched below; any other value opens nothing,
     * but the timer is still cancelled.
     */
    private int idCall = 0;
    private Timer timer;
    private Contacts contacts;
    private String urlCall;
    /**
     * False until the first tick of the current timer has run.
     */
    private boolean isCheckTimer;

    public TimeCallService(){
        super();
        // A cancelled Timer cannot be scheduled again, so each start replaces this one.
        timer  = new Timer();
        isCheckTimer = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart after the system killed the service brings no intent, so no call to make.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The extra named CALL_VIDEO carries the kind, either "CALL_MES" or "CALL_VIDEO"; a
        // missing int extra reads as 0, so an absent TIME_CALL yields a zero period.
        urlCall = intent.getExtras().getString("CALL_VIDEO");
        timeCall = intent.getExtras().getInt("TIME_CALL");
        idCall = intent.getExtras().getInt("ID_CALL");
        contacts = (Contacts) intent.getExtras().getSerializable("KEY_OBJECT_CONTACTS");

        // A call still waiting is replaced by this one, on a new Timer whose first tick only arms
        // it; the call screen opens on the following tick
        timer.cancel();
        timer = new Timer();
        isCheckTimer = false;
        // Timing example: with TIME_CALL 5 the first tick comes at 1 s and only sets the flag, and
        // the screen opens on the second tick at 1 + 5 = 6 s.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if(isCheckTimer){
                    if("CALL_MES".equals(urlCall)){
                        // idCall 1, 2, 3 and 0 map to the Messenger, Line, Wechat and Android
                        // screens; the video branch below uses the same mapping.
                        if(1==idCall){
                            Intent i = new Intent(TimeCallService.this, ActivityCallMessenger.class);
                            // NEW_TASK is needed because the activity is started from a Service
                            // context, not from an Activity.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("KEY_OBJECT_CONTACTS", contacts);
                            startActivity(i);
                        } else if(2==idCall){
                            Intent i = new Intent(TimeCallService.this, ActivityCallLine.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("KEY_OBJECT_CONTACTS", contacts);
                            startActivity(i);
                        } else if(3==idCall){
                            Intent i = new Intent(TimeCallService.this, ActivityCallWechat.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("KEY_OBJECT_CONTACTS", contacts);
                            startActivity(i);
                        }else if(idCall==0){
                            Intent i = new Intent(TimeCallService.this, ActivityCallAndroid.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("KEY_OBJECT_CONTACTS", contacts);
                            startActivity(i);
                        }
                        // Cancelling here makes each scheduled call fire once; this task does not
                        // stop the service itself.
                        if (timer != null){
                            timer.cancel();
                            isCheckTimer = false;
                        }

                    } else if("CALL_VIDEO".equals(urlCall)){
                        if(1==idCall){
                            Intent i = new Intent(TimeCallService.this, ActivityCallVideoMessenger.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("KEY_OBJECT_CONTACTS", contacts);
                            startActivity(i);
                        } else if(2==idCall){
                            Intent i = new Intent(TimeCallService.this, ActivityCallVideoLine.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("KEY_OBJECT_CONTACTS", contacts);
                            startActivity(i);
                        } else if(3==idCall){
                            Intent i = new Intent(TimeCallService.this, ActivityCallVideoWechat.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("KEY_OBJECT_CONTACTS", contacts);
                            startActivity(i);
                        } else if(idCall==0){
                            Intent i = new Intent(TimeCallService.this, ActivityCallVideoAndroid.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("KEY_OBJECT_CONTACTS", contacts);
                            startActivity(i);
                        }
                        if (timer != null){
                            timer.cancel();
                            isCheckTimer = false;
                        }
                    }
                }
                // Runs after every tick, including the one that just opened a screen and cancelled
                // the timer, so the flag ends true; the next onStartCommand resets it before
                // scheduling again.
                isCheckTimer = true;
            }
        }, 1000, timeCall * 1000);
        // START_STICKY asks the system to recreate the service if it is killed while a call is
        // pending; that recreation is the null-intent case handled at the top.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
