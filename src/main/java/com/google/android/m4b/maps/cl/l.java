package com.google.android.m4b.maps.cl;

/**
 * Layout nested by field 8 of ab.a. No caller adds fields to it, so its fields are not known here.
 */
public final class l {

    /**
     * One shared instance; every reference to this layout sees the same map.
     */
    public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
}
