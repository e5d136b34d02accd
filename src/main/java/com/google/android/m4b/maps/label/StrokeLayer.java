package com.google.android.m4b.maps.label;

import com.google.android.m4b.maps.animation.FadeAnimation;
import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.buffer.ColorBuffer;
import com.google.android.m4b.maps.buffer.DirectColorBuffer;
import com.google.android.m4b.maps.buffer.DirectIndexBuffer;
import com.google.android.m4b.maps.buffer.DirectVertexBuffer;
import com.google.android.m4b.maps.buffer.IndexBuffer;
import com.google.android.m4b.maps.buffer.VertexBuffer;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.shapes.ExtrudedShape;
import com.google.android.m4b.maps.shapes.Feature;
import com.google.android.m4b.maps.shapes.FeatureList;
import com.google.android.m4b.maps.shapes.Metadata;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.ScaleUtil;
import com.google.android.m4b.maps.shapes.TileKey;
import com.google.android.m4b.maps.shapes.TriangleMesh;
import com.google.android.m4b.maps.streams.StreamManager;
import com.google.android.m4b.maps.streams.StreamSelector;
import com.google.android.m4b.maps.render.MapView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

/**
 * Batched layer that draws extruded shapes: a top face for each triangle,
 * shaded side quads for the visible walls, and outlines along the top edges.
 */
public final class StrokeLayer extends BatchLayer {

  /**
   * Statistics used to determine buffer sizes.
   */
  static final class BatchCounts {
    /**
     * Total size of the batch, used to limit it.
     */
    int byteSize;

    /**
     * Bytes of vertex data required.
     */
    int vertexBytes;

    /**
     * Bytes of triangle data required.
     */
    int triangleIndexBytes;

    /**
     * Bytes of line data required.
     */
    int lineIndexBytes;
  }

  /**
   * Square root of max int.
   */
  private static final d SQRT_MAX_INT = new d(46340, 46340, 0);

  /**
   * Comparator sorts in descending height.
   */
  private static final Comparator<ExtrudedShape> DESCENDING_ORDER =
      new Comparator<ExtrudedShape>() {
        @Override
        public int compare(ExtrudedShape seg1, ExtrudedShape seg2) {
          // Positive when seg2 is taller, so the sort puts the tallest shapes first.
          return seg2.getHeight() - seg1.getHeight();
        }
      };

  /**
   * Animation that scales the height of the shapes while they appear.
   */
  private FadeAnimation fadeAnimation = new FadeAnimation();

  /**
   * Data buffers.
   */
  private final VertexBuffer vertices;
  private final ColorBuffer colors;
  private final IndexBuffer triangleIndices;
  private final IndexBuffer lineIndices;
  private final IndexBuffer quadIndices;

  private final d cornerA;
  private final d cornerB;
  private final d cornerC;

  private final c positionA;
  private final c positionB;
  private final c positionC;

  private final d offsetA;
  private final d offsetB;
  private final d offsetC;

  private final d lineNormal;

  private final d extrusionScale;

  private final d edgeVector;

  /**
   * Constructor initializes data buffers.
   */
  private StrokeLayer(BatchCounts counts, Set<String> names) {
    super(names);

    // Allocate the indexed arrays.
    vertices = new DirectVertexBuffer(counts.byteSize);
    // byteSize counts exactly one unit per vertex that will be added, so vertices and colors are
    // sized per vertex.
    colors = new DirectColorBuffer(counts.byteSize);
    // Holds the top-face indices (three per triangle, counted in vertexBytes) plus the wall
    // indices appended from quadIndices at the end of build.
    triangleIndices = new DirectIndexBuffer(counts.triangleIndexBytes
        + counts.vertexBytes);
    lineIndices = new DirectIndexBuffer(counts.lineIndexBytes);

    // These indices should be reset when no longer needed.
    quadIndices = new IndexBuffer(counts.triangleIndexBytes);

    // Allocate scratch space
    cornerA = new d();
    cornerB = new d();
    cornerC = new d();
    positionA = new c();
    positionB = new c();
    positionC = new c();
    offsetA = new d();
    offsetB = new d();
    offsetC = new d();
    lineNormal = new d();
    extrusionScale = new d();
    edgeVector = new d();
  }

