/*
 * Rings a voice call for the passed Contacts and, once answered, turns the same screen into a call
 * in progress with a running clock. onCreate fills the views, puts the layout in its ringing state
 * and starts the looping ringtone. onClick then either silences the ring and swaps to the answered
 * panel with a one-second Timer, or ends the call through navigationEnd. onClick and onDestroy
 * share the MediaPlayer, CountDownTimer and Timer, and onDestroy stops all three.
 */
package com.jalvirel.fakecallprank.activitys;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.common.General;
import com.jalvirel.fakecallprank.common.utils.ImageUtils;
import com.jalvirel.fakecallprank.common.utils.ViewUtils;
import com.jalvirel.fakecallprank.model.Contacts;

import java.util.Timer;
import java.util.TimerTask;

public class ActivityCallWechat extends BaseCallVideoActivity {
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
    @BindView(R.id.ll_btn_call)
    LinearLayout llBtnCall;
    @BindView(R.id.rl_layout_call_ok)
    RelativeLayout rlLayoutCallOk;
    @BindView(R.id.iv_end_call_mess)
    ImageView iv_end_call_mess;
    @BindView(R.id.tv_title_call)
    TextView tv_title_call;

    private Contacts contacts;
    /**
     * Seconds shown by the call clock; it starts at 0 and only the Timer task advances it.
     */
    private int count = 0;
    private Timer timer;

    private MediaPlayer mediaPlayer;
    private CountDownTimer countDownTimer;
    /**
     * True once the call is answered, so more taps on answer don't stack timers; declining clears
     * it.
     */
    private boolean isTimer = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        contacts = (Contacts) getIntent().getExtras().getSerializable("KEY_OBJECT_CONTACTS");
        // As on the video variant, id 0 (an avatar picked from the gallery) falls back to the
        // default background; contacts must be non-null here.
        if (contacts.getUrlImage() != 0) {
            img_background.setImageDrawable(getResources().getDrawable(contacts.getUrlImage()));
        } else {
            img_background.setImageDrawable(getResources().getDrawable(R.drawable.ic_default));
        }
        setData();
        callRinging();
        isTimer = false;
    }

    /**
     * The layout and the ringtone of this call style; the other voice-call screens override both.
     */
    protected int getLayoutId() {
        return R.layout.activity_call_wechat;
    }

    protected String getRingtone() {
        return General.CALL_WECHAT;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

    }

    private void setData() {
        if (contacts != null) {
            if (contacts.getName() != null && !contacts.getName().isEmpty()) {
                tvName.setText(contacts.getName());
            }
            if (contacts.getUrlUriImage() != null) {
                ImageUtils.load(profileImage, contacts.getUrlUriImage());
            } else {
                ImageUtils.load(profileImage, contacts.getUrlImage());
            }
        }
        // The ringing state: answer and decline buttons and the title are shown, and the answered
        // panel and clock are hidden until img_call swaps them.
        llBtnCall.setVisibility(View.VISIBLE);
        tv_title_call.setVisibility(View.VISIBLE);
        rlLayoutCallOk.setVisibility(View.GONE);
        tvRinging.setVisibility(View.GONE);
    }

    @Override
    @OnClick({R.id.img_call, R.id.img_call_out, R.id.iv_end_call_mess})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_call:
                // Answering reverses the visibilities set in setData, silences the ring and starts
                // the clock; the guard makes later taps do nothing.
                if (!isTimer) {
                    llBtnCall.setVisibility(View.GONE);
                    tv_title_call.setVisibility(View.GONE);
                    rlLayoutCallOk.setVisibility(View.VISIBLE);
                    tvRinging.setVisibility(View.VISIBLE);
                    mediaPlayer.pause();
                    countDownTimer.cancel();
                    setTimeCall();
                    isTimer = true;
                }
                break;
            // The end button of the answered panel, where the ring has already been stopped.
            case R.id.iv_end_call_mess:
                navigationEnd();
                break;
            case R.id.img_call_out:
                try {
                    mediaPlayer.pause();
                    countDownTimer.cancel();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                isTimer = false;
                navigationEnd();
                break;
        }
    }

    private void setTimeCall() {
        // The first run is 1 s after answering, then one runs every second. The Timer thread posts
        // to the UI thread because views may only be changed there. onDestroy cancels it.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The text is set before count advances, so at 1 s the clock shows the
                        // text for 0, at 2 s the text for 1, and so on.
                        tvRinging.setText(ViewUtils.secondsToString(count));
                        count++;
                    }
                });
            }
        }, 1000, 1000);
    }

    private void callRinging() {
        mediaPlayer = MediaPlayer.create(this, getResources().
                getIdentifier(getRingtone(), "raw", getPackageName()));
        mediaPlayer.start();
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
        // However the screen is left, the ring and the call clock end with it.
        countDownTimer.cancel();
        mediaPlayer.release();
        // timer stays null when the call was never answered, hence the check.
        if (timer != null) {
            timer.cancel();
        }
    }
}
