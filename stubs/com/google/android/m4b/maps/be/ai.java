package com.google.android.m4b.maps.be;

/**
 * Stand-in for what the GL renderer hands back for a kind of overlay; the stand-in renderer hands
 * back none.
 */
public final class ai {

  private ai() {}
}
