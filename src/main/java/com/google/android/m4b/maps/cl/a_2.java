/*
 * Creates one c when the class loads and calls a seven times, each with 548, a second argument
 * from 1 to 7, and null.
 */
package com.google.android.m4b.maps.cl;

public final class a_2 {

    public static final com.google.android.m4b.maps.q.c a;

    static {
        a = new com.google.android.m4b.maps.q.c();
        a.a(548, 1, null).a(548, 2, null).a(548, 3, null).a(548, 4, null)
                .a(548, 5, null).a(548, 6, null).a(548, 7, null);
    }
}
