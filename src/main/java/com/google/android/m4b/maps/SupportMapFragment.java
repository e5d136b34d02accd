package com.google.android.m4b.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.m4b.maps.ab.f;
import com.google.android.m4b.maps.al.t;
import com.google.android.m4b.maps.al.u;
import com.google.android.m4b.maps.bz.ae;
import com.google.android.m4b.maps.streetview.bd;
import com.google.android.m4b.maps.streetview.bg;
import com.google.android.m4b.maps.streetview.bl;

/**
 * A fragment holding a map: its view is the library's vector map view, which the map delegate
 * drives.
 */
public class SupportMapFragment extends Fragment {
  private final f map = new f();

  /**
   * Makes the map view through its factory, with no style, gestures on, and no receiver for the
   * taps nothing on the map takes, and hands it to the delegate.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    t view = u.a(new bg(getActivity(), new ae(), new com.google.android.m4b.maps.au.f(),
        new bd(false)), null, null, new bl(null, () -> { }), null, false, null, null, null, null,
        null);
    map.attach(view);
    return view.d();
  }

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
