/*
 * Opens each call screen directly, with the caller in the KEY_OBJECT_CONTACTS extra, and checks
 * ringing, answering, declining and ending. Voice screens answer in place, showing an in-call
 * layout with a running clock. Video screens finish on answer and open a separate video screen
 * that plays the caller's stored video. The ringtone player is read from each screen's mediaPlayer
 * field by reflection. Every ended or declined call must finish its screen and bring MainActivity
 * back. Clock checks poll the shown text because its timer ticks off the main looper.
 */
package com.jalvirel.fakecallprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.jalvirel.fakecallprank.activitys.ActivityCallAndroid;
import com.jalvirel.fakecallprank.activitys.ActivityCallLine;
import com.jalvirel.fakecallprank.activitys.ActivityCallMessenger;
import com.jalvirel.fakecallprank.activitys.ActivityCallVideoAndroid;
import com.jalvirel.fakecallprank.activitys.ActivityCallVideoLine;
import com.jalvirel.fakecallprank.activitys.ActivityCallVideoMessenger;
import com.jalvirel.fakecallprank.activitys.ActivityCallVideoWechat;
import com.jalvirel.fakecallprank.activitys.ActivityCallWechat;
import com.jalvirel.fakecallprank.activitys.ActivityVideo;
import com.jalvirel.fakecallprank.activitys.ActivityVideoAndroid;
import com.jalvirel.fakecallprank.activitys.MainActivity;
import com.jalvirel.fakecallprank.common.General;
import com.jalvirel.fakecallprank.model.Contacts;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/**
 * The eight call screens, each opened with the intent that TimeCallService gives it,
 * for a caller whose avatar and video were picked from the gallery.
 */
public class CallScreensTest extends AppTest {

    /**
     * Stored before each test; storeCaller gives it /sdcard/DCIM/Alice.mp4 as its video, the path
     * that the video screen checks compare against.
     */
    private Contacts caller;

    @Before
    public void startTheApp() {
        caller = storeCaller("Alice", "555 0100");
        launch();
    }

    @Test
    public void androidVoiceScreen() {
        ringsAnswersAndEnds(ActivityCallAndroid.class, General.CALL_ANDROID, "Incoming call");
    }

    @Test
    public void messengerVoiceScreen() {
        ringsAnswersAndEnds(ActivityCallMessenger.class, General.CALL_MESSENGER, "Messenger audio call");
    }

    @Test
    public void lineVoiceScreen() {
        ringsAnswersAndEnds(ActivityCallLine.class, General.CALL_LINE, "LINE voice call");
    }

    @Test
    public void wechatVoiceScreen() {
        ringsAnswersAndEnds(ActivityCallWechat.class, General.CALL_WECHAT, "WeChat voice call");
    }

