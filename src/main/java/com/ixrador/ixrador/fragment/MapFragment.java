/*
 * Hosts a map inside a child SupportMapFragment and gives the owning activity methods to place
 * taxi markers, an adjustment marker and a circle, and to move the camera. Startup runs onAttach
 * (which takes the listener from the activity), onCreateView, onActivityCreated (binding, then
 * setupMap), and finally the asynchronous onMapReady. onMapReady stores and configures the map,
 * registers camera listeners and calls back onFragmentAttached. The drawing methods rely on that
 * callback having happened, because they use the stored map. After a camera move that began with
 * reason 1, the current zoom and target are written to AppPreferences and the shared
 * LocationState, and a tracking-change broadcast is sent.
 */
package com.ixrador.ixrador.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrador.ixrador.EventBroadcaster;
import com.ixrador.ixrador.IxradorApplication;
import com.ixrador.ixrador.R;
import com.ixrador.ixrador.databinding.FrameOnlyBase;
import com.ixrador.ixrador.location.EventIcon;
import com.ixrador.ixrador.location.LocationState;
import com.ixrador.ixrador.util.AppPreferences;
import com.ixrador.ixrador.model.FCLocation;
import com.ixrador.ixrador.model.Taxi;
import com.google.android.m4b.maps.CameraUpdateFactory;
import com.google.android.m4b.maps.GoogleMap;
import com.google.android.m4b.maps.OnMapReadyCallback;
import com.google.android.m4b.maps.SupportMapFragment;
import com.google.android.maps.model.BitmapDescriptor;
import com.google.android.maps.model.BitmapDescriptorFactory;
import com.google.android.maps.model.Circle;
import com.google.android.maps.model.CircleOptions;
import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.Marker;
import com.google.android.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Fragment} subclass that draw a map and set-up
 * the map view. It also provide some functions to update
 * the markers on a map.
 */
public class MapFragment extends Fragment implements OnMapReadyCallback {

    private FrameOnlyBase binding;

    /*This circle and marker is the adjustment helper that shows where the map is pointing to */
    private Marker marker;
    /**
     * Null until showCircle first creates it, and null again after hideCircle; while it is set,
     * showCircle only moves its center.
     */
    private Circle circle;
    /**
     * Null until onMapReady runs. moveCamera and enableMyLocation check for null, while showTaxis,
     * showCircle and showMarker need it set before they add anything.
     */
    private GoogleMap map;
    /**
     * Markers added by the last showTaxis call. showTaxis and clearTaxis both call a() on each one
     * and empty the list, so one call's markers never mix with the next call's.
     */
    private List<Marker> taxiMarkers = new ArrayList<>();
    /**
     * The host activity, cast in onAttach and set to null in onDetach; onMapReady skips the
     * callback while it is null.
     */
    private MapFragmentListener listener;
    private FCLocation lastLocation; // camera target when a move by gesture started, otherwise null
    private BitmapDescriptor adjustmentIcon; // the icon of the adjustment marker
    /**
     * Application-wide LocationState; the end-of-move listener writes the chosen map position into
     * it.
     */
    private LocationState locationService = IxradorApplication.getNetworkHelper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_main_map, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // instantiate binding object
        binding = DataBindingUtil.bind(getView());

        // Runs after the binding is made; the map itself arrives later through onMapReady.
        setupMap();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement MapFragmentListener.
        listener = (MapFragmentListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A null map leaves the fragment unconfigured, and the listener is not notified.
        if (googleMap == null) {
            return;
        }

        this.map = googleMap;

        try {
            map.d(true);
        } catch (SecurityException e) {
            // ignored when the location permission is missing
        }
        map.b(false);
        map.c(false);
        map.a(false);
        map.b().a(true);
        map.b().b(false);
        map.b(19f); // cover zoom-in maximum level
        map.a(14f); // cover zoom-out minimum level

        // register map state listeners
        map.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {

            @Override
            public void onCameraMoveStarted(int reason) {
                // Any reason other than 1 clears lastLocation, so the end-of-move handler below
                // ignores that move; reason 1 records the target the move started from.
                if (reason != 1) {
                    lastLocation = null;
                    return;
                }

                lastLocation = new FCLocation(map.a().a.a, map.a().a.b);
            }
        });

        // Acts only for moves that started with reason 1, when lastLocation is set. It saves the
        // current zoom for moveCamera, pushes the current target into locationService, and
        // broadcasts whether the service had been cleared before this update. For example, if
        // isCleared() was true, changed is true and the service is left uncleared.
        map.a(new GoogleMap.g() {

            @Override
            public void a() {
                if (lastLocation == null) {
                    return;
                }

                AppPreferences.setZoomLevel(map.a().b);
                FCLocation l = new FCLocation(map.a().a.a, map.a().a.b);
                // Read before setCleared(false); otherwise changed would always be false.
                boolean changed = locationService.isCleared();
                locationService.setLocation(l);
                locationService.setCleared(false);
                EventBroadcaster.sendTrackingChanged(changed, false);
            }
        });

