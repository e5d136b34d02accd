package com.google.android.m4b.maps.q;

import com.google.android.m4b.maps.proto.ProtoBufType;

/**
 * The message layout under the name the ac, cl and cj tables use.
 */
public class c extends ProtoBufType {

  /**
   * Adds an element (type code, tag, default value or nested layout).
   */
  public c a(int typeCode, int tag, Object data) {
    // Returns this typed as c, so chained a calls keep that type.
    addElement(typeCode, tag, data);
    return this;
  }
}
