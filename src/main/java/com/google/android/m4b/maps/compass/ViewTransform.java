package com.google.android.m4b.maps.compass;

import android.opengl.GLU;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * The GL matrices and viewport of the last draw, read back so that points can be projected to
 * window coordinates (y pointing up) outside the GL calls.
 */
final class ViewTransform
{
  private final float[] modelView = new float[16];
  private final float[] projection = new float[16];
  private final int[] viewport = new int[4];

  /**
   * Read after the model-view is set for the draw; project uses whatever was loaded last.
   */
  void loadModelView(GL10 gl)
  {
    ((GL11) gl).glGetFloatv(GL11.GL_MODELVIEW_MATRIX, modelView, 0);
  }

  /**
   * Also reads the viewport, so both loads must follow the same draw before project is called. The
   * context must support GL11, or the cast throws.
   */
  void loadProjection(GL10 gl)
  {
    ((GL11) gl).glGetFloatv(GL11.GL_PROJECTION_MATRIX, projection, 0);
    ((GL11) gl).glGetIntegerv(GL11.GL_VIEWPORT, viewport, 0);
  }

  /**
   * Projects the point at in[inOffset] (x, y, z; w is taken as 1) to window x, y and depth at
   * out[outOffset].
   */
  void project(float[] in, int inOffset, float[] out, int outOffset)
  {
    // The output gets x, y and depth in window space; the returned flag is ignored.
    GLU.gluProject(in[inOffset], in[inOffset + 1], in[inOffset + 2], modelView, 0, projection, 0,
        viewport, 0, out, outOffset);
  }
}
