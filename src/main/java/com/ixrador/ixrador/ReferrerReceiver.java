/*
 * Passes the "referrer" string extra of each received broadcast to Analytics.trackReferrer, null
 * when the extra is absent.
 */
package com.ixrador.ixrador;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixrador.ixrador.util.Analytics;

public class ReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        Analytics.trackReferrer(referrer);
    }
}
