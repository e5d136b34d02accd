/*
 * Checks conversions and arithmetic on the point types c and d using small worked values. The
 * values cover LatLng to c and back, wrapping and clamping at the world's edges, distances,
 * interpolation, segment projection, and three-component products on d. Each test builds its own
 * points, so no state carries between tests.
 */
package com.google.android.m4b.maps.av;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.maps.model.LatLng;
import org.junit.Test;

public class GeometryTest {

  @Test
  public void latLngConvertsToWorldPointAndBack() {
    c point = new c(new LatLng(37.42, -122.08));
    LatLng back = point.g();
    assertEquals(37.42, back.a, 1e-6);
    assertEquals(-122.08, back.b, 1e-6);
    // The read-back matches to within 1e-6 degrees, and c() and e() return the same latitude and
    // longitude multiplied by one million.
    assertEquals(37420000, point.c());
    assertEquals(-122080000, point.e());
    // Quarter of the world east of Greenwich; the poles clamp to the world's top edge.
    assertEquals(new c(268435456, 0), new c(new LatLng(0, 90)));
    assertEquals(536870912, new c(new LatLng(89.9, 0)).b());
    // A d built from a LatLng clamps near the south pole to the negative edge, mirroring the north
    // clamp on c.
    assertEquals(-536870912, new d(new LatLng(-89.9, 0), 5).b());
  }

  @Test
  public void worldPointsWrapAtTheAntimeridian() {
    c wrapped = new c();
    // x = 536870922 lies past the edge, so g(out) subtracts 1073741824 to give -536870902; y stays
    // 7.
    new c(536870912 + 10, 7).g(wrapped);
    assertEquals(new c(-536870902, 7), wrapped);
    // f(out) adds 1073741824 to x, giving 536870902, and also clamps y from 536870917 down to
    // 536870912.
    new c(-536870912 - 10, 536870912 + 5).f(wrapped);
    assertEquals(new c(536870902, 536870912), wrapped);
    // Only the negative edge passes j(); the positive edge at the same distance does not.
    assertTrue(new c(-536870912, 0).j());
    assertFalse(new c(536870912, 0).j());
  }

  @Test
  public void mapPointArithmetic() {
    c origin = new c(0, 0);
    // The 3-4-5 triangle: b gives the distance 5 and c gives its square 25.
    assertEquals(5.0f, origin.b(new c(3, 4)), 0f);
    assertEquals(25.0f, origin.c(new c(3, 4)), 0f);
    c out = new c();
    // A quarter of (10, -10) is (2.5, -2.5); the expected (2, -2) shows the fraction is dropped
    // toward zero on both signs.
    c.a(origin, new c(10, -10), 0.25f, out);
    assertEquals(new c(2, -2), out);
    // (5, 7) falls at x = 5 along the segment from x 0 to x 10, halfway, so the result is 0.5
    // whatever its y.
    assertEquals(0.5f, c.f(origin, new c(10, 0), new c(5, 7)), 0f);
    // The segment passes above (5, 0) but not above (5, 20); x = 10 is outside its half-open span.
    assertTrue(c.b(new c(0, 10), new c(10, 10), new c(5, 0)));
    assertFalse(c.b(new c(0, 10), new c(10, 10), new c(5, 20)));
    assertFalse(c.b(new c(0, 10), new c(10, 10), new c(10, 0)));
  }

  @Test
  public void pointCoordArithmetic() {
    d x = new d(1, 0, 0);
    d y = new d(0, 1, 0);
    // x.d(y) yields the unit z vector, as a cross product would, and d.a gives 0 for this
    // perpendicular pair.
    assertEquals(new d(0, 0, 1), x.d(y));
    assertEquals(0f, d.a(x, y), 0f);
    assertEquals(5f, new d(0, 0, 0).b(new d(0, 3, 4)), 0f);
    d mid = new d();
    // Half of (5, 10, -5) is (2.5, 5, -2.5), which again truncates toward zero to (2, 5, -2).
    d.a(new d(0, 0, 0), new d(5, 10, -5), 0.5f, mid);
    assertEquals(new d(2, 5, -2), mid);
    // A PointCoord made from a MapPoint drops the given z.
    assertEquals(new c(3, 4), new d(new c(3, 4), 9).f());
    assertEquals(0, new d(new c(3, 4), 9).c());
  }
}
