package com.google.android.m4b.maps.cn;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Stand-in for l.a_2, the message that the three bool flags of p.ExperimentFlags extend. It lay
 * in the package of the protobuf runtime, and protobuf-lite 3.0.1 has no such message. The flags
 * only take its default instance as the type they extend, so it is a message with no fields.
 */
public final class l {

  public static final class a_2 extends GeneratedMessageLite<a_2, a_2.Builder> {
    private static final a_2 DEFAULT_INSTANCE = new a_2();

    /**
     * Returns the default instance.
     */
    public static a_2 b() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) {
    }

    @Override
    public int getSerializedSize() {
      return 0;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
      if (method == MethodToInvoke.GET_DEFAULT_INSTANCE) {
        return DEFAULT_INSTANCE;
      }
      // Other requests throw here; generated protobuf-lite messages answer every one.
      throw new UnsupportedOperationException();
    }

    static final class Builder extends GeneratedMessageLite.Builder<a_2, Builder> {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }
}
