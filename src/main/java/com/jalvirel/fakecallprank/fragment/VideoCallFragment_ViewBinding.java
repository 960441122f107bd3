/*
 * Connects VideoCallFragment's form views to the fields it uses: save button, avatar, name and
 * phone inputs, add-video area, video containers, video view and remove-video button. Four of them
 * (save, avatar, add video and remove video) forward taps to the fragment's onClick with the
 * tapped view. Each of those four is kept in viewSource to viewSource3, so that unbind, which may
 * run once, can clear its listener after nulling the target's nine fields.
 */
package com.jalvirel.fakecallprank.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirel.fakecallprank.R;

/**
 * View binding for VideoCallFragment. Save, add video, avatar and remove video call onClick.
 */
public class VideoCallFragment_ViewBinding implements Unbinder {
  private VideoCallFragment target;

  /**
   * Save button; viewSource1 is the avatar, viewSource2 the add-video area and viewSource3 the
   * remove-video button.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  /**
   * The fragment passes its own root view, and only views under it are searched, so the binding
   * must be made after that view is inflated.
   */
  @UiThread
  public VideoCallFragment_ViewBinding(final VideoCallFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent or the view has the
    // wrong type. The message names the field, plus the method for clickable views.
    view = Utils.findRequiredView(source, R.id.rl_btn_save, "field 'rl_btn_save' and method 'onClick'");
    target.rl_btn_save = Utils.castView(view, R.id.rl_btn_save, "field 'rl_btn_save'", RelativeLayout.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'onClick'");
    target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_add_video, "field 'rl_add_video' and method 'onClick'");
    target.rl_add_video = Utils.castView(view, R.id.rl_add_video, "field 'rl_add_video'", RelativeLayout.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlVideo, video_view and rlLayoutVideo are bound without listeners.
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.img_remove_video, "field 'img_remove_video' and method 'onClick'");
    target.img_remove_video = Utils.castView(view, R.id.img_remove_video, "field 'img_remove_video'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlLayoutVideo = Utils.findRequiredViewAsType(source, R.id.rl_layout_video, "field 'rlLayoutVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallFragment target = this.target;
    // Checked before anything is cleared, so a second call fails without touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_btn_save = null;
    target.img_avatar = null;
    target.edt_name = null;
    target.edt_phone = null;
    target.rl_add_video = null;
    target.rlVideo = null;
    target.video_view = null;
    target.img_remove_video = null;
    target.rlLayoutVideo = null;

    // Removing the listeners means taps on views that outlive the binding no longer call into the
    // fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
