/*
 * Plays the contact's video beside a camera preview, as the answered side of a video call.
 * onCreate reads the contact, sets the lock-screen flags and the title and starts playback.
 * onPause records the playback position and onResume seeks back to it, with the camera stopped and
 * started alongside. Ending the call goes through navigationEnd.
 */
package com.jalvirel.fakecallprank.activitys;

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
import com.jalvirel.fakecallprank.model.Contacts;
import com.otaliastudios.cameraview.CameraView;

public class ActivityVideo extends BaseCallVideoActivity {
    @BindView(R.id.viewpager)
    FullScreenVideoView videoView;
    @BindView(R.id.camera)
    CameraView cameraView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_end_video)
    ImageView iv_end_video;

    private Contacts contacts;
    /**
     * -1 means no saved position, and onResume seeks only above 0, so the first resume after
     * onCreate's start doesn't restart playback.
     */
    private int currentPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);

        contacts = (Contacts) getIntent().getExtras().getSerializable("KEY_OBJECT_CONTACTS");

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setData();
        playVideo();
    }

    @Override
    @OnClick({R.id.iv_end_video})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_end_video:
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
        // A video picked by URI is used first; otherwise getUrlVideo is taken as a raw resource id
        // and built into an android.resource URI for this package.
        if (contacts.getUrlUriVideo() != null) {
            videoView.setVideoURI(Uri.parse(contacts.getUrlUriVideo()));
            videoView.start();
        } else {
            String pathvideo = "android.resource://" + getPackageName() + "/" + contacts.getUrlVideo();
            videoView.setVideoURI(Uri.parse(pathvideo));
            videoView.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.start();
        if (currentPosition > 0) {
            videoView.seekTo(currentPosition);
            videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cameraView.stop();
        // Read before the pause so onResume can seek back to where playback stopped.
        currentPosition = videoView.getCurrentPosition();
        videoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The camera and the playback are released only here, not in onPause.
        cameraView.destroy();
        videoView.stopPlayback();
    }
}