  /**
   * Creates a stroke layer from the shapes at the front of the iterator.
   *
   * @return the finished {@code StrokeLayer}.
   */
  public static StrokeLayer build(Projection viewport, String[] nameLookup,
      FeatureList.Cursor it) {
    BatchCounts counts = new BatchCounts();

    // Gather the set of shapes.
    ArrayList<ExtrudedShape> segments = new ArrayList<ExtrudedShape>(128);
    HashSet<String> batchNames = new HashSet<String>();
    StreamSelector streamSelector =
        StreamManager.getInstance().getStreamSelector();

    // Examine the shapes to size the vertex, color and index buffers.
    while (it.hasNext()) {
      Feature shape = it.peek();
      if (!(shape instanceof ExtrudedShape)) {
        // Stops at the first feature that is not an extruded shape; peek leaves it in the iterator
        // for whoever reads next.
        break;
      }
      ExtrudedShape segment = (ExtrudedShape) shape;

      TriangleMesh mesh = segment.getMesh();
      int vertexCount = mesh.getTriangleCount();
      int quadCount = segment.getEdgeCount();
      // One unit per vertex: three per top triangle and four per wall quad, e.g. 10 triangles with
      // 5 walls add 30 + 20 = 50.
      int nextSize = counts.byteSize
          + vertexCount * 3 + quadCount * 4;

      // Limit each batch to 16K.
      boolean canAddMore = nextSize <= 16 * 1024 || counts.byteSize <= 0;
      // A shape that would pass 16K ends the batch unless byteSize is still zero, so every call
      // consumes at least one shape. Staying within 16K also keeps vertex indices small enough for
      // the short casts in addSegment.
      if (!canAddMore) {
        break;
      }

      // Update the byte counts.
      counts.byteSize = nextSize;
      counts.vertexBytes += vertexCount * 3;
      // Each wall becomes two triangles (six indices) and one outline segment (two indices).
      counts.triangleIndexBytes += quadCount * 6;
      counts.lineIndexBytes += quadCount * 2;

      // Update the name counts for the batch.
      int[] nameIndices = segment.getIndices();
      for (int i = 0, n = nameIndices.length; i < n; ++i) {
        int nameIndex = nameIndices[i];
        if ((nameIndex >= 0) && (nameIndex < nameLookup.length)) {
          batchNames.add(nameLookup[nameIndex]);
        }
      }

      // Filtered ones should still be counted toward batch size and names, but
      // shouldn't be added to segments.
      boolean filtered =
          segment.isHidden() || streamSelector != null
              && streamSelector.isExcluded(segment.getStreamId());
      // Filtered shapes still count, so batch boundaries and names do not depend on the filter;
      // the buffers may then hold less than they were sized for.
      if (!filtered) {
        segments.add(segment);
      }
      // Only accepted shapes are consumed; one rejected by the size limit stays at the front for
      // the next batch.
      it.next();
    }

    // Order the shapes by descending height.
    Collections.sort(segments, DESCENDING_ORDER);

    TileKey bounds = viewport.getBounds();
    c origin = bounds.getMin();
    // Converts meters to map units at the tile origin; applied to both the height and the base
    // height of every shape.
    float scale =
        (float) ScaleUtil.getUnitsPerMeter(origin.b());

    StrokeLayer layer = new StrokeLayer(counts, batchNames);
    // Taller shapes are added first, so their vertices come earlier in the buffers.
    for (ExtrudedShape segment : segments) {
      layer.addSegment(bounds, segment, scale);
    }

    // Compute all triangles indices for the render layer.
    layer.triangleIndices.appendQuads(layer.quadIndices, 0,
        layer.quadIndices.getVertexCount());

    // Buffers are no longer needed for building the batch layer.
    layer.quadIndices.setIndexData(null);

    return layer;
  }

  @Override
  public void bind(MapView mapView) {
    vertices.bind(mapView);
    colors.bind(mapView);
    triangleIndices.bind(mapView);
    lineIndices.bind(mapView);
  }

  @Override
  public void unbind(MapView mapView) {
    vertices.unbind(mapView);
    colors.unbind(mapView);
    triangleIndices.unbind(mapView);
    lineIndices.unbind(mapView);
  }

