/*
 * Declares three boolean extensions of l.a_2, at field numbers 27021333, 34597257 and 81429090,
 * each defaulting to false. It also declares a protobuf-lite message, TimeRange, which is
 * registered as a message extension of Zone at field 13258261. TimeRange keeps its state in three
 * fields plus a presence bitmask. Its builder mutates a private copy of the message through
 * copyOnWrite. The runtime calls dynamicMethod for each lifecycle operation: creating instances
 * and builders, checking initialization, merging, parsing from a stream and supplying the parser.
 */
package com.google.android.m4b.maps.p;

import com.google.android.m4b.maps.cf.Zone;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import com.google.android.m4b.maps.cn.l;

import java.io.IOException;

/**
 * A class represents experiment flags.
 */
public final class ExperimentFlags {
  /**
   * Boolean extensions of l.a_2, each defaulting to false.
   */
  private static GeneratedExtension flag27021333 = GeneratedMessageLite.newSingularGeneratedExtension(
      l.a_2.b(), Boolean.valueOf(false), null, null, 27021333,
      WireFormat.FieldType.BOOL, Boolean.class);
  private static GeneratedExtension flag34597257 = GeneratedMessageLite.newSingularGeneratedExtension(
      l.a_2.b(), Boolean.valueOf(false), null, null, 34597257,
      WireFormat.FieldType.BOOL, Boolean.class);
  private static GeneratedExtension flag81429090 = GeneratedMessageLite.newSingularGeneratedExtension(
      l.a_2.b(), Boolean.valueOf(false), null, null, 81429090,
      WireFormat.FieldType.BOOL, Boolean.class);

