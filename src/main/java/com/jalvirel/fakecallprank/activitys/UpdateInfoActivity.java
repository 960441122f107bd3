/*
 * Fills the form from the caller in the launching intent, lets the user pick a new avatar or video
 * from the gallery, and previews the pick. Picks land in imagePath and videoPath, which stay null
 * until a pick succeeds. So save passes null for untouched media, and for a name or phone left
 * equal to the stored value. After saving, it notifies ContactsFragment and closes.
 */
package com.jalvirel.fakecallprank.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.common.PrefKey;
import com.jalvirel.fakecallprank.common.utils.ImageUtils;
import com.jalvirel.fakecallprank.common.utils.StorageUtils;
import com.jalvirel.fakecallprank.fragment.ContactsFragment;
import com.jalvirel.fakecallprank.fragment.VideoCallFragment;
import com.jalvirel.fakecallprank.model.Contacts;
import com.mickeystudio.lib.context.BaseActivity;
import com.mickeystudio.lib.untils.Utils;

/**
 * Edits the caller passed as KEY_OBJECT_CONTACTS. The form starts filled from it; avatar and video
 * are picked from the gallery as VideoCallFragment picks them, and save stores only what changed.
 */
public class UpdateInfoActivity extends BaseActivity {
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.rl_add_video)
    RelativeLayout rl_add_video;
    @BindView(R.id.video_view)
    VideoView video_view;
    @BindView(R.id.rl_btn_save)
    RelativeLayout rl_btn_save;

    /**
     * Shared by both pickers; the result is told apart by its URI, not by this code.
     */
    private static final int REQUEST_PICK = 1;

    private StorageUtils storageUtils = new StorageUtils();
    private Contacts contacts;
    private String imagePath = null;
    private String videoPath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_info);
        ButterKnife.bind(this);
        // Needs the caller as a Serializable extra; without extras, this line throws.
        contacts = (Contacts) getIntent().getExtras().getSerializable(PrefKey.KEY_OBJECT_CONTACTS);
        edt_name.setText(contacts.getName());
        edt_phone.setText(contacts.getPhone());
        if (contacts.getUrlUriImage() != null) {
            ImageUtils.load(img_avatar, contacts.getUrlUriImage());
        } else {
            ImageUtils.load(img_avatar, contacts.getUrlImage());
        }
        if (contacts.getUrlUriVideo() != null) {
            // Only loads the video for preview; playback is not started here.
            video_view.setVideoPath(contacts.getUrlUriVideo());
        }
    }

    @OnClick({R.id.img_avatar, R.id.rl_add_video, R.id.rl_btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_avatar:
                pick("image/*");
                break;
            case R.id.rl_add_video:
                pick("video/*");
                break;
            case R.id.rl_btn_save:
                save();
                break;
        }
    }

    private void pick(String type) {
        // setType clears the URI passed to the constructor, so the picker is chosen by ACTION_PICK
        // and the MIME type alone.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType(type);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the form and both paths as they were.
        if (resultCode == RESULT_OK) {
            // As in VideoCallFragment, the URI text tells an image from a video.
            Uri uri = data.getData();
            String path = VideoCallFragment.getRealVideoPathFromURI(this, uri);
            if (uri.toString().contains("image")) {
                imagePath = path;
                ImageUtils.load(img_avatar, path);
            } else if (uri.toString().contains("video")) {
                videoPath = path;
                video_view.setVideoPath(path);
            }
        }
    }

    /**
     * Unchanged fields go to editContacts as null, which keeps them.
     */
    private void save() {
        // Both fields are trimmed before the comparison, so a stored name Ann and the typed text '
        // Ann ' count as unchanged and go as null. Clearing the field sends an empty string, not
        // null.
        String name = edt_name.getText().toString().trim();
        String phone = edt_phone.getText().toString().trim();
        storageUtils.editContacts(this, contacts, name.equals(contacts.getName()) ? null : name,
                phone.equals(contacts.getPhone()) ? null : phone, imagePath, videoPath);
        Utils.init().senBroadCastDataClass(this, null, ContactsFragment.class);
        finish();
    }
}
