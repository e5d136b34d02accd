package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.buffer.ColorBuffer;
import com.google.android.m4b.maps.buffer.VertexBuffer;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.ViewShape;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the sky
 */
public final class SkyRenderer extends Overlay {

  /**
   * Slopes for raising the middle row of the band: 5 degrees for normal styles and 3 for hybrid,
   * the same margins kept below the maximum tilt.
   */
  private static final float normalTilt = (float) Math.tan(Math.toRadians(5.0));
  private static final float hybridTilt = (float) Math.tan(Math.toRadians(3.0));

  private boolean styleChanged;

  private d centerVector = new d();

  private int zoomFloor = 1;

  private TileOptions currentStyle = TileOptions.NONE;

  private final d originVector = new d();
  private final d offsetVector = new d();

  private final VertexBuffer gradientVertices = new VertexBuffer(6);

  private final ColorBuffer dayColors;
  private final ColorBuffer nightColors;

  public SkyRenderer() {
    dayColors = new ColorBuffer(6);
    // The first two vertices get the background color with zero alpha, and the other four get it
    // fully opaque, so the band fades in upward from its bottom row.
    int dayColor = packColor(MapRenderer.getBackgroundColor(TileOptions.NORMAL));
    dayColors.addColor(dayColor, 2);
    dayColors.addColor(dayColor | 0xff, 4);

    nightColors = new ColorBuffer(6);
    int nightColor = packColor(MapRenderer.getBackgroundColor(TileOptions.NIGHT));
    nightColors.addColor(nightColor, 2);
    nightColors.addColor(nightColor | 0xff, 4);
  }

  @Override
  public final OverlayEvent getType() {
    return OverlayEvent.SKY;
  }

  /**
   * Draw the appropriate sky for the style.
   */
  @Override
  public final void drawLayer(MapView mapView, CameraState cameraState, ViewState viewState) {
    TileOptions mode = viewState.getMode();
    boolean updated;

    // See if the style has changed since the last time the sky was drawn.
    if (!styleChanged && mode == this.currentStyle) {
      updated = false;
    } else {
      currentStyle = mode;
      styleChanged = false;
      updated = true;
    }

    // Rebuild the gradient band after a style change or a camera update.
    if (updated) {
      TileOptions style = viewState.getMode();

      gradientVertices.reset(mapView);

      // Only a tilted camera on a vector style shows the sky.
      if (style != TileOptions.NONE && style != TileOptions.RASTER_ONLY
          && cameraState.getTilt() != 0.0f) {
        // Example: with maxLat 50, a tilt of 40 plus half of a 30 degree field of view reaches 55,
        // so the band is built.
        float maxLat =
            CameraState.getMaxTilt(cameraState.getPosition().f())
                - (style == TileOptions.HYBRID ? 3.0f : 5.0f);

        // Only build the band when the top of the view reaches past that limit.
        if (!(cameraState.getTilt() + cameraState.getFieldOfView() * 0.5f <= maxLat)) {
          // The truncated scale sets both the top height of the band and the vertex scale.
          int scale = (int) cameraState.getScale();
          zoomFloor = scale;

          ViewShape shape = cameraState.getVisibleRegion(maxLat).getShape();
          c mapPoint = shape.getSecondPoint();
          centerVector.a(mapPoint, 0);
          originVector.a(0, 0, 0);
          offsetVector.a(shape.getCorner(), 0);
          // Vertices are placed relative to the second point of the visible region; the first
          // point is stored as an offset from it.
          d.b(offsetVector, centerVector, offsetVector);
          // Six vertices in strip order: a pair at height 0, a raised pair, and a pair at the
          // scale, matching the six colors.
          gradientVertices.addVertex(originVector, zoomFloor);
          gradientVertices.addVertex(offsetVector, zoomFloor);

          // The middle row is raised in proportion to the distance from the camera.
          int yOffset = (int) (centerVector.b(cameraState.getPosition())
              * (style == TileOptions.HYBRID ? hybridTilt : normalTilt));
          originVector.a(yOffset);
          offsetVector.a(yOffset);
          gradientVertices.addVertex(originVector, zoomFloor);
          gradientVertices.addVertex(offsetVector, zoomFloor);

          originVector.a(scale);
          offsetVector.a(scale);
          gradientVertices.addVertex(originVector, zoomFloor);
          gradientVertices.addVertex(offsetVector, zoomFloor);
        }
      }
    }

    // Don't draw anything unless a band has been built.
    if (gradientVertices.getVertexCount() == 0) {
      return;
    }

    GL10 gl = mapView.getGL();
    gl.glPushMatrix();
    ModelTransform.applyAtPoint(mapView, cameraState, centerVector, zoomFloor);

    mapView.disableTexturing();
    mapView.enableVertexColors();

    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

    gradientVertices.bind(mapView);
    if (viewState.getMode() == TileOptions.NIGHT) {
      nightColors.bind(mapView);
    } else {
      dayColors.bind(mapView);
    }
    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, gradientVertices.getVertexCount());
    gl.glPopMatrix();
  }

  @Override
  public final boolean prepare(CameraState cameraState, MapView mapView) {
    // Forces the band to be rebuilt on the next draw after every prepare.
    styleChanged = true;
    return true;
  }

  /**
   * Packs the high bytes of three 16 bit RGB components into an RGBA value with zero alpha.
   */
  private static int packColor(int[] intRgbValues) {
    // Example: components 0xFFFF, 0x8000, 0x0000 pack to 0xFF800000.
    int red = (intRgbValues[0] & 0xFF00) << 16;
    int green = (intRgbValues[1] & 0xFF00) << 8;
    int blue = (intRgbValues[2] & 0xFF00);

    return red | green | blue;
  }
}
