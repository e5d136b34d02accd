package com.google.android.m4b.maps.overlay;

import android.graphics.Color;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.buffer.IndexBuffer;
import com.google.android.m4b.maps.buffer.VertexBuffer;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.mesh.Mesh;
import com.google.android.m4b.maps.mesh.MeshBuilder;
import com.google.android.m4b.maps.mesh.Triangulation;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.Polyline;
import com.google.android.m4b.maps.shapes.TileKey;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Fills a polygon and its holes, and draws each shape as an outline sublayer. A separate thread
 * builds the fill mesh. The render thread then copies it into GL buffers up to three times, so the
 * fill also shows across the longitude wrap.
 */
public final class ShadowOverlay extends Overlay {
  // Shifts of one world width. Bit 0 of the edge flags marks the unshifted copy of the mesh,
  // bits 1 and 2 mark the copies shifted by minOffset and maxOffset, respectively.
  private static final c minOffset = new c(-1073741824, 0);
  /**
   * One world width is 2^30 map units.
   */
  private static final c maxOffset = new c(1073741824, 0);

  private final TileKey baseBounds;
  private final boolean synchronous;
  private int overlayColor;
  private int strokeWidth;
  private int strokeHeight;
  private float lastZoom;
  private TileKey lastBounds;
  private TileKey builtBounds;
  private byte buildFlags;
  private float buildZoom;
  private boolean rebuildPending;
  private final Object styleLock = new Object();
  private final List<Polyline> polygons = new ArrayList<Polyline>();
  private final List<PolylineOverlay> sublayers;
  private final List<Polyline> pendingPolygons = new ArrayList<Polyline>();
  private final Object pendingLock = new Object();
  /**
   * Replaced only under pendingLock. An empty mesh gives empty buffers, so no fill is drawn.
   */
  private Mesh verifiedResult = Mesh.empty();
  private RenderListener listener;
  private boolean verifying = false;
  /**
   * Set when a freshly verified mesh is ready; needsRebuild clears it.
   */
  private boolean needsVerify;

  private VertexBuffer vertexBuffer;
  private IndexBuffer indexBuffer;

  private boolean dirty = false;
  private boolean firstPass = false;

  /**
   * Construct a new overlay from a base shape and further shapes.
   *
   * @param base the main shape
   * @param holes the other shapes
   * @param strokeWidth the stroke width passed to the sublayers
   * @param strokeHeight the stroke height passed to the sublayers
   * @param overlayColor the fill color; a fully transparent color hides the fill
   * @param synchronous true to wait for the mesh verification of each rebuild
   * @param isHybrid not used
   */
  public ShadowOverlay(Polyline base, List<Polyline> holes, int strokeWidth, int strokeHeight,
      int overlayColor, boolean synchronous, boolean isHybrid) {
    // Use the first polygon to determine the base angle of the rest.
    int baseAngle = base.getEncodedAngle();

    // Copy the first input
    polygons.add(base.wrapLongitude(baseAngle));

    // Copy any others.
    for (Polyline other : holes) {
      // Every shape wraps with the base angle of the first one, so holes stay in the same world
      // copy as the base.
      polygons.add(other.wrapLongitude(baseAngle));
    }

    // The base bounds are fixed for the input polygons.
    baseBounds = polygons.get(0).getBounds();

    this.strokeWidth = strokeWidth;
    this.strokeHeight = strokeHeight;

    // One sublayer per polygon, in the same order as polygons.
    this.sublayers = new ArrayList<PolylineOverlay>();
    for (Polyline polygon : this.polygons) {
      this.sublayers.add(new PolylineOverlay(polygon, this.strokeWidth, this.strokeHeight, true));
    }

    this.overlayColor = overlayColor;
    this.synchronous = synchronous;

    firstPass = true;

    this.verifiedResult = Mesh.empty();
  }

  @Override
  public final OverlayEvent getType() {
    return OverlayEvent.UNUSED;
  }

  @Override
  public final void setListener(MapView mapView, RenderListener listener) {
    // The verification thread calls the listener under this same lock, so a listener replaced here
    // is never called after this method returns.
    synchronized (pendingLock) {
      this.listener = listener;
    }
  }

  /**
   * Collects the polygons for a rebuild when the fill is visible, then prepares every sublayer.
   */
  @Override
  public final boolean prepare(CameraState cameraState, MapView mapView) {
    // While the fill is transparent no polygons are collected; setColor forces a rebuild once it
    // becomes visible again.
    if (isVisible()) {
      // Check if a data refresh was requested.
      boolean refresh;
      synchronized (styleLock) {
        // Reading and clearing the request under one lock means each request from setColor is
        // consumed exactly once.
        refresh = rebuildPending;
        rebuildPending = false;
      }
      rebuild(cameraState, refresh);
    }
    synchronized (sublayers) {
      for (PolylineOverlay layer : this.sublayers) {
        layer.prepare(cameraState, mapView);
      }
    }

    return true;
  }

