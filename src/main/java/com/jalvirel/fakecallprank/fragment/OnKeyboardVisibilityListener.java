/*
 * Declares a single callback that receives a boolean visibility flag.
 */
package com.jalvirel.fakecallprank.fragment;

public interface OnKeyboardVisibilityListener {

    void onVisibilityChanged(boolean visible);
}
