/*
 * Builds four c instances when the class loads. c is passed into d, d into b_3, and d also takes
 * this package's a_2.a, which is already built by then. a's chain uses only constants, including
 * 1L and b.b, which is Boolean TRUE.
 */
package com.google.android.m4b.maps.cl;

public final class ac {

    public static final com.google.android.m4b.maps.q.c a;
    public static final com.google.android.m4b.maps.q.c b_3;
    private static com.google.android.m4b.maps.q.c d;
    private static com.google.android.m4b.maps.q.c c;

    static {
        c = new com.google.android.m4b.maps.q.c();
        c.a(286, 1, null);
        d = new com.google.android.m4b.maps.q.c();
        d.a(283, 1, c).a(1060, 2, null).a(539, 3, a_2.a);
        a = new com.google.android.m4b.maps.q.c();
        a.a(283, 1, s.d).a(533, 2, 1L).a(539, 3, s.e).a(536, 4, com.google.android.m4b.maps.q.b.b);
        b_3 = new com.google.android.m4b.maps.q.c();
        b_3.a(286, 1, null).a(1051, 2, d).a(548, 3, null);
    }
}