  /**
   * Message with two fixed64 fields and an optional nested {@link Zone};
   * it is also registered as an extension of {@link Zone}.
   */
  public static final class TimeRange extends
      GeneratedMessageLite<TimeRange, TimeRange.TimeRangeBuilder>
      implements MessageLiteOrBuilder {

    private static final TimeRange DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 marks start_, 2 marks end_ and 4 marks zone_. writeTo, getSerializedSize,
     * the initialization check and VISIT all read these bits rather than the field values, so a
     * field set to 0 still counts as present.
     */
    private int bitField0_;
    private long start_;
    private long end_;
    private Zone zone_;
    /**
     * Holds -1 while unknown, 0 once the message is found uninitialized and 1 once found
     * initialized. IS_INITIALIZED stores a result here only when its first argument is true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Private constructor.
     */
    private TimeRange() {
    }

    /**
     * Builder for {@link TimeRange}.
     */
    public static final class TimeRangeBuilder
        extends GeneratedMessageLite.Builder<TimeRange, TimeRangeBuilder>
        implements MessageLiteOrBuilder {

      TimeRangeBuilder(byte unused) {
        this();
      }

      /**
       * Private constructor.
       */
      private TimeRangeBuilder() {
        // The builder starts out pointing at the shared immutable default, so every setter must
        // call copyOnWrite before it writes.
        super(DEFAULT_INSTANCE);
      }

      /**
       * Sets field 1.
       */
      public final TimeRangeBuilder setStart(long value) {
        // Swaps the shared instance for a private mutable copy, so DEFAULT_INSTANCE and previously
        // built messages are never changed.
        copyOnWrite();
        ((TimeRange) instance).setStart(value);
        return this;
      }

      /**
       * Sets field 2.
       */
      public final TimeRangeBuilder setEnd(long value) {
        copyOnWrite();
        ((TimeRange) instance).setEnd(value);
        return this;
      }
    }

    /**
     * Sets field 1.
     */
    private final void setStart(long value) {
      bitField0_ |= 1;
      start_ = value;
    }

    /**
     * Sets field 2.
     */
    private final void setEnd(long value) {
      bitField0_ |= 2;
      end_ = value;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
      // Only fields whose presence bit is set are written, in field-number order, followed by any
      // unknown fields that were kept during parsing.
      if ((bitField0_ & 1) == 1) {
        output.writeFixed64(1, start_);
      }
      if ((bitField0_ & 2) == 2) {
        output.writeFixed64(2, end_);
      }
      if ((bitField0_ & 4) == 4) {
        // If the zone bit is set while zone_ is null, an empty Zone is written in its place.
        output.writeMessage(3,
            zone_ == null ? Zone.getDefaultInstance() : zone_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
      // The value -1 means the size has not been computed yet. Example: with start and end set and
      // no zone, each fixed64 field costs a 1-byte tag plus 8 bytes, so the cached size is 18 plus
      // the size of the unknown fields.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if ((bitField0_ & 1) == 1) {
        size += CodedOutputStream.computeFixed64Size(1, start_);
      }
      if ((bitField0_ & 2) == 2) {
        size += CodedOutputStream.computeFixed64Size(2, end_);
      }
      if ((bitField0_ & 4) == 4) {
        size += CodedOutputStream.computeMessageSize(3,
            zone_ == null ? Zone.getDefaultInstance() : zone_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Creates a new {@link TimeRangeBuilder} instance.
     */
    public static TimeRangeBuilder newBuilder() {
      // Obtains a builder through NEW_BUILDER and then merges the default instance into it, so the
      // builder starts out empty.
      GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) DEFAULT_INSTANCE
          .dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null, null);
      builder.mergeFrom(DEFAULT_INSTANCE);
      return (TimeRangeBuilder) builder;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new TimeRange();
        case IS_INITIALIZED:
          // A non-null return (DEFAULT_INSTANCE) means initialized and null means not initialized.
          // A memoized answer short-circuits the checks below.
          byte isInitializedFlag = memoizedIsInitialized;
          if (isInitializedFlag == 1) {
            return DEFAULT_INSTANCE;
          }

          if (isInitializedFlag == 0) {
            return null;
          }

          boolean shouldMemoize = ((Boolean) arg1).booleanValue();
          // start and end are treated as required: if either presence bit is missing, the message
          // is reported as not initialized.
          if ((bitField0_ & 1) != 1) {

            if (shouldMemoize) {
              memoizedIsInitialized = (byte) 0;
            }

            return null;
          }

          if ((bitField0_ & 2) != 2) {

            if (shouldMemoize) {
              memoizedIsInitialized = (byte) 0;
            }

            return null;
          }

          // The nested Zone is checked only when it is present, and its own isInitialized decides
          // the result.
          if ((bitField0_ & 4) == 4) {
            if (!(zone_ == null
                ? Zone.getDefaultInstance() : zone_)
                .isInitialized()) {

              if (shouldMemoize) {
                memoizedIsInitialized = (byte) 0;
              }

              return null;
            }
          }

          if (shouldMemoize) {
            memoizedIsInitialized = (byte) 1;
          }

          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          return null;
        case NEW_BUILDER:
          return new TimeRangeBuilder((byte) 0);
        case VISIT:
          // Copies or merges each field from other according to both messages' presence bits.
          // Presence bits are OR'ed together only under the merge visitor.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
          TimeRange other = (TimeRange) arg2;
          start_ =
              visitor.visitLong((bitField0_ & 1) == 1, start_,
                  (other.bitField0_ & 1) == 1, other.start_);
          end_ =
              visitor.visitLong((bitField0_ & 2) == 2, end_,
                  (other.bitField0_ & 2) == 2, other.end_);
          zone_ = visitor.visitMessage(zone_, other.zone_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        case MERGE_FROM_STREAM:
          CodedInputStream input = (CodedInputStream) arg1;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
          boolean done = false;
          while (!done) {
            try {
              // Tag = field number × 8 + wire type. So 9 is field 1 fixed64 (1×8+1), 17 is field 2
              // fixed64, 26 is field 3 length-delimited and 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unrecognized tags are kept as unknown fields. Parsing stops when
                  // parseUnknownField returns false.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 9: {
                  bitField0_ |= 1;
                  start_ = input.readFixed64();
                  break;
                }
                case 17: {
                  bitField0_ |= 2;
                  end_ = input.readFixed64();
                  break;
                }
                case 26: {
                  Zone.Builder subBuilder = null;
                  // When a zone is already present, each later occurrence of field 3 is merged
                  // into it instead of replacing it.
                  if ((bitField0_ & 4) == 4) {
                    GeneratedMessageLite.Builder zoneBuilder = (GeneratedMessageLite.Builder) zone_
                        .dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null, null);
                    zoneBuilder.mergeFrom(zone_);
                    subBuilder = (Zone.Builder) zoneBuilder;
                  }
                  zone_ = input.readMessage(Zone
                      .getDefaultInstance().getParserForType(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder
                        .mergeFrom(zone_);
                    zone_ = (Zone) subBuilder.buildPartial();
                  }
                  bitField0_ |= 4;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors are rethrown unchecked, with the partially parsed message attached so
              // callers can inspect it.
              throw new RuntimeException(
                  e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            }
          }
        // A completed MERGE_FROM_STREAM loop falls through to this case and returns
        // DEFAULT_INSTANCE.
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          // Double-checked locking on the volatile PARSER: at most one parser is created, and
          // later calls skip the lock.
          if (PARSER == null) {
            synchronized (TimeRange.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser<TimeRange>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      // The default instance is frozen here, before any builder or parser uses it as a template.
      DEFAULT_INSTANCE = new TimeRange();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the default instance for {@link TimeRange}.
     */
    public static TimeRange getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Declared volatile so the lazily created parser published under the lock is seen by every
     * thread.
     */
    private static volatile Parser<TimeRange> PARSER;

    /**
     * Extension of {@link Zone} (field 13258261) holding a {@link TimeRange}.
     */
    private static GeneratedExtension messageType = GeneratedMessageLite.newSingularGeneratedExtension(
        Zone.getDefaultInstance(), DEFAULT_INSTANCE,
        DEFAULT_INSTANCE, null, 13258261, WireFormat.FieldType.MESSAGE, TimeRange.class);
  }
}
