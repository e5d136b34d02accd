package com.google.android.m4b.maps.ci;

/**
 * Layout nested by field 1 of a set in cj.a_2. No caller adds fields to it, so its fields are not
 * known here.
 */
public final class e {

    /**
     * One shared instance; every reference to this layout sees the same map.
     */
    public static final com.google.android.m4b.maps.q.c b = new com.google.android.m4b.maps.q.c();
}
