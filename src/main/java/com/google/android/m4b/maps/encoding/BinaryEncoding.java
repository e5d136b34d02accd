package com.google.android.m4b.maps.encoding;

import android.util.Base64;

/**
 * A text encoding of binary data: base64 on the alphabet that is safe in URLs, on one line.
 */
public final class BinaryEncoding {

  /**
   * URL_SAFE gives '-' and '_' in place of '+' and '/'; NO_WRAP keeps the output on one line.
   */
  private static final BinaryEncoding DEFAULT = new BinaryEncoding(Base64.URL_SAFE | Base64.NO_WRAP);

  private final int flags;

  private BinaryEncoding(int flags) {
    this.flags = flags;
  }

  /**
   * Returns the default encoding, which pads its output to whole groups of four characters.
   */
  public static BinaryEncoding getDefault() {
    return DEFAULT;
  }

  /**
   * Returns this encoding without the trailing padding.
   */
  public BinaryEncoding withOptions() {
    // Returns a new instance; DEFAULT keeps its padding. The byte 0xFF gives "_w==" by default and
    // "_w" here.
    return new BinaryEncoding(flags | Base64.NO_PADDING);
  }

  public String encode(byte[] bytes, int offset, int length) {
    return Base64.encodeToString(bytes, offset, length, flags);
  }
}
