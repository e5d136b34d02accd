package com.google.android.m4b.maps.streetview;

/**
 * The camera's model, of which a controller reports the state.
 */
final class CameraModel {
    /**
     * No members; it only marks camera state types.
     */
    interface State {
    }
}
