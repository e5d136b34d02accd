/*
 * Session countdown of 295000 ms that broadcasts a cancel event when it runs out. extendSession
 * restarts the full period and announces the extension. All methods are synchronized on the
 * instance, so the Timer thread's expire call and caller threads see the same timer and startedAt.
 */
package com.ixrador.ixrador.timer;

import com.ixrador.ixrador.EventBroadcaster;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SessionTimer {
    private Timer timer;
    private Date startedAt;

    public synchronized void start() {
        stop();
        timer = new Timer();

        final TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                expire();
            }
        };

        timer.schedule(doAsynchronousTask, 295000);
        startedAt = new Date();
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        startedAt = null;
    }

    public synchronized long getRemainingMillis() {
        if (timer == null) {
            return 0;
        } else if (startedAt == null) {
            return 0;
        } else {
            // Example: 100000 ms after start this returns 195000.
            return 295000 - (new Date().getTime() - startedAt.getTime());
        }
    }

    public synchronized void extendSession() {
        // Restarts from the full 295000 ms rather than adding time to what remains.
        start();
        EventBroadcaster.sendShakeSignExtended();
    }

    private synchronized void expire() {
        // Only startedAt is cleared, so after expiry getRemainingMillis returns 0 even though
        // timer stays non-null.
        startedAt = null;
        EventBroadcaster.sendShakeSignCancelTimerFired();
    }
}
