/*
 * Sets up three c instances when the class loads. b receives c through its 1050 call after c is
 * created but before c's own chain of calls runs, so the reference b gets is non-null.
 */
package com.google.android.m4b.maps.cl;

public final class ab {

    public static final com.google.android.m4b.maps.q.c a;
    public static final com.google.android.m4b.maps.q.c b;
    private static com.google.android.m4b.maps.q.c c;

    static {
        a = new com.google.android.m4b.maps.q.c();
        a.a(534, 2, null).a(292, 4, null).a(539, 8, l.a).a(548, 9, null);
        c = new com.google.android.m4b.maps.q.c();
        b = new com.google.android.m4b.maps.q.c();
        b.a(1050, 1, c);
        c.a(292, 2, null).a(277, 3, null).a(278, 4, null).a(547, 6, null)
                .a(292, 7, null);
    }
}
