/*
 * Two static helpers: isEnabled asks the system accessibility service and counts a missing service
 * as off, and announce hands text to the view for spoken output.
 */
package com.google.android.m4b.maps.streetview;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

/**
 * Spoken announcements about the panorama, made while accessibility is on.
 */
final class PanoramaNotifier {
    private PanoramaNotifier() {
    }

    static boolean isEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    static void announce(View view, String message) {
        view.announceForAccessibility(message);
    }
}
