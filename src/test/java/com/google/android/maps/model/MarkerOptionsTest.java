/*
 * Round-trips one marker's options through a Parcel and checks every value that was set, the
 * defaults that were left alone, and that the creator stops at the marker's end so a following int
 * is still readable.
 */
package com.google.android.maps.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Parcel;
import com.google.android.m4b.maps.wrapper.ObjectWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarkerOptionsTest {

  @Test
  public void aTaxiMarkerSurvivesTheParcelAndTheReaderStopsAtItsEnd() {
    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    MarkerOptions options = new MarkerOptions().a(true).a(0.5f, 0.5f).b(90f)
        .position(new LatLng(35.680865, 139.766539)).icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        .a(Float.MAX_VALUE);
    Parcel parcel = Parcel.obtain();
    options.writeToParcel(parcel, 0);
    // The 42 written after the marker can be read back below only if the creator leaves the
    // position at the marker's end.
    parcel.writeInt(42);
    parcel.setDataPosition(0);

    MarkerOptions read = MarkerOptions.CREATOR.createFromParcel(parcel);

    assertEquals(42, parcel.readInt());
    assertEquals(35.680865, read.position.a, 0);
    assertEquals(139.766539, read.position.b, 0);
    // The unwrapped value must be the same bitmap instance, not an equal copy.
    assertSame(bitmap, ObjectWrapper.unwrap(read.icon.getValue()));
    assertTrue(read.flat && read.visible);
    assertEquals(0.5f, read.anchorU, 0);
    assertEquals(0.5f, read.anchorV, 0);
    assertEquals(90f, read.rotation, 0);
    assertEquals(Float.MAX_VALUE, read.zIndex, 0);
    // Alpha was never set, so its default of 1 must come through the parcel.
    assertEquals(1f, read.alpha, 0);
    assertNull(read.title);
    parcel.recycle();
  }
}
