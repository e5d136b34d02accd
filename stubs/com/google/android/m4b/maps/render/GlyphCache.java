package com.google.android.m4b.maps.render;

import com.google.android.m4b.maps.overlay.LabelScaler;
import com.google.android.m4b.maps.shapes.TextStyle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the renderer's glyph atlas and text texture cache. It draws no glyphs: every
 * character is 8 pixels wide and a line 16 pixels high, times the text scale, and a text texture
 * only carries that size.
 */
public final class GlyphCache {
  private static final float CHAR_WIDTH = 8.0f;
  private static final float LINE_HEIGHT = 16.0f;

  private final Map<String, ObjectCache> textures = new HashMap<String, ObjectCache>();

  /** Returns the width of the text in pixels. */
  public float measure(String text, LabelScaler.Font font, TextStyle style, float scale) {
    return text.length() * CHAR_WIDTH * scale;
  }

  /** Returns the offsets of the glyph edges along the text, from 0 to its width. */
  public float[] getGlyphEdges(String text, LabelScaler.Font font, TextStyle style, float scale,
      boolean withEnds) {
    float[] edges = new float[text.length() + 1];
    for (int i = 0; i < edges.length; i++) {
      edges[i] = i * CHAR_WIDTH * scale;
    }
    return edges;
  }

  /** Returns the texture of the text made earlier, or null. */
  public ObjectCache get(String text, LabelScaler.Font font, TextStyle style, float scale,
      int color, int haloColor, int flags) {
    return textures.get(key(text, scale, color, haloColor));
  }

  /** Makes the texture of the text. */
  public ObjectCache create(MapView view, String text, LabelScaler.Font font, TextStyle style,
      float scale, int color, int haloColor, int flags) {
    ObjectCache texture = new ObjectCache(view);
    int width = (int) measure(text, font, style, scale);
    int height = (int) (LINE_HEIGHT * scale);
    texture.setSize(width, height, height);
    textures.put(key(text, scale, color, haloColor), texture);
    return texture;
  }

  private static String key(String text, float scale, int color, int haloColor) {
    return text + '/' + scale + '/' + color + '/' + haloColor;
  }
}
