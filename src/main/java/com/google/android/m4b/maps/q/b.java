package com.google.android.m4b.maps.q;

import com.google.android.m4b.maps.co.f;
import com.google.android.m4b.maps.co.j;

import java.util.Arrays;

public interface b {
    public static final Boolean a = com.google.android.m4b.maps.proto.ProtoBuf.FALSE,
            b = com.google.android.m4b.maps.proto.ProtoBuf.TRUE;

    public final class a_2 extends com.google.android.m4b.maps.co.b<a_2> {
        /**
         * Shared empty array returned by a(), created once under f.a.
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
                synchronized (f.a) {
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
            this.m = null;
            this.n = -1;
        }

        @Override
        public final void a(com.google.android.m4b.maps.co.a_2 output) {
            // Zero is the default for both fields, so zero is never written.
            if (this.a != 0) {
                output.a(1, this.a);
            }
            if (this.b != 0) {
                output.a(2, this.b);
            }
            super.a(output);
        }

        @Override
        protected final int b() {
            int size = super.b();
            if (this.a != 0) {
                size += com.google.android.m4b.maps.co.a_2.c(1, this.a);
            }
            if (this.b != 0) {
                size += com.google.android.m4b.maps.co.a_2.c(2, this.b);
            }
            return size;
        }
    }

    public final class b_2 extends com.google.android.m4b.maps.co.b<b_2> {
        private static volatile b_2[] c;
        public long a;
        private String d;
        public a_2[] b_3;

        public static b_2[] a() {
            if (c == null) {
                synchronized (f.a) {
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
            this.m = null;
            this.n = -1;
        }

        @Override
        public final void a(com.google.android.m4b.maps.co.a_2 output) {
            if (this.a != 0) {
                // Field 1 goes through output.b, unlike the other long fields. The size method
                // counts the tag plus exactly 8 bytes whatever the value, for example 1 plus 8
                // gives 9 for this small tag.
                output.b(1, this.a);
            }
            if (!this.d.equals("")) {
                output.a(2, this.d);
            }
            // Repeated nested messages; null entries are skipped in both the writer and the size
            // method, keeping the two counts equal.
            if (this.b_3 != null && this.b_3.length > 0) {
                for (int i = 0; i < this.b_3.length; i++) {
                    a_2 element = this.b_3[i];
                    if (element != null) {
                        output.a(3, element);
                    }
                }
            }
            super.a(output);
        }

        @Override
        protected final int b() {
            int size = super.b();
            if (this.a != 0) {
                // A fixed 8 bytes rather than a varint size, so the size does not depend on the
                // value of a.
                size += com.google.android.m4b.maps.co.a_2.b(1) + 8;
            }
            if (!this.d.equals("")) {
                size += com.google.android.m4b.maps.co.a_2.b(2, this.d);
            }
            if (this.b_3 != null && this.b_3.length > 0) {
                for (int i = 0; i < this.b_3.length; i++) {
                    a_2 element = this.b_3[i];
                    if (element != null) {
                        size += com.google.android.m4b.maps.co.a_2.b(3, element);
                    }
                }
            }
            return size;
        }
    }

    public final class c extends com.google.android.m4b.maps.co.b<c> {
        public long a;
        public b_2[] b_3;
        public byte[] c;

        /**
         * The defaults match the skip conditions in the writer: zero, the shared empty array, and
         * j.b.
         */
        public c() {
            this.a = 0;
            this.b_3 = b_2.a();
            this.c = j.b;
            this.m = null;
            this.n = -1;
        }

        @Override
        public final void a(com.google.android.m4b.maps.co.a_2 output) {
            if (this.a != 0) {
                output.a(1, this.a);
            }
            if (this.b_3 != null && this.b_3.length > 0) {
                for (int i = 0; i < this.b_3.length; i++) {
                    b_2 element = this.b_3[i];
                    if (element != null) {
                        output.a(2, element);
                    }
                }
            }
            // Any empty byte array is treated as the default and omitted.
            if (!Arrays.equals(this.c, j.b)) {
                output.a(3, this.c);
            }
            super.a(output);
        }

        @Override
        protected final int b() {
            int size = super.b();
            if (this.a != 0) {
                size += com.google.android.m4b.maps.co.a_2.c(1, this.a);
            }
            if (this.b_3 != null && this.b_3.length > 0) {
                for (int i = 0; i < this.b_3.length; i++) {
                    b_2 element = this.b_3[i];
                    if (element != null) {
                        size += com.google.android.m4b.maps.co.a_2.b(2, element);
                    }
                }
            }
            // Returns early when field 3 holds its default, so only a non-empty array is counted.
            if (Arrays.equals(this.c, j.b)) {
                return size;
            }
            return size + com.google.android.m4b.maps.co.a_2.b(3, this.c);
        }
    }
}
