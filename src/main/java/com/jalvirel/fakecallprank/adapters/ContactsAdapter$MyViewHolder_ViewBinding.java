/*
 * Connects ContactsAdapter.MyViewHolder to its row layout. The constructor finds each of the
 * twelve views in the source view by id, casts it to the field's type and stores it in the holder.
 * unbind later sets all of those fields back to null. Lookup uses ButterKnife's
 * Utils.findRequiredViewAsType, which throws when a view is missing or has another type, and puts
 * the quoted field name in the message.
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

public class ContactsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind clears it, so a null value here marks a binding
   * that was already released.
   */
  private ContactsAdapter.MyViewHolder target;

  @UiThread
  public ContactsAdapter$MyViewHolder_ViewBinding(ContactsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the inflated row, and its view must fit the declared class; for
    // example, profile_image must be a CircleImageView.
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
    ContactsAdapter.MyViewHolder target = this.target;
    // Only the first call goes through, because target is nulled right after this check and a
    // second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be collected even while the holder object
    // itself is still referenced.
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
