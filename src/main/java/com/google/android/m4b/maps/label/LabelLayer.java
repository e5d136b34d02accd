/*
 * Turns a run of line features from a feature cursor into GPU buffers and draws them as textured
 * strips. The static create method first scans the cursor to size the buffers and collect owner
 * names, then rewinds it and tessellates the same features. Label, color, point and index buffers
 * are filled together, and bind, unbind and draw act on all four in step. Drawing uses one or two
 * passes, and may stretch the texture matrix when the camera is zoomed past the tile.
 */
package com.google.android.m4b.maps.label;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.buffer.ColorBuffer;
import com.google.android.m4b.maps.buffer.IndexBuffer;
import com.google.android.m4b.maps.buffer.LabelBuffer;
import com.google.android.m4b.maps.buffer.PointBuffer;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.render.Tessellator;
import com.google.android.m4b.maps.shapes.Feature;
import com.google.android.m4b.maps.shapes.FeatureList;
import com.google.android.m4b.maps.shapes.LineFeature;
import com.google.android.m4b.maps.shapes.Metadata;
import com.google.android.m4b.maps.shapes.Polyline;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.TileKey;

import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

/**
 * A layer that is dedicated to drawing line features. It is also responsible
 * for its own creation from the features, see {@link #create}.
 */
public final class LabelLayer extends BatchLayer {
  private static final float SQRT2 = (float) Math.sqrt(2);

  private volatile static boolean initialized;

  private final Projection viewport;

  private final LabelBuffer labelBuffer;
  private final ColorBuffer colorBuffer;
  private final PointBuffer pointBuffer;
  private final IndexBuffer indexBuffer;

  /**
   * Sizes the buffers for the leading line features, collects their copyright
   * owners and tessellates them into the buffers.
   */
  public static LabelLayer create(Projection viewport, String[] nameTable, FeatureList.Cursor fc) {
    // Owner names are gathered from every line counted in the first pass. Only indices inside
    // nameTable are used; out-of-range indices are skipped without error.
    Set<String> owners = new HashSet<String>();

    // Count the buffer space of the line features, up to 4096 vertices
    BufferSizes bufferSizes = new BufferSizes();
    int lines = 0;
    // mark and reset let the second pass revisit exactly the features counted here. The scan stops
    // at the first feature that is not a line.
    fc.mark();
    while (fc.hasNext()) {
      Feature f = fc.next();
      if (!(f instanceof LineFeature)) {
        break;
      }
      LineFeature line = (LineFeature) f;
      int segments = line.getPolyline().size() - 1;
      // Each segment takes 4 vertices
      int vCount = segments * 4;
      // vertexBytes counts vertices; the first line that would pass 4096 ends the scan, and later
      // lines are not counted. The first line is always counted, so every call takes at least one.
      if (bufferSizes.vertexBytes + vCount <= 4096 || lines == 0) {
        bufferSizes.vertexBytes += vCount;
        lines++;
        // A line with n segments needs (2n + n - 1) * 3 indices. For 2 segments, 8 vertices and (4
        // + 1) * 3 = 15 indices are reserved.
        bufferSizes.indexBytes += (segments * 2 + segments - 1) * 3;
      } else {
        break;
      }
      for (int index : line.getIndices()) {
        if (index >= 0 && index < nameTable.length) {
          owners.add(nameTable[index]);
        }
      }
    }
    fc.reset();

    LabelLayer t = new LabelLayer(viewport, bufferSizes, owners);
    Tessellator tessellator = Tessellator.getInstance();
    TileKey tk = viewport.getBounds();
    // lines counts down so the second pass tessellates no more features than were sized. peek is
    // used, and the cursor advances only at the end of each loop step, so a non-line feature is
    // left unconsumed.
    while (fc.hasNext() && lines-- > 0) {
      Feature f = fc.peek();
      if (!(f instanceof LineFeature)) {
        break;
      }
      
      LineFeature feature = (LineFeature) f;
      Polyline polyline = feature.getPolyline();
      // The simplify tolerance is 1/256 of the tile width, so a wider tile drops more detail. The
      // vertex count below uses the simplified line.
      polyline = polyline.simplify(tk.getWidth() * 1.0f / 256.0f);

      int vStart = t.labelBuffer.getVertexCount();
      int vCount = (polyline.size() - 1) * 4;

      int vOffset = vStart + vCount;
      c p0 = tk.getMin();
      int zoom = tk.getWidth();
      Metadata strokes = feature.getStrokes();
      // A feature with no strokes is skipped but still consumed. Its width comes from the first
      // stroke and its depth from the last.
      if (strokes.getStrokeCount() > 0) {
        float width = strokes.getStroke(0).getWidth();
        int depth = strokes.getStroke(strokes.getStrokeCount() - 1).getDepth();
        // Example: zoom 256 and width 4 give a miter of 256 * 4 * 1.25 / 256 = 5. The sign is
        // flipped for lines that are not forward.
        float miter = zoom * width * 1.25f / 256.0f;
        if (!feature.isForward()) {
          miter = -miter;
        }

        // Padding first keeps the color entries aligned with this feature's first vertex before
        // its depth is repeated for each of its vertices.
        t.colorBuffer.padTo(vStart);
        t.colorBuffer.append(depth, vCount);
        float distance;
        // The spacing shrinks with stroke width and falls by style: style 2 with width 4 gives 240
        // / 4 = 60. Unlisted styles use 80.
        switch (feature.getRenderingStyle()) {
          case 1:
            distance = 360.0f / width;
            break;
          case 2:
            distance = 240.0f / width;
            break;
          case 3:
            distance = 160.0f / width;
            break;
          default:
            distance = 80.0f / width;
            break;
        }
        tessellator.tessellate(polyline, miter, p0, zoom, distance,
            t.labelBuffer, t.indexBuffer, t.pointBuffer, null);
      }
      fc.next();
    }
    return t;
  }

