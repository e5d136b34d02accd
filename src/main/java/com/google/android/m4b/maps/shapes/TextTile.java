package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.label.Label;

/**
 * A tile of text: the labels drawn as its sprites, and the names of its features and copyright
 * owners.
 */
public interface TextTile extends TileLayer {

  Label[] getSprites();

  String[] getFeatureNames();

  String[] getCopyrights();

  int getStyleId();
}
