package com.google.android.m4b.maps.cf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The zone of an experiment time range, which the range also extends. No code reads a field of
 * it, so it declares none: what it carries on the wire is kept as unknown fields and written back
 * unchanged.
 */
public final class Zone extends GeneratedMessageLite<Zone, Zone.Builder> {

  private static final Zone DEFAULT_INSTANCE = new Zone();
  /**
   * Parses by merging into a fresh mutable instance made from the default.
   */
  private static final Parser<Zone> PARSER = new DefaultInstanceBasedParser<Zone>(DEFAULT_INSTANCE);

  static {
    // Frozen once at class load; the builder and parser start from it, so it must never change.
    DEFAULT_INSTANCE.makeImmutable();
  }

  private Zone() {
  }

  /**
   * Builder for {@link Zone}.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<Zone, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static Zone getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Only unknown fields are written, so what was read is written back byte for byte.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    return unknownFields.getSerializedSize();
  }

  /**
   * Public, so that a message holding a zone can ask it for a builder.
   */
  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Zone();
      case NEW_BUILDER:
        return new Builder();
      case MAKE_IMMUTABLE:
        return null;
      // No declared fields, so visiting leaves this as is.
      case VISIT:
        return this;
      case MERGE_FROM_STREAM:
        CodedInputStream input = (CodedInputStream) arg1;
        try {
          int tag = input.readTag();
          // Every tag goes to the unknown fields; parseUnknownField returns false at an end-group
          // tag, which ends the loop.
          while (tag != 0 && parseUnknownField(tag, input)) {
            tag = input.readTag();
          }
        } catch (IOException e) {
          // dynamicMethod cannot throw checked exceptions, so the parse error travels wrapped,
          // carrying the partly read message.
          throw new RuntimeException(new InvalidProtocolBufferException(e).setUnfinishedMessage(this));
        }
        return DEFAULT_INSTANCE;
      // With no required fields a zone is always initialized; a non-null return counts as true.
      case IS_INITIALIZED:
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