  @Override
  public final void draw(MapView mapView) {
    this.drawGeometry(mapView);
  }

  @Override
  public final void drawGeometry(MapView mapView) {
    // Check if the geometry has been initialized.
    if (vertexBuffer != null) {
      vertexBuffer.release(mapView);
      indexBuffer.release(mapView);
    }
  }

  @Override
  public final void drawLayer(MapView mapView, CameraState cameraState, ViewState viewState) {
    // The fill and the sublayers are drawn only on level 0.
    if (viewState.getLevel() == 0) {
      if (isVisible()) {
        boolean refresh;
        synchronized (styleLock) {
          refresh = rebuildPending;
          rebuildPending = false;
        }
        // Nothing has been collected yet, or a refresh was requested, so do it here.
        if (lastBounds == null || refresh) {
          rebuild(cameraState, refresh);
        }
        if (needsRebuild(cameraState)) {
          TileKey bounds = computeBounds(cameraState);
          // The result may be replaced by the verification thread.
          Mesh buildResult;
          synchronized (pendingLock) {
            buildResult = verifiedResult;
          }
          // These flags decide which copies go into the buffers; needsRebuild later compares them
          // with buildFlags.
          byte flags = computeEdgeFlags(baseBounds, bounds);
          boolean needsCenter = (flags & (1 << 0)) != 0;
          boolean needsWest = (flags & (1 << 1)) != 0;
          int count = 0;
          if (needsCenter) {
            count++;
          }
          if (needsWest) {
            count++;
          }
          boolean needsEast = (flags & (1 << 2)) != 0;
          if (needsEast) {
            count++;
          }

          // Account for needed copies in the buffers.
          int vertexCount = buildResult.getVertexCount();
          int indexCount = buildResult.getTriangleCount();
          // Example: a mesh of 100 vertices and 50 triangles drawn as two copies needs 200
          // vertices and 300 indices.
          VertexBuffer newVertexBuffer = new VertexBuffer(vertexCount * count);
          IndexBuffer newIndexBuffer = new IndexBuffer(indexCount * 3 * count);

          c origin = bounds.getMin();
          int base = bounds.getWidth();
          int offset = 0;

          // Render the unshifted copy.
          if (needsCenter) {
            MeshBuilder.writeIndices(buildResult, newIndexBuffer, 0);
            MeshBuilder.writeVertices(buildResult, newVertexBuffer, origin, base);
            offset = 1;
          }

          // If flagged, render the copy shifted by minOffset.
          if (needsWest) {
            c westOrigin = origin.d(minOffset);
            // Each copy's indices are offset past the vertices of the copies written before it.
            // With 100 vertices and the unshifted copy present, this copy starts at 100.
            MeshBuilder.writeIndices(buildResult, newIndexBuffer, vertexCount * offset);
            MeshBuilder.writeVertices(buildResult, newVertexBuffer, westOrigin, base);
            offset++;
          }

          // If flagged, render the copy shifted by maxOffset.
          if (needsEast) {
            c eastOrigin = origin.d(maxOffset);
            MeshBuilder.writeIndices(buildResult, newIndexBuffer, vertexCount * offset);
            MeshBuilder.writeVertices(buildResult, newVertexBuffer, eastOrigin, base);
          }

          // Bind the new buffers
          vertexBuffer = newVertexBuffer;
          indexBuffer = newIndexBuffer;
          // Stored so the transform below uses the bounds the vertices were written relative to,
          // even if the camera has moved since.
          builtBounds = new TileKey(bounds.getMin(), bounds.getMax());
          buildZoom = cameraState.getScale();
          buildFlags = flags;
        }

        GL10 gl = mapView.getGL();
        gl.glPushMatrix();

        // The buffers are null until the first build and empty when the mesh is empty.
        if (vertexBuffer != null && vertexBuffer.getVertexCount() > 0) {
          GL10 gl10 = mapView.getGL();
          // Place the model view at the bounds the buffers were built for.
          ModelTransform.applyAtMapPoint(mapView, cameraState, builtBounds.getMin(),
              builtBounds.getWidth());

          // Premultiplied alpha blending
          gl10.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

          vertexBuffer.bind(mapView);
          synchronized (styleLock) {
            // Read under styleLock because setColor may change the color from another thread.
            setColor(gl10, overlayColor);
          }
          indexBuffer.draw(mapView, GL10.GL_TRIANGLES);
        }
        gl.glPopMatrix();
      }
      // Each sublayer draws with the depth test enabled, and it is left enabled afterwards.
      mapView.disableDepthTest();
      synchronized (sublayers) {
        for (PolylineOverlay layer : sublayers) {
          mapView.enableDepthTest();
          layer.drawLayer(mapView, cameraState, viewState);
          mapView.disableDepthTest();
        }
      }
      mapView.enableDepthTest();
    }
  }

