package com.google.android.m4b.maps.overlay;

/**
 * The kind of an {@link Overlay}, which the map uses to find and order its overlays.
 */
public enum OverlayEvent {
  /**
   * Ordinals follow this declaration order, so append new kinds rather than reorder them.
   */
  BUBBLE,
  SKY,
  DEBUG_LABELS,
  UNUSED,
  DESATURATE,
  LABELS,
  IMPORTANT_LABELS,
  NIGHT_DIMMER,
  BASE,
  INDOOR
}
