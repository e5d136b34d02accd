package com.ixrador.ixrador.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.ixrador.ixrador.EventBroadcaster;
import com.ixrador.ixrador.model.FCLocation;
import com.ixrador.ixrador.util.AppContext;

/**
 * The device's GPS fixes: while connected, every fix becomes the last location and is broadcast
 * as a location update.
 */
public class LocationProvider {
    /**
     * Least time between GPS fixes; with a minimum distance of 0, fixes keep coming while standing
     * still.
     */
    private static final long UPDATE_INTERVAL_MILLIS = 1000;

    private FCLocation lastLocation;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Speed in m/s; Location gives 0 when the fix has none.
            lastLocation = new FCLocation(location.getLatitude(), location.getLongitude(),
                    location.getSpeed());
            // Assigned before the broadcast, so receivers reading getLastLocation get this fix.
            EventBroadcaster.sendLocationUpdated(lastLocation);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * True when fine location access is already granted; otherwise asks for it, with the given
     * request code, and returns false.
     */
    public static boolean requestPermission(Activity activity, int requestCode) {
        if (hasLocationPermission()) {
            return true;
        }
        // Asks for fine and coarse, yet only fine counts as granted; the answer comes to the
        // activity's onRequestPermissionsResult with requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
        return false;
    }

    public static boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(AppContext.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationEnabled() {
        // Only the GPS provider counts; network location alone gives false.
        return locationManager().isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Starts GPS updates; false when GPS is off or access is refused.
     */
    public boolean connect() {
        if (!isLocationEnabled()) {
            return false;
        }
        try {
            // The main looper makes the listener, and so the writes to lastLocation, run on the
            // main thread. Calling again with the same listener replaces the earlier request.
            locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    UPDATE_INTERVAL_MILLIS, 0, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            return false;
        }
        return true;
    }

    public void disconnect() {
        locationManager().removeUpdates(listener);
    }

    /**
     * The last fix received, or null before the first one.
     */
    public FCLocation getLastLocation() {
        // Kept after disconnect, so it can be an old fix.
        return lastLocation;
    }

    private static LocationManager locationManager() {
        return (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
