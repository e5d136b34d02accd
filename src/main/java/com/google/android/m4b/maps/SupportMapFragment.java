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
import com.google.android.m4b.maps.common.ClientHolder;
import com.google.android.m4b.maps.streetview.ClientIdentity;
import com.google.android.m4b.maps.streetview.EventLogger;
import com.google.android.m4b.maps.streetview.bd;
import com.google.android.m4b.maps.streetview.bg;
import com.google.android.m4b.maps.streetview.bl;

/**
 * A fragment holding a map: its view is the library's vector map view, which the map delegate
 * drives and which draws its frames while the fragment is resumed.
 */
public class SupportMapFragment extends Fragment {
  /**
   * Made before the view exists, so settings applied through GoogleMap before onCreateView are
   * kept and replayed in attach.
   */
  private final f map = new f();
  private t view;

  /**
   * Makes the map view through its factory, with no style, gestures on, no receiver for the taps
   * nothing on the map takes, and the app's event logger, and hands it to the delegate.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // getActivity() is used here while the fragment is attached, during onCreateView.
    EventLogger events = new EventLogger(new ClientHolder(
        new ClientIdentity(getActivity(), getActivity().getPackageName()), null));
    view = u.a(new bg(getActivity(), new ae(), new com.google.android.m4b.maps.au.f(),
        new bd(false)), null, null, new bl(null, () -> { }), null, false, null, null, events, null,
        null);
    // Attach before returning the view, so the delegate's stored switches, zoom limits and
    // overlays reach it.
    map.attach(view);
    return view.d();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Frames start after super.onResume() and are drawn only while the fragment is resumed.
    view.o();
  }

  @Override
  public void onPause() {
    // Frames stop before super.onPause(), the reverse order of onResume.
    view.n();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    // Torn down before super.onDestroy(); the view must not be used after this.
    view.a();
    super.onDestroy();
  }

  /** Gives the callback the map once it is ready, on the main thread. */
  public void getMapAsync(final OnMapReadyCallback callback) {
    // Works before onCreateView, because the delegate posts the callback whether or not a view is
    // attached. Each call wraps the delegate in a new GoogleMap.
    map.getMapAsync(new com.google.android.m4b.maps.listeners.OnMapReadyCallback.Stub() {
      @Override
      public void onMapReady(f delegate) {
        callback.onMapReady(new GoogleMap(delegate));
      }
    });
  }
}
