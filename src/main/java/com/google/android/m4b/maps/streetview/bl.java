package com.google.android.m4b.maps.streetview;

import android.view.View;

import com.google.android.m4b.maps.bz.aq;

/**
 * How the map view is hosted: the view its snapshots are taken of, and the receiver of taps that
 * nothing on the map took.
 */
public final class bl {

  private final View a;
  private final aq b;

  /**
   * Both values are kept as given; neither is checked for null here.
   */
  public bl(View parentView, aq unhandledTaps) {
    this.a = parentView;
    this.b = unhandledTaps;
  }

  public View a() {
    return a;
  }

  public aq e() {
    return b;
  }
}
