package com.google.android.m4b.maps.label;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.overlay.MapRenderer;
import com.google.android.m4b.maps.overlay.SortedFeatures;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.overlay.TileTransforms;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.shapes.TextTile;
import com.google.android.m4b.maps.shapes.TileKey;
import com.google.android.m4b.maps.shapes.TileLayer;
import com.google.android.m4b.maps.util.TimeSource;
import com.google.android.m4b.maps.render.MapView;

import java.util.Collection;

import javax.microedition.khronos.opengles.GL10;

/**
 * Implementation of {@link LayerRenderer} that draws the sprites of a text tile.
 */
public final class TextOverlay implements LayerRenderer {

  /**
   * The overlay managing the layer.
   */
  private SpriteOverlay sprite;

  /**
   * This overlay's viewport.
   */
  private final Projection mapView;

  /**
   * The coordinate of this layer.
   */
  private final TileKey viewport;

  /**
   * Render parameters of this layer.
   */
  private final RenderParams styleCache;

  /**
   * Cache the transform.
   */
  private final float[] transformBuffer = new float[4];

  /**
   * Cache key for the transform.
   */
  private long lastStateKey = 0;

  /**
   * Feature names copied out by setFeatures; empty for tiles that are not a TextTile.
   */
  private String[] primaryNames;
  private String[] secondaryNames;
  /**
   * Reported by getCount; -1 for tiles that are not a TextTile.
   */
  private int styleId;
  private Label pendingBatch;

  /**
   * Creates a text overlay from the given parameters.
   */
  private TextOverlay(Projection mapView, RenderParams styleCache) {
    // Store the map view and compute its bounds.
    this.mapView = mapView;
    this.styleCache = styleCache;
    this.viewport = this.mapView.getBounds();
  }

  public static TextOverlay create(TileLayer tile, MapView mapView) {
    TextOverlay layer = new TextOverlay(tile.getCoord(), tile.getBounds());
    if (tile instanceof TextTile) {
      TextTile textTile = (TextTile) tile;
      // Only a TextTile gets a sprite overlay; for other tiles sprite stays null, and draw,
      // isEmpty, getLimit and getPriority check for that case.
      layer.sprite = SpriteOverlay.create(textTile.getSprites(), layer.mapView, mapView);
      layer.primaryNames = textTile.getFeatureNames();
      layer.secondaryNames = textTile.getCopyrights();
      layer.styleId = textTile.getStyleId();
    } else {
      layer.primaryNames = new String[0];
      layer.secondaryNames = new String[0];
      layer.styleId = -1;
    }
    return layer;
  }

  @Override
  public void bind(MapView mapView) {
    if (sprite != null) {
      sprite.bind(mapView);
    }
    // The batch is bound once and then dropped, so a later bind or unbind does not touch it again.
    if (pendingBatch != null) {
      pendingBatch.bind(mapView);
      pendingBatch = null;
    }
  }

  @Override
  public void unbind(MapView mapView) {
    if (sprite != null) {
      sprite.unbind(mapView);
    }
    if (pendingBatch != null) {
      pendingBatch.unbind(mapView);
      pendingBatch = null;
    }
  }

  @Override
  public int getTileIndex(CameraState cameraState, TileOptions tileOptions) {
    boolean debugEnabled = MapRenderer.debugEnabled;
    // Returns 2 when sprites exist and 0 otherwise.
    return sprite != null ? 2 : 0;
  }

  @Override
  public void drawLabels(MapView view, CameraState cameraState,
      ViewState viewState) {
    SpriteOverlay.beginDraw(view);
  }

  @Override
  public void draw(MapView view, CameraState cameraState, ViewState viewState) {
    // A tile without sprites skips the level 1 pass entirely. Other levels still push and pop the
    // matrix.
    if (sprite == null && viewState.getLevel() == 1) {
      return;
    }

    GL10 gl = view.getGL();
    gl.glPushMatrix();
    // The transform is recomputed only when the camera version differs from the last one seen, so
    // repeated draws for one camera state reuse transformBuffer.
    if (cameraState.getVersion() != lastStateKey) {
      // Only update the overlay transform if the camera has changed.
      lastStateKey = cameraState.getVersion();
      c origin = viewport.getMin();

      // Compute an integral translation for the camera.
      if (!cameraState.isAnimating() && cameraState.getTilt() == 0.0f
          && cameraState.getBearing() == 0.0f
          && cameraState.getZoom() == (int) cameraState.getZoom()) {
        // Snapping applies only to a still, flat, north-up camera at a whole zoom such as 15.0,
        // not 15.5. The origin is projected, rounded, e.g. 10.4 and 20.6 to 10 and 21, and mapped
        // back, so the tile lands on whole pixels.
        cameraState.toScreen(origin, view.screenPoint);
        int cameraX = Math.round(view.screenPoint[0]);
        int cameraY = Math.round(view.screenPoint[1]);
        origin = cameraState.screenToWorld(cameraX, cameraY);
      }

      // Compute the new transform.
      TileTransforms.compute(view, cameraState, origin,
          viewport.getWidth(), transformBuffer);
    }

    // Apply the transform.
    TileTransforms.load(gl, transformBuffer);

    // Draw any sprites that have been added.
    if (viewState.getLevel() == 1) {
      // sprite is non-null here because a null sprite on level 1 returned early above.
      sprite.draw(view, cameraState, viewState);
    } else if (viewState.getLevel() == 15) {
      ScreenQuadLayer.INSTANCE.draw(view, cameraState, viewState);
    }

    // Matches the push above, so the caller's matrix is restored.
    gl.glPopMatrix();
  }

  @Override
  public Projection getViewport() {
    return mapView;
  }

  @Override
  public boolean hasFeature(SortedFeatures selector) {
    return false;
  }

  @Override
  public boolean isEmpty() {
    // Returns false when there is no sprite overlay, so a non-text tile never reports itself as
    // empty.
    return sprite != null && sprite.isEmpty();
  }

  @Override
  public boolean accepts(TimeSource time) {
    return false;
  }

  @Override
  public boolean isVisible(TimeSource time) {
    return false;
  }

  @Override
  public void clear() {
    if (sprite != null) {
      sprite.clear();
    }
  }

  @Override
  public void setTime(long time) {
    if (sprite != null) {
      // The time argument is ignored; the sprites always receive 3000.
      sprite.setTime(3000L);
    }
  }

  @Override
  public void setLabelSource(LabelGroup labels) {
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void setScale(float scale) {
    if (sprite != null) {
      sprite.setScale(scale);
    }
  }

  @Override
  public void setFeatures(int key, Collection featureNames) {
    // Appends every primary name as-is; whether duplicates survive depends on the collection
    // passed in.
    for (String name : primaryNames) {
      featureNames.add(name);
    }
  }

  @Override
  public void setCopyrights(Collection<String> copyrights) {
    for (String name : secondaryNames) {
      copyrights.add(name);
    }
  }

  @Override
  public int getCount() {
    return styleId;
  }

  @Override
  public int getLimit() {
    return sprite == null ? 0 : sprite.getSize();
  }

  @Override
  public int getPriority() {
    // A fixed 136 plus the sprite memory usage; e.g. a usage of 1000 gives 1136, and a tile
    // without sprites gives 136.
    return sprite != null ? 128 + 8 + sprite.getMemoryUsage()
        : 128 + 8;
  }
}
