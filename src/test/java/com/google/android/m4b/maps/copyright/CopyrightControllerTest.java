package com.google.android.m4b.maps.copyright;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import org.robolectric.Robolectric;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CopyrightControllerTest {

  @Test
  public void showsTheCopyrightForItsSources() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    TextView view = new TextView(activity);
    activity.setContentView(view);
    CopyrightController controller = new CopyrightController(activity.getResources(), view);
    // A single source for 2020 is expected to show as the range 2020-2020 after the fixed prefix.
    controller.updateCopyrights(new HashSet<>(Arrays.asList("Roads Inc")), new HashSet<String>(), 2020);
    ShadowLooper.idleMainLooper();
    assertEquals("Map data \u00A92020-2020 Roads Inc", view.getText().toString());
    controller.updateCopyrights(new HashSet<String>(), new HashSet<String>(), 2021);
    ShadowLooper.idleMainLooper();
    assertEquals("\u00A92021", view.getText().toString());
  }
}
