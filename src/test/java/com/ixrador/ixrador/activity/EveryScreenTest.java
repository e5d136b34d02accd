/*
 * These tests check that every screen declared in the manifest starts, and that the detail screens
 * show the extras they are given. The first test reads the app's activities from the package
 * manager, skips those outside the app's package, and starts each one through create, start and
 * resume with title and detail extras. After the looper drains, it fails if any screen other than
 * the splash is already finishing. It counts the screens it started against a fixed total.
 */
package com.ixrador.ixrador.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.ixrador.ixrador.FreshProcess;
import com.ixrador.ixrador.PlayServicesPresent;
import com.ixrador.ixrador.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every screen the manifest declares starts with its layout and resources.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class)
public class EveryScreenTest {

    @Test
    public void everyDeclaredScreenOfTheAppStarts() throws Exception {
        FreshProcess.reset();
        Context app = RuntimeEnvironment.getApplication();
        // GET_ACTIVITIES fills in the activities array from the merged manifest.
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int started = 0;
        for (ActivityInfo info : activities) {
            // Skips activities that come from libraries.
            if (!info.name.startsWith("com.ixrador.")) {
                continue;
            }
            // Every screen gets the same title and detail extras, so screens that read them have
            // values to show.
            Intent intent = new Intent().setClassName(app, info.name)
                    .putExtra("title", "T").putExtra("detail", "D");
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Drains work posted during startup, so a screen that finishes itself from a posted
            // task is caught.
            shadowOf(Looper.getMainLooper()).idle();
            // Only the splash may be finishing at this point, because it ends itself once it hands
            // over to the next screen.
            assertFalse(info.name, activity.isFinishing() && !info.name.endsWith("SplashActivity"));
            started++;
        }
        // Must equal the number of the app's own activities in the manifest, so it has to change
        // whenever a screen is added or removed.
        assertEquals(12, started);
    }

    @Test
    public void theDetailScreensShowTheTitleAndDetailTheyAreGiven() {
        FreshProcess.reset();
        for (Class<? extends Activity> type : java.util.List.of(NewsDetailActivity.class, VersionDetailActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                    .putExtra("title", "1.7.2").putExtra("detail", "notes");
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            assertEquals("1.7.2", ((TextView) activity.findViewById(R.id.title)).getText().toString());
            assertEquals("notes", ((TextView) activity.findViewById(R.id.detail)).getText().toString());
        }
    }
}