  /**
   * Selects the appropriate drawing state for the given pass.
   */
  public static void applyPass(MapView mapView, int pass) {
    GL10 gl = mapView.getGL();
    mapView.enableDepthTest();
    // glPolygonOffsetx and glLineWidthx take 16.16 fixed point, so 0x10000 below means 1.0.
    mapView.enablePolygonOffset();

    // Offset the polygons in depth.
    gl.glPolygonOffsetx(0x10000, 0x10000);

    // Pass 11 keeps the color buffer and records the nearest depth; pass 12 then blends only
    // fragments at that depth or nearer, so only the nearest translucent surface at each pixel is
    // drawn. Other pass values get only the depth test and polygon offset.
    switch (pass) {
      case 11:
        // Leave the colors untouched.
        gl.glBlendFunc(GL10.GL_ZERO, GL10.GL_ONE);
        gl.glDepthFunc(GL10.GL_LESS);
        break;
      case 12:
        mapView.enableBlend();
        gl.glDepthFunc(GL10.GL_LEQUAL);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // Re-apply the line width.
        gl.glLineWidthx(0x10000);
        break;
    }
  }

  @Override
  public void draw(MapView mapView, CameraState camera, ViewState viewState) {
    // An empty layer binds nothing and does not advance the fade animation.
    if (vertices.getVertexCount() == 0) {
      return;
    }

    // Bind the vertices and colors.
    vertices.enable(mapView);
    colors.enable(mapView);

    // Compute the scale for the animation.
    int scale = 0x10000;
    // scale is 16.16 fixed point and 0x10000 is full height. Once reached, the animation is
    // dropped and later draws skip the z scaling.
    if (fadeAnimation != null) {
      scale = fadeAnimation.getValue(mapView);

      if (scale == 0x10000) {
        // The animation has finished.
        fadeAnimation = null;
      } else {
        // Scale the height of the shapes.
        mapView.getGL().glScalex(0x10000, 0x10000, scale);
      }
    }

    // Levels 11 and 12 match the passes set up by applyPass: the first draws only the triangles,
    // the second draws them again with the outlines.
    if (viewState.getLevel() == 11) {
      triangleIndices.draw(mapView, GL10.GL_TRIANGLES);
    } else if (viewState.getLevel() == 12) {
      triangleIndices.draw(mapView, GL10.GL_TRIANGLES);

      // Draw the outlines only when the animation has finished.
      if (scale == 0x10000) {
        lineIndices.draw(mapView, GL10.GL_LINES);
      }
    }
  }

  @Override
  public int getVertexCount() {
    return vertices.getVertexCount() + colors.getVertexCount() + triangleIndices.getVertexCount()
        + lineIndices.getVertexCount() + quadIndices.getVertexCount();
  }

  @Override
  public int getByteSize() {
    return vertices.getByteSize() + 352 + colors.getByteSize()
        + triangleIndices.getByteSize() + lineIndices.getByteSize()
        + quadIndices.getByteSize();
  }

