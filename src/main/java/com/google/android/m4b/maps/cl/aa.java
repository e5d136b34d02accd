/*
 * Builds six instances of c when the class loads and chains calls to a on each. The calls with
 * 1051 and 539 take another instance as the third argument, linking c into d, d into a, and e and
 * f into b. Only a and b are public.
 */
package com.google.android.m4b.maps.cl;

public final class aa {

    public static final com.google.android.m4b.maps.q.c a;
    public static final com.google.android.m4b.maps.q.c b;
    private static com.google.android.m4b.maps.q.c c;
    private static com.google.android.m4b.maps.q.c d;
    private static com.google.android.m4b.maps.q.c e;
    private static com.google.android.m4b.maps.q.c f;

    static {
        c = new com.google.android.m4b.maps.q.c();
        c.a(278, 1, null).a(542, 2, null).a(533, 3, null);
        d = new com.google.android.m4b.maps.q.c();
        d.a(1051, 1, c);
        a = new com.google.android.m4b.maps.q.c();
        a.a(542, 1, null).a(539, 2, d);
        e = new com.google.android.m4b.maps.q.c();
        e.a(278, 1, null).a(548, 2, null);
        f = new com.google.android.m4b.maps.q.c();
        f.a(542, 1, null).a(548, 2, null).a(548, 3, null).a(531, 4, null)
                .a(548, 5, null).a(533, 6, null).a(548, 7, null).a(548, 8, null)
                .a(548, 9, null).a(548, 10, null);
        // e and f are already assigned above, so both references passed to b's calls are non-null.
        b = new com.google.android.m4b.maps.q.c();
        b.a(1051, 1, e).a(1051, 2, f);
    }
}
