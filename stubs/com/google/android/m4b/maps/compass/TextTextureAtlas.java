package com.google.android.m4b.maps.compass;

import android.graphics.Paint;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL text renderer: the atlas that draws label text into textures. It hands out
 * label indices and draws nothing.
 */
final class TextTextureAtlas
{
  private int labelCount;

  TextTextureAtlas(boolean mipmaps, int width, int height, boolean shared)
  {
  }

  void initialize(GL10 gl)
  {
  }

  void clear()
  {
    labelCount = 0;
  }

  int addLabel(GL10 gl, String text, Paint fill, Paint stroke)
  {
    return labelCount++;
  }

  void commit(GL10 gl)
  {
  }

  void beginDraw(GL10 gl, int width, int height)
  {
  }

  void draw(GL10 gl, int label)
  {
  }

  void endDraw(GL10 gl)
  {
  }

  void release(GL10 gl)
  {
  }
}