        // Resets lastLocation, so the handler above does nothing until another move with reason 1
        // starts.
        map.a(new GoogleMap.e() {
            @Override
            public void a() {
                lastLocation = null;
            }
        });

        // Called last, so the activity receives a map that is already configured and has its
        // listeners registered.
        if (listener != null) {
            listener.onFragmentAttached(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void enableMyLocation() {
        if(map != null) {
            try {
                map.d(true);
            } catch (SecurityException e) {
                // ignored when the location permission is missing
            }
        }
    }

    /**
     * Replaces all taxi markers: earlier ones go through a() and the list is emptied, then one
     * marker is added per taxi at its lat/lon. The rotation comes from taxi.dir only when the icon
     * cache is valid, otherwise it is 0. An empty list just leaves no taxi markers.
     */
    public void showTaxis(List<Taxi> taxis) {

        // Clear earlier data.
        for (Marker marker : taxiMarkers) {
            marker.a();
        }
        taxiMarkers.clear();

        EventIcon icon = IxradorApplication.getServiceLocator();

        for(Taxi taxi : taxis) {

            Marker marker = map.addMarker(new MarkerOptions().a(true).a(0.5f,0.5f)
                    .b(icon.isCacheValid() ? (float)taxi.dir : 0.0f)
                    .position(new LatLng(taxi.lat, taxi.lon))
                    .icon(BitmapDescriptorFactory.fromBitmap(icon.getIcon(getActivity())))
            );

            taxiMarkers.add(marker);
        }
    }

    public void clearTaxis() {
        for (Marker marker : taxiMarkers) {
            marker.a();
        }
        taxiMarkers.clear();
    }

    public void moveCamera(double lat, double lng) {
        // Uses the zoom last stored through AppPreferences, so a programmatic move keeps the
        // user's zoom; the method returns without effect while map is null.
        float paddinghackLevel = AppPreferences.getZoomLevel();

        if (map == null) return;
        map.a(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), paddinghackLevel));
    }

    public void showCircle(double lat, double lng) {

        // Reuses a single circle: the first call creates it with a 300 meter radius and fixed
        // styling, and later calls only move its center.
        if (circle != null) {
            circle.setCenter(new LatLng(lat, lng));
        } else {
            circle = map.addCircle(new CircleOptions()
                    .center(new LatLng(lat, lng))
                    .radius(300d)
                    .a(5f)
                    .b(Float.MAX_VALUE)
                    .a(Color.argb(255, 255, 0, 0))
                    .b(Color.argb(0, 255, 255, 255)));
        }
    }

    public void hideCircle() {
        // Clearing the field makes the next showCircle create a new circle.
        if (circle != null) {
            circle.a();
            circle = null;
        }
    }

    public void showMarker(double lat, double lng) {
        // Same reuse rule as the circle: the first call creates the marker with the cached
        // adjustment icon, and later calls only reposition it.
        if (marker != null) {
            marker.setPosition(new LatLng(lat, lng));
        } else {
            marker = map.addMarker(new MarkerOptions().a(false).position(new LatLng(lat, lng))
                    .a(Float.MAX_VALUE)
                    .icon(getAdjustmentIcon()));
        }
    }

    public void hideMarker() {
        if (marker != null) {
            marker.a();
            marker = null;
        }
    }

    // ******** Helper Method ********

    private BitmapDescriptor getAdjustmentIcon() {
        // Decoded and scaled once, then reused every time hideMarker and showMarker recreate the
        // marker.
        if (adjustmentIcon == null) {
            adjustmentIcon = BitmapDescriptorFactory.fromBitmap(
                    createIcon(R.drawable.adjustment_sign, 89, 113));
        }
        return adjustmentIcon;
    }

    private void setupMap() {
        // The map fragment is added into R.id.map under the tag "", unless a recreated activity
        // restored it; onMapReady arrives asynchronously once the map is ready.
        SupportMapFragment mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag("");
        // A new map fragment is added into R.id.map only when the lookup found none.
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            FragmentTransaction mTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            mTransaction.add(R.id.map, mapFragment, "");
            mTransaction.commit();
        }
        // Requests the map from whichever instance is in use; this fragment is the
        // OnMapReadyCallback.
        mapFragment.getMapAsync(this);
    }

    private Bitmap createIcon(int resId, int dw, int dh) {
        // Scales to exactly dw by dh pixels without filtering, ignoring the source aspect ratio;
        // for the adjustment sign that is 89 by 113.
        Bitmap taxi = BitmapFactory.decodeResource(getResources(), resId);
        return Bitmap.createScaledBitmap(taxi, dw, dh, false);
    }

    /**
     * Implemented by the host activity; onFragmentAttached fires once the map is configured, which
     * means the drawing methods can now be used.
     */
    public interface MapFragmentListener {
        void onFragmentAttached(MapFragment fragment);
    }
}
