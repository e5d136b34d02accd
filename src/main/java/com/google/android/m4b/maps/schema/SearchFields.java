/*
 * Creates the search query layout QUERY and every private layout it reaches, either directly or
 * through LIMIT, SORT, EXTRA_INFO and DETAIL, and also nests shared layouts from ItemFields,
 * TransitFields and ColorFields. All private layouts are constructed at declaration, so QUERY can
 * name them before their fields are added further down the block. Several layouts copy another's
 * field list exactly: RESULTS, SUGGESTIONS and CATEGORY match, as do OFFSET_TOKEN, PAGE, CURSOR,
 * TOTAL and HITS. Each is still its own object, so editing one leaves the others unchanged.
 */
package com.google.android.m4b.maps.schema;

import com.google.android.m4b.maps.protobuf.MessageType;

/** Message layouts; each field is added as (type code, tag, default value or nested type). */
public final class SearchFields {
  private static MessageType RESULTS = new MessageType();
  private static MessageType SUGGESTIONS = new MessageType();
  private static MessageType CATEGORY = new MessageType();
  private static MessageType RADIUS = new MessageType();
  private static MessageType SORT = new MessageType();
  private static MessageType FILTER = new MessageType();
  private static MessageType LIMIT = new MessageType();
  private static MessageType OFFSET_TOKEN = new MessageType();
  private static MessageType PAGE = new MessageType();
  private static MessageType CURSOR = new MessageType();
  private static MessageType TOTAL = new MessageType();
  private static MessageType HITS = new MessageType();
  private static MessageType SOURCE = new MessageType();
  private static MessageType TARGET = new MessageType();
  private static MessageType STATUS = new MessageType();
  private static MessageType ERROR = new MessageType();
  private static MessageType WARNING = new MessageType();
  private static MessageType NOTICE = new MessageType();
  private static MessageType DETAIL = new MessageType();
  private static MessageType EXTRA_INFO = new MessageType();
  private static MessageType TIMESTAMP = new MessageType();

  public static final MessageType QUERY = new MessageType();

