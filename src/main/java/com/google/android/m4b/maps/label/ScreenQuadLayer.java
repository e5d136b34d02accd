/*
 * Draws two things: an optional tile outline and a white quad across the whole screen.
 * setupOutline reads the tile's render parameters and records in a static flag whether an outline
 * applies. draw relies on that flag, so setupOutline must run before it.
 */
package com.google.android.m4b.maps.label;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.overlay.TileStyle;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.RenderParams;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a tile outline and the quad that covers the screen.
 */
public final class ScreenQuadLayer implements Layer {

  /**
   * Shared stateless instance; the outline flag is static and not per instance.
   */
  static final ScreenQuadLayer INSTANCE = new ScreenQuadLayer();

  private static boolean hasOutline;

  /**
   * Sets up the outline state from the tile's render parameters.
   */
  public static void setupOutline(MapView v, ViewState viewState) {
    GL10 gl = v.getGL();
    // The view state's tile data must be a TileStyle, or this cast throws.
    TileStyle style = (TileStyle) viewState.getTile().getData();
    RenderParams p = style.getRenderParams();
    hasOutline = p.hasOutline();
    if (hasOutline) {
      p.apply(gl);
      gl.glLineWidth(5.0f);
      // GL state is prepared only when an outline is wanted. Otherwise the earlier state is left
      // as it was.
      v.outlineProgram.use(gl);
    }
  }

  @Override
  public void draw(MapView v, CameraState cameraState, ViewState viewState) {
    if (hasOutline) {
      // Draws four vertices from whatever vertex data is currently bound.
      v.getGL().glDrawArrays(GL10.GL_LINE_LOOP, 0, 4);
    }
  }

  /**
   * Draws a white quad over the whole screen.
   */
  public static void drawScreenQuad(MapView v) {
    // The ortho push must be paired with the pop below, so the caller's matrices come back
    // unchanged.
    v.pushOrthoMatrices();
    v.getGL().glColor4x(0x10000, 0x10000, 0x10000, 0x10000);
    v.screenQuadProgram.use(v.getGL());
    v.disableTexturing();
    v.bindScreenQuadVertices();
    v.getGL().glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

    v.popOrthoMatrices();
  }

  @Override
  public void bind(MapView v) {}

  @Override
  public void unbind(MapView v) {}
}
