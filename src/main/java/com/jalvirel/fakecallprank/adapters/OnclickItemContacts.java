/*
 * Callbacks a contacts list uses to report edit, remove and call taps on a contact and its list
 * index.
 */
package com.jalvirel.fakecallprank.adapters;

import com.jalvirel.fakecallprank.model.Contacts;

public interface OnclickItemContacts {
    void onClickUpdate(Contacts contacts, int position);
    void removeItem(Contacts contacts, int position);
    void onClickCall(Contacts contacts, int position, int time, String keyClick, int idCall);
}
