package com.google.android.m4b.maps.cl;

/**
 * Layouts nested by fields 1 and 3 of ac.a. No caller adds fields to them, so their fields are not
 * known here.
 */
public final class s {

    /**
     * Fields 1 and 3 get separate layouts, so one can change without the other.
     */
    public static final com.google.android.m4b.maps.q.c d = new com.google.android.m4b.maps.q.c();
    public static final com.google.android.m4b.maps.q.c e = new com.google.android.m4b.maps.q.c();
}