    /**
     * Shared voice path: ring, check the title, answer, then end. Answering must hide the answer
     * and decline row, show the in-call layout and stop the ringtone before the end button is
     * pressed.
     */
    private void ringsAnswersAndEnds(Class<? extends Activity> screen, String ringtone, String title) {
        Activity call = ring(screen, ringtone);
        assertEquals(title, text(call, R.id.tv_title_call));
        click(call, R.id.img_call);
        assertEquals(View.GONE, call.findViewById(R.id.ll_btn_call).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.rl_layout_call_ok).getVisibility());
        assertFalse(player(call).isPlaying());
        click(call, R.id.iv_end_call_mess);
        returnsHome(call);
    }

    @Test
    public void answeredCallClockRunsUntilTheScreenCloses() throws Exception {
        ActivityController<ActivityCallWechat> controller = open(ActivityCallWechat.class);
        Activity call = controller.get();
        click(call, R.id.img_call);
        // The clock starts at 00:00 on answer and reads 00:01 one tick later.
        assertEquals("00:00", nextClockText(call, ""));
        assertEquals("00:01", nextClockText(call, "00:00"));
        click(call, R.id.iv_end_call_mess);
        // The screen is taken through pause, stop and destroy, so that a timer left running
        // afterwards would keep changing the text.
        controller.pause().stop().destroy();
        // After the end, a further wait must still read 00:01; nextClockText gives up after 2.5 s,
        // so a stopped clock returns its unchanged text instead of hanging.
        assertEquals("00:01", nextClockText(call, "00:01"));
    }

    @Test
    public void ringStopsWhenTheScreenIsLeftWhileRinging() {
        // One voice screen and one video screen, each left with back while still ringing.
        for (Class<? extends Activity> screen : Arrays.asList(ActivityCallMessenger.class, ActivityCallVideoLine.class)) {
            ActivityController<? extends Activity> controller = open(screen);
            MediaPlayer ring = player(controller.get());
            controller.get().onBackPressed();
            controller.pause().stop().destroy();
            // Two seconds of looper time let any delayed release of the player run before its
            // state is read; END is the state a MediaPlayer enters once released.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        }
    }

    /**
     * The clock's text once it differs from the given one; its timer ticks on a thread of its own.
     */
    private static String nextClockText(Activity call, String previous) throws InterruptedException {
        // A 2.5 s bound is longer than a one-second tick, so a text that is still unchanged at the
        // end is taken as a stopped clock.
        long end = System.currentTimeMillis() + 2500;
        String text;
        do {
            Thread.sleep(50);
            // Idling the main looper delivers the text updates that the timer thread posted to it.
            shadowOf(Looper.getMainLooper()).idle();
            text = text(call, R.id.tv_ringing);
        } while (text.equals(previous) && System.currentTimeMillis() < end);
        return text;
    }

    @Test
    public void declinedVoiceCallGoesHome() {
        Activity call = ring(ActivityCallLine.class, General.CALL_LINE);
        click(call, R.id.img_call_out);
        returnsHome(call);
    }

    @Test
    public void androidVideoScreen() {
        ringsAndAnswers(ActivityCallVideoAndroid.class, General.CALL_ANDROID, ActivityVideoAndroid.class);
    }

    @Test
    public void messengerVideoScreen() {
        ringsAndAnswers(ActivityCallVideoMessenger.class, General.CALL_MESSENGER, ActivityVideo.class);
    }

    @Test
    public void lineVideoScreen() {
        ringsAndAnswers(ActivityCallVideoLine.class, General.CALL_LINE, ActivityVideo.class);
    }

    @Test
    public void wechatVideoScreen() {
        ringsAndAnswers(ActivityCallVideoWechat.class, General.CALL_WECHAT, ActivityVideo.class);
    }

    /**
     * Video calls do not answer in place. Before the answer, tv_ringing holds the app's text_call
     * string. The answer button must finish the ringing screen, stop the ringtone and open the
     * given video screen with the caller's name as its title.
     */
    private void ringsAndAnswers(Class<? extends Activity> screen, String ringtone, Class<? extends Activity> video) {
        Activity call = ring(screen, ringtone);
        assertEquals(AppHost.app().getString(R.string.text_call), text(call, R.id.tv_ringing));
        click(call, R.id.img_call);
        assertTrue(call.isFinishing());
        assertFalse(player(call).isPlaying());
        Activity answered = AppHost.next(Duration.ZERO);
        assertEquals(video, answered.getClass());
        assertEquals("Alice", text(answered, R.id.tv_title));
    }

    @Test
    public void declinedVideoCallGoesHome() {
        Activity call = ring(ActivityCallVideoMessenger.class, General.CALL_MESSENGER);
        click(call, R.id.img_call_out);
        returnsHome(call);
    }

    @Test
    public void videoScreenPlaysTheCallersVideoUntilEnded() {
        playsUntilEnded(ActivityVideo.class, R.id.iv_end_video);
    }

    @Test
    public void androidVideoScreenPlaysTheCallersVideoUntilEnded() {
        playsUntilEnded(ActivityVideoAndroid.class, R.id.img_end_call);
    }

    private void playsUntilEnded(Class<? extends Activity> screen, int endButton) {
        Activity video = open(screen).get();
        assertEquals("Alice", text(video, R.id.tv_title));
        // In both video layouts the VideoView has the id viewpager.
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.viewpager));
        assertEquals(caller.getUrlUriVideo(), player.getVideoURIString());
        // ActivityVideoAndroid also resumes the view once started.
        assertTrue(player.getCurrentVideoState() == ShadowVideoView.START || player.getPrevVideoState() == ShadowVideoView.START);
        click(video, endButton);
        returnsHome(video);
    }

    @Test
    public void androidVideoClockStopsAtTheVideosEnd() throws Exception {
        Activity video = open(ActivityVideoAndroid.class).get();
        // With a 2000 ms video the clock must read 00:00, then 00:01, and then stay at 00:01 until
        // the third read times out.
        prepare(video, 2000);
        assertEquals("00:00", nextClockText(video, ""));
        assertEquals("00:01", nextClockText(video, "00:00"));
        assertEquals("00:01", nextClockText(video, "00:01"));
    }

    @Test
    public void androidVideoClockStopsWhenTheCallEnds() throws Exception {
        ActivityController<ActivityVideoAndroid> controller = open(ActivityVideoAndroid.class);
        Activity video = controller.get();
        // A 60 s video keeps the clock from stopping on its own, so a 00:00 that stays put after
        // the end button comes from ending the call.
        prepare(video, 60000);
        assertEquals("00:00", nextClockText(video, ""));
        click(video, R.id.img_end_call);
        controller.pause().stop().destroy();
        assertEquals("00:00", nextClockText(video, "00:00"));
    }

    /**
     * The caller's video, of the given milliseconds, is ready to play.
     */
    private static void prepare(Activity video, int duration) {
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.viewpager));
        player.setDuration(duration);
        // Calls the view's prepared listener by hand, with a null player, to run what the screen
        // does once its video is ready.
        player.getOnPreparedListener().onPrepared(null);
    }

    /**
     * The screen opened with the intent that TimeCallService gives it.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> screen) {
        // setup() takes the screen through create, start, postCreate, resume and visible, so it is
        // fully shown before the test touches it.
        return Robolectric.buildActivity(screen, new Intent(AppHost.app(), screen).putExtra("KEY_OBJECT_CONTACTS", caller)).setup();
    }

    /**
     * The screen opened as TimeCallService opens it: it shows the caller and plays its ringtone.
     */
    private Activity ring(Class<? extends Activity> screen, String ringtone) {
        Activity call = open(screen).get();
        assertEquals("Alice", text(call, R.id.tv_name));
        // The data source must be the URI that AppHost gives for this screen's ringtone name, so
        // each screen is checked to ring with its own tone.
        assertEquals(DataSource.toDataSource(AppHost.ringtoneUri(ringtone)), shadowOf(player(call)).getDataSource());
        assertTrue(player(call).isPlaying());
        return call;
    }

    private static MediaPlayer player(Activity call) {
        // Reads the private field by name, so every call screen checked here must keep its player
        // in a field called mediaPlayer.
        return ReflectionHelpers.getField(call, "mediaPlayer");
    }

    private static void returnsHome(Activity call) {
        // Leaving a call must finish the screen and start MainActivity as the next screen.
        assertTrue(call.isFinishing());
        assertTrue(AppHost.next(Duration.ZERO) instanceof MainActivity);
    }
}
