package com.google.android.m4b.maps.compass;

/**
 * One arrow of the compass ring: the way it points, its label and colour.
 */
final class CompassMarker
{
  /** Shown with the abbreviated direction name; null or empty for no label. */
  String label;
  /** Index into the compass direction names. */
  int direction;
  /** Degrees clockwise from north. */
  float heading;
  /** ARGB colour of the arrow. */
  int color;
}
