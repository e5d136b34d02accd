/*
 * Exercises the shape types on world coordinates, where 536870912 (2^29) is the edge the tests
 * treat as the antimeridian. Polyline is built, measured, interpolated, simplified, read from a
 * stream, wrapped across the edge and tested for containment; Polygon is tested for containment.
 * Projection gives tile bounds, lower-zoom parents and the tiles covering a box, with and without
 * wrapping and filtering.
 */
package com.google.android.m4b.maps.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.av.c;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class GeometryShapesTest {

  @Test
  public void polylineIsBuiltMeasuredSimplifiedAndReversed() {
    Polyline.Builder builder = new Polyline.Builder(1);
    assertTrue(builder.add(new c(0, 0)));
    // A point equal to the last one is rejected, so the line ends with 3 points.
    assertFalse(builder.add(new c(0, 0)));
    builder.add(new c(30, 40));
    builder.add(new c(30, 100));
    Polyline line = builder.build();
    assertEquals(3, line.size());
    // 50 for the 3-4-5 segment from (0, 0) to (30, 40), plus 60 up to (30, 100).
    assertEquals(110f, line.getLength(), 0f);
    assertEquals(new c(30, 100), line.reverse().getPoint(0));
    // Half of 110 is 55: 50 reaches (30, 40), and 5 more along the vertical segment gives (30,
    // 45).
    assertEquals(new c(30, 45), line.interpolateAt(0.5f));

    Polyline bump = Polyline.of(new int[] {0, 0, 50, 1, 100, 0});
    // The middle point is 1 off the chord, within the tolerance of 5, so it is dropped.
    assertEquals(2, bump.simplify(5f).size());
    // A tolerance of 0.5 is below that 1, so all points stay and the same instance is returned.
    assertSame(bump, bump.simplify(0.5f));
  }

  @Test
  public void polylineIsReadWithItsTileOffsetAndShift() throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    // A point count of 2, then one short x and y for each point.
    VarInt.write(out, 2);
    out.writeShort(1);
    out.writeShort(-1);
    out.writeShort(3);
    out.writeShort(4);
    // Zoom 16 leaves 2 levels to zoom 18, so values are shifted left by 2 from the tile origin.
    Projection tile = new Projection(16, 32768, 32767);
    Polyline line = Polyline.read(
        new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), tile);
    assertEquals(new c(4, -4), line.getPoint(0).e(tile.getOrigin()));
    assertEquals(new c(12, 16), line.getLastPoint().e(tile.getOrigin()));
  }

  @Test
  public void polylineWrapsAtTheAntimeridian() {
    int edge = 536870912;
    Polyline local = Polyline.of(new c(0, 0), new c(100, 0));
    assertEquals(-edge, local.getEncodedAngle());
    // A line that does not need wrapping comes back as the same instance.
    assertSame(local, local.wrapLongitude(-edge));

    // Runs from 100 west of the antimeridian to 300 east of it and back to 50 east of it.
    Polyline crossing = Polyline.of(new int[] {edge - 100, 0, -edge + 300, 0, -edge + 50, 10});
    int center = crossing.getEncodedAngle();
    assertEquals(-edge + 100, center, 1);
    Polyline wrapped = crossing.wrapLongitude(center);
    assertEquals(new c(edge - 100, 0), wrapped.getPoint(0));
    assertEquals(new c(-edge + 300, 0), wrapped.getPoint(1));
    // The last point is moved by 2 * edge, from -edge + 50 to edge + 50, while the middle point
    // stays.
    assertEquals(new c(edge + 50, 10), wrapped.getPoint(2));
  }

  @Test
  public void closedPolylineAndPolygonTestContainment() {
    Polyline square = Polyline.of(new int[] {0, 0, 0, 10, 10, 10, 10, 0, 0, 0});
    assertTrue(square.isClosed());
    assertTrue(square.containsPoint(new c(5, 5)));
    assertFalse(square.containsPoint(new c(15, 5)));
    // A single-point line contains no point, not even its own.
    assertFalse(Polyline.of(new int[] {5, 5}).containsPoint(new c(5, 5)));

    Polygon triangle = new Polygon(new c[] {new c(0, 0), new c(10, 0), new c(0, 10)});
    assertTrue(triangle.contains(new c(2, 2)));
    // Inside the bounding box, outside the triangle.
    assertFalse(triangle.contains(new c(8, 8)));
    // Outside the bounding box as well.
    assertFalse(triangle.contains(new c(20, 2)));
  }

  @Test
  public void projectionGivesBoundsAndCoveringTiles() {
    Projection tile = new Projection(1, 1, 0);
    assertEquals(new c(0, 0), tile.getBounds().getMin());
    // A zoom 1 tile spans 2^29 on each axis, so the whole world is 2^30 wide at zoom 0.
    assertEquals(new c(536870912, 536870912), tile.getBounds().getMax());
    assertEquals(new Projection(0, 0, 0), new Projection(3, 7, 5).atZoom(0));

    List<Projection> four = Projection.coveringTiles(
        new TileKey(new c(-10, -10), new c(10, 10)), 1, null);
    assertEquals(Arrays.asList(new Projection(1, 0, 0), new Projection(1, 0, 1),
        new Projection(1, 1, 0), new Projection(1, 1, 1)), four);

    // Across the antimeridian at zoom 2: columns 3 and 0, rows 1 and 2.
    List<Projection> wrapped = Projection.coveringTiles(
        new TileKey(new c(536870912 - 10, -10), new c(536870912 + 10, 10)), 2, null);
    // The column before the edge (3) is listed before the wrapped column (0).
    assertEquals(Arrays.asList(new Projection(2, 3, 1), new Projection(2, 3, 2),
        new Projection(2, 0, 1), new Projection(2, 0, 2)), wrapped);

    // Only the rows above the world are returned for a box reaching over the top edge.
    List<Projection> outside = Projection.coveringTilesFiltered(
        new TileKey(new c(-10, 536870912 - 10), new c(10, 536870912 + 10)), 1, null);
    assertEquals(Arrays.asList(new Projection(1, 0, -1), new Projection(1, 1, -1)), outside);
    // A box wholly inside the world yields nothing from the filtered variant.
    assertEquals(new ArrayList<Projection>(), Projection.coveringTilesFiltered(
        new TileKey(new c(-10, -10), new c(10, 10)), 1, null));
    // A point at y = -2^29 falls outside every tile, so no projection is returned.
    assertNull(Projection.fromPoint(0, new c(0, -536870912)));
  }
}
