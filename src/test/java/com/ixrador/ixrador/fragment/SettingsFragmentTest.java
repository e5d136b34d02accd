/*
 * Checks the settings fragment's contact button inside a bare FragmentActivity. With no activity
 * able to take a mailto ACTION_SENDTO intent, the button starts nothing and shows the support
 * error toast. Once the shadow package manager knows such an activity, the button sends the intent
 * to the support address. setUp idles the main looper after the fragment commit so the fragment's
 * view, and with it the button, exists before the test looks it up.
 */
package com.ixrador.ixrador.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.ixrador.ixrador.FreshProcess;
import com.ixrador.ixrador.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        FreshProcess.reset();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingsFragment()).commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void contactOpensTheMailComposerWhereOneExistsAndOtherwiseSaysThereIsNone() throws Exception {
        activity.findViewById(R.id.btn_contact).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.settings_support_error), ShadowToast.getTextOfLatestToast());

        // The composer becomes resolvable only with a filter for ACTION_SENDTO, the default
        // category that implicit starts need, and the mailto scheme; registering the activity
        // alone would leave the first outcome.
        ComponentName mailer = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mailer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mailer, filter);
        activity.findViewById(R.id.btn_contact).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.support_mail_address), mail.getDataString());
    }
}
