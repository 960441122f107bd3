/*
 * Builds a form for a new video-call contact: a name, a phone number, an optional avatar image and
 * a required video, each picked from the device gallery. Both pickers share one request code, and
 * onActivityResult tells their results apart by whether the returned URI text contains image or
 * video. It then stores the image file path, or resolves and previews the video. Saving builds a
 * Contacts entry, stores it through StorageUtils and broadcasts so that ContactsFragment reloads.
 * When a Facebook interstitial has loaded and a video is chosen, the ad is shown first and save
 * runs only when the ad is dismissed.
 */
package com.jalvirel.fakecallprank.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.activitys.MainActivity;
import com.jalvirel.fakecallprank.common.AppData;
import com.jalvirel.fakecallprank.common.utils.StorageUtils;
import com.jalvirel.fakecallprank.model.Contacts;
import com.mickeystudio.lib.context.BaseFragment;
import com.mickeystudio.lib.untils.Utils;

import java.util.List;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;


public class VideoCallFragment extends BaseFragment {

    @BindView(R.id.rl_btn_save)
    RelativeLayout rl_btn_save;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.rl_add_video)
    RelativeLayout rl_add_video;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.video_view)
    VideoView video_view;
    @BindView(R.id.img_remove_video)
    ImageView img_remove_video;
    @BindView(R.id.rl_layout_video)
    RelativeLayout rlLayoutVideo;

    /**
     * Used by both the video picker and the image picker, so requestCode alone cannot tell which
     * one returned.
     */
    private static final int REQUEST_VIDEO_CAPTURE = 1;

    /**
     * Set from the image picker result; when it is null or empty, save falls back to the default
     * drawable.
     */
    private String imagePath = null;
    /**
     * uriVideo must be non-null for save to store anything; removing the video resets it to null.
     */
    private Uri uriVideo = null, uriImage = null;
    private StorageUtils storageUtils = new StorageUtils();
    private Context mContext;
    private static final String TAG = "VideoCallFragment";
    /**
     * Stays null unless remote config enables the save interstitial; the save button checks for
     * null before using it.
     */
    private InterstitialAd fbInterstitialAd;

    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 200;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_video_call, container, false);
        ButterKnife.bind(this, view);
        mContext = getContext();
        // Sizes the video view to the full display width and height, in pixels, before anything is
        // played.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) video_view.getLayoutParams();
        lp.width = metrics.widthPixels;
        lp.height = metrics.heightPixels;
        lp.leftMargin = 0;
        video_view.setLayoutParams(lp);

        initFBInterstitialAd();

        //permissions
        // call permission Android 6.0 trở lên
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // checkSelfPermission on an Activity exists only from API 23 on, so older devices skip
            // the request.
            requestPermissions();
        }

        return view;
    }

    private void dispatchTakeVideoIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
    }

    @OnClick({R.id.rl_btn_save, R.id.rl_add_video, R.id.img_avatar, R.id.img_remove_video})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        String stName = edt_name.getText().toString().trim();
        String stPhone = edt_phone.getText().toString().trim();
        List<Contacts> listPerson = storageUtils.getList(mContext);

        switch (v.getId()) {
            case R.id.rl_add_video:
                dispatchTakeVideoIntent();
                break;

            case R.id.img_remove_video:
                rlLayoutVideo.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.GONE);
                // Clearing the URI is what makes a later save report that a video is missing, even
                // though the video view keeps its last path.
                uriVideo = null;
                break;

            case R.id.img_avatar:
                openGallery();
                break;

            case R.id.rl_btn_save:
                if (!stName.isEmpty()) {
                    // The ad is shown only when it has loaded and a video is chosen; save then
                    // runs from onInterstitialDismissed. Without a loaded ad, save runs at once.
                    if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && stName != null && uriVideo != null) {
                        fbInterstitialAd.show();
                    } else {
                        save();
                    }
                } else {
                    // An empty or whitespace-only name, trimmed to empty, stops here with a toast
                    // and never reaches save.
                    showToastEmptyName();
                }
                break;
        }
    }

    private void save() {
        // Reads the fields again rather than taking them as arguments, because save can run later
        // from the ad callback, after the user has edited the form.
        String stName = edt_name.getText().toString().trim();
        String stPhone = edt_phone.getText().toString().trim();
        List<Contacts> listPerson = storageUtils.getList(mContext);
        if (stName != null && !stName.isEmpty()) {
            if (uriVideo != null) {

                Contacts objectContacts = new Contacts();
                if (listPerson != null && listPerson.size() > 0) {
                    // The new id is the stored count plus one, so with three saved contacts the
                    // new id is 4; with none saved, it is 1.
                    objectContacts.setId(listPerson.size() + 1);
                } else {
                    objectContacts.setId(1);
                }
                objectContacts.setPhone(stPhone);
                objectContacts.setName(stName);

                if (imagePath == null || imagePath.isEmpty()) {
                    objectContacts.setUrlImage(R.drawable.ic_default);
                } else {
                    objectContacts.setUrlUriImage(imagePath);
                }

                if (uriVideo.toString() != null) {
                    // Stores a file path resolved from the content URI, not the URI itself; this
                    // can be null if the lookup fails.
                    objectContacts.setUrlUriVideo(getRealVideoPathFromURI(mContext, uriVideo));
                }

                storageUtils.addOneContacts(mContext, objectContacts);
                // Notifies ContactsFragment, whose onMessageBroadCastReceiver reloads the list
                // from storage.
                Utils.init().senBroadCastDataClass(mContext, null, ContactsFragment.class, MainActivity.class);
                Toast.makeText(mContext, "Save successful", Toast.LENGTH_LONG).show();
            } else {
                // Reached only when the name is filled in but no video has been picked.
                Toast.makeText(mContext, "Add Video", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void showToastEmptyName() {
        Toast.makeText(mContext, "Enter Name", Toast.LENGTH_LONG).show();
    }


    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed picks change nothing; the data intent is read only on RESULT_OK.
        if (resultCode == getActivity().RESULT_OK) {
            Uri uri = data.getData();
            // Chooses the branch from the URI's text: a URI containing image is treated as the
            // avatar, and one containing video as the clip; a URI matching neither is ignored.
            if (uri.toString().contains("image")) {
                try {
                    uriImage = uri;
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // Queries the DATA column to turn the content URI into a file path that
                    // BitmapFactory can decode.
                    Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // Any failure here, such as a null cursor or a missing column, is printed by
                    // the catch below, and the avatar stays unchanged.
                    imagePath = cursor.getString(columnIndex);
                    img_avatar.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (uri.toString().contains("video")) {
                try {
                    uriVideo = data.getData();
                    // Swaps the add-video placeholder for the player, so the remove icon becomes
                    // reachable.
                    rlLayoutVideo.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    video_view.setVideoPath(getRealVideoPathFromURI(mContext, uriVideo));
                    MediaController controller = new MediaController(mContext);
                    video_view.setMediaController(controller);
                    // Starts playback and pauses at once if the view reports that it is playing,
                    // leaving the chosen clip loaded in the view.
                    video_view.start();
                    if (video_view.isPlaying()) {
                        video_view.pause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getRealVideoPathFromURI(Context context, Uri contentUri) {
        // Returns the URI's own path when the query yields no cursor; otherwise it reads the DATA
        // column of the first row.
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            // getColumnIndex gives -1 when DATA is absent, and the resulting getString failure is
            // caught and turned into null; the cursor is closed on both paths.
            int index = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
            try {
                return cursor.getString(index);
            } catch (Exception e) {
                return null;
            } finally {
                cursor.close();
            }
        }
    }

    //Request Permissions at Run-Time
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestPermissions() {
        // Requests all three permissions together if any one of them is not yet granted; once all
        // are granted, no dialog appears.
        if (getActivity().checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                getActivity().checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                getActivity().checkSelfPermission(CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA},
                    REQUEST_ID_MULTIPLE_PERMISSIONS);
        }
    }

    //interstitial Ad_fb_id
    protected void initFBInterstitialAd() {
        // The ad exists only when remote config is present and enables the save interstitial;
        // otherwise the save button always saves directly.
        if (AppData.remoteConfig != null && AppData.remoteConfig.isShowFbInterstitialSaveAds()) {
            fbInterstitialAd = new InterstitialAd(getActivity(), AppData.remoteConfig.getIdFbInterstitialSaveId());
            fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Completes the save that the button postponed to show this ad.
                    save();
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // Loading starts when the view is created, so the ad may be ready by the time the user
            // taps save; until it is, isAdLoaded is false and save runs directly.
            fbInterstitialAd.loadAd();
        }
    }
}
