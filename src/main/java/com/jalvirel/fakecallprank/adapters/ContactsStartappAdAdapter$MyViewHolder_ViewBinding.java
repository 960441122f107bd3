/*
 * Binds the row views of the contact adapter's view holder. The constructor looks up each required
 * view in the row by its id and stores it in the matching holder field. unbind then clears those
 * fields and drops the holder, so the views are not kept once the row is released. The two calls
 * must come in that order, and unbind works only once.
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

public class ContactsStartappAdAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ContactsStartappAdAdapter.MyViewHolder target;

  @UiThread
  public ContactsStartappAdAdapter$MyViewHolder_ViewBinding(ContactsStartappAdAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type, so a layout change shows up when the holder is created rather than on
    // first use.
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
    ContactsStartappAdAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above and throws.
    this.target = null;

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
