/*
 * Accepts a place id only if it carries nothing beyond its id and a non-empty text. It checks this
 * by rebuilding the id from just those two fields and comparing the serialized bytes, then encodes
 * the original bytes as a string.
 */
package com.google.android.m4b.maps.placeid;

import com.google.android.m4b.maps.encoding.BinaryEncoding;
import com.google.android.m4b.maps.place.PlaceProtos;

import java.util.Arrays;

public final class PlaceIdNormalizer {

  /**
   * Encodes the place id, and throws IllegalArgumentException if the place id is not normalized.
   */
  public static String normalizePlaceId(PlaceProtos.PlaceId placeId) {
    // A null placeId fails here with a NullPointerException.
    byte[] originalPlaceId = placeId.toByteArray();
    PlaceProtos.PlaceId.Builder builder = PlaceProtos.PlaceId.newBuilder();
    if (placeId.hasId()) {
      builder.setId(placeId.getId());
    }
    if (!placeId.getText().isEmpty()) {
      builder.setText(placeId.getText());
    }
    // Any other populated field makes the original bytes differ from the rebuilt copy, so such an
    // id is rejected rather than silently stripped.
    if (!Arrays.equals(builder.build().toByteArray(), originalPlaceId)) {
      throw new IllegalArgumentException("The place id is not normalized");
    }
    // Encodes the untouched original bytes over their full length; after the check passes they
    // equal the rebuilt bytes.
    return BinaryEncoding.getDefault().withOptions().encode(originalPlaceId, 0, originalPlaceId.length);
  }

}
