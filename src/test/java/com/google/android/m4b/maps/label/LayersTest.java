/*
 * Tests the layers that turn a stream of map features into GL draws, using a GL recorder whose
 * logged calls are compared as strings. Each layer is built from a Cursor over hand-made features.
 * It must consume only the features it takes, leaving the cursor's peek on the first one it stops
 * at. The label and stroke layers draw through a zoom-16 camera over a fixed tile. The text
 * overlay tests use a stub tile whose sprites record bind and draw calls. The recorder, view,
 * camera and tile are instance fields, and JUnit makes a new instance per test, so each test
 * starts with an empty call log.
 */
package com.google.android.m4b.maps.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.GlRecorder;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.ExtrudedShape;
import com.google.android.m4b.maps.shapes.Feature;
import com.google.android.m4b.maps.shapes.FeatureList;
import com.google.android.m4b.maps.shapes.LabelExtent;
import com.google.android.m4b.maps.shapes.LineFeature;
import com.google.android.m4b.maps.shapes.Metadata;
import com.google.android.m4b.maps.shapes.Polyline;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.shapes.TextTile;
import com.google.android.m4b.maps.shapes.TileLayer;
import com.google.android.m4b.maps.shapes.TriangleMesh;
import com.google.android.m4b.maps.shapes.VisibleRegion;
import com.google.android.m4b.maps.util.TimeSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class LayersTest {
  /**
   * These feature names are reported by the layers and tiles; the tests expect them back as the
   * name set.
   */
  private static final String[] NAMES = {"first", "second"};

  private final GlRecorder gl = new GlRecorder();
  private final MapView view = gl.view();
  /**
   * A 200 by 200 pixel camera at zoom 16.
   */
  private final CameraState camera = new CameraState(
      new ViewportState(new c(0, 0), 16.0f, 0.0f, 0.0f, 0.0f), 200, 200, 1.0f);
  /** A zoom 16 tile, 16384 world units wide. */
  private final Projection tile = new Projection(16, 32768, 32767);

  /** Reads a list of features. */
  private static final class Cursor implements FeatureList.Cursor {
    /**
     * The list is fixed-size and backed by the varargs array passed to the constructor.
     */
    private final List<Feature> features;
    /**
     * This is the index that next() returns and then advances. peek reads it without advancing, so
     * it must be below the list size.
     */
    private int next;
    /**
     * Holds the saved position that reset rewinds next to, so a reader can look ahead and give
     * back features it declines.
     */
    private int mark;

    Cursor(Feature... features) {
      this.features = Arrays.asList(features);
    }

    @Override public boolean hasNext() { return next < features.size(); }
    @Override public Feature next() { return features.get(next++); }
    /**
     * Past the end, List.get throws IndexOutOfBoundsException, so peek does not return null there.
     */
    @Override public Feature peek() { return features.get(next); }
    @Override public void mark() { mark = next; }
    @Override public void reset() { next = mark; }
  }

  /**
   * Rank and extent are fixed at zero. An empty anonymous subclass serves as a feature that is not
   * a line.
   */
  private abstract static class TestFeature implements Feature {
    @Override public int getRank() { return 0; }
    @Override public int getExtent() { return 0; }
  }

  /**
   * Builds a forward line with rendering style 1 over the given polyline and strokes. The indices
   * come back as passed, so an empty varargs gives an empty array.
   */
  private static LineFeature line(final Polyline polyline, final Metadata strokes,
      final int... indices) {
    return new LineFeature() {
      @Override public Polyline getPolyline() { return polyline; }
      @Override public int[] getIndices() { return indices; }
      @Override public Metadata getStrokes() { return strokes; }
      @Override public boolean isForward() { return true; }
      @Override public int getRenderingStyle() { return 1; }
      @Override public int getRank() { return 0; }
      @Override public int getExtent() { return 0; }
    };
  }

  /**
   * The first two features are lines and are taken. The third is not a line, so the layer stops
   * there and leaves it next in the cursor.
   */
  @Test
  public void labelLayerTessellatesTheLeadingLinesOfTheTile() {
    Metadata strokes = new Metadata(new Metadata.Stroke[] {new Metadata.Stroke(4, 7, 0)},
        new int[0]);
    Feature stop = new TestFeature() { };
    // Two segments with a stroke, one segment with none, then a feature that is not a line.
    Cursor cursor = new Cursor(
        line(Polyline.of(new int[] {0, 0, 5000, 0, 5000, 5000}), strokes, 0, 9),
        line(Polyline.of(new int[] {0, 0, 0, 5000}), new Metadata(new Metadata.Stroke[0],
            new int[0]), 1),
        stop);
    // The layer reads from the cursor while it is being created, so the cursor's position is
    // checked right after.
    LabelLayer layer = LabelLayer.create(tile, NAMES, cursor);

    assertEquals(new HashSet<String>(Arrays.asList(NAMES)), layer.getNames());
    // The stop feature was seen but not consumed.
    assertSame(stop, cursor.peek());
    // In each recorded glDrawElements, 4 is GL_TRIANGLES, 15 is three indices for each of the 5
    // triangles, and 5123 is GL_UNSIGNED_SHORT.
    layer.draw(view, camera, new ViewState(TileOptions.NORMAL, 0));
    // 2 segments joined make 5 triangles; NORMAL draws them in two passes.
    assertEquals(Arrays.asList("glDrawElements[4, 15, 5123, null]",
        "glDrawElements[4, 15, 5123, null]"), gl.calls("glDrawElements"));
  }

  /**
   * A first line that on its own exceeds the layer's vertex limit is still taken. The layer then
   * stops before the next line.
   */
  @Test
  public void labelLayerTakesALongFirstLineAloneAndLeavesTheNextLineUnread() {
    Metadata strokes = new Metadata(new Metadata.Stroke[] {new Metadata.Stroke(4, 7, 0)},
        new int[0]);
    // 1100 segments size 4400 vertices, more than the 4096 a layer holds; on one straight line
    // they simplify to a single segment when tessellated.
    int[] straight = new int[2 * 1101];
    // Only the even slots are set, 10 units apart from 0 to 11000. The odd slots stay 0, so all
    // 1101 points share one value there and lie on one straight line.
    for (int i = 0; i <= 1100; i++) {
      straight[2 * i] = i * 10;
    }
    // This line has no indices and is only meant to stay unread.
    Feature next = line(Polyline.of(new int[] {0, 0, 5000, 0}), strokes);
    Cursor cursor = new Cursor(line(Polyline.of(straight), strokes), next);
    LabelLayer layer = LabelLayer.create(tile, NAMES, cursor);

    // The long line was consumed and the next one was left in place.
    assertSame(next, cursor.peek());
    // One vertex, colour and texture point for each of the 4 vertices, and 6 indices.
    assertEquals(4 + 4 + 4 + 6, layer.getVertexCount());
  }

  /** A 20 meter shape on one triangle with three walls. */
  private static ExtrudedShape shape(final boolean hidden, final int... indices) {
    // getTriangle writes the same fixed corners whatever index is asked for.
    final TriangleMesh mesh = new TriangleMesh() {
      @Override public int getTriangleCount() { return 1; }
      @Override public void getTriangle(int index, c a, c b, c c) {
        a.a(0, 0);
        b.a(1000, 0);
        c.a(0, 1000);
      }
    };
    // The shape has height 20, base 0, and three edges that each report a wall. The hidden flag
    // and indices come from the caller, and the style has no strokes and one int value.
    return new ExtrudedShape() {
      @Override public int getHeight() { return 20; }
      @Override public int[] getIndices() { return indices; }
      @Override public int getBaseHeight() { return 0; }
      @Override public int getEdgeCount() { return 3; }
      @Override public int getStreamId() { return 0; }
      @Override public TriangleMesh getMesh() { return mesh; }
      @Override public boolean isHidden() { return hidden; }
      @Override public Metadata getStyle() {
        return new Metadata(new Metadata.Stroke[0], new int[] {0xff336699});
      }
      @Override public boolean hasWall(int triangle, int edge) { return true; }
      @Override public int getRank() { return 0; }
      @Override public int getExtent() { return 0; }
    };
  }

  /**
   * Two shapes are followed by a line: both shapes are consumed and the layer stops at the line.
   */
  @Test
  public void strokeLayerRaisesShapesAndGrowsThemIn() {
    Feature stop = line(Polyline.of(new int[] {0, 0, 1, 1}), null);
    Cursor cursor = new Cursor(shape(false, 0), shape(true, 1), stop);
    StrokeLayer layer = StrokeLayer.build(tile, NAMES, cursor);

    // A hidden shape still names the batch, but is not drawn.
    assertEquals(new HashSet<String>(Arrays.asList(NAMES)), layer.getNames());
    assertSame(stop, cursor.peek());
    layer.draw(view, camera, new ViewState(TileOptions.NORMAL, 12));
    // One top triangle and three walls of two triangles; no edges until grown in.
    assertEquals(Arrays.asList("glDrawElements[4, 21, 5123, null]"), gl.calls("glDrawElements"));
    // glScalex takes 16.16 fixed-point values, so 65536 scales x and y by 1.0 and z is scaled to
    // 0.
    assertEquals(Arrays.asList("glScalex[65536, 65536, 0]"), gl.calls("glScalex"));

    // Moving the clock on half a second lets the next draw show the edges that the first draw left
    // out.
    ShadowSystemClock.advanceBy(Duration.ofMillis(500));
    layer.draw(view, camera, new ViewState(TileOptions.NORMAL, 12));
    // The first entry is from the earlier draw. The second draw repeats the 21 triangle indices
    // and adds 6 indices in mode 1, GL_LINES, which is three line segments.
    assertEquals(Arrays.asList("glDrawElements[4, 21, 5123, null]",
        "glDrawElements[4, 21, 5123, null]", "glDrawElements[1, 6, 5123, null]"),
        gl.calls("glDrawElements"));
  }

  /** A label that counts what is done with it. */
  private static final class Sprite extends Label {
    /**
     * Records "bind" and "draw" in call order, so a test can check that the overlay forwards both
     * to each sprite.
     */
    final List<String> calls = new ArrayList<String>();

    Sprite() {
      super(null, new LabelGroup(), null, -1, -1, 0, false, true);
    }

    @Override public float getLength() { return 0; }
    @Override public String getCacheKey() { return ""; }
    @Override public boolean relayout(CameraState camera, MapView view) { return false; }
    @Override public LabelExtent getOutline() { return null; }
    @Override public boolean isVisibleAt(CameraState camera, MapView view) { return true; }
    @Override public boolean isInside(VisibleRegion region) { return true; }
    @Override public void draw(MapView view, CameraState camera, ViewState state) {
      calls.add("draw");
    }
    @Override public void bind(MapView view) { calls.add("bind"); }
  }

  /**
   * A tile stub with this test's projection, zoom 16, count 0, and not empty. Subclasses add the
   * text tile members.
   */
  private abstract class Tile implements TileLayer {
    @Override public Projection getCoord() { return tile; }
    @Override public RenderParams getBounds() { return new RenderParams(); }
    @Override public boolean contains(TimeSource time) { return false; }
    @Override public boolean intersects(TimeSource time) { return false; }
    @Override public void add(TimeSource time) { }
    @Override public int getCount() { return 0; }
    @Override public int getZoom() { return 16; }
    @Override public boolean isEmpty() { return false; }
  }

  private final class Text extends Tile implements TextTile {
    final Sprite[] sprites = {new Sprite(), new Sprite()};

    @Override public Label[] getSprites() { return sprites; }
    @Override public String[] getFeatureNames() { return NAMES; }
    @Override public String[] getCopyrights() { return new String[] {"owner"}; }
    @Override public int getStyleId() { return 7; }
  }

  @Test
  public void textOverlayBuildsSpritesFromItsTextTile() {
    Text text = new Text();
    TextOverlay overlay = TextOverlay.create(text, view);
    // The limit 2 matches the two sprites, and the count 7 matches the tile's style id.
    assertEquals(2, overlay.getLimit());
    assertEquals(7, overlay.getCount());
    assertEquals(2, overlay.getTileIndex(camera, TileOptions.NORMAL));
    Collection<String> names = new ArrayList<String>();
    overlay.setFeatures(0, names);
    overlay.setCopyrights(names);
    assertEquals(Arrays.asList("first", "second", "owner"), names);

    // bind comes before draw here. Each sprite is expected to have seen each call once, in that
    // order.
    overlay.bind(view);
    overlay.draw(view, camera, new ViewState(TileOptions.NORMAL, 1));
    assertEquals(Arrays.asList("bind", "draw"), text.sprites[0].calls);
    assertEquals(Arrays.asList("bind", "draw"), text.sprites[1].calls);
  }

  @Test
  public void textOverlayOfOtherTileHasNoSprites() {
    // This tile is not a TextTile, so the overlay has no sprites. It gives limit 0, count -1 and
    // index 0, yet reports itself as not empty.
    TextOverlay overlay = TextOverlay.create(new Tile() { }, view);
    assertEquals(0, overlay.getLimit());
    assertEquals(-1, overlay.getCount());
    assertEquals(0, overlay.getTileIndex(camera, TileOptions.NORMAL));
    assertFalse(overlay.isEmpty());
    // Drawing with no sprites records no glPushMatrix.
    overlay.draw(view, camera, new ViewState(TileOptions.NORMAL, 1));
    assertEquals(0, gl.calls("glPushMatrix").size());
  }
}