  @Override
  public final boolean isComplete() {
    for (PolylineOverlay sublayer : sublayers) {
      if (!sublayer.isComplete()) {
        return false;
      }

    }
    synchronized (pendingLock) {
      // Not complete while a mesh is being verified, or while a verified mesh has not yet been
      // copied into buffers.
      return !verifying && !needsVerify;
    }
  }

  private static boolean isTransparent(int color) {
    return Color.alpha(color) == 0;
  }

  /**
   * Returns true when a new mesh has been verified, the edge flags changed, or the scale moved by
   * more than a factor of 1.25 since the buffers were built.
   */
  private final boolean needsRebuild(CameraState cameraState) {
    // Clearing needsVerify here means a fresh mesh triggers exactly one rebuild of the buffers.
    synchronized (pendingLock) {
      if (needsVerify) {
        needsVerify = false;
        return true;
      }
    }
    float cameraZoom = cameraState.getScale();
    byte newFlags = computeEdgeFlags(baseBounds, computeBounds(cameraState));
    // Example: buffers built at scale 8 are rebuilt above 10 or below 6.4.
    return this.buildFlags != newFlags || cameraZoom > buildZoom * 1.25f
        || cameraZoom < buildZoom / 1.25f;
  }

  private final boolean isVisible() {
    synchronized (styleLock) {
      return !isTransparent(this.overlayColor);
    }
  }

  /**
   * Returns bits telling whether the base bounds meet the given bounds as they are (bit 0),
   * moved back by one world width (bit 1) and moved forward by one world width (bit 2).
   */
  private static byte computeEdgeFlags(TileKey base, TileKey bounds) {
    // A result of zero means the enlarged viewport misses the shape in all three world copies.
    byte flags = 0;

    boolean near = bounds.intersects(base);
    if (near) {
      flags |= (1 << 0);
    }

    c offset = maxOffset;
    near = new TileKey(bounds.getMin().d(offset), bounds.getMax().d(offset)).intersects(base);
    if (near) {
      flags |= (1 << 2);
    }

    // Tests the bounds moved one world width west; a hit sets bit 1, which drawLayer draws at
    // minOffset.
    near = new TileKey(bounds.getMin().e(offset), bounds.getMax().e(offset))
        .intersects(base);
    if (near) {
      flags |= (1 << 1);
    }
    return flags;
  }

  private static TileKey computeBounds(CameraState cameraState) {
    TileKey zoomBounds = cameraState.getVisibleRegion().getBounds();
    int width = zoomBounds.getWidth();
    int height = zoomBounds.getHeight();
    c mapMin;
    c mapMax;

    // Grow the viewport by four times its size on every side; very large viewports use a box
    // one world wide around their center instead.
    if (width <= 119304647 && height <= 119304647) {
      c enlarge = new c(width * 4, height * 4);
      mapMin = zoomBounds.getMin().e(enlarge);
      mapMax = zoomBounds.getMax().d(enlarge);
    } else {
      // The fallback box is 2^30 wide and centered on the viewport in x. In y it spans -536870912
      // to 536870911.
      mapMin = new c(zoomBounds.getCenter().a() - 536870912, -536870912);
      mapMax = new c(zoomBounds.getCenter().a() + 536870912 - 1, 536870911);
    }
    return new TileKey(mapMin, mapMax);
  }

  static int tileSizeForZoom(int zoom, boolean highRes) {
    if (!highRes) {
      // Example: zoom 10 gives 2^21 / 256 = 8192, and the highRes branch gives 2048, a quarter of
      // that.
      return (2 << (30 - zoom)) / 256;
    }
    return (1 << (30 - zoom)) / 256 / 2;
  }

  /**
   * Updates the stroke height of every sublayer.
   *
   * @param strokeHeight the new stroke height
   */
  public final void setStrokeHeight(int strokeHeight) {
    this.strokeHeight = strokeHeight;
    synchronized (sublayers) {
      for (PolylineOverlay sublayer : sublayers) {
        sublayer.setStrokeHeight(strokeHeight);
      }
    }
  }

  public final void setColor(int color) {
    synchronized (styleLock) {
      // Only a change from transparent to visible discards the mesh and forces a rebuild. While
      // the fill is hidden, prepare and drawLayer skip collecting polygons, so the old mesh may be
      // out of date.
      if (isTransparent(overlayColor) && !isTransparent(color)) {
        // When both locks are held, styleLock is taken first; keep this order to avoid deadlock.
        synchronized (pendingLock) {
          this.verifiedResult = Mesh.empty();
          needsVerify = true;
        }
        rebuildPending = true;
      }
      overlayColor = color;
    }
  }

