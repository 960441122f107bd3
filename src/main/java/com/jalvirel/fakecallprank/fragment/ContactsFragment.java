/*
 * Shows the saved fake-call contacts in a RecyclerView, with native ads mixed in from one of three
 * providers chosen by remote config. onCreateView runs initNativeAds first, which builds the
 * adapter, and then getData, which reloads contactsList from StorageUtils and toggles between the
 * list and the empty-state text. Each adapter gets the same callbacks: one starts TimeCallService
 * for a call, one deletes a contact, and one opens UpdateInfoActivity. Broadcasts arriving through
 * onMessageBroadCastReceiver, such as the one VideoCallFragment sends after saving, call getData
 * again so the list stays in step with storage.
 */
package com.jalvirel.fakecallprank.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.activitys.AddInfoActivity;
import com.jalvirel.fakecallprank.activitys.UpdateInfoActivity;
import com.jalvirel.fakecallprank.adapters.ContactsAdapter;
import com.jalvirel.fakecallprank.adapters.ContactsAdmobAdAdapter;
import com.jalvirel.fakecallprank.adapters.ContactsStartappAdAdapter;
import com.jalvirel.fakecallprank.adapters.OnclickItemContacts;
import com.jalvirel.fakecallprank.common.AppData;
import com.jalvirel.fakecallprank.common.utils.StorageUtils;
import com.jalvirel.fakecallprank.model.Contacts;
import com.jalvirel.fakecallprank.sevice.TimeCallService;
import com.mickeystudio.lib.context.BaseFragment;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BaseFragment {

    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    /**
     * Holds whichever adapter class initNativeAds picked, so its concrete type depends on remote
     * config; the ad-load callbacks cast it back to that class, so it must not be swapped for a
     * different adapter type.
     */
    private RecyclerView.Adapter contactsAdapter;
    @BindView(R.id.btn_add)
    FloatingActionButton btnAdd;
    @BindView(R.id.tv_not_data)
    TextView tv_not_data;

    private StorageUtils storageUtils = new StorageUtils();

    /**
     * The one list instance every adapter is given; getData refills it in place with clear and
     * addAll, so the adapter sees the new rows without being rebuilt, and replacing the reference
     * would cut that link.
     */
    private List<Contacts> contactsList = new ArrayList<>();

    private Context mContext;

    @BindView(R.id.rl_adView)
    RelativeLayout layoutAdBanner;

    /**
     * Created only on the Facebook path, and only when remote config enables native ads; otherwise
     * it stays null.
     */
    private NativeAdsManager mNativeAdsManager;

    /**
     * Created only on the StartApp path; its loaded ads are passed to ContactsStartappAdAdapter
     * once they arrive.
     */
    private StartAppNativeAd mStartAppNativeAd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_contacts, container, false);
        ButterKnife.bind(this, view);
        mContext = getContext();
        // Must run before getData, because getData calls notifyDataSetChanged on the adapter that
        // this step creates.
        initNativeAds();
        //data
        getData();
        // Shows the empty-state text instead of the list when storage returned no contacts, so an
        // empty list never leaves a blank screen.
        if (contactsList != null && contactsList.size() > 0) {
            tv_not_data.setVisibility(View.GONE);
            rvContact.setVisibility(View.VISIBLE);
        } else {
            tv_not_data.setVisibility(View.VISIBLE);
            rvContact.setVisibility(View.GONE);
        }
        return view;
    }

    @OnClick(R.id.btn_add)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_add:
                // Opens the add screen; the new contact comes back to this list only through the
                // broadcast handled in onMessageBroadCastReceiver.
                startActivity(new Intent(mContext, AddInfoActivity.class));
                break;
        }
    }

    /**
     * TẠO CUỘC GỌI
     */
    private void call(Contacts objectContacts, int time_call, String typeCall, int idCall) {
        // Finishes the hosting activity first, then hands the contact, delay and call id to
        // TimeCallService as intent extras.
        getActivity().finish();
        Intent intent = new Intent(mContext, TimeCallService.class);
        // Only the exact string CALL_VIDEO selects a video call; any other typeCall, including
        // null, is sent as CALL_MES.
        if ("CALL_VIDEO".equals(typeCall)) {
            intent.putExtra("CALL_VIDEO", "CALL_VIDEO");
        } else {
            intent.putExtra("CALL_VIDEO", "CALL_MES");
        }
        intent.putExtra("ID_CALL", idCall);
        intent.putExtra("TIME_CALL", time_call);
        // The contact travels as an intent extra under the same key that onClickUpdate uses for
        // UpdateInfoActivity.
        intent.putExtra("KEY_OBJECT_CONTACTS", objectContacts);
        getActivity().startService(intent);
        // Any exception from stopService is printed and swallowed, so call returns normally either
        // way.
        try {
            getActivity().stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * KHỞI TẠO ADAPTER CHO NATIVE ADS FACEBOOK
     */
    private void initFacebookNativeLayout() {
        // The three layout initialisers differ only in the adapter class they build; the callbacks
        // and the RecyclerView setup are the same in each, so a change to one usually belongs in
        // all three.
        contactsAdapter = new ContactsAdapter(mContext, contactsList, new OnclickItemContacts() {
            @Override
            public void onClickCall(Contacts objectContacts, int position, int time_call, String typeCall, int idCall) {
                call(objectContacts, time_call, typeCall, idCall);
            }

            @Override
            public void removeItem(Contacts objectContacts, int position) {
                // Deletes from storage and then reloads everything through getData, instead of
                // removing the row at position, so the list always mirrors what was stored.
                storageUtils.removeOneContacts(mContext, objectContacts);
                getData();
            }

            @Override
            public void onClickUpdate(Contacts objectContacts, int position) {
                Intent intent = new Intent(mContext, UpdateInfoActivity.class);
                intent.putExtra("KEY_OBJECT_CONTACTS", objectContacts);
                // Passes the row position along with the contact so that UpdateInfoActivity knows
                // which entry it is editing.
                intent.putExtra("KEY_POSITION_REMOVE", position);
                startActivity(intent);
            }
        });
        // The layout manager is built with the application context rather than the fragment's
        // context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext.getApplicationContext());
        rvContact.setLayoutManager(linearLayoutManager);
        rvContact.setItemAnimator(new DefaultItemAnimator());
        rvContact.setAdapter(contactsAdapter);
    }

    /**
     * KHỞI TẠO ADAPTER CHO NATIVE ADS STARTAPP
     */
    private void initStartappNativeLayout() {
        // StartApp variant; its native ads are supplied later by initStartAppNativeAds through
        // setNativeAdsList.
        contactsAdapter = new ContactsStartappAdAdapter(mContext, contactsList, new OnclickItemContacts() {
            @Override
            public void onClickCall(Contacts objectContacts, int position, int time_call, String typeCall, int idCall) {
                call(objectContacts, time_call, typeCall, idCall);
            }

            @Override
            public void removeItem(Contacts objectContacts, int position) {
                storageUtils.removeOneContacts(mContext, objectContacts);
                getData();
            }

            @Override
            public void onClickUpdate(Contacts objectContacts, int position) {
                Intent intent = new Intent(mContext, UpdateInfoActivity.class);
                intent.putExtra("KEY_OBJECT_CONTACTS", objectContacts);
                intent.putExtra("KEY_POSITION_REMOVE", position);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext.getApplicationContext());
        rvContact.setLayoutManager(linearLayoutManager);
        rvContact.setItemAnimator(new DefaultItemAnimator());
        rvContact.setAdapter(contactsAdapter);
    }

    /**
     * KHỞI TẠO ADAPTER CHO NATIVE ADS ADMOB
     */
    private void initAdmobNativeAdAdapter() {
        // AdMob variant; no ad loading happens in this fragment for it, so whatever ad handling it
        // has lives in the adapter.
        contactsAdapter = new ContactsAdmobAdAdapter(mContext, contactsList, new OnclickItemContacts() {
            @Override
            public void onClickCall(Contacts objectContacts, int position, int time_call, String typeCall, int idCall) {
                call(objectContacts, time_call, typeCall, idCall);
            }

            @Override
            public void removeItem(Contacts objectContacts, int position) {
                storageUtils.removeOneContacts(mContext, objectContacts);
                getData();
            }

            @Override
            public void onClickUpdate(Contacts objectContacts, int position) {
                Intent intent = new Intent(mContext, UpdateInfoActivity.class);
                intent.putExtra("KEY_OBJECT_CONTACTS", objectContacts);
                intent.putExtra("KEY_POSITION_REMOVE", position);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext.getApplicationContext());
        rvContact.setLayoutManager(linearLayoutManager);
        rvContact.setItemAnimator(new DefaultItemAnimator());
        rvContact.setAdapter(contactsAdapter);
    }

    /**
     * LẤY DANH SÁCH DANH BẠ
     */
    private void getData() {
        // Reads storage up to three times; when it returns null or an empty list, contactsList is
        // simply cleared, so the adapter then shows zero contacts.
        if (storageUtils.getList(mContext) != null && storageUtils.getList(mContext).size() > 0) {
            contactsList.clear();
            contactsList.addAll(storageUtils.getList(mContext));
        } else {
            contactsList.clear();
        }
        // Needs contactsAdapter to be non-null, which holds only after one of the three
        // initNativeAds cases has run.
        contactsAdapter.notifyDataSetChanged();

        if (contactsList != null && contactsList.size() > 0) {
            tv_not_data.setVisibility(View.GONE);
            rvContact.setVisibility(View.VISIBLE);
        } else {
            tv_not_data.setVisibility(View.VISIBLE);
            rvContact.setVisibility(View.GONE);
        }
    }

    /**
     * BẮT SỰ KIỆN XOÁ, CẬP NHẬT, LƯU DANH BẠ. GỌI LẠI GETDATA() ĐỂ CẬP NHẬT
     */
    @Override
    public void onMessageBroadCastReceiver(Intent intent) {
        // Any broadcast that reaches this fragment reloads the whole list from storage, whatever
        // the intent carries.
        super.onMessageBroadCastReceiver(intent);
        getData();
    }

    /**
     * CHỌN NATIVE ADS SHOW TRONG DANH SÁCH
     */
    private void initNativeAds() {
        // Chooses the adapter from a remote-config string; a value other than facebook, startapp
        // or admob creates no adapter, which breaks the precondition of getData.
        switch (AppData.remoteConfig.getNativeAdSelected()) {
            case "facebook":
                initFacebookNativeAds();
                break;
            case "startapp":
                initStartAppNativeAds();
                break;
            case "admob":
                initAdmobNativeAds();
                break;
        }
    }

    /**
     * INITIALIZATION NATIVE FB
     */
    private void initFacebookNativeAds() {
        // Builds the list first so contacts show at once, then attaches ads only after they finish
        // loading.
        initFacebookNativeLayout();
        if (AppData.remoteConfig != null && AppData.remoteConfig.isShowNativeAds()) {
            // The ad count arrives as a string and goes through Integer.parseInt, so a non-numeric
            // config value throws NumberFormatException here.
            mNativeAdsManager = new NativeAdsManager(getActivity(),
                    AppData.remoteConfig.getIdFBNativeId(),
                    Integer.parseInt(AppData.remoteConfig.getFbNumberAds()));
            mNativeAdsManager.loadAds();
            mNativeAdsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    ((ContactsAdapter) contactsAdapter).setNativeAdsManager(mNativeAdsManager);
                }

                @Override
                public void onAdError(AdError adError) {

                }
            });
        }
    }

    /**
     * INITIALIZATION NATIVE STARTAPP
     */
    private void initStartAppNativeAds() {
        initStartappNativeLayout();
        // Unlike the Facebook path, there is no remote-config check here, so StartApp ads are
        // always requested when startapp is selected.
        mStartAppNativeAd = new StartAppNativeAd(getActivity());
        mStartAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(AppData.remoteConfig.getNoNativeAdLoad())
                .setAutoBitmapDownload(true)    // Retrieve Images object (not just URLs)
                .setPrimaryImageSize(2), new AdEventListener() {

            @Override
            public void onReceiveAd(Ad ad) {
                ((ContactsStartappAdAdapter) contactsAdapter).setNativeAdsList(mStartAppNativeAd.getNativeAds());
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // A failed StartApp load only shows a toast, and the list keeps working without
                // ads.
                Toast.makeText(getActivity(), "Load Native Startapp Error!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * INITIALIZATION NATIVE ADMOB
     */
    private void initAdmobNativeAds() {
        initAdmobNativeAdAdapter();
    }

}
