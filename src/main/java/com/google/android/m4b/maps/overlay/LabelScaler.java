package com.google.android.m4b.maps.overlay;

/**
 * The fonts label presets draw with.
 */
public final class LabelScaler {

  /**
   * Fonts are told apart by identity; Font has no fields and no equals of its own.
   */
  public static final Font DEFAULT_FONT = new Font();
  public static final Font TEXT_FONT = new Font();
  public static final Font HALO_FONT = new Font();

  private LabelScaler() {
  }

  /**
   * A label font; each preset font is its own instance.
   */
  public static final class Font {
  }
}
