/*
 * Checks location parcelables by writing each one to a Parcel and reading it back through its
 * CREATOR, comparing the Parcels helper's bytes for the original and the copy. It also calls a
 * location callback stub through its proxy. Comparing bytes shows lost or reordered fields even
 * for classes that are not compared with equals.
 */
package com.google.android.m4b.maps.location;

import static com.google.android.m4b.maps.Parcels.bytes;
import static com.google.android.m4b.maps.Parcels.roundTrip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationParcelablesTest {

  /**
   * Sets the provider, the coordinates and a fixed time of 1000 ms.
   */
  private static Location location(double lat, double lng) {
    Location location = new Location("gps");
    location.setLatitude(lat);
    location.setLongitude(lng);
    location.setTime(1000L);
    return location;
  }

  @Test
  public void bundlesLongsAndIntListsSurviveTheParcel() {
    Bundle extras = new Bundle();
    extras.putString("k", "v");
    List<DetectedActivity> activities =
        Arrays.asList(new DetectedActivity(1, 7, 80), new DetectedActivity(1, 22, 10));
    Parcelable[] values = {
        new ActivityRecognitionResult(1, activities, 5000L, 300L, 2, extras),
        new ActivityTypes(1, Arrays.asList(0, 3, 8)),
    };
    // creators[i] must pair with values[i], or one type's bytes would be read as another's.
    Parcelable.Creator<?>[] creators = {ActivityRecognitionResult.CREATOR, ActivityTypes.CREATOR};
    for (int i = 0; i < values.length; i++) {
      Parcelable read = (Parcelable) roundTrip(values[i], creators[i]);
      // The simple class name is the assertion message, naming the type whose bytes differ.
      assertArrayEquals(values[i].getClass().getSimpleName(), bytes(values[i]), bytes(read));
      // The class that defines equals is compared by it as well.
      if (read instanceof ActivityRecognitionResult) {
        assertEquals(values[i], read);
      }
    }
  }

  @Test
  public void locationCallbackDeliversResultAndAvailabilityThroughATransaction() throws Exception {
    final Object[] delivered = new Object[2];
    ILocationCallback.ILocationCallbackStub stub = new ILocationCallback.ILocationCallbackStub() {
      @Override
      public void onLocationResult(LocationResult result) {
        delivered[0] = result;
      }

      @Override
      public void onLocationAvailability(LocationAvailability availability) {
        delivered[1] = availability;
      }
    };
    // The stub attaches no local interface, so asInterface gives the proxy, which transacts.
    ILocationCallback proxy = ILocationCallback.ILocationCallbackStub.asInterface(stub);
    LocationResult result = new LocationResult(1, Arrays.asList(location(48.1, 11.6), location(48.2, 11.7)));
    LocationAvailability availability = new LocationAvailability(1, 0, 1, 2, 42L);
    proxy.onLocationResult(result);
    proxy.onLocationAvailability(availability);
    // The result is compared by its bytes, while availability is compared with equals.
    assertArrayEquals(bytes(result), bytes((LocationResult) delivered[0]));
    assertEquals(availability, delivered[1]);
  }
}
