/*
 * Feeds a RecyclerView with contact rows and, once a list of StartApp native ads is set, ad rows
 * mixed in among them. getItemViewType marks the ad positions, getItemCount adds slots for them,
 * and getIndexFromPosition maps a contact row's position back to its index in contactsList. All
 * three read the ad start position and frequency from AppData.remoteConfig, which must be non-null
 * once the ad list is non-empty. Contact rows forward call and edit taps to OnclickItemContacts,
 * and the delay and call style picked from their popup menus are kept in adapter-wide fields that
 * are sent with each call.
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

public class ContactsStartappAdAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ContactsStartappAdAdapter";

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int AD_TYPE = 1;
    private static final int POST_TYPE = 0;
    /**
     * Read once when the class loads, so later changes to AppData.remoteConfig are not seen, and a
     * value Integer.parseInt cannot read throws at that point. With no config it falls back to
     * 10000, so onBindViewHolder picks the first ad for every position below that.
     */
    private static final int AD_DISPLAY_FREQUENCY = AppData.remoteConfig  != null ? Integer.parseInt(AppData.remoteConfig.getFbNumberAds()) : 10000;
    private List<Contacts> contactsList;
    private OnclickItemContacts onclickItemContacts;
    private Context mContext;
    private List<NativeAdDetails> mNativeAdsList;
    private NativeAdsManager mNativeAdsManager;

    /**
     * Delay and call style sent with every call tap. They belong to the adapter, not to a row, so
     * a choice made in one row's popup applies to calls from any row; until a popup item is chosen
     * they stay at 3 and 0.
     */
    private int time = 3;
    private int idCall = 0;

    public ContactsStartappAdAdapter(Context context, List<Contacts> contactsList, OnclickItemContacts onclickItemContacts) {
        this.contactsList = contactsList;
        this.onclickItemContacts = onclickItemContacts;
        this.mContext = context;
        // Starts empty, so no ad rows are shown and remoteConfig is not read until
        // setNativeAdsList supplies ads.
        mNativeAdsList = new ArrayList<>();
    }

    /**
     * Leaves the menu untouched unless at least one item has an icon. Otherwise every item, with
     * or without an icon, gets its icon drawn into its title.
     */
    public static void insertMenuItemIcons(Context context, PopupMenu popupMenu) {
        Menu menu = popupMenu.getMenu();

        if (hasIcon(menu)) {
            for (int i = 0; i < menu.size(); i++) {
                insertMenuItemIcon(context, menu.getItem(i));
            }
        }
    }

    public void setNativeAdsList( List<NativeAdDetails> list) {
         this.mNativeAdsList = list;
        // Redraws the whole list because adding ads shifts every contact row after the first ad
        // slot.
        notifyDataSetChanged();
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

        if (icon == null) {
            // Items with no icon get a transparent one of the same size so their titles line up
            // with the others.
            icon = new ColorDrawable(Color.TRANSPARENT);
        }

        // ImageSpan sizes itself from the drawable's bounds, so the bounds are set here from the
        // menu icon size dimension.
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.menu_item_icon_size);
        icon.setBounds(0, 0, iconSize, iconSize);

        ImageSpan imageSpan = new ImageSpan(icon);

        // Add a space placeholder for the icon, before the title.
        SpannableStringBuilder ssb = new SpannableStringBuilder("       " + menuItem.getTitle());

        // Replace the space placeholder with the icon.
        ssb.setSpan(imageSpan, 1, 2, 0);

        menuItem.setTitle(ssb);
        // Removes the original icon so it is not drawn a second time next to the one now in the
        // title.
        menuItem.setIcon(null);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad rows get the ad layout and a NativeAdHolder; every other view type gets a contact
        // row.
        if(viewType == AD_TYPE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_ad_row, parent, false);
            return new NativeAdHolder(view);
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contacts, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Turns an adapter position into an index into contactsList by subtracting the ad rows placed
     * before it. With start 2 and frequency 5, ads sit at 2, 7, 12 and so on, and position 8 gives
     * 8 - (8 - 2) / 5 - 1 = 6, skipping the ads at 2 and 7. Positions before the start, or any
     * position when there are no ads, map unchanged.
     */
    private int getIndexFromPosition(final int position) {

        if (mNativeAdsList.size() <= 0) {
            return position;
        } else if (position < AppData.remoteConfig.getPositionNativeAdStart()) {
            return position;
        } else {

            // Remove one position for each ad that was placed
            // in list before the item from this position.
            return position - (position - AppData.remoteConfig.getPositionNativeAdStart())
                    / AppData.remoteConfig.getNativeAdFrequency() - 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == AD_TYPE) {
            // Ads are reused in turn. Dividing the position by AD_DISPLAY_FREQUENCY picks a slot,
            // and the modulo wraps it over the ad list: with a value of 3 and two ads, position 7
            // gives 7 / 3 = 2 and 2 % 2 = 0, the first ad.
            int index = (position / AD_DISPLAY_FREQUENCY) % mNativeAdsList.size();
            // Bind an ad
            NativeAdDetails nativeAd = mNativeAdsList.get(index);
            NativeAdHolder nativeAdHolder = (NativeAdHolder) holder;
            nativeAdHolder.bindView(nativeAd);
        } else {
            // Listeners are set again on every bind, replacing those of whatever contact the
            // recycled holder showed before, and each one captures this contact and index. The
            // index is the position in contactsList, not the adapter position.
            final int index = getIndexFromPosition(position);
            Log.d(ContactsStartappAdAdapter.class.getSimpleName(), "Index = " + index);
            final Contacts contacts = contactsList.get(index);

            // The row shows the video call button when the contact has a video URI or a non-zero
            // video resource, and the plain call button otherwise.
            if(contacts != null && ((contacts.getUrlUriVideo()!= null) || contacts.getUrlVideo() != 0)){
                ((MyViewHolder)holder).iv_call_video.setVisibility(View.VISIBLE);
                ((MyViewHolder)holder).iv_call.setVisibility(View.GONE);
            }else{
                ((MyViewHolder)holder).iv_call_video.setVisibility(View.GONE);
                ((MyViewHolder)holder).iv_call.setVisibility(View.VISIBLE);
            }

            ((MyViewHolder)holder).iv_call_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // time and idCall are read when the tap happens, not when the row was bound.
                    onclickItemContacts.onClickCall(contacts, index,  time, "CALL_VIDEO", idCall);
                }
            });

            ((MyViewHolder)holder).iv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickItemContacts.onClickCall(contacts, index,  time, "CALL_MES", idCall);
                }
            });

            ((MyViewHolder)holder).rl_btn_text_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text and image edit areas both report the same update callback.
                    onclickItemContacts.onClickUpdate(contacts, index);
                }
            });

            ((MyViewHolder)holder).rl_btn_image_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclickItemContacts.onClickUpdate(contacts, index);
                }
            });

            ((MyViewHolder)holder).rl_text_spinner_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the call-style menu; the choice updates this holder's label and the
                    // shared idCall.
                    showPopUpIcon(view, (MyViewHolder) holder);
                }
            });

            ((MyViewHolder)holder).rl_text_spinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the delay menu; the choice updates this holder's label and the shared
                    // time.
                    showPopUp(view, (MyViewHolder) holder);
                }
            });

            // Tapping the row opens the caller's own screen.
            ((MyViewHolder)holder).rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, SetTimeCallActivity.class)
                            .putExtra("KEY_OBJECT_CONTACTS", contacts));
                }
            });

            ((MyViewHolder)holder).tvName.setText(contacts.getName());
            // A stored image URI takes priority; otherwise getUrlImage is used as a drawable
            // resource id.
            if(contacts.getUrlUriImage() != null){
                ((MyViewHolder)holder).circleImageView.setImageURI(Uri.parse(contacts.getUrlUriImage()));
            }else{
                ((MyViewHolder)holder).circleImageView.setImageDrawable(mContext.getResources().getDrawable(contacts.getUrlImage()));
            }

        }
    }

    private void showPopUp(View view, final MyViewHolder viewHolder) {
        PopupMenu popup = new PopupMenu(mContext, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // The label is set for any chosen item, even one that no case below matches, which
                // leaves time unchanged.
                viewHolder.text_spinner.setText(item.getTitle());
                switch (item.getItemId()) {
                    // Items o1 to o10 map to itemsValues[0] to itemsValues[9], so
                    // DataUtils.itemsValues needs at least ten entries. The cases are listed out
                    // of order, but each is matched by id.
                    case R.id.o1:
                        {
                            time = DataUtils.itemsValues[0];
                            break;
                        }
                    case R.id.o10:
                        {
                            time = DataUtils.itemsValues[9];
                            break;
                        }
                    case R.id.o2:
                        {
                            time = DataUtils.itemsValues[1];
                            break;
                        }
                    case R.id.o3:
                        {
                            time = DataUtils.itemsValues[2];
                            break;
                        }
                    case R.id.o4:
                        {
                            time = DataUtils.itemsValues[3];
                            break;
                        }
                    case R.id.o5:
                        {
                            time = DataUtils.itemsValues[4];
                            break;
                        }
                    case R.id.o6:
                        {
                            time = DataUtils.itemsValues[5];
                            break;
                        }
                    case R.id.o7:
                        {
                            time = DataUtils.itemsValues[6];
                            break;
                        }
                    case R.id.o8:
                        {
                            time = DataUtils.itemsValues[7];
                            break;
                        }
                    case R.id.o9:
                        {
                            time = DataUtils.itemsValues[8];
                            break;
                        }
                }
                return true;
            }
        });

        popup.show();
    }

    private void showPopUpIcon(View view, final MyViewHolder viewHolder) {
        // Rebuilt on each open. Entry ids 0 to 3 are the values idCall can end up holding for the
        // four menu items.
        final List<ObjectSpinner> list = new ArrayList<>();
        list.add(new ObjectSpinner(0, R.drawable.icon_android, "Default"));
        list.add(new ObjectSpinner(1, R.drawable.icon_messenger, "Message"));
        list.add(new ObjectSpinner(2, R.drawable.icon_line, "Line"));
        list.add(new ObjectSpinner(3, R.drawable.icon_wechat, "Wechat"));

        PopupMenu popup = new PopupMenu(mContext, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_icon, popup.getMenu());
        // Turns the menu's icons into title spans so they show in the popup.
        insertMenuItemIcons(mContext, popup);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Items o1 to o4 pick list entries 0 to 3. The labels set here are written out
                // again and match the entry names.
                switch (item.getItemId()) {
                    case R.id.o1:
                        {
                            viewHolder.text_spinner_call.setText("Default");
                            idCall = list.get(0).getId();
                            break;
                        }
                    case R.id.o2:
                        {
                            viewHolder.text_spinner_call.setText("Message");
                            idCall = list.get(1).getId();
                            break;
                        }
                    case R.id.o3:
                        {
                            viewHolder.text_spinner_call.setText("Line");
                            idCall = list.get(2).getId();
                            break;
                        }
                    case R.id.o4:
                        {
                            viewHolder.text_spinner_call.setText("Wechat");
                            idCall = list.get(3).getId();
                            break;
                        }
                }
                return true;
            }
        });
        popup.show();
    }


    /**
     * A position is an ad row when position % getNativeAdFrequency equals
     * getPositionNativeAdStart, the frequency that getIndexFromPosition and getItemCount use.
     */
    @Override
    public int getItemViewType(int position) {
        return (mNativeAdsList.size() > 0 && position % AppData.remoteConfig.getNativeAdFrequency() == AppData.remoteConfig.getPositionNativeAdStart()) ? AD_TYPE : POST_TYPE;
    }

    @Override
    public int getItemCount() {
        int placeForAd = 0;
        // Fewer contacts than the start leave no place for an ad.
        if(mNativeAdsList != null && mNativeAdsList.size() > 0
                && contactsList.size() >= AppData.remoteConfig.getPositionNativeAdStart()){
            // Counts ad slots from the start position onwards in steps of frequency - 1. With 10
            // contacts, start 2 and frequency 5, this gives (10 - 2) / 4 + 1 = 3, for 13 rows in
            // all.
            placeForAd = (contactsList.size() - AppData.remoteConfig.getPositionNativeAdStart()) / (AppData.remoteConfig.getNativeAdFrequency() -1 ) + 1;
        }

        return contactsList.size() + placeForAd;
    }


    /**
     * Contact row holder. Its fields are package-private, which lets the binding class in this
     * package assign them, and ButterKnife.bind fills them all when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_call)  RelativeLayout btnCall;
        @BindView(R.id.tv_name)  TextView tvName;
        @BindView(R.id.profile_image)  CircleImageView circleImageView;
        @BindView(R.id.rl_item) RelativeLayout rl_item;
        @BindView(R.id.iv_call) ImageView iv_call;
        @BindView(R.id.iv_call_video) ImageView iv_call_video;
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
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Ad row holder that looks up its views by id once and fills them in bindView.
     */
    private  static class NativeAdHolder extends RecyclerView.ViewHolder {
        private LinearLayout mContainer;
        private ImageView mIcon;
        private TextView mTitle;
        private TextView mDescription;
        private TextView mImageUrl;

        private NativeAdHolder(final  View itemView) {
            super(itemView);

            this.mContainer = itemView.findViewById(R.id.container);
            this.mIcon = itemView.findViewById(R.id.ivIcon);
            this.mTitle = itemView.findViewById(R.id.tvTitle);
            this.mDescription = itemView.findViewById(R.id.tvDescription);
            this.mImageUrl = itemView.findViewById(R.id.tvImageUrl);
        }

         private void bindView( @NonNull  NativeAdDetails nativeAd) {
            mIcon.setImageBitmap(nativeAd.getImageBitmap());
            mTitle.setText(nativeAd.getTitle());
            mDescription.setText(nativeAd.getDescription());
            mImageUrl.setText(nativeAd.getImageUrl());
            // Hands the container to the ad SDK so taps on it are handled as ad clicks.
            nativeAd.registerViewForInteraction(mContainer);
        }
    }
}
