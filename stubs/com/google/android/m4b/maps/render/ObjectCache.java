package com.google.android.m4b.maps.render;

import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for a GL texture: it keeps the size of the bitmap or text it was made from; binding
 * and release only change its state.
 */
public class ObjectCache {
  private int width;
  private int height;
  private int textureHeight;
  public boolean released;
  public int binds;

  public ObjectCache(MapView view) {
  }

  public void setBitmap(Bitmap bitmap) {
    setSize(bitmap.getWidth(), bitmap.getHeight(), bitmap.getHeight());
  }

  void setSize(int width, int height, int textureHeight) {
    this.width = width;
    this.height = height;
    this.textureHeight = textureHeight;
  }

  /** Binds the texture for the next draw. */
  public void draw(GL10 gl) {
    binds++;
  }

  public void release() {
    released = true;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /** The height of the texture in pixels. */
  public int getTextureHeight() {
    return textureHeight;
  }

  /** Rounds value up to a multiple of alignment. */
  public static int roundUp(int value, int alignment) {
    return (value + alignment - 1) / alignment * alignment;
  }
}
