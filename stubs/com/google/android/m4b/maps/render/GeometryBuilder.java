package com.google.android.m4b.maps.render;

/**
 * Stand-in for the renderer's scratch space for building shape geometry; it holds nothing.
 */
public final class GeometryBuilder {
}