  static {
    // Tags run from 1 through 22 with no gaps. RADIUS is named twice here, at tag 5 with type code
    // 1051 and at tag 9 with 539, and SORT nests it a third time, so a change to RADIUS reaches
    // all three places.
    QUERY
        .addField(531, 1, null)
        .addField(1051, 2, RESULTS)
        .addField(1051, 3, SUGGESTIONS)
        .addField(1051, 4, CATEGORY)
        .addField(1051, 5, RADIUS)
        .addField(1051, 6, ItemFields.ITEM)
        .addField(1051, 7, TransitFields.TRIP_SUMMARY)
        .addField(1051, 8, ColorFields.COLOR)
        .addField(539, 9, RADIUS)
        .addField(1051, 10, LIMIT)
        .addField(1051, 11, OFFSET_TOKEN)
        .addField(1051, 12, SORT)
        .addField(1051, 13, PAGE)
        .addField(1051, 14, CURSOR)
        .addField(1051, 15, SOURCE)
        .addField(1051, 16, TOTAL)
        .addField(1051, 17, HITS)
        .addField(1051, 18, TARGET)
        .addField(1051, 19, EXTRA_INFO)
        .addField(1051, 20, STATUS)
        .addField(1051, 21, ERROR)
        .addField(1051, 22, TIMESTAMP);

    // Only tags 5 to 8 carry a default, which is 0L; every other field passes null. SUGGESTIONS
    // and CATEGORY below repeat this list field for field.
    RESULTS
        .addField(530, 1, null)
        .addField(530, 2, null)
        .addField(530, 3, null)
        .addField(533, 4, null)
        .addField(533, 5, 0L)
        .addField(533, 6, 0L)
        .addField(533, 7, 0L)
        .addField(533, 8, 0L)
        .addField(531, 9, null)
        .addField(531, 10, null);

    SUGGESTIONS
        .addField(530, 1, null)
        .addField(530, 2, null)
        .addField(530, 3, null)
        .addField(533, 4, null)
        .addField(533, 5, 0L)
        .addField(533, 6, 0L)
        .addField(533, 7, 0L)
        .addField(533, 8, 0L)
        .addField(531, 9, null)
        .addField(531, 10, null);

    CATEGORY
        .addField(530, 1, null)
        .addField(530, 2, null)
        .addField(530, 3, null)
        .addField(533, 4, null)
        .addField(533, 5, 0L)
        .addField(533, 6, 0L)
        .addField(533, 7, 0L)
        .addField(533, 8, 0L)
        .addField(531, 9, null)
        .addField(531, 10, null);

    // This is the RESULTS list with one extra field inserted at tag 7 (type code 530, no default).
    // That shifts the last two 0L fields to tags 8 and 9 and the two 531 fields to tags 10 and 11.
    RADIUS
        .addField(530, 1, null)
        .addField(530, 2, null)
        .addField(530, 3, null)
        .addField(533, 4, null)
        .addField(533, 5, 0L)
        .addField(533, 6, 0L)
        .addField(530, 7, null)
        .addField(533, 8, 0L)
        .addField(533, 9, 0L)
        .addField(531, 10, null)
        .addField(531, 11, null);

    // Because SORT nests RADIUS at tag 1, QUERY reaches RADIUS both directly and through SORT at
    // tag 12.
    SORT
        .addField(539, 1, RADIUS)
        .addField(530, 2, null)
        .addField(530, 3, null)
        .addField(530, 4, null);

    // QUERY never names FILTER directly; it is reached only through LIMIT's tag 2.
    FILTER
        .addField(533, 1, null)
        .addField(530, 2, null)
        .addField(530, 3, null)
        .addField(530, 4, null);

    LIMIT
        .addField(533, 1, null)
        .addField(1051, 2, FILTER);

    // The list is one 530 field, a 533 field with no default, two 533 fields defaulting to 0L and
    // two 531 fields. PAGE, CURSOR, TOTAL and HITS repeat it exactly.
    OFFSET_TOKEN
        .addField(530, 1, null)
        .addField(533, 2, null)
        .addField(533, 3, 0L)
        .addField(533, 4, 0L)
        .addField(531, 5, null)
        .addField(531, 6, null);

    PAGE
        .addField(530, 1, null)
        .addField(533, 2, null)
        .addField(533, 3, 0L)
        .addField(533, 4, 0L)
        .addField(531, 5, null)
        .addField(531, 6, null);

    CURSOR
        .addField(530, 1, null)
        .addField(533, 2, null)
        .addField(533, 3, 0L)
        .addField(533, 4, 0L)
        .addField(531, 5, null)
        .addField(531, 6, null);

    TOTAL
        .addField(530, 1, null)
        .addField(533, 2, null)
        .addField(533, 3, 0L)
        .addField(533, 4, 0L)
        .addField(531, 5, null)
        .addField(531, 6, null);

    HITS
        .addField(530, 1, null)
        .addField(533, 2, null)
        .addField(533, 3, 0L)
        .addField(533, 4, 0L)
        .addField(531, 5, null)
        .addField(531, 6, null);

    // Tags 1 to 5 share type code 1041, and only tag 6 uses a different code.
    SOURCE
        .addField(1041, 1, null)
        .addField(1041, 2, null)
        .addField(1041, 3, null)
        .addField(1041, 4, null)
        .addField(1041, 5, null)
        .addField(533, 6, null);

    TARGET
        .addField(542, 1, null)
        .addField(533, 2, null);

    // Tag 7 is the only field here with type code 1060; the other fields alternate between 548,
    // 533 and 542.
    STATUS
        .addField(548, 1, null)
        .addField(533, 2, null)
        .addField(533, 3, null)
        .addField(533, 4, null)
        .addField(533, 5, null)
        .addField(548, 6, null)
        .addField(1060, 7, null)
        .addField(542, 8, null)
        .addField(533, 9, null)
        .addField(548, 10, null);

    ERROR
        .addField(542, 1, null)
        .addField(542, 2, null)
        .addField(533, 3, null);

    // WARNING and NOTICE are reached only through DETAIL, which EXTRA_INFO nests at tag 2 and
    // QUERY reaches at tag 19.
    WARNING
        .addField(533, 1, null)
        .addField(542, 2, null)
        .addField(531, 3, null)
        .addField(531, 4, null)
        .addField(531, 5, null)
        .addField(529, 6, null)
        .addField(529, 7, null)
        .addField(529, 8, null)
        .addField(529, 9, null);

    NOTICE
        .addField(533, 1, null)
        .addField(529, 2, null)
        .addField(533, 3, null)
        .addField(531, 4, null)
        .addField(531, 5, null)
        .addField(529, 6, null)
        .addField(529, 7, null)
        .addField(529, 8, null)
        .addField(533, 9, null)
        .addField(529, 10, null)
        .addField(529, 11, null);

    // These are filled after NOTICE and WARNING, but that order does not matter, because all three
    // objects already exist at this point.
    DETAIL
        .addField(1051, 1, NOTICE)
        .addField(539, 2, WARNING);

    EXTRA_INFO
        .addField(533, 1, null)
        .addField(539, 2, DETAIL);

    // TIMESTAMP backs QUERY's last tag, 22.
    TIMESTAMP
        .addField(548, 1, null)
        .addField(1045, 2, null)
        .addField(531, 3, null);
  }
}
