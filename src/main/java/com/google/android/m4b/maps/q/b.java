package com.google.android.m4b.maps.q;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface b {
    /**
     * The Boolean defaults that the field layouts give their bool fields.
     */
    public static final Boolean a = Boolean.FALSE;
    public static final Boolean b = Boolean.TRUE;

    public final class a_2 extends NanoMessage<a_2> {
        /**
         * Shared empty array returned by a(), created once under LAZY_INIT_LOCK.
         */
        private static volatile a_2[] c;
        public long a;
        public long b;

        /**
         * The same double-checked pattern as the other a() methods; every caller receives the same
         * zero-length instance.
         */
        public static a_2[] a() {
            if (c == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (c == null) {
                        c = new a_2[0];
                    }
                }
            }
            return c;
        }

        public a_2() {
            this.a = 0;
            this.b = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero is the default for both fields, so zero is never written.
            if (this.a != 0) {
                output.writeInt64(1, this.a);
            }
            if (this.b != 0) {
                output.writeInt64(2, this.b);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.a != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.a);
            }
            if (this.b != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.b);
            }
            return size;
        }

        @Override
        final boolean readField(CodedInputByteBufferNano input, int tag) throws IOException {
            switch (tag) {
                case 8:
                    this.a = input.readInt64();
                    return true;
                case 16:
                    this.b = input.readInt64();
                    return true;
                default:
                    return false;
            }
        }
    }

    public final class b_2 extends NanoMessage<b_2> {
        private static volatile b_2[] c;
        public long a;
        private String d;
        public a_2[] b_3;

        public static b_2[] a() {
            if (c == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (c == null) {
                        c = new b_2[0];
                    }
                }
            }
            return c;
        }

        public b_2() {
            this.a = 0;
            this.d = "";
            this.b_3 = a_2.a();
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.a != 0) {
                // Field 1 goes through writeFixed64, unlike the other long fields. The size method
                // counts the tag plus exactly 8 bytes whatever the value, for example 1 plus 8
                // gives 9 for this small tag.
                output.writeFixed64(1, this.a);
            }
            if (!this.d.equals("")) {
                output.writeString(2, this.d);
            }
            // Repeated nested messages; null entries are skipped in both the writer and the size
            // method, keeping the two counts equal.
            if (this.b_3 != null && this.b_3.length > 0) {
                for (int i = 0; i < this.b_3.length; i++) {
                    a_2 element = this.b_3[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.a != 0) {
                // A fixed 8 bytes rather than a varint size, so the size does not depend on the
                // value of a.
                size += CodedOutputByteBufferNano.computeTagSize(1) + 8;
            }
            if (!this.d.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.d);
            }
            if (this.b_3 != null && this.b_3.length > 0) {
                for (int i = 0; i < this.b_3.length; i++) {
                    a_2 element = this.b_3[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        final boolean readField(CodedInputByteBufferNano input, int tag) throws IOException {
            switch (tag) {
                case 9:
                    this.a = input.readFixed64();
                    return true;
                case 18:
                    this.d = input.readString();
                    return true;
                case 26:
                    this.b_3 = readElement(input, this.b_3, new a_2());
                    return true;
                default:
                    return false;
            }
        }
    }

    public final class c extends NanoMessage<c> {
        public long a;
        public b_2[] b_3;
        public byte[] c;

        /**
         * The defaults match the skip conditions in the writer: zero, the shared empty array, and
         * WireFormatNano.EMPTY_BYTES.
         */
        public c() {
            this.a = 0;
            this.b_3 = b_2.a();
            this.c = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.a != 0) {
                output.writeInt64(1, this.a);
            }
            if (this.b_3 != null && this.b_3.length > 0) {
                for (int i = 0; i < this.b_3.length; i++) {
                    b_2 element = this.b_3[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // Any empty byte array is treated as the default and omitted.
            if (!Arrays.equals(this.c, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.c);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.a != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.a);
            }
            if (this.b_3 != null && this.b_3.length > 0) {
                for (int i = 0; i < this.b_3.length; i++) {
                    b_2 element = this.b_3[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            // Returns early when field 3 holds its default, so only a non-empty array is counted.
            if (Arrays.equals(this.c, WireFormatNano.EMPTY_BYTES)) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeBytesSize(3, this.c);
        }

        @Override
        final boolean readField(CodedInputByteBufferNano input, int tag) throws IOException {
            switch (tag) {
                case 8:
                    this.a = input.readInt64();
                    return true;
                case 18:
                    this.b_3 = readElement(input, this.b_3, new b_2());
                    return true;
                case 26:
                    this.c = input.readBytes();
                    return true;
                default:
                    return false;
            }
        }
    }
}
