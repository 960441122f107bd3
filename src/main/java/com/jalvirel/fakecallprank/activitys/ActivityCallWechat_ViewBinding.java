/*
 * Assigns ActivityCallWechat's ten view fields from its window and routes taps on the decline,
 * answer and end-call images to its onClick. ButterKnife.bind in the activity uses this class, and
 * unbind clears it all again. The constructor does the field and click wiring together. It keeps
 * the three clickable views in viewSource, viewSource1 and viewSource2 so that unbind can detach
 * their listeners.
 */
package com.jalvirel.fakecallprank.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirel.fakecallprank.R;

public class ActivityCallWechat_ViewBinding implements Unbinder {
  private ActivityCallWechat target;

  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  @UiThread
  public ActivityCallWechat_ViewBinding(ActivityCallWechat target) {
    // Using the decor view makes the whole window the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCallWechat_ViewBinding(final ActivityCallWechat target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or of another type, so the
    // layout must contain all ten ids.
    target.tvRinging = Utils.findRequiredViewAsType(source, R.id.tv_ringing, "field 'tvRinging'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_call_out, "field 'img_call_out' and method 'onClick'");
    target.img_call_out = Utils.castView(view, R.id.img_call_out, "field 'img_call_out'", ImageView.class);
    viewSource = view;
    // The debouncing listener lets only the first of two very quick taps reach onClick; all three
    // clickable views use one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call, "field 'img_call' and method 'onClick'");
    target.img_call = Utils.castView(view, R.id.img_call, "field 'img_call'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain view fields, bound with no listener.
    target.llBtnCall = Utils.findRequiredViewAsType(source, R.id.ll_btn_call, "field 'llBtnCall'", LinearLayout.class);
    target.img_background = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'img_background'", ImageView.class);
    target.rlLayoutCallOk = Utils.findRequiredViewAsType(source, R.id.rl_layout_call_ok, "field 'rlLayoutCallOk'", RelativeLayout.class);
    target.tv_title_call = Utils.findRequiredViewAsType(source, R.id.tv_title_call, "field 'tv_title_call'", TextView.class);
    // The end-call image sits in the answered panel, but it is bound and wired here with the
    // others while still hidden.
    view = Utils.findRequiredView(source, R.id.iv_end_call_mess, "field 'iv_end_call_mess' and method 'onClick'");
    target.iv_end_call_mess = Utils.castView(view, R.id.iv_end_call_mess, "field 'iv_end_call_mess'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCallWechat target = this.target;
    // unbind works once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRinging = null;
    target.profileImage = null;
    target.tvName = null;
    target.img_call_out = null;
    target.img_call = null;
    target.llBtnCall = null;
    target.img_background = null;
    target.rlLayoutCallOk = null;
    target.tv_title_call = null;
    target.iv_end_call_mess = null;

    // Removing the listeners keeps the views, if still alive, from calling into the activity after
    // unbind.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
