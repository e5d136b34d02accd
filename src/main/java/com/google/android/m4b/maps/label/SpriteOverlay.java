package com.google.android.m4b.maps.label;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.Projection;

/**
 * The labels of a text tile, drawn as sprites in the tile's frame.
 */
final class SpriteOverlay {
  /** The bytes one sprite is counted at. */
  private static final int SPRITE_BYTES = 64;

  private Label[] sprites;
  private long time;
  private float scale = 1.0f;

  private SpriteOverlay(Label[] sprites) {
    this.sprites = sprites;
  }

  static SpriteOverlay create(Label[] sprites, Projection tile, MapView view) {
    // A copy, so later changes to the caller's array do not reach the overlay.
    return new SpriteOverlay(sprites.clone());
  }

  /**
   * Sets up the GL state the sprites of every text tile are drawn with.
   */
  static void beginDraw(MapView view) {
    view.prepareDraw();
  }

  void bind(MapView view) {
    for (Label sprite : sprites) {
      sprite.bind(view);
    }
  }

  void unbind(MapView view) {
    for (Label sprite : sprites) {
      sprite.unbind(view);
    }
  }

  void draw(MapView view, CameraState camera, ViewState state) {
    for (Label sprite : sprites) {
      sprite.draw(view, camera, state);
    }
  }

  boolean isEmpty() {
    return sprites.length == 0;
  }

  void clear() {
    // After this, isEmpty is true and the counted memory is 0.
    sprites = new Label[0];
  }

  void setTime(long time) {
    this.time = time;
  }

  void setScale(float scale) {
    this.scale = scale;
  }

  int getSize() {
    return sprites.length;
  }

  int getMemoryUsage() {
    // Counted, not measured: 10 sprites count as 640 bytes.
    return sprites.length * SPRITE_BYTES;
  }
}
