/*
 * Shows a RecyclerView list of contacts, with native ad rows mixed in once ads are loaded.
 * getItemViewType marks ad rows from the remote config start position and frequency, getItemCount
 * adds the ad rows to the contact count, and getIndexFromPosition maps a contact row back to its
 * list index. onBindViewHolder fills an ad row with an ad chosen by position, or fills a contact
 * row and connects its buttons to the OnclickItemContacts callback and to two popup menus. The
 * popups write the adapter-wide time and idCall fields, so a choice made in any row applies to
 * calls started from every row. When ads are loaded, these methods read AppData.remoteConfig
 * without a null check.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.NativeAdsManager;
import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.activitys.SetTimeCallActivity;
import com.jalvirel.fakecallprank.common.AppData;
import com.jalvirel.fakecallprank.data.DataUtils;
import com.jalvirel.fakecallprank.model.Contacts;
import com.jalvirel.fakecallprank.model.ObjectSpinner;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdmobAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Contacts> contactsList;
    private OnclickItemContacts onclickItemContacts;
    private Context mContext;
    /**
     * Delay value sent with every call request until a popup choice replaces it with one of
     * DataUtils.itemsValues.
     */
    private int time = 3;
    /**
     * Id of the chosen call style; 0 matches the "Default" entry built in showPopUpIcon.
     */
    private int idCall = 0;

    private static final String TAG = "ContactsStartappAdAdapter";

    private static final int POST_TYPE = 0;
    private static final int AD_TYPE = 1;
    /**
     * Evaluated once, when the class is initialized, so later changes to the remote config do not
     * affect it; a non-numeric value makes parseInt throw at that moment. With no config, 10000 is
     * used.
     */
    private static final int AD_DISPLAY_FREQUENCY = AppData.remoteConfig != null ? Integer.parseInt(AppData.remoteConfig.getFbNumberAds()) : 10000;
    private List<NativeAdDetails> mNativeAdsList;
    private NativeAdsManager mNativeAdsManager;

    public ContactsAdmobAdAdapter(Context context , List<Contacts> contactsList, OnclickItemContacts onclickItemContacts)
    {
        this.contactsList = contactsList;
        this.onclickItemContacts = onclickItemContacts;
        this.mContext = context;
        // Starting with an empty list means that every row is a contact row until setNativeAdsList
        // provides ads.
        mNativeAdsList = new ArrayList<>();
    }

    public static void insertMenuItemIcons(Context context, PopupMenu popupMenu) {
        Menu menu = popupMenu.getMenu();
        // Icons are added only when at least one item has an icon, so a menu with no icons keeps
        // its plain titles.
        if (hasIcon(menu)) {
            for (int i = 0; i < menu.size(); i++) {
                insertMenuItemIcon(context, menu.getItem(i));
            }
        }
    }

    public void setNativeAdsList(List<NativeAdDetails> nativeAdsList){
        // The caller's list is stored as given, not copied. A full refresh is used because ad rows
        // shift the position of every later contact.
        mNativeAdsList = nativeAdsList;
        this.notifyDataSetChanged();
    }

    private static boolean hasIcon(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getIcon() != null)
                return true;
        }
        return false;
    }

    private static void insertMenuItemIcon(Context context, MenuItem menuItem) {
        Drawable icon = menuItem.getIcon();
        // A transparent placeholder of the same size keeps the titles of items without an icon
        // lined up with the titles of items that have one.
        if (icon == null)
            icon = new ColorDrawable(Color.TRANSPARENT);

        // ImageSpan draws the drawable at its bounds, so the square set here fixes the icon's size
        // in the title.
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.menu_item_icon_size);
        icon.setBounds(0, 0, iconSize, iconSize);

        ImageSpan imageSpan = new ImageSpan(icon);
        SpannableStringBuilder ssb = new SpannableStringBuilder("       " + menuItem.getTitle()); // leading spaces leave room for the icon
        // The span covers only index 1, so the icon replaces the second space and leaves one space
        // before it and five after it.
        ssb.setSpan(imageSpan, 1, 2, 0);
        menuItem.setTitle(ssb);
        // The icon is cleared because it now appears inside the title.
        menuItem.setIcon(null);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so ad positions get the ad layout and every other
        // position gets the contact layout.
        if (viewType == AD_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_ad_row, parent, false);
            return new NativeAdHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contacts, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Maps an adapter position to an index in contactsList by subtracting the ad rows before it.
     * With start 2 and frequency 5, position 1 gives 1, position 4 gives 4 - (2/5 + 1) = 3, and
     * position 8 gives 8 - (6/5 + 1) = 6. With no ads loaded, the position is the index.
     */
    private int getIndexFromPosition(int position){
        if(mNativeAdsList.size() > 0 && position >= AppData.remoteConfig.getPositionNativeAdStart()){
            return position - ((position - AppData.remoteConfig.getPositionNativeAdStart()) / AppData.remoteConfig.getNativeAdFrequency() + 1);
        }
        else return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == AD_TYPE) {
            // Cycles through the loaded ads by position; for example, position 7 with frequency 5
            // and 3 ads gives 7/5 = 1 and 1 % 3 = 1, which selects the second ad.
            int adIndex = position/AD_DISPLAY_FREQUENCY % mNativeAdsList.size();
            NativeAdDetails ad = mNativeAdsList.get(adIndex);
            ((NativeAdHolder) holder).bindView(ad);
        } else {
            // The listeners below capture this contact and its index when the row is bound, but
            // they read time and idCall only when clicked, so the latest popup choices are used.
            int index = getIndexFromPosition(position);
            Log.d(ContactsAdmobAdAdapter.class.getSimpleName(), "Index = " + index);
            final Contacts contacts = contactsList.get(index);

            // A contact counts as a video call if it has either a video URI or a non-zero video
            // resource id. In that case only the video button shows, otherwise only the plain call
            // button shows.
            if (contacts != null && (contacts.getUrlUriVideo() != null || contacts.getUrlVideo() != 0)) {
                ((MyViewHolder) holder).iv_call_video.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).iv_call.setVisibility(View.GONE);
            } else {
                ((MyViewHolder) holder).iv_call_video.setVisibility(View.GONE);
                ((MyViewHolder) holder).iv_call.setVisibility(View.VISIBLE);
            }
            ((MyViewHolder) holder).iv_call_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickItemContacts.onClickCall(contacts, index, time, "CALL_VIDEO", idCall);
                }
            });
            ((MyViewHolder) holder).iv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickItemContacts.onClickCall(contacts, index, time, "CALL_MES", idCall);
                }
            });
            ((MyViewHolder) holder).rl_btn_text_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickItemContacts.onClickUpdate(contacts, index);
                }
            });
            ((MyViewHolder) holder).rl_btn_image_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickItemContacts.onClickUpdate(contacts, index);
                }
            });
            ((MyViewHolder) holder).rl_text_spinner_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopUpIcon(view, (MyViewHolder) holder);
                }
            });
            ((MyViewHolder) holder).rl_text_spinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopUp(view, (MyViewHolder) holder);
                }
            });
            // Tapping the row opens the caller's own screen.
            ((MyViewHolder) holder).rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, SetTimeCallActivity.class)
                            .putExtra("KEY_OBJECT_CONTACTS", contacts));
                }
            });

            ((MyViewHolder) holder).tvName.setText(contacts.getName());
            // A stored image URI takes precedence; otherwise getUrlImage is used as a drawable
            // resource id.
            if (contacts.getUrlUriImage() != null) {
                ((MyViewHolder) holder).circleImageView.setImageURI(Uri.parse(contacts.getUrlUriImage()));
            } else {
                ((MyViewHolder) holder).circleImageView.setImageDrawable(mContext.getResources().getDrawable(contacts.getUrlImage()));
            }
        }
    }

    /**
     * Lets the user pick the delay value. The chosen title appears only in this row's
     * text_spinner, but the value is written to the shared time field.
     */
    private void showPopUp(View v, final MyViewHolder holder) {
        PopupMenu popup = new PopupMenu(mContext, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                holder.text_spinner.setText(item.getTitle());
                // Menu items o1 to o10 map in order to itemsValues[0] to itemsValues[9]; any other
                // id leaves time unchanged. Returning true marks the click as handled.
                switch (item.getItemId()) {
                    case R.id.o1: {
                        time = DataUtils.itemsValues[0];
                        break;
                    }
                    case R.id.o2: {
                        time = DataUtils.itemsValues[1];
                        break;
                    }
                    case R.id.o3: {
                        time = DataUtils.itemsValues[2];
                        break;
                    }
                    case R.id.o4: {
                        time = DataUtils.itemsValues[3];
                        break;
                    }
                    case R.id.o5: {
                        time = DataUtils.itemsValues[4];
                        break;
                    }
                    case R.id.o6: {
                        time = DataUtils.itemsValues[5];
                        break;
                    }
                    case R.id.o7: {
                        time = DataUtils.itemsValues[6];
                        break;
                    }
                    case R.id.o8: {
                        time = DataUtils.itemsValues[7];
                        break;
                    }
                    case R.id.o9: {
                        time = DataUtils.itemsValues[8];
                        break;
                    }
                    case R.id.o10: {
                        time = DataUtils.itemsValues[9];
                        break;
                    }
                }
                return true;
            }
        });
        popup.show();
    }

    private void showPopUpIcon(View v, final MyViewHolder holder) {
        // The list position of each entry equals its id, from 0 to 3, so menu item oN sets idCall
        // to N - 1.
        final List<ObjectSpinner> listIcons = new ArrayList<>();
        listIcons.add(new ObjectSpinner(0, R.drawable.icon_android, "Default"));
        listIcons.add(new ObjectSpinner(1, R.drawable.icon_messenger, "Message"));
        listIcons.add(new ObjectSpinner(2, R.drawable.icon_line, "Line"));
        listIcons.add(new ObjectSpinner(3, R.drawable.icon_wechat, "Wechat"));

        PopupMenu popup = new PopupMenu(mContext, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_icon, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.o1: {
                        holder.text_spinner_call.setText("Default");
                        idCall = listIcons.get(0).getId();
                        break;
                    }
                    case R.id.o2: {
                        holder.text_spinner_call.setText("Message");
                        idCall = listIcons.get(1).getId();
                        break;
                    }
                    case R.id.o3: {
                        holder.text_spinner_call.setText("Line");
                        idCall = listIcons.get(2).getId();
                        break;
                    }
                    case R.id.o4: {
                        holder.text_spinner_call.setText("Wechat");
                        idCall = listIcons.get(3).getId();
                        break;
                    }
                }
                return true;
            }
        });
        // The icons must be put into the titles before show(), because the menu is drawn from the
        // titles.
        insertMenuItemIcons(mContext, popup);
        popup.show();
    }

    @Override
    public int getItemViewType(int position) {
        // Ads go at the configured positions, with the frequency that getIndexFromPosition and
        // getItemCount use, unless ads are not loaded.
        return (mNativeAdsList.size() > 0 && position % AppData.remoteConfig.getNativeAdFrequency() == AppData.remoteConfig.getPositionNativeAdStart()) ? AD_TYPE : POST_TYPE;
    }

    @Override
    public int getItemCount() {
        // For example, 20 contacts with start 2 and frequency 5 give (20 - 2) / (5 - 1) + 1 = 5
        // ads, so 25 rows. With a null or empty ad list, or fewer contacts than the start, only
        // the contacts are counted.
        int NUM_ADS_TO_DISPLAY = (mNativeAdsList != null && mNativeAdsList.size() > 0
                && contactsList.size() >= AppData.remoteConfig.getPositionNativeAdStart()) ?
                ((contactsList.size() - AppData.remoteConfig.getPositionNativeAdStart()) / (AppData.remoteConfig.getNativeAdFrequency() - 1) + 1) : 0;

        return contactsList.size() + NUM_ADS_TO_DISPLAY;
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

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated ViewBinding class, which throws if
            // the row layout lacks any of these ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one ad row. The views are looked up once here and refilled by bindView
     * each time the row is reused.
     */
    private static class NativeAdHolder extends RecyclerView.ViewHolder {

        private LinearLayout mContainer;
        private ImageView mIcon;
        private TextView mTitle;
        private TextView mDescription;
        private TextView mImageUrl;


        private NativeAdHolder(View view) {
            super(view);
            mContainer = view.findViewById(R.id.container);
            mIcon = view.findViewById(R.id.ivIcon);
            mTitle = view.findViewById(R.id.tvTitle);
            mDescription = view.findViewById(R.id.tvDescription);
            mImageUrl = view.findViewById(R.id.tvImageUrl);
        }

        private void bindView(@NonNull NativeAdDetails ad) {
            mIcon.setImageBitmap(ad.getImageBitmap());
            mTitle.setText(ad.getTitle());
            mDescription.setText(ad.getDescription());
            mImageUrl.setText(ad.getImageUrl());
            // Registers the row container with the ad for interaction, so the ad gets the
            // container of whichever row now shows it.
            ad.registerViewForInteraction(mContainer);
        }
    }
}
