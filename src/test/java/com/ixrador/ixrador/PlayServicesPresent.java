package com.ixrador.ixrador;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's part in test and launcher runs: Google Play services are installed and up to date.
 * Robolectric has no Play services app, so without this shadow the app's check fails as it should.
 */
@Implements(GoogleApiAvailability.class)
public class PlayServicesPresent {
    /**
     * Answers SUCCESS for any context, so the app's check always passes.
     */
    @Implementation
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
