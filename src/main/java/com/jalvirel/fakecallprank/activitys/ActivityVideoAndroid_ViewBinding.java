/*
 * Connects ActivityVideoAndroid's fields to the views in its layout and sends end-button taps to
 * onClick. The constructor looks up each view, stores it in the target's fields and keeps the end
 * button in viewSource. unbind later clears those fields and that listener, and it may run only
 * once per binding.
 */
package com.jalvirel.fakecallprank.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirel.fakecallprank.R;
import com.jalvirel.fakecallprank.common.utils.FullScreenVideoView;
import com.otaliastudios.cameraview.CameraView;

/**
 * View binding for ActivityVideoAndroid. The end button calls onClick.
 */
public class ActivityVideoAndroid_ViewBinding implements Unbinder {
  private ActivityVideoAndroid target;

  /**
   * Kept only so that unbind can detach the end button's listener, which holds the target.
   */
  private View viewSource;

  @UiThread
  public ActivityVideoAndroid_ViewBinding(ActivityVideoAndroid target) {
    // With no root given, lookups search the activity's whole window, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVideoAndroid_ViewBinding(final ActivityVideoAndroid target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type. The video view is found under the id viewpager.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'videoView'", FullScreenVideoView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRinging = Utils.findRequiredViewAsType(source, R.id.tv_ringing, "field 'tvRinging'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_end_call, "field 'img_end_call' and method 'onClick'");
    target.img_end_call = Utils.castView(view, R.id.img_end_call, "field 'img_end_call'", ImageView.class);
    viewSource = view;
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
    ActivityVideoAndroid target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.cameraView = null;
    target.tvTitle = null;
    target.tvRinging = null;
    target.img_end_call = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
