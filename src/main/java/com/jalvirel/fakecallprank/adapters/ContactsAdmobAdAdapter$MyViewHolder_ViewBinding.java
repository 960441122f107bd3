/*
 * Binds each view field of a contact row's view holder to the matching view in the inflated row
 * layout, and clears those fields again on unbind. The constructor looks up each id under the
 * source view, checks the view's type and stores it in the holder. unbind works only once: it
 * drops the holder reference before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.jalvirel.fakecallprank.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvirel.fakecallprank.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactsAdmobAdAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks a binding that has already
   * been cleared.
   */
  private ContactsAdmobAdAdapter.MyViewHolder target;

  @UiThread
  public ContactsAdmobAdAdapter$MyViewHolder_ViewBinding(ContactsAdmobAdAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and throws if the view is missing or has another type,
    // putting the quoted field description in the message. The ids here must match the @BindView
    // ids on MyViewHolder.
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'circleImageView'", CircleImageView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
    target.iv_call_video = Utils.findRequiredViewAsType(source, R.id.iv_call_video, "field 'iv_call_video'", ImageView.class);
    target.rl_btn_image_update = Utils.findRequiredViewAsType(source, R.id.rl_btn_image_update, "field 'rl_btn_image_update'", RelativeLayout.class);
    target.rl_btn_text_update = Utils.findRequiredViewAsType(source, R.id.rl_btn_text_update, "field 'rl_btn_text_update'", RelativeLayout.class);
    target.rl_text_spinner = Utils.findRequiredViewAsType(source, R.id.rl_text_spinner, "field 'rl_text_spinner'", LinearLayout.class);
    target.text_spinner = Utils.findRequiredViewAsType(source, R.id.text_spinner, "field 'text_spinner'", TextView.class);
    target.text_spinner_call = Utils.findRequiredViewAsType(source, R.id.text_spinner_call, "field 'text_spinner_call'", TextView.class);
    target.rl_text_spinner_call = Utils.findRequiredViewAsType(source, R.id.rl_text_spinner_call, "field 'rl_text_spinner_call'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdmobAdAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that a repeated call stops at the null check
    // above instead of clearing them again.
    this.target = null;

    // Nulling every field releases the row's views from the holder; the holder object itself stays
    // usable.
    target.btnCall = null;
    target.tvName = null;
    target.circleImageView = null;
    target.rl_item = null;
    target.iv_call = null;
    target.iv_call_video = null;
    target.rl_btn_image_update = null;
    target.rl_btn_text_update = null;
    target.rl_text_spinner = null;
    target.text_spinner = null;
    target.text_spinner_call = null;
    target.rl_text_spinner_call = null;
  }
}
