package com.google.android.m4b.maps.q;

import com.google.android.m4b.maps.proto.ProtoBufType;

/**
 * The message layout under the name the registries and TagEntry use.
 */
public class TypeDescriptor extends ProtoBufType {

  /**
   * Adds a field (type code, tag, default value or nested descriptor).
   */
  public TypeDescriptor addField(int typeCode, int tag, Object data) {
    // The override's return type keeps chained calls typed as TypeDescriptor.
    addElement(typeCode, tag, data);
    return this;
  }
}
