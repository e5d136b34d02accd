package com.google.android.m4b.maps.encoding;

import com.google.android.m4b.maps.requests.proto.RangeRequest;

/**
 * Encodes request messages as text for use in names and URLs.
 */
public final class MessageEncoder {

  private MessageEncoder() {
  }

  /**
   * The message's wire bytes in the default binary encoding, without padding.
   */
  public static String encode(RangeRequest request) {
    byte[] bytes = request.toByteArray();
    // Because there is no padding, the text never holds '='; 5 bytes give 7 characters.
    return BinaryEncoding.getDefault().withOptions().encode(bytes, 0, bytes.length);
  }
}
