package com.google.android.m4b.maps.text;

import java.text.Normalizer;

/**
 * Brings label text to one Unicode form, so equal labels compare and intern as equal.
 */
public final class TextNormalizer {

  private TextNormalizer() {
  }

  /**
   * Returns the text in composed form (NFC).
   */
  public static String normalize(String text) {
    // For example, "e" followed by a combining acute accent becomes the single precomposed
    // character.
    return Normalizer.normalize(text, Normalizer.Form.NFC);
  }
}
