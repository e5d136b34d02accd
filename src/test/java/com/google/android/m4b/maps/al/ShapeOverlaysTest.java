/*
 * Robolectric tests of the shape overlay manager k and of the splitting helper m.a_2.a. Host
 * stands in for the view with a dynamic proxy that counts its no-argument b() calls. Model serves
 * fixed style answers, but its id, z, clickable flag, points and holes come from fields, and j()
 * records the id in the shared clicks list. Taps go through onSingleTap with the world point
 * CAMERA gives for the screen point, so every expected hit follows from that fixed camera.
 */
package com.google.android.m4b.maps.al;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.bz.u;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.m4b.maps.shapes.Polyline;
import com.google.android.maps.model.LatLng;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeOverlaysTest {

  /** A map centred on (0, 0) at zoom 8, 400 by 400 pixels, density 1. */
  private static final CameraState CAMERA =
      new CameraState(new ViewportState(new c(0, 0), 8f, 0f, 0f, 0f), 400, 400, 1f);

  @Test
  public void managerHandsATapToTheTopmostShapeAndReordersOnZChange() {
    Host host = new Host();
    k manager = new k(host.view, null, null);
    // The polygon has z 1 and the polyline z 2, so the polyline is expected to take the shared
    // tap.
    Model polygon = new Model("polygon", 1f, square(1.0), Collections.<List<LatLng>>emptyList());
    Model polyline = new Model("polyline", 2f, Arrays.asList(new LatLng(0, -1), new LatLng(0, 1)),
        null);
    u.a_2 polygonOverlay = manager.a(polygon, true);
    manager.a(polyline, false);

    // Both shapes lie under the centre; the polyline is on top.
    assertTrue(tap(manager, 200, 200));
    assertEquals(Arrays.asList("polyline"), clicks);

    // Once z is 3 and a(0x40) has been called on its overlay, the polygon is expected to take the
    // next tap.
    polygon.z = 3f;
    polygonOverlay.a(0x40);
    assertTrue(tap(manager, 200, 200));
    assertEquals(Arrays.asList("polyline", "polygon"), clicks);

    // A removed shape no longer takes taps; removing it twice is harmless.
    polygonOverlay.a();
    polygonOverlay.a();
    assertTrue(tap(manager, 200, 200));
    assertEquals("polyline", clicks.get(2));
    // At least one b() call on the view must have happened during these changes.
    assertTrue(host.redraws > 0);
  }

  @Test
  public void polygonTakesTapsInsideAndOnItsOutlineButNotInItsHole() {
    k manager = new k(new Host().view, null, null);
    Model polygon = new Model("polygon", 0f, square(1.0), Arrays.asList(square(0.5)));
    manager.a(polygon, true);
    // 1 degree is about 182 pixels at zoom 8; the hit box reaches 15 pixels either side.
    double pxPerDegree = (1 << 30) / 360.0 / (1 << 30) * 256 * 256;
    // 65536 / 360 ≈ 182.04 px per degree gives inside ≈ 336, between the hole edge at 0.5° and the
    // outline at 1°; outline ≈ 392, 10 px past the edge; outside ≈ 422, 40 px past it.
    int inside = (int) (200 + 0.75 * pxPerDegree);
    int outline = (int) (200 + 1.0 * pxPerDegree + 10);
    int outside = (int) (200 + 1.0 * pxPerDegree + 40);
    assertTrue(tap(manager, inside, 200));
    // The centre lies inside the hole square(0.5), so this tap misses.
    assertFalse(tap(manager, 200, 200));
    assertTrue(tap(manager, outline, 200));
    assertFalse(tap(manager, outside, 200));
    // Only the inside and outline taps are counted.
    assertEquals(2, clicks.size());

    polygon.clickable = false;
    // With clickable false, even the tap inside the shape misses.
    assertFalse(tap(manager, inside, 200));
  }

  @Test
  public void polylineIsSplitWhereItCrossesTheAntimeridian() {
    List<Polyline> pieces = new ArrayList<Polyline>();
    // From longitude 170 to -170 is 20 degrees across the antimeridian, crossed half way, so the
    // split ends meet at latitude 5.
    m.a_2.a(Arrays.asList(new LatLng(0, 170), new LatLng(10, -170), new LatLng(10, -160)), pieces);
    assertEquals(2, pieces.size());
    assertEquals(2, pieces.get(0).size());
    assertEquals((1 << 29) - 1, pieces.get(0).getLastPoint().a());
    assertEquals(-(1 << 29), pieces.get(1).getPoint(0).a());
    // The crossing is half way, so both ends meet at the same height.
    assertEquals(pieces.get(0).getLastPoint().b(), pieces.get(1).getPoint(0).b(), 1);
    assertEquals(3, pieces.get(1).size());

    m.a_2.a(Collections.<LatLng>emptyList(), pieces);
    // pieces held two entries before this call; the test expects exactly one empty piece
    // afterwards, so the call replaces the list's contents.
    assertEquals(1, pieces.size());
    assertEquals(0, pieces.get(0).size());
  }

  /**
   * Shared by every Model, because Model is an inner class.
   */
  private final List<String> clicks = new ArrayList<String>();

  private boolean tap(k manager, float x, float y) {
    return manager.onSingleTap(x, y, CAMERA.screenToWorld(x, y), CAMERA);
  }

  private static List<LatLng> square(double half) {
    return Arrays.asList(new LatLng(-half, -half), new LatLng(-half, half), new LatLng(half, half),
        new LatLng(half, -half));
  }

  /** The view as the overlay manager sees it: it counts the frames asked for. */
  private static final class Host {
    int redraws;
    /**
     * Every proxied call returns null; only a call to b with no arguments is counted.
     */
    final t view = (t) Proxy.newProxyInstance(t.class.getClassLoader(), new Class<?>[] {t.class},
        (proxy, method, args) -> {
          if (method.getName().equals("b") && args == null) {
            redraws++;
          }
          return null;
        });
  }

  /**
   * j() appends this model's id to clicks, and the tests read hits from there.
   */
  private final class Model implements u {
    final String id;
    float z;
    boolean clickable = true;
    final List<LatLng> points;
    final List<List<LatLng>> holes;

    Model(String id, float z, List<LatLng> points, List<List<LatLng>> holes) {
      this.id = id;
      this.z = z;
      this.points = points;
      this.holes = holes;
    }

    @Override
    public void a(List<LatLng> out) {
      out.clear();
      out.addAll(points);
    }

    @Override
    public void b(List<List<LatLng>> out) {
      out.clear();
      out.addAll(holes);
    }

    @Override
    public String b() {
      return id;
    }

    @Override
    public float c() {
      return 2f;
    }

    @Override
    public int d() {
      return 0xff000000;
    }

    @Override
    public int e() {
      return 0x80ff0000;
    }

    @Override
    public boolean f() {
      return true;
    }

    @Override
    public boolean g() {
      return true;
    }

    @Override
    public float h() {
      return z;
    }

    @Override
    public boolean i() {
      return clickable;
    }

    @Override
    public void j() {
      clicks.add(id);
    }
  }
}
