/*
 * Plays the contact's video beside a camera preview and shows an elapsed-time clock for the call.
 * onCreate reads the contact and sets the lock-screen flags and the title. Then playVideo starts
 * playback and adds a prepared listener that starts the Timer once, sized to the video's length in
 * seconds. onPause and onResume stop and restart both the camera and the video, and onDestroy
 * releases them and cancels the Timer. The listener and the Timer task share the running flag and
 * count.
 */
package com.jalvirel.fakecallprank.activitys;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.common.utils.FullScreenVideoView;
import com.jalvirel.fakecallprank.common.utils.ViewUtils;
import com.jalvirel.fakecallprank.model.Contacts;
import com.otaliastudios.cameraview.CameraView;

import java.util.Timer;
import java.util.TimerTask;

public class ActivityVideoAndroid extends BaseCallVideoActivity {
    @BindView(R.id.viewpager)
    FullScreenVideoView videoView;
    @BindView(R.id.camera)
    CameraView cameraView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ringing)
    TextView tvRinging;
    @BindView(R.id.img_end_call)
    ImageView img_end_call;

    private Contacts contacts;
    /**
     * Set by the first onPrepared, so later preparations such as after a resume don't start a
     * second clock.
     */
    private boolean running = false;
    /**
     * Seconds of the call clock, advanced only on the UI thread by the Timer task.
     */
    private int count = 0;
    private Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_android);
        ButterKnife.bind(this);
        videoView.setFullscreen(false);

        contacts = (Contacts) getIntent().getExtras().getSerializable("KEY_OBJECT_CONTACTS");

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setData();
        playVideo();
    }

    @Override
    @OnClick({R.id.img_end_call})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_end_call:
                navigationEnd();
                break;
        }
    }

    private void setData() {
        if (contacts != null) {
            if (contacts.getName() != null && !contacts.getName().isEmpty()) {
                tvTitle.setText(contacts.getName());
            }
        }
    }

    private void playVideo() {
        if (contacts.getUrlUriVideo() != null) {
            videoView.setVideoURI(Uri.parse(contacts.getUrlUriVideo()));
            videoView.start();
        } else {
            String pathvideo = "android.resource://" + getPackageName() + "/" + contacts.getUrlVideo();
            videoView.setVideoURI(Uri.parse(pathvideo));
            videoView.start();
        }

        // The listener is set after start(), and the clock begins only when preparation first
        // completes (the view prepares again when the screen comes back from the background).
        // getDuration is in milliseconds and the clock counts seconds.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!running) {
                    running = true;
                    int duration = videoView.getDuration() / 1000;
                    setTimeCall(duration);
                }
            }
        });
    }

    /**
     * The task is posted to the UI thread every second, starting 1 s after the video is prepared.
     */
    private void setTimeCall(final int duration) {
        // Kept so that onDestroy stops the clock of a call that ends before the video does.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvRinging.setText(ViewUtils.secondsToString(count));
                        count++;

                        // For a 5400 ms video, duration is 5: the ticks show the text for 0
                        // through 4, and the fifth tick leaves count at 5, matches and cancels, so
                        // after 5 s the clock rests on the text for 4.
                        if (ViewUtils.secondsToString(count).equals(ViewUtils.secondsToString(duration))) {
                            timer.cancel();
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        cameraView.start();
        // Reopens the video through the view; unlike ActivityVideo, onPause records no position
        // here.
        videoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        cameraView.stop();
        videoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cameraView.destroy();
        videoView.stopPlayback();
        // timer is null if the video never got prepared.
        if (timer != null) {
            timer.cancel();
        }
    }
}
