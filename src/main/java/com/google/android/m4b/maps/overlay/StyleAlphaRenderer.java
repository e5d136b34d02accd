package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.render.MapView;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a full-screen color over the map, chosen per style.
 */
public class StyleAlphaRenderer extends Overlay {
  private OverlayEvent layerType;
  private int[] alphaByStyle;

  public StyleAlphaRenderer(OverlayEvent layer) {
    // One slot per style index. All slots start at zero, so nothing is drawn until a value is set.
    this.alphaByStyle = new int[TileOptions.maxIndex + 1];
    this.layerType = layer;
  }

  /**
   * Sets the same value for every style. A style whose value is zero draws nothing.
   *
   * @param alpha the color value to draw
   */
  public void setAlpha(int alpha) {
    // Apply the alpha uniformly across all styles.
    Arrays.fill(alphaByStyle, alpha);
  }

  /**
   * Sets the value of the given style to Integer.MIN_VALUE; the second argument is not used.
   */
  public final void hideStyle(TileOptions style, int alpha) {
    this.alphaByStyle[style.getIndex()] = Integer.MIN_VALUE;
  }

  @Override
  public final OverlayEvent getType() {
    return layerType;
  }

  @Override
  public final void drawLayer(MapView mapView, CameraState cameraState,
      ViewState viewState) {
    // Only proceed on the base level and if the value for the current style is set.
    int alpha = alphaByStyle[viewState.getMode().getIndex()];
    if (viewState.getLevel() > 0 || alpha == 0) {
      return;
    }

    // Draw in front of the camera with an identity view matrix.
    GL10 gl = mapView.getGL();
    gl.glPushMatrix();
    gl.glLoadIdentity();
    // Moves the quad one unit in front of the camera so it covers the screen.
    gl.glTranslatef(0, 0, -1);

    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

    // The stored value is drawn as the color, blended by its source alpha.
    setColor(gl, alpha);

    // Draw the screen quad.
    mapView.screenQuad.bind(mapView);
    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4); // 2 triangles, 4 vertices
    gl.glPopMatrix();
  }
}
