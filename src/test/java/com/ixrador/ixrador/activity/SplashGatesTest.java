/*
 * These tests cover the launcher activity's gates in order: the terms of service, then the
 * network, then the server version check. The splash is started from the package manager's launch
 * intent, so the manifest's launcher entry is exercised too. goOffline removes the active network
 * through the ConnectivityManager shadow. Dialogs are found with FreshProcess.awaitDialog and read
 * through android.R.id.message. No API server rule is used here, so the version check in the later
 * tests has no server to reach.
 */
package com.ixrador.ixrador.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.ixrador.ixrador.FreshProcess;
import com.ixrador.ixrador.R;
import com.ixrador.ixrador.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The entry gates of the launcher activity: terms of service, network and version check.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashGatesTest {

    @Before
    public void setUp() {
        // The reset leaves the terms unagreed, so the splash opens at the first gate.
        FreshProcess.reset();
    }

    private static Intent launchIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the connectivity shadow reports that the device is offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theFirstLaunchAsksForTheTermsAndRefusingThemEndsTheApp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup();

        // The splash starts the terms screen for a result, with the extra asking for the agree UI.
        Intent terms = shadowOf(splash.get()).getNextStartedActivityForResult().intent;
        assertEquals(TermsOfServiceActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getBooleanExtra(TermsOfServiceActivity.EXTRA_NEED_AGREE_UI, false));

        // A cancelled result must finish the splash and leave the terms unagreed.
        shadowOf(splash.get()).receiveResult(terms, Activity.RESULT_CANCELED, null);
        assertTrue(splash.get().isFinishing());
        assertFalse(AppPreferences.getHasAgreedTos());
    }

    @Test
    public void onceTheTermsAreAgreedAnOfflineLaunchShowsTheNetworkDialogThenEnds() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup();
        Intent termsIntent = shadowOf(splash.get()).getNextStartedActivityForResult().intent;
        // The terms screen is built from the intent the splash sent, so it shows the agree button.
        TermsOfServiceActivity terms = Robolectric.buildActivity(TermsOfServiceActivity.class, termsIntent).setup().get();

        // Agreeing must set RESULT_OK and finish the terms screen.
        terms.findViewById(R.id.btn_agree).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        assertTrue(terms.isFinishing());

        // The device goes offline before the result is delivered. The result comes between pause
        // and resume, in the same order as a real return to the splash.
        goOffline();
        splash.pause();
        shadowOf(splash.get()).receiveResult(termsIntent, shadowOf(terms).getResultCode(), null);
        splash.resume();
        assertTrue(AppPreferences.getHasAgreedTos());

        // After agreement the network gate must show its error dialog, and its positive button
        // must end the app.
        AlertDialog dialog = FreshProcess.awaitDialog(1);
        assertEquals(splash.get().getString(R.string.dialog_network_error_message), message(dialog));
        assertFalse(splash.get().isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void offlineTheAgreeButtonIsDisabled() {
        goOffline();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsOfServiceActivity.class)
                .putExtra(TermsOfServiceActivity.EXTRA_NEED_AGREE_UI, true);
        TermsOfServiceActivity terms = Robolectric.buildActivity(TermsOfServiceActivity.class, intent).setup().get();
        // While offline the agree button must be disabled.
        assertFalse(terms.findViewById(R.id.btn_agree).isEnabled());
    }

    @Test
    public void withNoServerReachableTheVersionCheckShowsTheServerErrorThenEnds() throws Exception {
        // With the terms already agreed, the splash goes straight to the version check and starts
        // no other screen.
        AppPreferences.setHasAgreedTos(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A much longer allowance than in the other tests, because the check must fail against a
        // server that can't be reached before the server-error dialog appears.
        AlertDialog dialog = FreshProcess.awaitDialog(60);
        assertEquals(splash.getString(R.string.dialog_server_error_message), message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // After the dialog is dismissed, the splash must finish without starting another screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingTheSplashWhileTheVersionIsCheckedEndsTheAppWithoutADialog() throws Exception {
        AppPreferences.setHasAgreedTos(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup();
        // Pauses the splash while the version check is still running.
        splash.pause();

        // Polls for up to 60 s (60000000000 ns), draining the looper every 50 ms, until the splash
        // finishes.
        long end = System.nanoTime() + 60000000000L;
        while (!splash.get().isFinishing() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(splash.get().isFinishing());
        // The splash must finish without showing any dialog.
        assertNull(FreshProcess.awaitDialog(0));
    }
}
