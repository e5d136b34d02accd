/*
 * Builds a request message holding one optional TimeRange and serializes it by hand as field 1 in
 * the protocol buffer wire format.
 */
package com.google.android.m4b.maps.requests.proto;

import com.google.android.m4b.maps.p.ExperimentFlags.TimeRange;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/**
 * A request for data over a time range: message {@code { TimeRange time_range = 1; }}.
 */
public final class RangeRequest {
  private final TimeRange timeRange;

  private RangeRequest(TimeRange timeRange) {
    this.timeRange = timeRange;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * The message in protocol buffer wire format.
   */
  public byte[] toByteArray() {
    // With no time range the message has no fields, and its wire form is zero bytes.
    if (timeRange == null) {
      return new byte[0];
    }
    // Sized exactly to hold the tag, the length prefix and the nested message's bytes;
    // checkNoSpaceLeft then confirms that the write filled the array.
    byte[] bytes = new byte[CodedOutputStream.computeMessageSize(1, timeRange)];
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    try {
      out.writeMessage(1, timeRange);
      out.checkNoSpaceLeft();
    } catch (IOException e) {
      // Rethrown unchecked so that callers need not handle IOException.
      throw new IllegalStateException("Writing to a byte array", e);
    }
    return bytes;
  }

  /**
   * Builds a {@link RangeRequest}.
   */
  public static final class Builder {
    private TimeRange timeRange;

    public Builder setTimeRange(TimeRange timeRange) {
      this.timeRange = timeRange;
      return this;
    }

    public RangeRequest build() {
      return new RangeRequest(timeRange);
    }
  }
}
