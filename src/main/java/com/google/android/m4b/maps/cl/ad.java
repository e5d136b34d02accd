/*
 * Builds four c instances when the class loads. b, c and d are each assigned and given their calls
 * before a's chain passes them in, together with g.a. The second arguments in a's chain are not
 * ascending: 8 comes right after 3.
 */
package com.google.android.m4b.maps.cl;

public final class ad {

    public static final com.google.android.m4b.maps.q.c a;
    private static com.google.android.m4b.maps.q.c c;
    private static com.google.android.m4b.maps.q.c b;
    private static com.google.android.m4b.maps.q.c d;

    static {
        b = new com.google.android.m4b.maps.q.c();
        b.a(534, 1, null);
        c = new com.google.android.m4b.maps.q.c();
        c.a(286, 1, null).a(292, 2, null).a(548, 3, null).a(542, 4, 0L);
        d = new com.google.android.m4b.maps.q.c();
        d.a(548, 2, null).a(548, 3, null);
        a = new com.google.android.m4b.maps.q.c();
        a.a(533, 1, null).a(548, 2, null).a(1051, 3, c).a(1051, 8, d).a(548, 4, null).a(548, 5, null).a(1051, 6, g.a).a(1051, 7, b).a(531, 9, null).a(548, 10, null).a(533, 11, null);
    }
}
