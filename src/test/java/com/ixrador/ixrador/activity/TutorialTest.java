/*
 * Drives the tutorial screen under Robolectric by tapping its previous and next buttons and
 * checking the pager page, the button labels and which activity starts when the tutorial ends.
 * Each test builds its activity with start() after FreshProcess.reset() in setUp. tap() idles the
 * main looper after each click, so work the click posted has run before the assertions. The second
 * test shows that AppPreferences.setHasOpenedMap decides whether skipping or finishing opens the
 * map.
 */
package com.ixrador.ixrador.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.ixrador.ixrador.FreshProcess;
import com.ixrador.ixrador.R;
import com.ixrador.ixrador.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    private TutorialActivity tutorial;

    @Before
    public void setUp() {
        FreshProcess.reset();
    }

    private void start() {
        tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
    }

    private int page() {
        return ((ViewPager) tutorial.findViewById(R.id.container)).getCurrentItem();
    }

    private Button button(int id) {
        return (Button) tutorial.findViewById(id);
    }

    /**
     * Running the main looper's queued tasks after the click lets the page number and the labels
     * checked next reflect the tap.
     */
    private void tap(int id) {
        button(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePagesGoForwardAndBackAndTheEndOpensTheMap() {
        start();
        assertEquals(tutorial.getString(R.string.tutorial_skip), button(R.id.btn_prev).getText());

        tap(R.id.btn_next);
        assertEquals(1, page());
        assertEquals(tutorial.getString(R.string.tutorial_prev), button(R.id.btn_prev).getText());
        tap(R.id.btn_prev);
        assertEquals(0, page());
        assertEquals(tutorial.getString(R.string.tutorial_skip), button(R.id.btn_prev).getText());

        // Four taps from page 0 reach page 4, the last page this test asserts. There the next
        // button reads finish, and one more tap starts MapsActivity and finishes the tutorial.
        for (int i = 0; i < 4; i++) {
            tap(R.id.btn_next);
        }
        assertEquals(4, page());
        assertEquals(tutorial.getString(R.string.tutorial_finish), button(R.id.btn_next).getText());
        tap(R.id.btn_next);
        assertEquals(MapsActivity.class.getName(),
                shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void skipOpensTheMapOnlyUntilTheMapHasBeenOpened() {
        start();
        // On the first page the prev button carries the skip label, as the first test checks, and
        // while the map has not been opened it starts MapsActivity.
        tap(R.id.btn_prev);
        assertEquals(MapsActivity.class.getName(),
                shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());

        // Once the flag is set, a new activity hides the skip button. Five taps of next (four to
        // the last page, one on it) then finish the tutorial without starting any activity.
        AppPreferences.setHasOpenedMap(true);
        start();
        assertEquals(View.INVISIBLE, button(R.id.btn_prev).getVisibility());
        for (int i = 0; i < 5; i++) {
            tap(R.id.btn_next);
        }
        assertTrue(tutorial.isFinishing());
        assertNull(shadowOf(tutorial).getNextStartedActivity());
    }
}
