/*
 * Checks how the model creators handle safe-parcel data they were not written for. Fields with
 * unknown ids are skipped, a field that runs past the object's declared end is rejected with a
 * ParseException, and a camera tilt outside its range is rejected with an
 * IllegalArgumentException. Each test writes the header, fields and end by hand, or shortens a
 * written object, then rewinds to position 0 before calling the creator.
 */
package com.google.android.maps.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.os.Parcel;
import com.google.android.m4b.maps.safeparcel.SafeParcelReader;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreatorErrorPathsTest {

  @Test
  public void creatorSkipsFieldsItDoesNotKnow() {
    Parcel parcel = Parcel.obtain();
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // Ids 99 and 98 are unknown to the creator and sit before and between the known fields, so it
    // must skip each one by its written size.
    SafeParcelWriter.writeString(parcel, 99, "from a newer writer", false);
    SafeParcelWriter.writeInt(parcel, 1, 1);
    SafeParcelWriter.writeFloat(parcel, 98, 7f);
    SafeParcelWriter.writeParcelable(parcel, 2, new LatLng(10.5, 20.25), 0, false);
    SafeParcelWriter.writeString(parcel, 3, "title", false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
    parcel.setDataPosition(0);
    MarkerInfo info = MarkerInfo.CREATOR.createFromParcel(parcel);
    // The reader ends exactly at the parcel's end, so the skipped fields were consumed whole;
    // snippet was never written and stays null.
    assertEquals(parcel.dataSize(), parcel.dataPosition());
    assertEquals(10.5, info.position.a, 0);
    assertEquals(20.25, info.position.b, 0);
    assertEquals("title", info.title);
    assertNull(info.snippet);
  }

  @Test
  public void creatorRejectsAFieldThatOverreadsTheObjectsEnd() {
    Parcel parcel = Parcel.obtain();
    new Tile(1, 2, new byte[] {5}).writeToParcel(parcel, 0);
    // The object's length sits after its header int; cutting 4 bytes ends the object inside the
    // last field.
    parcel.setDataPosition(4);
    int length = parcel.readInt();
    parcel.setDataPosition(4);
    // Rewinds again because readInt moved the position to 8, then overwrites the length in place.
    parcel.writeInt(length - 4);
    parcel.setDataPosition(0);
    try {
      Tile.CREATOR.createFromParcel(parcel);
      fail();
    } catch (SafeParcelReader.ParseException expected) {
      // The object's body starts at 8, after the header and length ints, so the shortened end is 8
      // + length - 4; for a length of 40 the message names end=44.
      assertEquals(0, expected.getMessage().indexOf("Overread allowed size end=" + (8 + length - 4)));
    }
  }

  @Test
  public void cameraCreatorRejectsATiltOutOfRange() {
    Parcel parcel = Parcel.obtain();
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // Only field 3 is written, with 120, which lies outside the range the expected message names.
    SafeParcelWriter.writeFloat(parcel, 3, 120f);
    SafeParcelWriter.finishObjectHeader(parcel, start);
    parcel.setDataPosition(0);
    try {
      CameraPosition.CREATOR.createFromParcel(parcel);
      fail();
    } catch (IllegalArgumentException expected) {
      assertEquals("Tilt needs to be between -90 and 90 inclusive", expected.getMessage());
    }
  }
}
