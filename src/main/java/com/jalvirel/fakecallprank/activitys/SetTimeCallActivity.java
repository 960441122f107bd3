/*
 * Reads the caller from the launching intent and shows its name, phone and picture. It keeps two
 * pieces of state for the scheduled call: time, written by the arc's listener, and idCall, written
 * by selectCall. The call buttons read both into an intent for TimeCallService, so whatever the
 * arc and the style buttons last set is what gets scheduled. Edit opens UpdateInfoActivity with
 * the same caller; delete removes it from storage, notifies ContactsFragment and closes.
 */
package com.jalvirel.fakecallprank.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.common.PrefKey;
import com.jalvirel.fakecallprank.common.utils.ImageUtils;
import com.jalvirel.fakecallprank.common.utils.StorageUtils;
import com.jalvirel.fakecallprank.common.utils.ViewUtils;
import com.jalvirel.fakecallprank.data.DataUtils;
import com.jalvirel.fakecallprank.fragment.ContactsFragment;
import com.jalvirel.fakecallprank.model.Contacts;
import com.jalvirel.fakecallprank.sevice.TimeCallService;
import com.mickeystudio.lib.context.BaseActivity;
import com.mickeystudio.lib.untils.Utils;
import com.triggertrap.seekarc.SeekArc;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One caller's screen, opened from its row. The SeekArc picks the delay among
 * DataUtils.itemsValues, the four style buttons pick the call screen (idCall 0 Default/Android,
 * 1 Messenger, 2 Line, 3 Wechat), and the call buttons schedule the call as ContactsFragment does.
 */
public class SetTimeCallActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.profile_image)
    CircleImageView circleImageView;
    @BindView(R.id.rl_btn_call_video)
    RelativeLayout rl_btn_call_video;
    @BindView(R.id.rl_btn_call)
    RelativeLayout rl_btn_call;
    @BindView(R.id.seekArc)
    SeekArc mSeekArc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_edit)
    ImageView img_edit;
    @BindView(R.id.img_messenger_out)
    ImageView img_messenger_out;
    @BindView(R.id.img_messenger)
    ImageView img_messenger;
    @BindView(R.id.img_line_out)
    ImageView img_line_out;
    @BindView(R.id.img_line)
    ImageView img_line;
    @BindView(R.id.img_wechat_out)
    ImageView img_wechat_out;
    @BindView(R.id.img_wechat)
    ImageView img_wechat;
    @BindView(R.id.img_android_out)
    ImageView img_android_out;
    @BindView(R.id.img_android)
    ImageView img_android;
    @BindView(R.id.rl_messenger)
    RelativeLayout rl_messenger;
    @BindView(R.id.rl_line)
    RelativeLayout rl_line;
    @BindView(R.id.rl_wechat)
    RelativeLayout rl_wechat;
    @BindView(R.id.rl_android)
    RelativeLayout rl_android;
    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;

    /**
     * Used only by delete, to remove the caller from storage.
     */
    private StorageUtils storageUtils = new StorageUtils();
    private Contacts contacts;
    /**
     * Delay in seconds, copied from DataUtils.itemsValues at the arc's progress.
     */
    private int time;
    /**
     * Index of the chosen style, 0 to 3, in the order that selectCall's arrays use.
     */
    private int idCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_time_call);
        ButterKnife.bind(this);
        // The caller must come as a Serializable extra under KEY_OBJECT_CONTACTS. With no extras
        // at all, getExtras() returns null and onCreate throws.
        contacts = (Contacts) getIntent().getExtras().getSerializable(PrefKey.KEY_OBJECT_CONTACTS);
        tvName.setText(contacts.getName());
        tvPhone.setText(contacts.getPhone());
        // A picked picture's path or URI takes precedence over the caller's stored image.
        if (contacts.getUrlUriImage() != null) {
            ImageUtils.load(circleImageView, contacts.getUrlUriImage());
        } else {
            ImageUtils.load(circleImageView, contacts.getUrlImage());
        }
        // Each step of the arc is one entry of DataUtils.itemsValues.
        mSeekArc.setMax(DataUtils.itemsValues.length - 1);
        mSeekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                // setMax keeps progress within 0 to length-1, so the index stays in range. An
                // entry of 75 shows as 01:15.
                time = DataUtils.itemsValues[progress];
                tv_time.setText(ViewUtils.secondsToString(time));
            }
        });
        // Set after the listener is attached, so that time and tv_time start from itemsValues[0]
        // instead of the field default 0.
        mSeekArc.setProgress(0);
        // Starts on Default/Android so that idCall and the icons agree before any tap.
        selectCall(0);
    }

    @OnClick({R.id.rl_btn_call_video, R.id.rl_btn_call, R.id.img_back, R.id.img_edit, R.id.rl_messenger,
            R.id.rl_line, R.id.rl_wechat, R.id.rl_android, R.id.rl_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_android:
                selectCall(0);
                break;
            case R.id.rl_messenger:
                selectCall(1);
                break;
            case R.id.rl_line:
                selectCall(2);
                break;
            case R.id.rl_wechat:
                selectCall(3);
                break;
            case R.id.rl_btn_call:
                // Schedules a voice call with the current time and idCall. The video call below
                // differs only in the type string.
                call(PrefKey.CALL_MES);
                break;
            case R.id.rl_btn_call_video:
                call(PrefKey.CALL_VIDEO);
                break;
            case R.id.img_edit:
                Intent intent = new Intent(this, UpdateInfoActivity.class);
                intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, contacts);
                startActivity(intent);
                break;
            case R.id.rl_delete:
                storageUtils.removeOneContacts(this, contacts);
                // Sent after the removal, with no data, to ContactsFragment through the library's
                // broadcast helper; then this screen closes.
                Utils.init().senBroadCastDataClass(this, null, ContactsFragment.class);
                finish();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * The chosen style shows its full icon, the others their faded one.
     */
    private void selectCall(int id) {
        idCall = id;
        ImageView[] chosen = {img_android, img_messenger, img_line, img_wechat};
        ImageView[] unchosen = {img_android_out, img_messenger_out, img_line_out, img_wechat_out};
        // The arrays' order must match the idCall numbers used in onClick. For id 2, img_line is
        // shown and img_line_out is hidden, while the other three show only their faded icon. An
        // id outside 0 to 3 would hide every full icon.
        for (int i = 0; i < chosen.length; i++) {
            chosen[i].setVisibility(i == id ? View.VISIBLE : View.GONE);
            unchosen[i].setVisibility(i == id ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The same extras as ContactsFragment.call gives TimeCallService.
     */
    private void call(String typeCall) {
        Intent intent = new Intent(this, TimeCallService.class);
        // The type goes under the key CALL_VIDEO for both kinds of call. Its value, CALL_MES or
        // CALL_VIDEO, tells them apart.
        intent.putExtra(PrefKey.CALL_VIDEO, typeCall);
        intent.putExtra(PrefKey.KEY_ID_CALL, idCall);
        intent.putExtra(PrefKey.TIME_CALL, time);
        intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, contacts);
        startService(intent);
    }
}