  /**
   * Adds the top triangles of the shape and a quad for each visible wall.
   */
  private void addSegment(TileKey bounds, ExtrudedShape segment, float scale) {
    Metadata m = segment.getStyle();
    TriangleMesh mesh = segment.getMesh();
    int vertexCount = mesh.getTriangleCount();

    int colorCount = m.getColorCount();
    // A shape with no triangles or no colors adds nothing, though build already counted its bytes.
    if (0 == vertexCount || 0 == colorCount) {
      return;
    }

    c origin = bounds.getMin();
    int level = bounds.getWidth();
    // clampAlpha caps every color's alpha at 160 of 255, so no shape color here is fully opaque.
    int alpha = 160;
    // Shape height in map units, used as the z offset from base to top; a height of 20 at scale
    // 2.5 gives 50. lineNormal truncates it to int.
    float lineWidth = segment.getHeight() * scale;
    int extrusion = segment.getBaseHeight();
    lineNormal.a(0, 0, (int) lineWidth);

    // Add the triangles and quads.
    int colorA = clampAlpha(m.getColor(0), alpha);
    int colorB = colorA;
    // With a single color, each top-face channel c becomes (c + 765) >> 2, three quarters of the
    // way to white: 0 gives 191, 100 gives 216, 255 stays 255. Alpha is kept.
    if (colorCount > 1) {
      colorB = clampAlpha(m.getColor(1), alpha);
    } else {
      // Lighten the color for the top face.
      colorB = ((((colorA >> 16) & 0xff) + 0x2fd) >> 2) << 16
          | (colorA & 0xff000000) | ((((colorA >> 8) & 0xff) + 0x2fd) >> 2)
          << 8
          | (((colorA & 0xff) + 0x2fd) >> 2);
    }
    for (int i = 0; i < vertexCount; i++) {
      // Taken before the three top vertices are added, so vertexIndex + 0..2 refer to them.
      int vertexIndex = vertices.getVertexCount();

      // Get the triangle relative to the tile origin.
      mesh.getTriangle(i, positionA, positionB, positionC);
      c.d(positionA, origin, positionA);
      c.d(positionB, origin, positionB);
      c.d(positionC, origin, positionC);
      cornerA.a(positionA, 0);
      cornerB.a(positionB, 0);
      cornerC.a(positionC, 0);

      // Raise the base if the shape does not start at the ground.
      if (extrusion != 0) {
        extrusionScale.a(0, 0, (int) (extrusion * scale));
        d.a(cornerA, extrusionScale, cornerA);
        d.a(cornerB, extrusionScale, cornerB);
        d.a(cornerC, extrusionScale, cornerC);
      }

      // Raise the triangle to the top of the shape.
      d.a(cornerA, lineNormal, offsetA);
      d.a(cornerB, lineNormal, offsetB);
      d.a(cornerC, lineNormal, offsetC);

      // Add the top vertices.
      vertices.addVertex(offsetA, level);
      vertices.addVertex(offsetB, level);
      vertices.addVertex(offsetC, level);

      // The top face colors.
      colors.addColor(colorB, 3);

      // Indices for the top triangle.
      triangleIndices.addTriangle((short) (vertexIndex + 0),
          (short) (vertexIndex + 1), (short) (vertexIndex + 2));

      // Add the visible walls.
      if (segment.hasWall(i, 0)) {
        // Wall k runs along the edge from corner k to the next corner, wrapping C back to A;
        // bottom corners and raised offsets are passed in the same order.
        addQuad(cornerA, cornerB, offsetA, offsetB, level, colorA);
      }
      if (segment.hasWall(i, 1)) {
        addQuad(cornerB, cornerC, offsetB, offsetC, level, colorA);
      }
      if (segment.hasWall(i, 2)) {
        addQuad(cornerC, cornerA, offsetC, offsetA, level, colorA);
      }
    }
  }

  private void addQuad(d cornerA, d cornerB, d offsetA,
      d offsetB, int level, int colorA) {
    // Vertices go in as base A, top A, base B, top B; the quad lists them top A, base A, top B,
    // base B, and the outline joins the two tops.
    int vertexIndex = vertices.getVertexCount();

    // Add the bottom and top vertices of the wall.
    vertices.addVertex(cornerA, level);
    vertices.addVertex(offsetA, level);
    vertices.addVertex(cornerB, level);
    vertices.addVertex(offsetB, level);

    // Indices for the quad.
    quadIndices.addQuad(vertexIndex + 1, vertexIndex, vertexIndex + 3,
        vertexIndex + 2);

    // Indices for the top edge line.
    lineIndices.addLine((short) (vertexIndex + 1), (short) (vertexIndex + 3));

    // Shade the wall by how closely its edge follows the [1,1] diagonal.
    d.b(cornerB, cornerA, edgeVector);
    // The dot product with (46340, 46340) over the edge length is about 65535 times the cosine
    // between the edge and the diagonal: 65534 along it, 0 across it, negative the opposite way.
    int tilt = (int) (d.a(edgeVector, SQRT_MAX_INT) / edgeVector
        .h());
    // Maps |tilt| 0..65535 to a 16.16 factor of about 0.7 to 1.0: 0 gives 45875, 65534 gives
    // 65534. The product stays below 2^31.
    int shadeAdjustment =
        ((((tilt < 0) ? -tilt : tilt) * 19660) >> 16) + 45875;

    // Adjust the color accordingly.
    int deltaR = shadeAdjustment * ((colorA >> 16) & 0xff);
    int deltaG = shadeAdjustment * ((colorA >> 8) & 0xff);
    int deltaB = shadeAdjustment * (colorA & 0xff);
    colorA =
        (colorA & 0xff000000) | (deltaR >> 16) << 16
            | (deltaG >> 16) << 8 | (deltaB >> 16);

    // The wall colors.
    colors.addColor(colorA, 4);
  }

  /**
   * Keeps RGB and lowers alpha to at most the limit: 0xFF336699 with 160 gives 0xA0336699. The
   * mask undoes sign extension from >> when alpha is above 127.
   */
  private static int clampAlpha(int color, int alpha) {
    return (color & 0x00ffffff)
        | (Math.min((color >> 24) & 0xff, alpha) << 24);
  }
}
