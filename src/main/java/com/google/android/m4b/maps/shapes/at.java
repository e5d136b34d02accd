package com.google.android.m4b.maps.shapes;

/**
 * The state a label group is placed in, which the label placer keeps per group.
 */
public interface at {
}
