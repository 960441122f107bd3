/*
 * Connects SplashScreenActivity's pager, indicator, layout and two buttons to their views, and
 * sends taps on either button to onViewClicked. Each button's view is kept in its own field so
 * that unbind can remove both listeners after nulling the target's fields.
 */
package com.jalvirel.fakecallprank.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.jalvirel.fakecallprank.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * View binding for SplashScreenActivity. The get-start and close buttons both call
 * onViewClicked.
 */
public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  /**
   * Holds the get-start button for unbind.
   */
  private View viewSource;

  /**
   * Holds the close button for unbind.
   */
  private View viewSource1;

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // Looks up views from the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreenActivity_ViewBinding(final SplashScreenActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // The message names both the field and the method, so a missing id is traced to both.
    view = Utils.findRequiredView(source, R.id.btn_get_start, "field 'btnGetStart' and method 'onViewClicked'");
    target.btnGetStart = Utils.castView(view, R.id.btn_get_start, "field 'btnGetStart'", RoundTextView.class);
    viewSource = view;
    // Both listeners call onViewClicked without passing the view, so the activity gets the same
    // call from either button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound after the buttons. The lookup order matters only for which missing view is reported
    // first.
    target.layoutSplash = Utils.findRequiredViewAsType(source, R.id.layoutSplash, "field 'layoutSplash'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreenActivity target = this.target;
    // A second unbind throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.btnGetStart = null;
    target.ivClose = null;
    target.layoutSplash = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
