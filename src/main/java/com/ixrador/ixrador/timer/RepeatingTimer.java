/*
 * Broadcasts the app timer event every 3000 ms on a java.util.Timer thread until stop is called.
 * Both methods are synchronized, so a restart cannot leave two timers running.
 */
package com.ixrador.ixrador.timer;

import com.ixrador.ixrador.EventBroadcaster;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatingTimer {
    private Timer timer;

    public synchronized void startRepeating(boolean immediate) {
        stop();

        timer = new Timer();

        final TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                EventBroadcaster.sendAppTimerFired();
            }
        };

        // With immediate set, the first tick fires at once; otherwise it fires after one full
        // period.
        long delay = immediate ? 0 : 3000;
        timer.scheduleAtFixedRate(doAsynchronousTask, delay, 3000);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
