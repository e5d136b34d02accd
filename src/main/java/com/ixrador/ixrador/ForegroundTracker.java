/*
 * Tracks whether the app is in the foreground by counting activity lifecycle callbacks, and
 * announces each transition as a local broadcast. When the last started activity stops, it sends
 * the background action and starts listening for the shake sign cancel timer. When an activity
 * next resumes, it sends the foreground action and drops that listener. If the timer fired in
 * between, it also opens the shake sign menu on the resumed activity.
 */
package com.ixrador.ixrador;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.ixrador.ixrador.activity.BaseActivity;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private Context appContext;

    private int createdCount;
    private int startedCount;
    private int resumedCount;
    private int pausedCount;
    private int stoppedCount;
    private int destroyedCount;

    private boolean inBackground = false;
    // Set when the shake sign cancel timer fired while the app was in the background
    private boolean resumeRequested = false;

    private Runnable shakeCancelTimerTask;

    public ForegroundTracker(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount++;
        // inBackground starts false, so the first resume after launch sends no foreground
        // broadcast; only a return from the background does.
        if (inBackground) {
            onForegroundResumed(activity);
            inBackground = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pausedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stoppedCount++;
        // Every started activity has been stopped: the app went to the background
        if (startedCount == stoppedCount) {
            // Prevents a second background broadcast and a duplicate timer listener within one
            // background period.
            if (inBackground) {
                return;
            }
            onEnterBackground();
            inBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        destroyedCount++;
    }

    public boolean isInForeground() {
        return !inBackground;
    }

    private void onForegroundResumed(Activity activity) {
        sendEnterForegroundBroadcast();
        // shakeCancelTimerTask is non-null here because inBackground becomes true only after
        // listenForShakeCancelTimer has assigned it.
        EventBroadcaster.removeListener(shakeCancelTimerTask);
        if (resumeRequested) {
            if (activity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.openShakeSignMenu();
            }
            // Cleared even when the resumed activity is not a BaseActivity, so the request is not
            // carried to a later resume.
            resumeRequested = false;
        }
    }

    private void onEnterBackground() {
        sendEnterBackgroundBroadcast();
        listenForShakeCancelTimer();
    }

    private void sendEnterForegroundBroadcast() {
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("ACTION_ENTER_FOREGROUND"));
    }

    private void sendEnterBackgroundBroadcast() {
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("ACTION_ENTER_BACKGROUND"));
    }

    private void listenForShakeCancelTimer() {
        // A new Runnable is made for each background period, so removeListener on return targets
        // exactly the receiver registered for it.
        shakeCancelTimerTask = new Runnable() {
            @Override
            public void run() {
                ForegroundTracker.this.resumeRequested = true;
            }
        };
        EventBroadcaster.addShakeSignCancelTimerListener(shakeCancelTimerTask);
    }
}
