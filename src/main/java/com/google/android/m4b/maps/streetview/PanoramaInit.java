package com.google.android.m4b.maps.streetview;

/**
 * Picks the package that serves panoramas and makes the controller.
 */
final class PanoramaInit {
    /** The package whose services the panorama uses; the block check runs against it too. */
    static final String SERVICE_PACKAGE = "com.google.android.gms";

    private PanoramaInit() {
    }

    /** Null when the panorama is served in the calling process. */
    static String getServicePackage(boolean inProcess) {
        // Out of process, the panorama's services come from SERVICE_PACKAGE.
        return inProcess ? null : SERVICE_PACKAGE;
    }

    static PanoramaController createController(String servicePackage, PanoramaComponents components) {
        // Only the components' context is used; the service package does not change the
        // controller.
        return new PanoramaController(components.getContext());
    }
}
