/*
 * Checks StreetViewPanoramaImpl built by create() from StreetViewPanoramaOptions and a shared
 * PanoramaComponents. It covers options applied to camera and switches, position lookup on resume,
 * nearest-panorama search within a radius and tap routing to the click listener. It also covers
 * the link button with no app for geo links and the ready callback on a restricted device. The
 * components post work to the queued list rather than running it, so tests call runQueued() to
 * decide when callbacks happen; the renderer and client executor are fields so a shutdown can be
 * observed.
 */
package com.google.android.m4b.maps.streetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import com.google.android.m4b.maps.StreetViewPanoramaOptions;
import com.google.android.m4b.maps.common.PanoramaClient;
import com.google.android.m4b.maps.listeners.StreetViewClickListener;
import com.google.android.m4b.maps.listeners.StreetViewPanorama;
import com.google.android.m4b.maps.listeners.StreetViewReadyCallback;
import com.google.android.m4b.maps.render.SceneRenderer;
import com.google.android.m4b.maps.wrapper.ObjectWrapper;
import com.google.android.maps.model.CameraPosition;
import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.StreetViewPanoramaOrientation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreetViewPanoramaImplTest {
  private final Application context = RuntimeEnvironment.getApplication();
  private final ExecutorService clientExecutor = Executors.newSingleThreadExecutor();
  private boolean rendererShutDown;
  /**
   * Records the shutdown instead of stopping anything, so a test can see whether the panorama shut
   * its renderer down.
   */
  private final SceneRenderer renderer = new SceneRenderer() {
    @Override
    public void shutdown() {
      rendererShutDown = true;
    }
  };
  /**
   * Collects the runnables the components post; none runs until runQueued().
   */
  private final List<Runnable> queued = new ArrayList<>();
  final PanoramaComponents components = new PanoramaComponents(context,
      new PanoramaSettings(new PanoramaClient(clientExecutor), null), queued::add, renderer);

  private final List<StreetViewPanorama> ready = new ArrayList<>();
  private final StreetViewReadyCallback callback = new StreetViewReadyCallback.Stub() {
    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
      ready.add(panorama);
    }
  };

  /**
   * Runs every collected runnable in posting order, then empties the list so each runs only once.
   */
  private void runQueued() {
    for (Runnable runnable : queued) {
      runnable.run();
    }
    queued.clear();
  }

  @Test
  public void createdWithItsOptionsItSetsAndReportsCameraPositionAndSwitches() {
    CameraPosition camera = new CameraPosition(1f, 10f, 45f);
    StreetViewPanoramaOptions options = new StreetViewPanoramaOptions().setCamera(camera)
        .setPosition(new LatLng(35.6812, 139.7671), 50).setNavigationEnabled(true)
        .setZoomEnabled(false).setStreetNamesEnabled(false);
    StreetViewPanoramaImpl panorama = StreetViewPanoramaImpl.create(options, false, components);

    // Each test instance has its own components, so one create gives a sum of 1.
    assertEquals(1, components.getCreationCounter().sum());
    // The second child is a ViewGroup whose first child is the link button clicked in another
    // test.
    assertEquals(2, ((ViewGroup) panorama.getView()).getChildCount());
    assertEquals(camera, panorama.getPosition());
    assertTrue(panorama.isNavigationEnabled());
    assertFalse(panorama.isZoomEnabled());
    assertFalse(panorama.isStreetNamesEnabled());
    // Options left null keep the controller's own switches.
    assertTrue(panorama.isPanningEnabled());
    assertTrue(panorama.isNavigationGestureEnabled());
    // The start position is loaded once the panorama is resumed.
    assertNull(panorama.getPanoramaInfo());
    panorama.onResume();
    // The options' start position and 50 m radius resolve to this panorama id.
    assertEquals("marunouchi-central", panorama.getPanoramaInfo().panoId);

    CameraPosition turned = new CameraPosition(2f, -5f, 80f);
    // The reported position is the animation's target right away, with no wait for the 500 ms.
    panorama.animateTo(turned, 500L);
    panorama.setPanningEnabled(false);
    panorama.setZoomEnabled(true);
    assertEquals(turned, panorama.getPosition());
    assertFalse(panorama.isPanningEnabled());
    assertTrue(panorama.isZoomEnabled());
  }

  @Test
  public void aPositionFindsTheNearestPanoramaWithinTheRadiusAndNoneBeyondIt() {
    StreetViewPanoramaImpl panorama =
        StreetViewPanoramaImpl.create(new StreetViewPanoramaOptions(), false, components);
    panorama.onResume();
    // 18 m from the north exit's panorama, 22 m from the central one.
    LatLng between = new LatLng(35.6814, 139.7671);
    // Both panoramas lie within 30 m, and the nearer north one is chosen.
    panorama.setPositionWithRadius(between, 30);
    assertEquals("marunouchi-north", panorama.getPanoramaInfo().panoId);
    panorama.setPositionWithRadius(between, 10);
    // Within 10 m none is found, and the earlier result is cleared rather than kept.
    assertNull(panorama.getPanoramaInfo());
  }

  @Test
  public void aTapReachesTheClickListenerWithTheOrientationUnderIt() {
    StreetViewPanoramaImpl panorama = StreetViewPanoramaImpl.create(
        new StreetViewPanoramaOptions().setCamera(new CameraPosition(1f, 10f, 45f)), false, components);
    View view = panorama.getView();
    // Measured and laid out at 400 by 300 px so the view has a size against which to project the
    // touch point.
    view.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
    view.layout(0, 0, 400, 300);
    List<StreetViewPanoramaOrientation> clicks = new ArrayList<>();
    panorama.setClickListener(new StreetViewClickListener.Stub() {
      @Override
      public void onClick(StreetViewPanoramaOrientation orientation) {
        clicks.add(orientation);
      }
    });
    // A down and an up at the same point 50 ms apart count as a tap.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 300, 100, 0));
    // The expected orientation comes from the panorama's own projection, so this checks the
    // routing, not the projection.
    assertEquals(Collections.singletonList(
        panorama.projectToOrientation(ObjectWrapper.wrap(new Point(300, 100)))), clicks);
  }

  @Test
  public void theLinkButtonWithoutAnAppForGeoLinksDoesNotCrash() {
    StreetViewPanoramaImpl panorama =
        StreetViewPanoramaImpl.create(new StreetViewPanoramaOptions(), false, components);
    // Set before onResume, which loads it.
    panorama.setPositionWithRadius(new LatLng(35.6812, 139.7671), 50);
    panorama.onResume();
    // With activity checking on, Robolectric throws when no activity matches a started intent, so
    // the click below finds no app for its link.
    shadowOf(context).checkActivities(true);
    ((ViewGroup) ((ViewGroup) panorama.getView()).getChildAt(1)).getChildAt(0).performClick();
    // The click returned without throwing, and nothing was started.
    assertNull(shadowOf(context).getNextStartedActivity());
  }

  @Test
  public void theReadyCallbackRunsOnTheExecutor() {
    StreetViewPanoramaImpl panorama =
        StreetViewPanoramaImpl.create(new StreetViewPanoramaOptions(), false, components);
    panorama.setOnPanoramaReadyCallback(callback);
    // The callback is posted, not run, so nothing arrives before runQueued().
    assertTrue(ready.isEmpty());
    runQueued();
    assertEquals(1, ready.size());
    assertSame(panorama, ready.get(0));
    // With no camera in the options, the position starts at all zeros.
    assertEquals(new CameraPosition(0f, 0f, 0f), panorama.getPosition());
  }

  @Test
  public void onARestrictedDeviceABlockedApiShutsThePanoramaDownInsteadOfCallingBack() {
    // Marks the device as a watch, the restricted kind in this test.
    shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WATCH, true);
    StreetViewPanoramaImpl panorama =
        StreetViewPanoramaImpl.create(new StreetViewPanoramaOptions(), false, components);

    // Without the services package the API is blocked.
    panorama.setOnPanoramaReadyCallback(callback);
    runQueued();
    assertTrue(ready.isEmpty());
    assertTrue(clientExecutor.isShutdown());
    // The blocked panorama shuts down both the client's executor and the renderer.
    assertTrue(rendererShutDown);

    PackageInfo services = new PackageInfo();
    services.packageName = PanoramaInit.SERVICE_PACKAGE;
    shadowOf(context.getPackageManager()).installPackage(services);
    // The check runs again on each registration, so the same panorama, though already shut down,
    // now calls back.
    panorama.setOnPanoramaReadyCallback(callback);
    runQueued();
    assertEquals(1, ready.size());
  }
}
