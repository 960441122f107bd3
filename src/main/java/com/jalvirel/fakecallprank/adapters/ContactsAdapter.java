/*
 * Fills a RecyclerView with contact rows. When a native ads manager with at least one unique ad is
 * set and remote config enables native ads, it also places ad rows at every position divisible by
 * the display frequency. getItemViewType and getItemCount decide the layout, and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder either uses a cached or newly
 * fetched ad, or maps the position back to a contact index. Contact rows pass call and edit taps
 * to the OnclickItemContacts callback, along with the delay and call style last chosen from the
 * two popup menus, which are kept in adapter-wide fields.
 */
package com.jalvirel.fakecallprank.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.activitys.SetTimeCallActivity;
import com.jalvirel.fakecallprank.common.AppData;
import com.jalvirel.fakecallprank.data.DataUtils;
import com.jalvirel.fakecallprank.model.Contacts;
import com.jalvirel.fakecallprank.model.ObjectSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG                 = "ContactsAdapter";

    private static final int POST_TYPE              = 0;
    private static final int AD_TYPE                = 1;

    /**
     * Read once when the class is initialized, so later remote config changes do not affect it. A
     * non-numeric config string makes parseInt throw NumberFormatException. The value must be at
     * least 2, since getItemCount divides by it minus one. With the 10000 fallback, only position
     * 0 becomes an ad in lists shorter than that.
     */
    private static final int AD_DISPLAY_FREQUENCY   = AppData.remoteConfig != null ?
            Integer.parseInt(AppData.remoteConfig.getFbNumberAds()) : 10000;

    private List<Contacts> contactsList;
    private OnclickItemContacts onclickItemContacts;

    private Context mContext;

    /**
     * Ads already taken from the manager, one per ad slot, in the order they were fetched.
     */
    private List<NativeAd> mAdItems;
    private NativeAdsManager mNativeAdsManager;

    /**
     * Shared by every contact row: a choice made in any row's popup sets the value sent by call
     * taps from all rows, while only that row's label text changes. time starts at 3, and idCall
     * starts at 0, the id of the Default entry in showPopUpIcon.
     */
    private int time = 3;
    private int idCall = 0;

    public ContactsAdapter(Context context,List<Contacts> contactsList, OnclickItemContacts onclickItemContacts) {
        this.contactsList = contactsList;
        this.onclickItemContacts = onclickItemContacts;
        this.mContext = context;
        mAdItems = new ArrayList<>();
    }

    /**
     * Moves each item's icon into its title so the popup shows icons. Menus where no item has an
     * icon are left unchanged; otherwise, items without one get a transparent icon so all titles
     * keep the same offset.
     */
    public static void insertMenuItemIcons(Context context, PopupMenu popupMenu) {
        Menu menu = popupMenu.getMenu();

        if (hasIcon(menu)) {
            for (int i = 0; i < menu.size(); i++) {
                insertMenuItemIcon(context, menu.getItem(i));
            }
        }
    }

    private static boolean hasIcon(Menu menu) {
        // 모든 아이템들의 아이콘을 검사하여 하나라도 아이콘 존재하면 true, 모든 아이템의 아이콘 null 인 상태면 false 리턴시킴.
        //반복문으로 모든 아이템 아이콘들 확인
        for (int i = 0; i < menu.size(); i++) {
            //아이콘이 있으면 true 리턴 후 종료
            if(menu.getItem(i).getIcon() != null){
                return true;
            }
        }
        //모든 아이템에 아이콘이 없음.
        return false;
    }

    private static void insertMenuItemIcon(Context context, MenuItem menuItem) {
        Drawable iconDrawable = menuItem.getIcon();
        if (iconDrawable == null) {
            iconDrawable = new ColorDrawable(Color.TRANSPARENT);
        }

        // Every icon is resized to the same square taken from the menu_item_icon_size dimension
        // before it is wrapped in an ImageSpan.
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.menu_item_icon_size);

        iconDrawable.setBounds(0, 0, iconSize, iconSize);
        ImageSpan imageSpan = new ImageSpan(iconDrawable);

        // Add a space placeholder for the icon, before the title.
        SpannableStringBuilder ssb = new SpannableStringBuilder("       " + menuItem.getTitle());

        // Replace the space placeholder with the icon.
        ssb.setSpan(imageSpan, 1, 2, 0);

        menuItem.setTitle(ssb);
        // The icon now lives in the title span, so the item's own icon is cleared.
        menuItem.setIcon(null);
    }

    public NativeAdsManager getNativeAdsManager() {
        return mNativeAdsManager;
    }

    public void setNativeAdsManager(NativeAdsManager mNativeAdsManager) {
        this.mNativeAdsManager = mNativeAdsManager;
        // Item count and view types both depend on whether a manager is set and has ads, so the
        // whole list is redrawn.
        this.notifyDataSetChanged();
    }

    /**
     * Looks up the native ad's child views once per inflated layout, so each rebind only sets
     * content on them.
     */
    private static class AdHolder extends RecyclerView.ViewHolder {

        NativeAdLayout nativeAdLayout;

        MediaView mvAdMedia;

        TextView tvAdTitle;

        TextView tvAdBody;

        TextView tvAdSocialContext;

        TextView tvAdSponsoredLabel;

        Button btnAdCallToAction;

        MediaView ivAdIcon;

        LinearLayout adChoicesContainer;

        AdHolder(NativeAdLayout nativeAdLayout) {
            super(nativeAdLayout);
            this.nativeAdLayout = nativeAdLayout;
            mvAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
            tvAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
            tvAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
            tvAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
            ivAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
            adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            // The root of native_ad_layout is cast to NativeAdLayout, so that layout's root
            // element must be one.
            NativeAdLayout adLayout = (NativeAdLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_layout, parent, false);
            return new AdHolder(adLayout);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts, parent, false);
            return new MyViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderTop, final int position) {
        if (holderTop.getItemViewType() == AD_TYPE) {
            NativeAd currentAd;

            // Ads are cached by slot number, position / frequency. With frequency 10, positions 0
            // and 10 use slots 0 and 1, and rebinding position 10 reuses the same ad. A slot not
            // yet cached takes the manager's next ad, which is appended at the next free index.
            if (mAdItems.size() > position / AD_DISPLAY_FREQUENCY) {
                currentAd = mAdItems.get(position / AD_DISPLAY_FREQUENCY);
            } else {
                currentAd = mNativeAdsManager.nextNativeAd();

                // A null or invalidated ad is not cached, so a later bind of this slot asks the
                // manager again.
                if (currentAd != null && !currentAd.isAdInvalidated()) {
                    mAdItems.add(currentAd);
                } else {
                    Log.w(ContactsAdapter.class.getSimpleName(), "Ad is invalidated!");
                }
            }

            AdHolder holder = (AdHolder) holderTop;

            // Holders are recycled, so the AdChoices view from an earlier bind is removed before a
            // new one is added. When currentAd is null, the container stays empty and the text
            // views are not updated.
            holder.adChoicesContainer.removeAllViews();

            if (currentAd != null) {
                // Setting the holder info
                holder.tvAdTitle.setText(currentAd.getAdvertiserName());
                holder.tvAdBody.setText(currentAd.getAdBodyText());
                holder.tvAdSocialContext.setText(currentAd.getAdSocialContext());
                holder.tvAdSponsoredLabel.setText(R.string.sponsored);
                holder.btnAdCallToAction.setText(currentAd.getAdCallToAction());
                holder.btnAdCallToAction.setVisibility(
                        currentAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                AdOptionsView adOptionsView = new AdOptionsView(mContext, currentAd, holder.nativeAdLayout);
                holder.adChoicesContainer.addView(adOptionsView, 0);

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(holder.ivAdIcon);
                clickableViews.add(holder.mvAdMedia);
                clickableViews.add(holder.btnAdCallToAction);
                // Only the icon, the media view and the call-to-action button are registered as
                // clickable; the whole layout is passed as the ad's container view.
                currentAd.registerViewForInteraction(holder.nativeAdLayout, holder.mvAdMedia, holder.ivAdIcon, clickableViews);
            }
        } else {
            int index = position;

            if (mNativeAdsManager != null) {
                if (mNativeAdsManager.getUniqueNativeAdCount() > 0
                        && AppData.remoteConfig.isShowNativeAds()) {
                    // Subtracts the ad rows at or before this position, which number position /
                    // frequency + 1 because an ad sits at 0. With frequency 10, position 11 gives
                    // 11 - 1 - 1 = 9, the tenth contact, and positions 1 to 9 give indexes 0 to 8.
                    index = position - (position / AD_DISPLAY_FREQUENCY) - 1;
                }
            }

            Log.d(ContactsAdapter.class.getSimpleName(), "Index = " + index);

            final Contacts contacts = contactsList.get(index);
            final int idx = index;

            // A contact with a video URI string or a nonzero video resource id shows the video
            // call icon in place of the plain call icon.
            if (contacts != null && (contacts.getUrlUriVideo() != null || contacts.getUrlVideo() != 0)) {
                ((MyViewHolder) holderTop).iv_call_video.setVisibility(View.VISIBLE);
                ((MyViewHolder) holderTop).iv_call.setVisibility(View.GONE);
            } else {
                ((MyViewHolder) holderTop).iv_call_video.setVisibility(View.GONE);
                ((MyViewHolder) holderTop).iv_call.setVisibility(View.VISIBLE);
            }

            ((MyViewHolder) holderTop).iv_call_video.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // time and idCall are adapter fields read when the tap happens, not when the
                    // row was bound, so they reflect the latest popup choices.
                    onclickItemContacts.onClickCall(contacts, idx, time, "CALL_VIDEO", idCall);
                }
            });

            ((MyViewHolder) holderTop).iv_call.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onclickItemContacts.onClickCall(contacts, idx, time, "CALL_MES", idCall);
                }
            });

            ((MyViewHolder) holderTop).rl_btn_text_update.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The text and image update buttons both report the same contact and list
                    // index to onClickUpdate.
                    onclickItemContacts.onClickUpdate(contacts, idx);
                }
            });

            ((MyViewHolder) holderTop).rl_btn_image_update.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onclickItemContacts.onClickUpdate(contacts, idx);
                }
            });

            ((MyViewHolder) holderTop).rl_text_spinner_call.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    showPopUpIcon(view, (MyViewHolder) holderTop);
                }
            });

            ((MyViewHolder) holderTop).rl_text_spinner.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    showPopUp(view, (MyViewHolder) holderTop);
                }
            });

            // Tapping the row opens the caller's own screen.
            ((MyViewHolder) holderTop).rl_item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The contact is passed as an extra under KEY_OBJECT_CONTACTS, which requires
                    // Contacts to be Parcelable or Serializable for this call to compile.
                    mContext.startActivity(new Intent(mContext, SetTimeCallActivity.class)
                            .putExtra("KEY_OBJECT_CONTACTS", contacts));
                }
            });

            ((MyViewHolder) holderTop).tvName.setText(contacts.getName());

            // A stored URI string for the picture takes precedence; otherwise, getUrlImage is used
            // as a drawable resource id.
            if (contacts.getUrlUriImage() != null) {
                ((MyViewHolder) holderTop).circleImageView.setImageURI(Uri.parse(contacts.getUrlUriImage()));
            } else {
                ((MyViewHolder) holderTop).circleImageView.setImageDrawable(mContext.getResources().getDrawable(contacts.getUrlImage()));
            }

        }
    }

    /**
     * Lets the user pick a call delay from popup_menu, and shows the chosen item's title in this
     * row's label.
     */
    private void showPopUp(View v, final MyViewHolder holder) {
        PopupMenu popup = new PopupMenu(mContext, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                holder.text_spinner.setText(item.getTitle());
                switch (item.getItemId()) {
                    case R.id.o1:
                        // Items o1 to o10 map in order to DataUtils.itemsValues[0] to [9]; for
                        // example, picking o3 sets time to itemsValues[2]. Any other item id
                        // leaves time unchanged, though the label above is still updated.
                        time = DataUtils.itemsValues[0];
                        break;
                    case R.id.o2:
                        time = DataUtils.itemsValues[1];
                        break;
                    case R.id.o3:
                        time = DataUtils.itemsValues[2];
                        break;
                    case R.id.o4:
                        time = DataUtils.itemsValues[3];
                        break;
                    case R.id.o5:
                        time = DataUtils.itemsValues[4];
                        break;
                    case R.id.o6:
                        time = DataUtils.itemsValues[5];
                        break;
                    case R.id.o7:
                        time = DataUtils.itemsValues[6];
                        break;
                    case R.id.o8:
                        time = DataUtils.itemsValues[7];
                        break;
                    case R.id.o9:
                        time = DataUtils.itemsValues[8];
                        break;
                    case R.id.o10:
                        time = DataUtils.itemsValues[9];
                        break;

                    default:
                        break;
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
        popup.show();
    }

    private void showPopUpIcon(View v, final MyViewHolder holder) {
        final List<ObjectSpinner> objectSpinnerList = new ArrayList<>();
        // The four entries carry ids 0 to 3, matching their list positions, and idCall takes the
        // id of the chosen one. This list is rebuilt each time the menu opens.
        objectSpinnerList.add(new ObjectSpinner(0, R.drawable.icon_android, "Default"));
        objectSpinnerList.add(new ObjectSpinner(1, R.drawable.icon_messenger, "Message"));
        objectSpinnerList.add(new ObjectSpinner(2, R.drawable.icon_line, "Line"));
        objectSpinnerList.add(new ObjectSpinner(3, R.drawable.icon_wechat, "Wechat"));
        PopupMenu popup = new PopupMenu(mContext,v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_icon, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.o1:
                        holder.text_spinner_call.setText("Default");
                        idCall = objectSpinnerList.get(0).getId();
                        break;
                    case R.id.o2:
                        holder.text_spinner_call.setText("Message");
                        idCall = objectSpinnerList.get(1).getId();
                        break;
                    case R.id.o3:
                        holder.text_spinner_call.setText("Line");
                        idCall = objectSpinnerList.get(2).getId();
                        break;
                    case R.id.o4:
                        holder.text_spinner_call.setText("Wechat");
                        idCall = objectSpinnerList.get(3).getId();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        // Runs after inflation and before show, since insertMenuItemIcons rewrites the items that
        // are already in the menu.
        insertMenuItemIcons(mContext, popup);
        popup.show();

    }



    @Override
    public int getItemCount() {
        // Counts a row for each ad slot that getItemViewType places, whether or not its ad is
        // cached yet: with frequency 10, one ad before each nine contacts or part of them.
        if (mNativeAdsManager != null
                && mNativeAdsManager.getUniqueNativeAdCount() > 0
                && AppData.remoteConfig.isShowNativeAds()) {
            return contactsList.size() + (contactsList.size() + AD_DISPLAY_FREQUENCY - 2) / (AD_DISPLAY_FREQUENCY - 1);
        } else {
            return contactsList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mNativeAdsManager != null
                && mNativeAdsManager.getUniqueNativeAdCount() > 0
                && AppData.remoteConfig.isShowNativeAds()) {
            // With frequency 10, positions 0, 10 and 20 are ads, and the nine positions between
            // each pair are contacts. Without an active ad manager, every position is a contact.
            return (position % AD_DISPLAY_FREQUENCY == 0) ? AD_TYPE : POST_TYPE;
        } else {
            return POST_TYPE;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_call)
        RelativeLayout btnCall;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.profile_image)
        CircleImageView circleImageView;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.iv_call)
        ImageView iv_call;
        @BindView(R.id.iv_call_video)
        ImageView iv_call_video;
        @BindView(R.id.rl_btn_image_update)
        RelativeLayout rl_btn_image_update;
        @BindView(R.id.rl_btn_text_update)
        RelativeLayout rl_btn_text_update;
        @BindView(R.id.rl_text_spinner)
        LinearLayout rl_text_spinner;
        @BindView(R.id.text_spinner)
        TextView text_spinner;
        @BindView(R.id.text_spinner_call)
        TextView text_spinner_call;
        @BindView(R.id.rl_text_spinner_call)
        LinearLayout rl_text_spinner_call;
        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // ContactsAdapter$MyViewHolder_ViewBinding, and fails when a required view is missing
            // from item_contacts.
            ButterKnife.bind(this, itemView);
        }
    }
}
