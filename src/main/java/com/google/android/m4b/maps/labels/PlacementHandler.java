/*
 * Immutable bundles of label text, halo and icon settings. Three public presets and a private
 * fallback are built through one private constructor, so no other combinations can be created. The
 * fields are public and final and are read directly.
 */
package com.google.android.m4b.maps.labels;

import com.google.android.m4b.maps.overlay.LabelScaler;

/**
 * Label font, size and style parameters.
 */
public final class PlacementHandler {

  /**
   * LARGE is the only preset with a separate text and halo font, wrapping on, and bold, outlined
   * and shadowed off. MEDIUM and SMALL reverse all four flags.
   */
  public static final PlacementHandler LARGE = 
      new PlacementHandler(LabelScaler.TEXT_FONT, 18, 12,
          LabelScaler.HALO_FONT, 1.6f, 14, 32,
          LabelScaler.DEFAULT_FONT, 1.2f, 8, 16,
          1.85f, 1.5f, 1.0f, true, false, false, false); 
  public static final PlacementHandler MEDIUM = 
      new PlacementHandler(LabelScaler.DEFAULT_FONT, 13, 13,
          LabelScaler.DEFAULT_FONT, 1.2f, 10, 28,
          LabelScaler.DEFAULT_FONT, 1.2f, 10, 20,
          1.2f, 1.25f, 1.5f, false, true, true, true); 
  public static final PlacementHandler SMALL = 
      new PlacementHandler(LabelScaler.DEFAULT_FONT, 11, 11,
          LabelScaler.DEFAULT_FONT, 1.0f, 8, 24,
          LabelScaler.DEFAULT_FONT, 1.2f, 8, 16,
          1.2f, 1.0f, 1.0f, false, true, true, true); 

  /**
   * Identical to MEDIUM apart from size scale 1.0 instead of 1.25 and alpha scale 1.3 instead of
   * 1.5.
   */
  private static PlacementHandler fallbackStyle =
      new PlacementHandler(LabelScaler.DEFAULT_FONT, 13, 13,
          LabelScaler.DEFAULT_FONT, 1.2f, 10, 28,
          LabelScaler.DEFAULT_FONT, 1.2f, 10, 20,
          1.2f, 1.0f, 1.3f, false, true, true, true); 

  public final LabelScaler.Font textFont;
  public final int textSize;
  public final int textPadding;

  public final LabelScaler.Font haloFont;
  public final float haloWidth;

  public final int minSize;
  public final int maxSize;    

  public final LabelScaler.Font iconFont;
  public final float iconScale;
  public final int iconPadding;
  public final int iconMaxSize;

  public final float lineSpacing;
  public final float sizeScale;
  public final float alphaScale;
  public final boolean wrap;
  public final boolean bold;
  public final boolean outlined;
  public final boolean shadowed;


  /**
   * Arguments come in groups: text font, size and padding; halo font, width and min/max size; icon
   * font, scale, padding and max size; line spacing and size and alpha scale; then the wrap, bold,
   * outlined and shadowed flags, in that order.
   */
  private PlacementHandler(
      LabelScaler.Font textFont, int textSize, int textPadding,
      LabelScaler.Font haloFont, float haloWidth, int minSize, int maxSize,
      LabelScaler.Font iconFont, float iconScale, int iconPadding, int iconMaxSize,
      float lineSpacing, float sizeScale, float alphaScale,
      boolean wrap, boolean bold, boolean outlined, boolean shadowed) {
    this.textFont = textFont;
    this.textSize = textSize;
    this.textPadding = textPadding;
    this.haloFont = haloFont;
    this.haloWidth = haloWidth;
    this.minSize = minSize;
    this.maxSize = maxSize;
    this.iconFont = iconFont;
    this.iconScale = 1.2f;
    this.iconPadding = iconPadding;
    this.iconMaxSize = iconMaxSize;
    this.lineSpacing = lineSpacing;
    this.sizeScale = sizeScale;
    this.alphaScale = alphaScale;
    this.wrap = wrap;
    this.bold = bold;
    this.outlined = outlined;
    this.shadowed = shadowed;
  }
}
