package com.google.android.m4b.maps.encoding;

import android.util.Base64;
import com.google.android.m4b.maps.requests.proto.RangeRequest;

/**
 * Encodes request messages as text for use in names and URLs.
 */
public final class MessageEncoder {

  private MessageEncoder() {
  }

  /**
   * The message's wire bytes in URL-safe Base64, on one line and without padding.
   */
  public static String encode(RangeRequest request) {
    return Base64.encodeToString(request.toByteArray(),
        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }
}
