/*
 * Rings an incoming video call for the Contacts passed in the launching intent, showing its
 * background, name and avatar and looping a ringtone until the user acts. onCreate binds the
 * views, then runs setData and callRinging. onClick and onDestroy share the MediaPlayer and
 * CountDownTimer made there: onClick stops them on either button, and onDestroy cancels and
 * releases them. Declining goes to navigationEnd, while answering finishes this screen and starts
 * the activity from getVideoActivity with the same contact.
 */
package com.jalvirel.fakecallprank.activitys;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.common.General;
import com.jalvirel.fakecallprank.common.utils.ImageUtils;
import com.jalvirel.fakecallprank.model.Contacts;

import java.util.Timer;

/**
 * Incoming-call screen. It rings until the user answers or declines, and answering replaces it
 * with ActivityVideo.
 */
public class ActivityCallVideoWechat extends BaseCallVideoActivity {
    @BindView(R.id.tv_ringing)
    TextView tvRinging;
    @BindView(R.id.profile_image)
    ImageView profileImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_call_out)
    ImageView img_call_out;
    @BindView(R.id.img_call)
    ImageView img_call;
    @BindView(R.id.img_background)
    ImageView img_background;

    private Contacts contacts;
    private int count = 0;
    private Timer timer;

    /**
     * Created in callRinging and released only in onDestroy; onClick only pauses it.
     */
    private MediaPlayer mediaPlayer;
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The launching intent must carry a Contacts under this key, and setData and the answered
        // screen both use this object.
        contacts = (Contacts) getIntent().getExtras().getSerializable("KEY_OBJECT_CONTACTS");
        // A non-zero getUrlImage is used as a drawable resource id for the background; 0 selects
        // R.drawable.ic_default instead.
        if (contacts.getUrlImage() != 0) {
            img_background.setImageDrawable(getResources().getDrawable(contacts.getUrlImage()));
        } else {
            img_background.setImageDrawable(getResources().getDrawable(R.drawable.ic_default));
        }

        // The views are filled before ringing starts, so the caller shows as soon as the sound
        // plays.
        setData();
        callRinging();

        tvRinging.setText(getResources().getString(R.string.text_call));
    }

    /**
     * The layout, the ringtone and the video screen of this call style; the other video-call
     * screens override them.
     */
    protected int getLayoutId() {
        return R.layout.activity_call_video_wechat;
    }

    protected String getRingtone() {
        return General.CALL_WECHAT;
    }

    protected Class<?> getVideoActivity() {
        return ActivityVideo.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Window window = this.getWindow();
        // These flags are set on every resume so the call appears over the lock screen, dismisses
        // it where the system allows and wakes the display.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

    }

    /**
     * A null or empty name leaves the layout's own text, and an image URI, when present, is used
     * instead of the resource id.
     */
    private void setData() {
        if (contacts != null) {
            if (contacts.getName() != null && !contacts.getName().isEmpty()) {
                tvName.setText(contacts.getName());
            }
            if (contacts.getUrlUriImage() != null){
                ImageUtils.load(profileImage, contacts.getUrlUriImage());
            } else{
                ImageUtils.load(profileImage, contacts.getUrlImage());
            }
        }
    }

    @Override
    @OnClick({R.id.img_call, R.id.img_call_out})
    public void onClick(View v) {
        super.onClick(v);
        // Both buttons stop the ring first, and the try keeps a failure there from blocking the
        // exit.
        switch (v.getId()) {
            case R.id.img_call_out:
                try {
                    mediaPlayer.pause();
                    countDownTimer.cancel();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                navigationEnd();
                break;
            case R.id.img_call:
                try {
                    mediaPlayer.pause();
                    countDownTimer.cancel();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Finishing before the video screen starts means going back from it does not
                // return to this ringing screen.
                finish();

                Intent intent = new Intent(this, getVideoActivity());
                // The same key onCreate reads, so the video screen gets this contact unchanged.
                intent.putExtra("KEY_OBJECT_CONTACTS", contacts);
                startActivity(intent);
                break;
        }
    }

    private void callRinging() {
        // getRingtone gives a raw resource name, and getIdentifier resolves it to an id within
        // this package.
        mediaPlayer = MediaPlayer.create(this, getResources().
                getIdentifier(getRingtone(), "raw", getPackageName()));
        mediaPlayer.start();
        // A 300 ms countdown with a 1000 ms interval never ticks. onFinish restarts the sound and
        // the countdown itself, so the ring repeats until a click or onDestroy cancels it. start()
        // on a player that is still playing has no effect, and after the clip ends it replays from
        // the beginning.
        countDownTimer = new CountDownTimer(300, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mediaPlayer.start();
                countDownTimer.start();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // However the screen is left, the ring ends with it.
        countDownTimer.cancel();
        // Releasing after the cancel means onFinish can no longer call start on a released player.
        mediaPlayer.release();
    }
}
