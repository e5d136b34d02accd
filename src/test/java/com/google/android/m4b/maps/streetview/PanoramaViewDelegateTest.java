/*
 * Drives a PanoramaViewDelegate through the fragment lifecycle. The test checks that onCreate
 * builds the panorama from a saved Bundle and that the ready callback is delivered once a panorama
 * exists. It also checks that a position change made while paused takes effect only on the next
 * onResume, that onSaveInstanceState writes camera and shown position back under the same keys,
 * and that onDestroyView flushes events to the log.
 */
package com.google.android.m4b.maps.streetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.google.android.m4b.maps.common.PanoramaClient;
import com.google.android.m4b.maps.listeners.StreetViewPanorama;
import com.google.android.m4b.maps.listeners.StreetViewReadyCallback;
import com.google.android.m4b.maps.render.SceneRenderer;
import com.google.android.m4b.maps.wrapper.ObjectWrapper;
import com.google.android.maps.model.CameraPosition;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PanoramaViewDelegateTest {
  @Test
  public void theFragmentLifecycleReachesThePanorama() {
    // Runnable::run runs posted work at once on the calling thread, so the ready callback fires
    // inside setPanoramaReadyCallback.
    PanoramaComponents components = new PanoramaComponents(RuntimeEnvironment.getApplication(),
        new PanoramaSettings(new PanoramaClient(Executors.newSingleThreadExecutor()), null),
        Runnable::run, new SceneRenderer());
    PanoramaViewDelegate delegate =
        new PanoramaViewDelegate(RuntimeEnvironment.getApplication(), null, components);
    List<StreetViewPanorama> ready = new ArrayList<>();
    StreetViewReadyCallback callback = new StreetViewReadyCallback.Stub() {
      @Override
      public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
        ready.add(panorama);
      }
    };
    // Before onCreate there is no panorama, and the callback is dropped.
    delegate.setPanoramaReadyCallback(callback);
    assertNull(delegate.getStreetViewPanorama());

    CameraPosition camera = new CameraPosition(1f, 20f, 60f);
    Bundle saved = new Bundle();
    // The same "camera" and "position" keys that onSaveInstanceState writes below.
    saved.putParcelable("camera", camera);
    saved.putString("position", "marunouchi-central");
    delegate.onCreate(saved);
    StreetViewPanorama panorama = delegate.getStreetViewPanorama();
    // Registered again now that a panorama exists; with the direct executor it is delivered
    // immediately.
    delegate.setPanoramaReadyCallback(callback);
    assertSame(panorama, ready.get(0));
    assertEquals(camera, ((StreetViewPanoramaImpl) panorama).getPosition());

    StreetViewPanoramaImpl impl = (StreetViewPanoramaImpl) panorama;
    // The saved position id is loaded only on resume.
    delegate.onResume();
    assertEquals("marunouchi-central", impl.getPanoramaInfo().panoId);
    // The wrapper handed out by the delegate holds the panorama's own view.
    assertSame(impl.getView(), ObjectWrapper.unwrap(delegate.getViewWrapper()));
    // While paused a new position waits for the next resume.
    delegate.onPause();
    impl.setPositionWithId("gyoko-dori");
    assertEquals("marunouchi-central", impl.getPanoramaInfo().panoId);
    Bundle out = new Bundle();
    // Saved while the change is still pending, so the bundle holds the panorama shown, not the one
    // requested.
    delegate.onSaveInstanceState(out);
    assertEquals(camera, out.getParcelable("camera"));
    assertEquals("marunouchi-central", out.getString("position"));
    delegate.onResume();
    assertEquals("gyoko-dori", impl.getPanoramaInfo().panoId);

    // Tearing the view down flushes the panorama's events to the log.
    delegate.onDestroyView();
    // The first entry logged under the EventLogger tag.
    String flushed = ShadowLog.getLogsForTag("EventLogger").get(0).msg;
    assertTrue(flushed, flushed.contains("PANORAMA_CREATED"));
  }
}
