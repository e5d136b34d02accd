/*
 * Declares five nano protocol buffer message types as nested classes, each writing only the fields
 * that differ from their defaults through CodedOutputByteBufferNano and decoding them in
 * readField. d is the largest: it holds longs, strings, byte arrays, a repeated e message and a
 * repeated int list, and uses e.a() as the empty default for its message list. In every type,
 * writeTo and computeSerializedSize test the same condition for each field, so the counted size
 * matches the bytes written, and both end by calling the superclass. readField switches on the
 * full wire tag, field number times eight plus wire type, and returns false for any tag it does
 * not match.
 */
package com.google.android.m4b.maps.q;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface a_2 {

    /**
     * Uses field numbers 1, 2, 3, 6, 8, 13, 14, 15, 17, 18 and 20. Every field the constructor
     * sets starts at the value writeTo skips, so a freshly built d writes nothing beyond what the
     * superclass adds.
     */
    public final class d extends NanoMessage<d> {
        public long a;
        public long b;
        private long f;
        private String g;
        private int h;
        private int i;
        private boolean j_3;
        private e[] k;
        private b l;
        public byte[] c;
        private byte[] o;
        private byte[] p;
        private a_3 q;
        private String r;
        public long d;
        private c s;
        public byte[] e_3;
        private int t;
        private int[] u;

        /**
         * These starting values must stay equal to the skip tests in writeTo and
         * computeSerializedSize: zero, empty string, EMPTY_BYTES, an empty array, and 180000 for
         * d. If one side changes without the other, a default value gets written to the output.
         */
        public d() {
            this.a = 0;
            this.b = 0;
            this.f = 0;
            this.g = "";
            this.h = 0;
            this.i = 0;
            this.j_3 = false;
            // k starts as the shared zero-length array from e.a() rather than null, so the loops
            // over k in writeTo and computeSerializedSize do nothing for a new message.
            this.k = e.a();
            this.l = null;
            this.c = WireFormatNano.EMPTY_BYTES;
            this.o = WireFormatNano.EMPTY_BYTES;
            this.p = WireFormatNano.EMPTY_BYTES;
            this.q = null;
            this.r = "";
            // 180000 is both the starting value and the value writeTo omits, so a decoded message
            // that never meets tag 120 keeps 180000.
            this.d = 180000;
            this.s = null;
            this.e_3 = WireFormatNano.EMPTY_BYTES;
            this.t = 0;
            this.u = WireFormatNano.EMPTY_INT_ARRAY;
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = 0;
            if (this.a != 0) {
                output.writeInt64(1, this.a);
            }
            // g and r must be non-null, because equals is called on them directly.
            if (!this.g.equals("")) {
                output.writeString(2, this.g);
            }
            // Each non-null element of k is written as its own field 3 entry. Null slots are
            // skipped here and in the size count alike, so the two stay equal.
            if (this.k != null && this.k.length > 0) {
                for (int index = 0; index < this.k.length; index++) {
                    e element = this.k[index];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            // Comparing contents against EMPTY_BYTES means any zero-length array counts as the default and
            // is omitted, not only EMPTY_BYTES itself.
            if (!Arrays.equals(this.c, WireFormatNano.EMPTY_BYTES)) {
                // c, o, p and e_3 must be non-null here: Arrays.equals(null, EMPTY_BYTES) is
                // false, so a null array would be handed to writeBytes.
                output.writeBytes(6, this.c);
            }
            if (!Arrays.equals(this.o, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(8, this.o);
            }
            if (!Arrays.equals(this.p, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(13, this.p);
            }
            if (!this.r.equals("")) {
                output.writeString(14, this.r);
            }
            // Writes the tag with wire type 0, then the value after passing it through encodeZigZag64.
            // The size method measures that same transformed value, so both must stay in step.
            if (this.d != 180000) {
                // For example, d = -1 zigzags to 1 and d = 1 zigzags to 2, each a one-byte varint.
                // The tag 15 times 8 = 120 also fits in one byte, so the field takes 2 bytes in
                // all.
                long value = this.d;
                output.writeTag(15, 0);
                output.writeRawVarint64(CodedOutputByteBufferNano.encodeZigZag64(value));
            }
            // Field 17's tag is 136, which is above 127, so the tag alone takes two bytes. A
            // negative b adds ten more bytes as a sign-extended varint.
            if (this.b != 0) {
                output.writeInt64(17, this.b);
            }
            if (!Arrays.equals(this.e_3, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(18, this.e_3);
            }
            // Each value of u is written with its own field 20 tag, one value per tag and not
            // packed. readField matches this form with tag 160.
            if (this.u != null && this.u.length > 0) {
                while (i < this.u.length) {
                    output.writeInt32(20, this.u[i]);
                    i++;
                }
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int i = 0;
            // Starts from the superclass's count, then adds each field under the same condition
            // writeTo uses to decide whether to write it.
            int size = super.computeSerializedSize();
            if (this.a != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.a);
            }
            if (!this.g.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.g);
            }
            if (this.k != null && this.k.length > 0) {
                for (int index = 0; index < this.k.length; index++) {
                    e element = this.k[index];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (!Arrays.equals(this.c, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, this.c);
            }
            if (!Arrays.equals(this.o, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(8, this.o);
            }
            if (!Arrays.equals(this.p, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(13, this.p);
            }
            if (!this.r.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.r);
            }
            // Sizes the zigzagged value, not d itself. As a plain varint, d = -1 would cost 10
            // bytes, but after zigzag it costs 1, or 2 with the tag.
            if (this.d != 180000) {
                size += CodedOutputByteBufferNano.computeTagSize(15)
                        + CodedOutputByteBufferNano.computeRawVarint64Size(
                        CodedOutputByteBufferNano.encodeZigZag64(this.d));
            }
            if (this.b != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, this.b);
            }
            if (!Arrays.equals(this.e_3, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(18, this.e_3);
            }
            // A null or empty u adds nothing, matching writeTo, which writes no field 20 entries
            // in that case.
            if (this.u == null || this.u.length <= 0) {
                return size;
            }
            // For u = {1, -1}, the value 1 takes one byte and -1 takes ten because a negative
            // int32 is sign-extended. That makes dataSize 11, and the total adds 11 + 2 × 2 = 15.
            int dataSize = 0;
            while (i < this.u.length) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.u[i]);
                i++;
            }
            // two tag bytes per element of field 20
            return (size + dataSize) + (this.u.length * 2);
        }

        /**
         * For example, 8 is field 1 as a varint, 26 is field 3 length-delimited, 120 is field 15
         * as a varint and 160 is field 20 as a varint. Returns true when the tag was consumed
         * here.
         */
        @Override
        final boolean readField(CodedInputByteBufferNano input, int tag) throws IOException {
            switch (tag) {
                case 8:
                    // When a scalar tag appears more than once, each read overwrites the previous
                    // value, so the last one wins.
                    this.a = input.readInt64();
                    return true;
                case 18:
                    this.g = input.readString();
                    return true;
                case 26:
                    // Passes the current k and a new e to readElement and keeps the array it
                    // returns.
                    this.k = readElement(input, this.k, new e());
                    return true;
                case 50:
                    this.c = input.readBytes();
                    return true;
                case 66:
                    this.o = input.readBytes();
                    return true;
                case 106:
                    this.p = input.readBytes();
                    return true;
                case 114:
                    this.r = input.readString();
                    return true;
                case 120:
                    // readSInt64 undoes the zigzag applied in writeTo: a written -1 arrives on the
                    // wire as 1, which a plain readInt64 would return unchanged.
                    this.d = input.readSInt64();
                    return true;
                case 136:
                    this.b = input.readInt64();
                    return true;
                case 146:
                    this.e_3 = input.readBytes();
                    return true;
                case 160:
                    // Grows u by one slot for each value with Arrays.copyOf, so decoding n values
                    // makes n copies. Only tag 160, one unpacked value, is matched; tag 162 falls
                    // through to default.
                    this.u = Arrays.copyOf(this.u, this.u.length + 1);
                    this.u[this.u.length - 1] = input.readInt32();
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Two optional strings as fields 2 and 3 (tags 18 and 26), each left out when empty. No field
     * 1 is written or read.
     */
    public final class b extends NanoMessage<b> {
        private String a = "";
        private String b_3 = "";

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.a.equals("")) {
                output.writeString(2, this.a);
            }
            if (!this.b_3.equals("")) {
                output.writeString(3, this.b_3);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.a.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.a);
            }
            // For example, a = "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all,
            // and an empty b_3 adds nothing.
            if (this.b_3.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.b_3);
        }

        @Override
        final boolean readField(CodedInputByteBufferNano input, int tag) throws IOException {
            switch (tag) {
                case 18:
                    this.a = input.readString();
                    return true;
                case 26:
                    this.b_3 = input.readString();
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Holds a single bytes field, number 1 (tag 10). It is declared without public, but members of
     * an interface are public anyway.
     */
    final class c extends NanoMessage<c> {
        private byte[] a = WireFormatNano.EMPTY_BYTES;

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(this.a, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.a);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // For example, a 3-byte array costs 1 tag byte, 1 length byte and 3 data bytes, 5 in
            // all, while an empty one costs nothing.
            if (Arrays.equals(this.a, WireFormatNano.EMPTY_BYTES)) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeBytesSize(1, this.a);
        }

        @Override
        final boolean readField(CodedInputByteBufferNano input, int tag) throws IOException {
            switch (tag) {
                case 10:
                    this.a = input.readBytes();
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Has no fields: its output and size come only from the superclass, and readField accepts no
     * tag at all.
     */
    public final class a_3 extends NanoMessage<a_3> {
        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            return super.computeSerializedSize();
        }

        @Override
        final boolean readField(CodedInputByteBufferNano input, int tag) {
            return false;
        }
    }

    /**
     * Two optional strings as fields 1 and 2 (tags 10 and 18). d keeps a list of these as its
     * field 3.
     */
    public final class e extends NanoMessage<e> {
        /**
         * Shared zero-length array that d's constructor uses as the default for k.
         */
        private static volatile e[] a;
        private String b;
        private String c;

        /**
         * Double-checked locking on LAZY_INIT_LOCK. The volatile field lets other threads see the array
         * once it is set, and the inner check stops two racing threads from each creating one.
         */
        public static e[] a() {
            if (a == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (a == null) {
                        a = new e[0];
                    }
                }
            }
            return a;
        }

        /**
         * Each field starts at the value writeTo skips, so a new e writes nothing of its own.
         */
        public e() {
            this.b = "";
            this.c = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.b.equals("")) {
                output.writeString(1, this.b);
            }
            if (!this.c.equals("")) {
                output.writeString(2, this.c);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.b.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.b);
            }
            if (this.c.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.c);
        }

        @Override
        final boolean readField(CodedInputByteBufferNano input, int tag) throws IOException {
            switch (tag) {
                case 10:
                    this.b = input.readString();
                    return true;
                case 18:
                    this.c = input.readString();
                    return true;
                default:
                    return false;
            }
        }
    }
}
