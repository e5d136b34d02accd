/*
 * Defines the PlaceId protocol buffer message on the lite runtime. A builder sets optional fields
 * on its copy of the message. writeTo and getSerializedSize cover only the fields whose presence
 * bit is set, followed by any unknown fields. dynamicMethod answers the runtime's requests for new
 * instances, builders, the default instance and field-by-field visits such as merges.
 */
package com.google.android.m4b.maps.place;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Protocol buffer messages of places.
 */
public final class PlaceProtos {

  private PlaceProtos() {
  }

  /**
   * The id of a place: a numeric id (field 1, fixed64) and a text (field 2), each optional.
   */
  public static final class PlaceId extends GeneratedMessageLite<PlaceId, PlaceId.Builder> {

    private static final PlaceId DEFAULT_INSTANCE = new PlaceId();
    /**
     * Presence bits: 1 marks id as set and 2 marks text; a field whose bit is clear is never
     * written, whatever its value.
     */
    private int bitField0_;
    private long id_;
    private String text_ = "";

    static {
      // Frozen once, so that builders, which start from it and copy before their first write,
      // never change the shared default.
      DEFAULT_INSTANCE.makeImmutable();
    }

    private PlaceId() {
    }

    /**
     * Builder for {@link PlaceId}.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PlaceId, Builder> {

      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setId(long value) {
        copyOnWrite();
        instance.bitField0_ |= 1;
        instance.id_ = value;
        return this;
      }

      /**
       * Sets the text; an empty text set here is still written.
       */
      public Builder setText(String value) {
        copyOnWrite();
        instance.bitField0_ |= 2;
        instance.text_ = value;
        return this;
      }
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public boolean hasId() {
      return (bitField0_ & 1) == 1;
    }

    public long getId() {
      return id_;
    }

    public String getText() {
      return text_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if ((bitField0_ & 1) == 1) {
        output.writeFixed64(1, id_);
      }
      if ((bitField0_ & 2) == 2) {
        output.writeString(2, text_);
      }
      // Unknown fields kept from parsing are written after the known ones.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = unknownFields.getSerializedSize();
      if ((bitField0_ & 1) == 1) {
        // A set id always costs 9 bytes: one tag byte for field 1 and eight value bytes.
        size += CodedOutputStream.computeFixed64Size(1, id_);
      }
      if ((bitField0_ & 2) == 2) {
        size += CodedOutputStream.computeStringSize(2, text_);
      }
      return size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new PlaceId();
        case NEW_BUILDER:
          return new Builder();
        case MAKE_IMMUTABLE:
          return null;
        case IS_INITIALIZED:
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case VISIT:
          Visitor visitor = (Visitor) arg1;
          PlaceId other = (PlaceId) arg2;
          id_ = visitor.visitLong((bitField0_ & 1) == 1, id_, (other.bitField0_ & 1) == 1, other.id_);
          text_ = visitor.visitString((bitField0_ & 2) == 2, text_,
              (other.bitField0_ & 2) == 2, other.text_);
          if (visitor == MergeFromVisitor.INSTANCE) {
            // Only a merge adds the other message's presence bits, so a field set on either side
            // stays set afterwards.
            bitField0_ |= other.bitField0_;
          }
          return this;
        default:
          throw new UnsupportedOperationException();
      }
    }
  }
}
