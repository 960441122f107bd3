/*
 * Stand-in for BaseFragment of the com.mickeystudio.lib library, which no registry serves: while
 * its view exists, a fragment receives the broadcasts addressed to its class
 * (com.mickeystudio.lib.untils.Utils.senBroadCastDataClass) in onMessageBroadCastReceiver.
 */
package com.mickeystudio.lib.context;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

public class BaseFragment extends Fragment implements View.OnClickListener {

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onMessageBroadCastReceiver(intent);
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(receiver, new IntentFilter(getClass().getName()));
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
    }

    public void onMessageBroadCastReceiver(Intent intent) {
    }
}
