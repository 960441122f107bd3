/*
 * Connects the views of the SetTimeCallActivity layout to that activity's fields and sends clicks
 * on nine of them to its single onClick method. The constructor looks up each view by id under a
 * root view, casts it and stores it on the target. For each clickable view it also keeps its own
 * reference and attaches a debouncing listener. unbind undoes all of this: it clears the target's
 * fields and removes the listeners. It may run only once, because the target reference is the
 * marker that bindings are still live.
 */
package com.jalvirel.fakecallprank.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirel.fakecallprank.R;
import com.triggertrap.seekarc.SeekArc;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetTimeCallActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null; a null here means the bindings were
   * already cleared.
   */
  private SetTimeCallActivity target;

  /**
   * The nine View fields keep the clickable views so unbind can still reach them and remove their
   * listeners after the target's own fields have been nulled.
   */
  private View rlBtnCallVideoView;
  private View rlBtnCallView;
  private View imgBackView;
  private View imgEditView;
  private View rlMessengerView;
  private View rlLineView;
  private View rlWechatView;
  private View rlAndroidView;
  private View rlDeleteView;

  @UiThread
  public SetTimeCallActivity_ViewBinding(SetTimeCallActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTimeCallActivity_ViewBinding(final SetTimeCallActivity target, View source) {
    // The target is stored before any lookup, so unbind can later check it no matter which views
    // were found.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'circleImageView'", CircleImageView.class);
    // Clickable views are first found as plain View so that the same object can be cast into the
    // field and also given a listener; the description names both the field and the onClick method
    // for error messages.
    View view = Utils.findRequiredView(source, R.id.rl_btn_call_video, "field 'rl_btn_call_video' and method 'onClick'");
    target.rl_btn_call_video = Utils.castView(view, R.id.rl_btn_call_video, "field 'rl_btn_call_video'", RelativeLayout.class);
    rlBtnCallVideoView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap reaches onClick once; the clicked view is passed through, so onClick must
    // tell the nine views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_call, "field 'rl_btn_call' and method 'onClick'");
    target.rl_btn_call = Utils.castView(view, R.id.rl_btn_call, "field 'rl_btn_call'", RelativeLayout.class);
    rlBtnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The seek arc and the time label are bound for display only and get no listener here.
    target.mSeekArc = Utils.findRequiredViewAsType(source, R.id.seekArc, "field 'mSeekArc'", SeekArc.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'img_edit' and method 'onClick'");
    target.img_edit = Utils.castView(view, R.id.img_edit, "field 'img_edit'", ImageView.class);
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These eight image fields are bound without listeners; in this class, clicks are handled only
    // through the views that receive a DebouncingOnClickListener.
    target.img_messenger_out = Utils.findRequiredViewAsType(source, R.id.img_messenger_out, "field 'img_messenger_out'", ImageView.class);
    target.img_messenger = Utils.findRequiredViewAsType(source, R.id.img_messenger, "field 'img_messenger'", ImageView.class);
    target.img_line_out = Utils.findRequiredViewAsType(source, R.id.img_line_out, "field 'img_line_out'", ImageView.class);
    target.img_line = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'img_line'", ImageView.class);
    target.img_wechat_out = Utils.findRequiredViewAsType(source, R.id.img_wechat_out, "field 'img_wechat_out'", ImageView.class);
    target.img_wechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'img_wechat'", ImageView.class);
    target.img_android_out = Utils.findRequiredViewAsType(source, R.id.img_android_out, "field 'img_android_out'", ImageView.class);
    target.img_android = Utils.findRequiredViewAsType(source, R.id.img_android, "field 'img_android'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_messenger, "field 'rl_messenger' and method 'onClick'");
    target.rl_messenger = Utils.castView(view, R.id.rl_messenger, "field 'rl_messenger'", RelativeLayout.class);
    rlMessengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_line, "field 'rl_line' and method 'onClick'");
    target.rl_line = Utils.castView(view, R.id.rl_line, "field 'rl_line'", RelativeLayout.class);
    rlLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat' and method 'onClick'");
    target.rl_wechat = Utils.castView(view, R.id.rl_wechat, "field 'rl_wechat'", RelativeLayout.class);
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_android, "field 'rl_android' and method 'onClick'");
    target.rl_android = Utils.castView(view, R.id.rl_android, "field 'rl_android'", RelativeLayout.class);
    rlAndroidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The delete layout is the last of the nine clickable views; each one keeps the same find,
    // cast, store and listen order.
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rl_delete' and method 'onClick'");
    target.rl_delete = Utils.castView(view, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still has
    // the activity to work on.
    SetTimeCallActivity target = this.target;
    // A second call to unbind fails here instead of dereferencing views that have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means code in the activity that runs after unbind sees null rather than
    // views from a torn-down layout.
    target.tvPhone = null;
    target.tvName = null;
    target.circleImageView = null;
    target.rl_btn_call_video = null;
    target.rl_btn_call = null;
    target.mSeekArc = null;
    target.tv_time = null;
    target.img_back = null;
    target.img_edit = null;
    target.img_messenger_out = null;
    target.img_messenger = null;
    target.img_line_out = null;
    target.img_line = null;
    target.img_wechat_out = null;
    target.img_wechat = null;
    target.img_android_out = null;
    target.img_android = null;
    target.rl_messenger = null;
    target.rl_line = null;
    target.rl_wechat = null;
    target.rl_android = null;
    target.rl_delete = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the target activity and would otherwise keep it reachable through the views.
    rlBtnCallVideoView.setOnClickListener(null);
    rlBtnCallVideoView = null;
    rlBtnCallView.setOnClickListener(null);
    rlBtnCallView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    rlMessengerView.setOnClickListener(null);
    rlMessengerView = null;
    rlLineView.setOnClickListener(null);
    rlLineView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlAndroidView.setOnClickListener(null);
    rlAndroidView = null;
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
  }
}
