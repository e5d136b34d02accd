package com.google.android.m4b.maps.bz;

import com.google.android.maps.model.LatLng;

import java.util.List;

/**
 * The model of a polygon or polyline as the map's shape overlays read it.
 */
public interface u {

  /** Fills the list with the outline's points. */
  void a(List<LatLng> points);

  /** Fills the list with the holes' points, one list a hole. */
  void b(List<List<LatLng>> holes);

  /**
   * Only the argument list tells this apart from the hole-filling b(List), so take care when
   * renaming or reordering either overload.
   */
  String b();

  /** Stroke width in pixels. */
  float c();

  /** Stroke colour, ARGB. */
  int d();

  /** Fill colour, ARGB. */
  int e();

  boolean f();

  /** Whether the shape is drawn. */
  boolean g();

  /** The z-index. */
  float h();

  /** Whether the shape takes clicks. */
  boolean i();

  /** Told that the shape was clicked. */
  void j();

  /**
   * The overlay that draws a model; the model tells it of changes through {@link #a(int)}.
   */
  interface a_2 {

    /** Removes the overlay from the map. */
    void a();

    /** The model changed in the parts named by the flag bits. */
    void a(int changeFlags);
  }
}
