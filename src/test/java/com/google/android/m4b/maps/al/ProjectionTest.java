/*
 * Robolectric test of screen-to-map conversion for the class n. It builds a camera state, converts
 * points in both directions, and compares the visible region's corners and bounds against
 * converted screen points. The corners and bounds are private fields, which corner and field read
 * by reflection.
 */
package com.google.android.m4b.maps.al;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.VisibleRegion;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProjectionTest {

  @Test
  public void screenPointsTurnIntoLatLngsAndBackAndTheRectangleGivesTheRegion() throws Exception {
    CameraState camera = new CameraState(
        new ViewportState(new c(new LatLng(10, 20)), 6f, 30f, 45f, 0f), 400, 300, 2f);
    n projection = new n(camera, 0, 100, 400, 300);

    // The centre of the 400 by 300 screen is expected to map back to the camera target within 1e-3
    // degrees.
    LatLng centre = projection.a(new Point(200, 150));
    assertEquals(10, centre.a, 1e-3);
    assertEquals(20, centre.b, 1e-3);
    // The round trip through a screen point is allowed 0.02 degrees, since pixel coordinates are
    // whole numbers.
    Point point = projection.a(new LatLng(11, 21));
    LatLng back = projection.a(point);
    assertEquals(11, back.a, 0.02);
    assertEquals(21, back.b, 0.02);

    // The region is the lower part of the screen only: its far edge is the screen's middle row.
    VisibleRegion region = projection.a();
    LatLng farLeft = corner(region, "farLeft");
    // farLeft is compared with the conversion of screen point (0, 100).
    LatLng farLeftOfRow = projection.a(new Point(0, 100));
    assertEquals(farLeftOfRow.a, farLeft.a, 1e-6);
    assertEquals(farLeftOfRow.b, farLeft.b, 1e-6);
    // nearRight is compared with equals, so it must match the conversion of the bottom-right point
    // exactly.
    assertEquals(projection.a(new Point(400, 300)), corner(region, "nearRight"));
    // The bounds hold all four corners.
    Object bounds = field(region, "latLngBounds");
    LatLng southWest = (LatLng) field(bounds, "southwest");
    LatLng northEast = (LatLng) field(bounds, "northeast");
    // Each corner must lie inside the bounds, with 1e-6 degrees of slack on every side.
    for (String name : new String[] {"nearLeft", "nearRight", "farLeft", "farRight"}) {
      LatLng corner = corner(region, name);
      assertTrue(name, corner.a >= southWest.a - 1e-6 && corner.a <= northEast.a + 1e-6);
      assertTrue(name, corner.b >= southWest.b - 1e-6 && corner.b <= northEast.b + 1e-6);
    }
  }

  private static LatLng corner(VisibleRegion region, String name) throws Exception {
    return (LatLng) field(region, name);
  }

  private static Object field(Object owner, String name) throws Exception {
    // getDeclaredField looks only at the runtime class itself, not its superclasses, so each named
    // field must be declared there.
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }
}
