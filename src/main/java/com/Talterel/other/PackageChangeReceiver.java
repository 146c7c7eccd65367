/*
 * On each broadcast, hands this receiver and the context to a new ReceiverTask run through
 * TaskExecutor; the intent itself is not passed on.
 */
package com.Talterel.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PackageChangeReceiver extends BroadcastReceiver {
    final PackageMonitor owner;

    PackageChangeReceiver(PackageMonitor packageMonitor) {
        this.owner = packageMonitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TaskExecutor.execute(new ReceiverTask(this, context));
    }
}
