package com.google.android.m4b.maps.label;

import com.google.android.m4b.maps.buffer.FlatVertexBuffer;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.overlay.SortedFeatures;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.overlay.TileTransforms;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.TileKey;
import com.google.android.m4b.maps.util.TimeSource;
import com.google.android.m4b.maps.render.MapView;

import java.util.Collection;

import javax.microedition.khronos.opengles.GL10;

/**
 * Implementation of {@link LayerRenderer} designed to render a single quad layer.
 */
public final class QuadOverlay implements LayerRenderer {

  /**
   * The vertices of the quad.
   */
  private final FlatVertexBuffer quad;

  /**
   * The viewport of the layer.
   */
  private final Projection mapView;

  /**
   * The coordinate of this layer.
   */
  private final TileKey viewport;

  /**
   * Construct a {@code QuadOverlay} for the given map view with a specified
   * grid size.
   */
  public QuadOverlay(Projection mapView, int gridSize) {
    // Store the map view and compute its bounds.
    this.mapView = mapView;
    // Bounds are read once; the tile key stays fixed for the life of the overlay.
    viewport = this.mapView.getBounds();

    // Quad for the level.
    quad = new FlatVertexBuffer(4);

    // Compute the cell size in fixed point.
    int cellSize = gridSize * (256 << 8) / 32;

    // Construct the coordinates as a strip.
    quad.addVertex(0, 0);
    // Strip order (0,0), (0,s), (s,0), (s,s) lets the four-vertex GL_TRIANGLE_STRIP in draw cover
    // the square. s is gridSize * 2048, e.g. 65536 for gridSize 32; the product is formed before
    // dividing, so gridSize must stay below 32768.
    quad.addVertex(0, cellSize);
    quad.addVertex(cellSize, 0);
    quad.addVertex(cellSize, cellSize);
  }

  @Override
  public int getCount() {
    return -1;
  }

  @Override
  public boolean accepts(TimeSource time) {
    return false;
  }

  @Override
  public void setTime(long time) {
    // NO-OP
  }

  @Override
  public void setLabelSource(LabelGroup labels) {
  }

  @Override
  public int getTileIndex(CameraState cameraState, TileOptions tileOptions) {
    return tileOptions == TileOptions.AMBIENT ? 0 : 1;
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public void clear() {
    // NO-OP
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public boolean isVisible(TimeSource timeSource) {
    return false;
  }

  @Override
  public void bind(MapView mapView) {
    // NO-OP
  }

  @Override
  public void unbind(MapView mapView) {
    // NO-OP
  }

  @Override
  public void drawLabels(MapView view, CameraState cameraState,
                         ViewState viewState) {
    // Sets texture state only for levels of 1 or less; other levels return with GL state
    // untouched.
    if (viewState.getLevel() > 1) {
      return;
    }

    // Enable a texture lookup.
    GL10 gl = view.getGL();
    // The GL_ONE source factor expects premultiplied alpha in the texture; GL_REPLACE takes the
    // color from the texture alone.
    gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
    gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
        GL10.GL_REPLACE);
    view.enableTexturing();
    view.overlayTexture.draw(gl);

    // Select the shader program for the layer.
    view.getShaders().getProgram(20)
        .use(gl);
  }

  @Override
  public void draw(MapView view, CameraState cameraState, ViewState viewState) {
    GL10 gl = view.getGL();
    // Push and pop keep the tile transform from reaching later draws.
    gl.glPushMatrix();
    TileTransforms.apply(view, cameraState, viewport.getMin(),
        viewport.getWidth());
    quad.enable(view);
    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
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
  public int getLimit() {
    return quad.getVertexCount();
  }

  @Override
  public int getPriority() {
    return quad.getByteSize();
  }

  @Override
  public void setFeatures(int key, Collection output) {
  }

  @Override
  public void setCopyrights(Collection<String> copyrights) {
  }

  @Override
  public void setScale(float scale) {
    // NO-OP
  }
}
