/*
 * Binds ContactsFragment's annotated fields to views in an inflated layout and routes taps on the
 * add button to the fragment's onClick. The constructor looks up each view by id and fails at once
 * if one is missing or has the wrong type. unbind reverses this: it clears the fields and the
 * click listener, and may run only once.
 */
package com.jalvirel.fakecallprank.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvirel.fakecallprank.R;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same button that the constructor
   * wired up.
   */
  private View btnAddView;

  @UiThread
  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    View view;
    // One lookup serves both the btnAdd field and its click handler, so the cast happens after the
    // required-view check.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", FloatingActionButton.class);
    btnAddView = view;
    // DebouncingOnClickListener filters repeated rapid taps before onClick is forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_not_data = Utils.findRequiredViewAsType(source, R.id.tv_not_data, "field 'tv_not_data'", TextView.class);
    target.layoutAdBanner = Utils.findRequiredViewAsType(source, R.id.rl_adView, "field 'layoutAdBanner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    // A second call to unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContact = null;
    target.btnAdd = null;
    target.tv_not_data = null;
    target.layoutAdBanner = null;

    // Clears the listener so the button no longer holds a reference back to the fragment through
    // the anonymous class.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