  private LabelLayer(Projection viewport, BufferSizes buffers, Set<String> owners) {
    super(owners);
    this.viewport = viewport;

    // Allocate buffers
    labelBuffer = new LabelBuffer(buffers.vertexBytes);
    colorBuffer = new ColorBuffer(buffers.vertexBytes);
    pointBuffer = new PointBuffer(buffers.vertexBytes);
    indexBuffer = new IndexBuffer(buffers.indexBytes);
  }

  @Override
  public void bind(MapView v) {
    labelBuffer.bind(v);
    colorBuffer.bind(v);
    pointBuffer.bind(v);
    indexBuffer.bind(v);
  }

  @Override
  public void unbind(MapView v) {
    labelBuffer.unbind(v);
    colorBuffer.unbind(v);
    pointBuffer.unbind(v);
    indexBuffer.unbind(v);
  }

  @Override
  public void draw(MapView v, CameraState cameraState, ViewState style) {
    // A layer built from zero features has no indices, so drawing is skipped and no GL state is
    // changed.
    if (indexBuffer.getVertexCount() == 0) {
      // Empty layers will have zero index and vertices
      return;
    }

    labelBuffer.enable(v);
    pointBuffer.enable(v);

    // Stretch the texture when the camera is zoomed in past this tile
    boolean exaggerated = cameraState.getZoom() - viewport.getZoom() >= 0.5f;
    if (exaggerated) {
      v.getGL().glMatrixMode(GL10.GL_TEXTURE);
      v.getGL().glLoadIdentity();
      v.getGL().glScalef(SQRT2, 1, 1);
      v.getGL().glMatrixMode(GL10.GL_MODELVIEW);
    }

    TileOptions mode = style.getMode();
    // NORMAL and TERRAIN modes get an extra first pass with cache entry 10 in opaque white.
    // 0x10000 is 1.0 in GL fixed point.
    if (mode == TileOptions.NORMAL || mode == TileOptions.TERRAIN) {
      v.getTextureCache().get(10).draw(v.getGL());
      v.getGL().glColor4x(0x10000, 0x10000, 0x10000, 0x10000);
      indexBuffer.draw(v, GL10.GL_TRIANGLES);
    }

    // The final pass always runs, with cache entry 11, texturing on and per-vertex colors enabled.
    v.getTextureCache().get(11).draw(v.getGL());

    v.enableTexturing();
    boolean wasInitialized = initialized;

    colorBuffer.enable(v);

    indexBuffer.draw(v, GL10.GL_TRIANGLES);

    if (exaggerated) {
      v.getGL().glMatrixMode(GL10.GL_TEXTURE);
      v.getGL().glLoadIdentity();
      v.getGL().glMatrixMode(GL10.GL_MODELVIEW);
    }
  }

  @Override
  public int getVertexCount() {
    return labelBuffer.getVertexCount() +
        colorBuffer.getVertexCount() +
        pointBuffer.getVertexCount() + indexBuffer.getVertexCount();
  }

  @Override
  public int getByteSize() {
    // Adds the four buffer sizes plus a fixed 184 bytes.
    return labelBuffer.getByteSize() + 184 +
        colorBuffer.getByteSize() + pointBuffer.getByteSize() + indexBuffer.getByteSize();
  }

  /**
   * vertexBytes holds a vertex count and indexBytes an index count. Both are passed straight to
   * the buffer constructors.
   */
  static final class BufferSizes {
    int vertexBytes;
    int indexBytes;
  }

  /**
   * Enables blending for premultiplied alpha.
   */
  public static void setupBlend(MapView v) {
    GL10 gl = v.getGL();
    v.enableBlend();
    gl.glBlendFunc(1, 771);
    gl.glTexEnvx(8960,
        8704, 8448);
  }
}
