package com.ixrador.ixrador;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.ixrador.ixrador.util.AppPreferences;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test support. Robolectric keeps static fields from one test to the next, while a device starts
 * each launch in a new process: the preferences cached by AppPreferences are dropped here, so that
 * each test reads its own application's preferences. (The in-process event bus keeps the
 * listeners of earlier tests' applications too, so tests count only the events they listen for.)
 * The device's part: its VM is Dalvik, which
 * makes Retrofit deliver replies on the main thread, as on a device.
 */
public final class FreshProcess {
    /**
     * Set before any app code runs, so that Retrofit sees this VM name when it picks its platform.
     */
    public static void reset() {
        // Without it, Retrofit answers arrive off the main thread and the looper loops below never
        // see them.
        System.setProperty("java.vm.name", "Dalvik");
        // Dropping the cache makes the next read load the preferences of this test's application.
        ReflectionHelpers.setStaticField(AppPreferences.class, "prefs", null);
    }

    /**
     * Runs the main looper until an alert dialog shows (replies from the network arrive on other
     * threads), for at most the given seconds; null if none showed.
     */
    public static AlertDialog awaitDialog(int seconds) throws InterruptedException {
        // Long arithmetic: 5 seconds is 5,000,000,000 ns, more than an int holds.
        long end = System.nanoTime() + seconds * 1000000000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The latest dialog can be an earlier one already dismissed, so only a showing one
            // counts.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
            // Gives the network threads time to post their replies; about 20 checks a second.
            Thread.sleep(50);
        }
        return null;
    }
}
