/*
 * Round-trips a polygon, a tile and a Street View location, each through its own class's CREATOR
 * found by reflection. An int written after each object proves the creator stops at the object's
 * end. The copies are compared by assertSameFields, which walks lists, object arrays and this
 * package's classes field by field and falls back to Objects.deepEquals for everything else. Where
 * a class overrides equals, the copies are also compared with it.
 */
package com.google.android.maps.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelParcelablesTest {

  @Test
  public void listsBytesAndArraysSurviveTheirCreators() throws Exception {
    LatLng a = new LatLng(52.5, 13.4);
    LatLng b = new LatLng(-33.9, 151.2);
    LatLng c = new LatLng(1.25, -0.5);
    // Each takes a field kind that no other round trip does: a list of lists, bytes, a typed array.
    List<Parcelable> values = Arrays.<Parcelable>asList(
        new PolygonOptions(1, Arrays.asList(a, b, c),
            Arrays.asList(Arrays.asList(b, c), Arrays.asList(c, a, b)), 3f, 0xFF0000FF,
            0x8000FF00, 1f, false, true, true),
        new Tile(4, 9, new byte[] {1, 2, 3, -1}),
        new StreetViewPanoramaLocation(new StreetViewPanoramaLink[] {
            new StreetViewPanoramaLink("next", 90f), new StreetViewPanoramaLink("back", 270f)},
            c, "pano"));
    for (Parcelable value : values) {
      Parcel parcel = Parcel.obtain();
      value.writeToParcel(parcel, 0);
      // Something follows the object, which its creator must leave unread.
      parcel.writeInt(0x5AFE);
      parcel.setDataPosition(0);
      // CREATOR is a public static field, so get(null) reads it without an instance.
      Object copy = ((Parcelable.Creator<?>) value.getClass().getField("CREATOR").get(null))
          .createFromParcel(parcel);
      assertEquals(value.getClass().getSimpleName(), 0x5AFE, parcel.readInt());
      parcel.recycle();
      assertSameFields(value.getClass().getSimpleName(), value, copy);
      // The check runs only when the class declares its own equals; Object's would compare
      // identity and fail for any copy.
      if (value.getClass().getMethod("equals", Object.class).getDeclaringClass() != Object.class) {
        assertEquals(value, copy);
      }
    }
  }

  /** Compares field by field, going into the model's classes, lists and arrays. */
  private static void assertSameFields(String path, Object expected, Object actual)
      throws IllegalAccessException {
    // Lists become arrays so both kinds share the element-by-element branch below; the actual
    // value is converted the same way.
    if (expected instanceof List) {
      expected = ((List<?>) expected).toArray();
      actual = ((List<?>) actual).toArray();
    }
    // Primitive arrays such as the tile's byte[] are not Object[], so they go to deepEquals, which
    // compares them by content.
    if (expected instanceof Object[]) {
      Object[] expectedItems = (Object[]) expected;
      assertEquals(path, expectedItems.length, ((Object[]) actual).length);
      for (int i = 0; i < expectedItems.length; i++) {
        assertSameFields(path + "[" + i + "]", expectedItems[i], ((Object[]) actual)[i]);
      }
    } else if (expected != null && expected.getClass().getPackage() == LatLng.class.getPackage()) {
      assertNotNull(path, actual);
      assertEquals(path, expected.getClass(), actual.getClass());
      // getDeclaredFields gives only the class's own fields, so inherited ones are not compared;
      // paths grow like "Tile.<field>" or "PolygonOptions.<field>[1][2]".
      for (Field field : expected.getClass().getDeclaredFields()) {
        // Static fields such as CREATOR belong to the class, not to either object, so they are
        // skipped.
        if (!Modifier.isStatic(field.getModifiers())) {
          field.setAccessible(true);
          assertSameFields(path + "." + field.getName(), field.get(expected), field.get(actual));
        }
      }
    } else {
      assertTrue(path + ": " + expected + " != " + actual, Objects.deepEquals(expected, actual));
    }
  }
}
