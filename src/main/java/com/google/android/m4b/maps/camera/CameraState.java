package com.google.android.m4b.maps.camera;

/**
 * The camera a tile selector selects tiles for. Its members come with the camera code.
 */
public class CameraState {
}
