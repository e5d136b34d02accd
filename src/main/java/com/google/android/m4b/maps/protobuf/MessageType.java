package com.google.android.m4b.maps.protobuf;

import com.google.android.m4b.maps.proto.ProtoBufType;

/**
 * The message layout under the name the schema classes use.
 */
public class MessageType extends ProtoBufType {

  /**
   * Adds a field (type code, tag, default value or nested type).
   */
  public MessageType addField(int typeCode, int tag, Object data) {
    // Wrapping addElement lets chained calls keep the MessageType type instead of ProtoBufType.
    addElement(typeCode, tag, data);
    return this;
  }
}
