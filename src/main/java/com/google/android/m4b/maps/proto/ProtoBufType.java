package com.google.android.m4b.maps.proto;

import java.util.HashMap;
import java.util.Map;

/**
 * A message layout. Each element is added as (type code, tag, data): the type code is the label
 * (0x100 required, 0x200 optional, 0x400 repeated) plus the field type, and the data is the
 * field's default value or, for a message or group field, its nested layout.
 */
public class ProtoBufType {

  /**
   * Type code of each tag.
   */
  private final Map<Integer, Integer> types = new HashMap<Integer, Integer>();
  /**
   * Default value or nested layout of each tag, as the call gave it (null included).
   */
  private final Map<Integer, Object> data = new HashMap<Integer, Object>();

  /**
   * Adds the element with the given tag; a later call for the same tag replaces it.
   *
   * @return this layout, so that calls can be chained
   */
  public ProtoBufType addElement(int typeCode, int tag, Object data) {
    // Both maps are written together, so a tag's type and data always come from the same call.
    types.put(tag, typeCode);
    this.data.put(tag, data);
    return this;
  }

  /**
   * Returns the type code of the tag, or 0 when the layout has no such tag.
   */
  public int getType(int tag) {
    Integer type = types.get(tag);
    // A missing tag maps to 0 rather than being unboxed from null, which would throw.
    return type == null ? 0 : type;
  }

  /**
   * Returns the default value or nested layout of the tag, or null.
   */
  public Object getData(int tag) {
    // null both when the tag is missing and when it was added with null data. Use getType to tell
    // these apart.
    return data.get(tag);
  }
}
