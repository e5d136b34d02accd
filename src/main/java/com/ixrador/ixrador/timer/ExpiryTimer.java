/*
 * One-shot timer that broadcasts the nearby-taxi notification 298000 ms (4 min 58 s) after start,
 * and reports through isActive whether that broadcast is still pending.
 */
package com.ixrador.ixrador.timer;

import com.ixrador.ixrador.EventBroadcaster;

import java.util.Timer;
import java.util.TimerTask;

public class ExpiryTimer {
    private Timer timer;
    private boolean active = false;

    public void start() {
        // Cancels any earlier schedule so that only one expiry can be pending.
        stop();

        timer = new Timer();
        final TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                EventBroadcaster.sendNotifyNearbyTaxiTimerFired();
                // Runs on the Timer thread once the broadcast has been sent.
                active = false;
            }
        };

        timer.schedule(doAsynchronousTask, 298000);
        active = true;
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        active = false;
    }

    public boolean isActive() {
        return active;
    }
}
