package com.google.android.m4b.maps.q;

import com.google.android.m4b.maps.co.f;
import com.google.android.m4b.maps.co.j;

import java.util.Arrays;

public interface a_2 {

    /**
     * A message type that writes only fields differing from their defaults; its writer and its
     * size method must test the same conditions in the same field order.
     */
    public final class d extends com.google.android.m4b.maps.co.b<d> {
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
         * These defaults are exactly the values the writer skips, so changing one here changes
         * what is left off the wire.
         */
        public d() {
            this.a = 0;
            this.b = 0;
            this.f = 0;
            this.g = "";
            this.h = 0;
            this.i = 0;
            this.j_3 = false;
            // Shares the single empty array from e.a(), so a new instance allocates no array for
            // this field.
            this.k = e.a();
            this.l = null;
            this.c = j.b;
            this.o = j.b;
            this.p = j.b;
            this.q = null;
            this.r = "";
            // 180000 is the default for field 15; both the writer and the size method compare
            // against this literal, so all three places must change together.
            this.d = 180000;
            this.s = null;
            this.e_3 = j.b;
            this.t = 0;
            this.u = j.a;
            this.m = null;
            this.n = -1;
        }

        @Override
        public final void a(com.google.android.m4b.maps.co.a_2 output) {
            // Index for the field 20 loop below, declared up front and used only there.
            int i = 0;
            if (this.a != 0) {
                output.a(1, this.a);
            }
            if (!this.g.equals("")) {
                output.a(2, this.g);
            }
            // Null slots are skipped, so an array holding only nulls writes nothing for field 3.
            if (this.k != null && this.k.length > 0) {
                for (int index = 0; index < this.k.length; index++) {
                    e element = this.k[index];
                    if (element != null) {
                        output.a(3, element);
                    }
                }
            }
            // Comparing contents against j.b means any zero-length array counts as the default and
            // is omitted, not only j.b itself.
            if (!Arrays.equals(this.c, j.b)) {
                output.a(6, this.c);
            }
            if (!Arrays.equals(this.o, j.b)) {
                output.a(8, this.o);
            }
            if (!Arrays.equals(this.p, j.b)) {
                output.a(13, this.p);
            }
            if (!this.r.equals("")) {
                output.a(14, this.r);
            }
            // Writes the tag with wire type 0, then the value after passing it through co.a_2.c.
            // The size method measures that same transformed value, so both must stay in step.
            if (this.d != 180000) {
                long value = this.d;
                output.c(15, 0);
                output.a(com.google.android.m4b.maps.co.a_2.c(value));
            }
            if (this.b != 0) {
                output.a(17, this.b);
            }
            if (!Arrays.equals(this.e_3, j.b)) {
                output.a(18, this.e_3);
            }
            // Each element is written as its own tag and value under field 20, with no packed
            // length prefix.
            if (this.u != null && this.u.length > 0) {
                while (i < this.u.length) {
                    output.a(20, this.u[i]);
                    i++;
                }
            }
            // The superclass writes last, so its content always follows every field above.
            super.a(output);
        }

