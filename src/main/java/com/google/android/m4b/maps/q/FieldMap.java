package com.google.android.m4b.maps.q;

/**
 * The message layout under the name the spec, schema and table classes use.
 */
public class FieldMap extends TypeDescriptor {

  @Override
  public FieldMap addField(int typeCode, int tag, Object data) {
    // The covariant return keeps chained calls typed as FieldMap.
    super.addField(typeCode, tag, data);
    return this;
  }

  /**
   * The same as addField.
   */
  public FieldMap add(int typeCode, int tag, Object data) {
    return addField(typeCode, tag, data);
  }
}
