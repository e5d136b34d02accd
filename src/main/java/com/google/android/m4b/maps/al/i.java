package com.google.android.m4b.maps.al;

import com.google.android.m4b.maps.streetview.av;

/**
 * The map view's UI settings.
 */
final class i implements av.a_2 {

  i(t host) {
  }
}
