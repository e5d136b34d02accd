/*
 * Checks label markers and path labels against a zoom-15 camera and a GL recorder. A path label
 * needs an Outline holding its text. mainStreet builds that outline by writing a value list, a
 * name table and one outline entry to a byte stream and reading them back in the same order. label
 * passes that outline and a polyline to PathLabel.create, which returns null when it finds no
 * placement. Draw checks count the recorded glDrawArrays calls, which add up across all draws in
 * one test.
 */
package com.google.android.m4b.maps.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.overlay.LabelScaler;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.GlRecorder;
import com.google.android.m4b.maps.render.GlyphCache;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.Attributes;
import com.google.android.m4b.maps.shapes.MapFeature;
import com.google.android.m4b.maps.shapes.Metadata;
import com.google.android.m4b.maps.shapes.NameTable;
import com.google.android.m4b.maps.shapes.Outline;
import com.google.android.m4b.maps.shapes.Part;
import com.google.android.m4b.maps.shapes.Polyline;
import com.google.android.m4b.maps.shapes.Position;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.TileHeader;
import com.google.android.m4b.maps.shapes.ValueList;
import com.google.android.m4b.maps.shapes.VarInt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextLabelsTest {
  private final GlRecorder gl = new GlRecorder();
  private final MapView view = gl.view();
  /** A 200x200 camera at zoom 15 over (0, 0): 128 world units a pixel. */
  private final CameraState camera = new CameraState(
      new ViewportState(new c(0, 0), 15.0f, 0.0f, 0.0f, 0.0f), 200, 200, 1.0f);

  /**
   * Builds a map feature that varies only in its description string; every other constructor
   * argument is fixed.
   */
  private static MapFeature feature(String description) {
    return new MapFeature(1, null, new c(0, 0), null, new Part[0], null, null,
        new Attributes.Attribute[0], "label", Metadata.empty(), "title", 10, 5, -1, 0, "text",
        description, null, new int[0]);
  }

  @Test
  public void labelMarkerIsSelectableByItsAnchorAndReportsItsLabel() {
    MapFeature cafe = feature("Cafe");
    LabelMarker marker = new LabelMarker(cafe, new LabelGroup(), "Cafe",
        new Position(new d(0, 0, 0)), null, 40, 20, false, false, new LabelIcon(30), null,
        new TextLabel.Field[0], false);
    assertTrue(marker.layout(camera, view));
    // The bubble anchor is half the icon, 15 pixels, above the anchor.
    assertEquals(new d(0, 15 * 128, 0), marker.getLabelBounds());
    assertSame(cafe, marker.getLabel());
    assertEquals("Cafe", marker.getLabelText());
    // The anchor is at the screen centre (100, 100).
    assertEquals(25, marker.computeScore(103, 104, camera));
    assertTrue(marker.isOnScreen(camera));
  }

  /** The outline text "Main St", from a tile whose name table has that one name. */
  private static Outline mainStreet() throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    // These writes must match, field for field, what ValueList.read and NameTable.read consume
    // below, because the readers take fields strictly in order.
    VarInt.write(out, 1);
    VarInt.write(out, 1);
    VarInt.write(out, 1);
    out.writeUTF("Main St");
    VarInt.write(out, 0);
    // One outline entry, not hidden, naming the table's entry 0.
    VarInt.write(out, 1);
    out.writeByte(0);
    VarInt.write(out, 0);
    // One stream feeds all three readers, so the value list, name table and outline must be read
    // in the order they were written.
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    // The same 11 is passed to the value list reader and to the header.
    ValueList values = ValueList.read(in, 11);
    TileHeader header = new TileHeader(11, new Projection(16, 32768, 32767), values, null,
        NameTable.read(in, values));
    return Outline.read(in, header, null);
  }

  /**
   * Builds a "Main St" path label along the given polyline with a fresh glyph cache each time. It
   * returns whatever create gives, which is null when the line cannot hold the text.
   */
  private PathLabel label(Polyline path) throws IOException {
    return PathLabel.create(feature("Main St"), new LabelGroup(), mainStreet(), path, 0, false,
        1.0f, 2.0f, LabelScaler.TEXT_FONT, camera, new GlyphCache(), false);
  }

  @Test
  public void pathLabelIsPlacedAlongItsLineOrDeclinedWhenTooShort() throws IOException {
    // "Main St" is 56 pixels, 7168 world units: it fits on a 20000 unit segment.
    PathLabel label = label(Polyline.of(new int[] {0, 0, 20000, 0}));
    assertNotNull(label);
    assertEquals(56.0f, label.getLength(), 0.0f);
    // The outline covers the segment's midpoint but not a point 1000 units from its start.
    assertTrue(label.getOutline().contains(new c(10000, 0)));
    assertFalse(label.getOutline().contains(new c(1000, 0)));
    label.draw(view, camera, new ViewState(TileOptions.NORMAL, 0));
    // Mode 5 is GL_TRIANGLE_STRIP, so this is a single 4-vertex quad for a label on one straight
    // segment.
    assertEquals(Arrays.asList("glDrawArrays[5, 0, 4]"), gl.calls("glDrawArrays"));

    // 7000 units is shorter than the 7168 the text needs, so no label is made.
    assertNull(label(Polyline.of(new int[] {0, 0, 7000, 0})));
  }

  @Test
  public void pathLabelFollowsTheBendsOfALineWithNoLongSegment() throws IOException {
    // Two segments of about 5000 units each, turning by 11 degrees.
    PathLabel label = label(Polyline.of(new int[] {0, 0, 5000, 0, 10000, 1000}));
    assertNotNull(label);
    label.draw(view, camera, new ViewState(TileOptions.NORMAL, 0));
    // One quad for each segment of the label.
    assertEquals(2, gl.calls("glDrawArrays").size());
    assertTrue(label.getOutline().contains(new c(5000, 0)));
    // Unbinding releases the texture; the next draw lays the label out again.
    label.unbind(view);
    label.draw(view, camera, new ViewState(TileOptions.NORMAL, 0));
    // The second draw adds two more quads, bringing the recorded total to 4.
    assertEquals(4, gl.calls("glDrawArrays").size());

    // A sharp turn leaves no placement.
    assertNull(label(Polyline.of(new int[] {0, 0, 5000, 0, 5000, 5000})));
  }
}