  public final void setStrokeWidth(int pixels) {
    // Update all the geometry sublayers.
    strokeWidth = pixels;
    synchronized (sublayers) {
      for (PolylineOverlay sublayer : sublayers) {
        sublayer.setStrokeWidth((float) pixels);
      }
    }
  }

  /**
   * Collects and simplifies the polygons for the current camera, then starts a thread that
   * verifies them and builds the new mesh.
   */
  private final void rebuild(CameraState cameraState, boolean force) {
    // Re-collect the polygons when forced, on the first call, when the viewport moves on or off
    // the shape, or when the scale drops below half of the last one.
    boolean rebuilding = force || lastBounds == null
        || (computeEdgeFlags(this.baseBounds, lastBounds) == 0)
            != (computeEdgeFlags(this.baseBounds, computeBounds(cameraState)) == 0)
        || cameraState.getScale() < lastZoom / 2.0f;
    if (rebuilding) {
      TileKey bounds = computeBounds(cameraState);
      // Use no source polygons when the viewport does not meet the shape.
      synchronized (pendingLock) {
        pendingPolygons.clear();
        // When the viewport misses all three copies, the pending list stays empty and the verified
        // mesh comes out empty.
        if (computeEdgeFlags(this.baseBounds, bounds) != 0) {
          pendingPolygons.addAll(this.polygons);
        }
        lastBounds = bounds;
      }
    }
    if (!rebuilding) {
      float zoom = cameraState.getScale();
      // Without a re-collect, the polygons are re-simplified only when the scale changes by more
      // than a factor of 2, e.g. from 8 to above 16 or below 4.
      if (!(zoom > lastZoom * 2.0f) && !(zoom < lastZoom / 2.0f)) {
        return;
      }
    }
    // Clone the pending list to avoid holding the lock while simplifying.
    List<Polyline> pending;
    synchronized (pendingLock) {
      pending = new ArrayList<Polyline>(pendingPolygons);
    }
    int zoom = (int) cameraState.getZoom();
    // Simplification uses the tile size one zoom level deeper than the camera.
    int tileSize = tileSizeForZoom(zoom + 1, firstPass);
    int polyCount = pending.size();
    for (int i = 0; i < polyCount; ++i) {
      pending.set(i, pending.get(i).simplify((float) tileSize));
    }
    synchronized (pendingLock) {
      pendingPolygons.clear();
      pendingPolygons.addAll(pending);
    }
    lastZoom = cameraState.getScale();
    synchronized (pendingLock) {
      // Set before the thread starts, so isComplete reports false from this point on.
      verifying = true;
    }
    Thread verifyThread = new Thread(new VerifyTask());
    verifyThread.start();
    if (synchronous) {
      try {
        // An interrupt ends the wait early; the mesh then arrives later, as in asynchronous mode.
        verifyThread.join();
      } catch (InterruptedException e) {
        // Intentionally left blank
      }
    }
  }

  final class VerifyTask implements Runnable {
    // The overlay whose pending polygons are verified.
    private ShadowOverlay owner;

    private VerifyTask() {
      this.owner = ShadowOverlay.this;
    }

    @Override
    public final void run() {
      List<Polyline> queuedPending;
      synchronized (owner.pendingLock) {
        // A snapshot taken under the lock lets triangulation run without holding it.
        queuedPending = new ArrayList<Polyline>(owner.pendingPolygons);
      }
      Mesh result;
      try {
        result = MeshBuilder.build(queuedPending, MeshBuilder.Mode.AREA_VERIFICATION);
      } catch (Triangulation.InvalidGeometryException e) {
        try {
          // Retry with the original polygons when they have fewer than 2000 vertices in total;
          // otherwise fall back to an empty mesh.
          List<Polyline> originalPolygons = new ArrayList<Polyline>(owner.polygons);
          int vertexCount = 0;
          for (Polyline polygon : originalPolygons) {
            vertexCount += polygon.size();
          }
          // The retry uses the polygons stored by the constructor rather than the pending ones.
          result = vertexCount < 2000
                 ? MeshBuilder.build(originalPolygons, MeshBuilder.Mode.AREA_VERIFICATION_WITH_REASON)
                 : Mesh.empty();
        } catch (Triangulation.InvalidGeometryException e2) {
          result = Mesh.empty();
        }
      }
      synchronized (owner.pendingLock) {
        // Publishing the mesh, needsVerify and verifying together lets drawLayer and isComplete
        // see a consistent state.
        owner.verifiedResult = result;
        owner.needsVerify = true;
        owner.verifying = false;
        if (owner.listener != null) {
          owner.listener.onVisibilityChanged(true, false);
        }
      }
    }
  }
}
