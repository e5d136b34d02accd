/*
 * Checks normalizePlaceId's string form of a PlaceId: an empty text is rejected with
 * IllegalArgumentException, but a PlaceId without an id is accepted.
 */
package com.google.android.m4b.maps.placeid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.m4b.maps.place.PlaceProtos.PlaceId;
import org.junit.Test;

public class PlaceIdNormalizerTest {

  @Test
  public void encodesANormalizedPlaceIdAndRejectsOneThatIsNot() {
    PlaceId placeId = PlaceId.newBuilder().setId(0xfbff00000000ffffL).setText("Tokyo").build();
    assertEquals("Cf__AAAAAP_7EgVUb2t5bw", PlaceIdNormalizer.normalizePlaceId(placeId));

    PlaceId emptyText = PlaceId.newBuilder().setId(7L).setText("").build();
    // The text is set, yet empty, so normalization fails.
    assertThrows(IllegalArgumentException.class, () -> PlaceIdNormalizer.normalizePlaceId(emptyText));
  }

  @Test
  public void aPlaceIdWithoutAnIdIsNormalized() {
    assertEquals("EgFh", PlaceIdNormalizer.normalizePlaceId(PlaceId.newBuilder().setText("a").build()));
  }
}
