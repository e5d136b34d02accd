package com.google.android.m4b.maps.streetview;

import android.content.Context;

/**
 * The app that uses the panorama, by its package.
 */
public final class ClientIdentity {
    final Context context;
    /**
     * EventLogger reads this to tag each flushed batch.
     */
    final String packageName;

    public ClientIdentity(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }
}
