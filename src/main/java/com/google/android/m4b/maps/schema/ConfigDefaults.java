/*
 * Builds one shared message layout, DEFAULTS, in which every field is given a concrete default
 * value instead of null, with a second layout nested under tag 50. The static block creates
 * NESTED_DEFAULTS, passes it into the DEFAULTS chain, and only afterwards adds its two fields.
 * Other layouts, such as the navigation alert layout at its tag 5, read DEFAULTS once this class
 * has finished initializing.
 */
package com.google.android.m4b.maps.schema;

import com.google.android.m4b.maps.protobuf.FieldDefaults;
import com.google.android.m4b.maps.protobuf.MessageType;

/** Message layout whose fields carry their default values. */
public final class ConfigDefaults {
  /**
   * Unlike DEFAULTS, this is not final and is not assigned at its declaration; the static block
   * assigns it before anything reads it.
   */
  private static MessageType NESTED_DEFAULTS;

  public static final MessageType DEFAULTS = new MessageType();

  static {
    // This must stay above the DEFAULTS chain. A static field that has not been assigned yet reads
    // as null, so moving this line lower would pass null as tag 50's nested type.
    NESTED_DEFAULTS = new MessageType();
    DEFAULTS
        .addField(533, 1, 0L)
        .addField(536, 2, FieldDefaults.FLAG_DEFAULT)
        .addField(532, 3, 604800L)
        .addField(533, 4, 86400L)
        .addField(536, 5, FieldDefaults.FLAG_DEFAULT)
        .addField(536, 6, FieldDefaults.FLAG_DEFAULT)
        .addField(536, 7, FieldDefaults.FLAG_DEFAULT)
        .addField(536, 8, FieldDefaults.FLAG_DEFAULT)
        .addField(533, 11, 0L)
        .addField(533, 12, 0L)
        .addField(533, 13, 100L)
        .addField(533, 14, 300L)
        .addField(533, 15, 172800L)
        .addField(533, 16, 172800L)
        .addField(533, 17, 600L)
        .addField(533, 18, 180L)
        .addField(533, 21, 600L)
        .addField(533, 22, 76800L)
        .addField(533, 23, 1260L)
        .addField(533, 24, 120L)
        .addField(533, 31, 600L)
        .addField(533, 32, 86400L)
        .addField(533, 34, 12800L)
        .addField(533, 35, 14400L)
        .addField(533, 36, 1260L)
        .addField(533, 37, 86400L)
        .addField(533, 38, 120L)
        .addField(533, 39, 86400L)
        .addField(548, 40, "")
        .addField(533, 41, 0L)
        .addField(533, 42, 0L)
        .addField(539, 50, NESTED_DEFAULTS)
        .addField(533, 200, 900L)
        .addField(533, 201, 480L)
        .addField(533, 202, 140L);

    // Nothing reassigns the variable between this point and the chain above, so the object filled
    // here is the same one that was passed as tag 50's nested type.
    NESTED_DEFAULTS
        .addField(533, 1, 0L)
        .addField(531, 100, 0L);
  }
}