        @Override
        protected final int b() {
            // Loop index for field 20, used only after the early return.
            int i = 0;
            // Starts from the superclass size, matching the super.a call that ends the writer.
            int size = super.b();
            if (this.a != 0) {
                size += com.google.android.m4b.maps.co.a_2.c(1, this.a);
            }
            if (!this.g.equals("")) {
                size += com.google.android.m4b.maps.co.a_2.b(2, this.g);
            }
            if (this.k != null && this.k.length > 0) {
                for (int index = 0; index < this.k.length; index++) {
                    e element = this.k[index];
                    if (element != null) {
                        size += com.google.android.m4b.maps.co.a_2.b(3, element);
                    }
                }
            }
            if (!Arrays.equals(this.c, j.b)) {
                size += com.google.android.m4b.maps.co.a_2.b(6, this.c);
            }
            if (!Arrays.equals(this.o, j.b)) {
                size += com.google.android.m4b.maps.co.a_2.b(8, this.o);
            }
            if (!Arrays.equals(this.p, j.b)) {
                size += com.google.android.m4b.maps.co.a_2.b(13, this.p);
            }
            if (!this.r.equals("")) {
                size += com.google.android.m4b.maps.co.a_2.b(14, this.r);
            }
            if (this.d != 180000) {
                // Tag size for field 15 plus the varint size of the transformed value, mirroring
                // the two-step write.
                size += com.google.android.m4b.maps.co.a_2.b(15)
                        + com.google.android.m4b.maps.co.a_2.b(com.google.android.m4b.maps.co.a_2.c(this.d));
            }
            if (this.b != 0) {
                size += com.google.android.m4b.maps.co.a_2.c(17, this.b);
            }
            if (!Arrays.equals(this.e_3, j.b)) {
                size += com.google.android.m4b.maps.co.a_2.b(18, this.e_3);
            }
            // An empty or null field 20 adds nothing, matching the writer's guard.
            if (this.u == null || this.u.length <= 0) {
                return size;
            }
            int dataSize = 0;
            while (i < this.u.length) {
                // Counts only the value bytes here; the tags are added separately in the return.
                dataSize += com.google.android.m4b.maps.co.a_2.a(this.u[i]);
                i++;
            }
            // two tag bytes per element of field 20
            return (size + dataSize) + (this.u.length * 2);
        }
    }

    public final class b extends com.google.android.m4b.maps.co.b<b> {

        @Override
        public final void a(com.google.android.m4b.maps.co.a_2 output) {
            if (!((String) null).equals("")) {
                output.a(2, (String) null);
            }
            if (!((String) null).equals("")) {
                output.a(3, (String) null);
            }
            super.a(output);
        }

        @Override
        protected final int b() {
            int size = super.b();
            if (!((String) null).equals("")) {
                size += com.google.android.m4b.maps.co.a_2.b(2, (String) null);
            }
            if (((String) null).equals("")) {
                return size;
            }
            return size + com.google.android.m4b.maps.co.a_2.b(3, (String) null);
        }
    }

    final class c extends com.google.android.m4b.maps.co.b<c> {

        @Override
        public final void a(com.google.android.m4b.maps.co.a_2 output) {
            if (!Arrays.equals(null, j.b)) {
                output.a(1, (byte[]) null);
            }
            super.a(output);
        }

        @Override
        protected final int b() {
            int size = super.b();
            if (Arrays.equals(null, j.b)) {
                return size;
            }
            return size + com.google.android.m4b.maps.co.a_2.b(1, (byte[]) null);
        }
    }

    /**
     * Adds no fields of its own; writing and sizing fall through to the superclass.
     */
    public final class a_3 extends com.google.android.m4b.maps.co.b<a_3> {
        @Override
        public final void a(com.google.android.m4b.maps.co.a_2 output) {
            super.a(output);
        }

        @Override
        protected final int b() {
            return super.b();
        }
    }

    public final class e extends com.google.android.m4b.maps.co.b<e> {
        /**
         * Lazily created shared empty array, handed out as the default for repeated fields of this
         * type.
         */
        private static volatile e[] a;
        private String b;
        private String c;

        /**
         * Double-checked locking on f.a. The volatile field lets other threads see the array once
         * it is set, and the inner check stops two racing threads from each creating one.
         */
        public static e[] a() {
            if (a == null) {
                synchronized (f.a) {
                    if (a == null) {
                        a = new e[0];
                    }
                }
            }
            return a;
        }

        /**
         * Empty strings are the defaults, so a fresh instance writes no fields of its own.
         */
        public e() {
            this.b = "";
            this.c = "";
            this.m = null;
            this.n = -1;
        }

        @Override
        public final void a(com.google.android.m4b.maps.co.a_2 output) {
            if (!this.b.equals("")) {
                output.a(1, this.b);
            }
            if (!this.c.equals("")) {
                output.a(2, this.c);
            }
            super.a(output);
        }

        @Override
        protected final int b() {
            int size = super.b();
            if (!this.b.equals("")) {
                size += com.google.android.m4b.maps.co.a_2.b(1, this.b);
            }
            if (this.c.equals("")) {
                return size;
            }
            return size + com.google.android.m4b.maps.co.a_2.b(2, this.c);
        }
    }
}
