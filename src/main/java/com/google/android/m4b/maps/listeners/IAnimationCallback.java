package com.google.android.m4b.maps.listeners;

/**
 * Told when a camera animation ends.
 */
public interface IAnimationCallback {
}
