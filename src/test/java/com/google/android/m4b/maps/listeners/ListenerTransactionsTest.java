package com.google.android.m4b.maps.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.location.Location;
import com.google.android.m4b.maps.model.internal.IMarkerDelegate;
import com.google.android.m4b.maps.wrapper.ILocationCallback;
import com.google.android.m4b.maps.wrapper.ObjectWrapper;
import com.google.android.maps.model.CameraPosition;
import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.LatLngBounds;
import com.google.android.maps.model.MarkerInfo;
import com.google.android.maps.model.StreetViewPanoramaOrientation;
import com.google.android.maps.model.VisibleRegion;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each call goes from a Proxy through a Parcel transaction to the Stub that handles it. */
@RunWith(RobolectricTestRunner.class)
public class ListenerTransactionsTest {
  private final List<Object> received = new ArrayList<>();

  @Test
  public void listenersReceiveTheirParcelledArguments() throws Exception {
    new IOnMapClickListener.Stub.Proxy(new IOnMapClickListener.Stub() {
      @Override
      public void onMapClick(LatLng latlng) {
        received.add(latlng.a + "," + latlng.b);
      }
    }).onMapClick(new LatLng(48.85, 2.35));
    new OnMapLongClickListener.Stub.Proxy(new OnMapLongClickListener.Stub() {
      @Override
      public void onMapLongClick(LatLng latlng) {
        received.add(latlng == null ? "no point" : "point");
      }
    }).onMapLongClick(null);
    new OnPoiClickListener.Stub.Proxy(new OnPoiClickListener.Stub() {
      @Override
      public void onPoiClick(MarkerInfo poi) {
        received.add(poi.title + "/" + poi.snippet + "@" + poi.position.a);
      }
    }).onPoiClick(new MarkerInfo(new LatLng(-1.5, 3), "Cafe", "place-1"));
    new StreetViewCameraChangeListener.Stub.Proxy(new StreetViewCameraChangeListener.Stub() {
      @Override
      public void onCameraChange(CameraPosition camera) {
        received.add(camera);
      }
    }).onCameraChange(new CameraPosition(2f, 15f, -90f));
    new StreetViewLongClickListener.Stub.Proxy(new StreetViewLongClickListener.Stub() {
      @Override
      public void onLongClick(StreetViewPanoramaOrientation orientation) {
        received.add(orientation);
      }
    }).onLongClick(new StreetViewPanoramaOrientation(30f, 45f));
    new IOnLocationChangeListener.Stub.Proxy(new IOnLocationChangeListener.Stub() {
      @Override
      public void onLocationChanged(Location location) {
        received.add(location.getProvider() + " " + location.getLatitude());
      }

      @Override
      public void onLocationChangedInternal(ILocationCallback wrapper) {
        received.add(ObjectWrapper.unwrap(wrapper));
      }
    }).onLocationChanged(location());
    assertEquals(List.of("48.85,2.35", "no point", "Cafe/place-1@-1.5",
        new CameraPosition(2f, 15f, 270f), new StreetViewPanoramaOrientation(30f, 45f),
        "gps 40.5"), received);
  }

  @Test
  public void bindersAndRepliesCrossTheTransaction() throws Exception {
    IMarkerDelegate taxi = new IMarkerDelegate.Stub() {};
    OnMarkerClickListener markerClicks = new OnMarkerClickListener.Stub.Proxy(
        new OnMarkerClickListener.Stub() {
          @Override
          public boolean onMarkerClick(IMarkerDelegate marker) {
            return marker == taxi;
          }
        });
    assertTrue(markerClicks.onMarkerClick(taxi));
    assertFalse(markerClicks.onMarkerClick(new IMarkerDelegate.Stub() {}));

    StreetViewPanorama panorama = new StreetViewPanorama.Stub() {};
    new StreetViewReadyCallback.Stub.Proxy(new StreetViewReadyCallback.Stub() {
      @Override
      public void onStreetViewPanoramaReady(StreetViewPanorama ready) {
        received.add(ready);
      }
    }).onStreetViewPanoramaReady(panorama);
    assertSame(panorama, received.get(0));

    VisibleRegion region = new VisibleRegion(new LatLng(1, 1), new LatLng(1, 2), new LatLng(2, 1),
        new LatLng(2, 2), new LatLngBounds(new LatLng(1, 1), new LatLng(2, 2)));
    ProjectionDelegate projection = new ProjectionDelegate.Stub.Proxy(new ProjectionDelegate.Stub() {
      @Override
      public LatLng fromScreenLocation(ILocationCallback point) {
        Point screen = (Point) ObjectWrapper.unwrap(point);
        return new LatLng(screen.x / 10.0, screen.y / 10.0);
      }

      @Override
      public ILocationCallback toScreenLocation(LatLng latLng) {
        return ObjectWrapper.wrap(new Point((int) (latLng.a * 10), (int) (latLng.b * 10)));
      }

      @Override
      public VisibleRegion getProjection() {
        return region;
      }
    });
    LatLng fromScreen = projection.fromScreenLocation(ObjectWrapper.wrap(new Point(15, 25)));
    assertEquals(1.5, fromScreen.a, 0);
    assertEquals(2.5, fromScreen.b, 0);
    assertEquals(new Point(30, 40), ObjectWrapper.unwrap(projection.toScreenLocation(new LatLng(3, 4))));
    assertNotNull(projection.getProjection());
  }

  private static Location location() {
    Location location = new Location("gps");
    location.setLatitude(40.5);
    return location;
  }
}
