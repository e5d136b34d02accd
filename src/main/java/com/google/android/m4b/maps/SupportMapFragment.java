package com.google.android.m4b.maps;

import android.support.v4.app.Fragment;

import com.google.android.m4b.maps.ab.f;

/**
 * A fragment holding a map. It does not draw the map yet.
 */
public class SupportMapFragment extends Fragment {
  private final f map = new f();

  /** Gives the callback the map once it is ready, on the main thread. */
  public void getMapAsync(final OnMapReadyCallback callback) {
    map.getMapAsync(new com.google.android.m4b.maps.listeners.OnMapReadyCallback.Stub() {
      @Override
      public void onMapReady(f delegate) {
        callback.onMapReady(new GoogleMap(delegate));
      }
    });
  }
}
