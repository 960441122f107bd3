/*
 * Connects ActivityVideo's fields to the views in its layout and sends taps on iv_end_video to
 * onClick. Unlike the Android variant, it binds no tvRinging. unbind clears the fields and the
 * listener, and it throws if called a second time.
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
 * View binding for ActivityVideo. The end button calls onClick.
 */
public class ActivityVideo_ViewBinding implements Unbinder {
  private ActivityVideo target;

  private View viewSource;

  @UiThread
  public ActivityVideo_ViewBinding(ActivityVideo target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVideo_ViewBinding(final ActivityVideo target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'videoView'", FullScreenVideoView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_end_video, "field 'iv_end_video' and method 'onClick'");
    target.iv_end_video = Utils.castView(view, R.id.iv_end_video, "field 'iv_end_video'", ImageView.class);
    viewSource = view;
    // DebouncingOnClickListener drops further taps until the main thread has handled the pending
    // one, so a second tap that arrives before then is ignored.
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
    ActivityVideo target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.cameraView = null;
    target.tvTitle = null;
    target.iv_end_video = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
