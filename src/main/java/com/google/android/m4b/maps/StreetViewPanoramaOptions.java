/*
 * Holds a panorama's start settings as a mutable builder: each setter stores its argument
 * unchanged and returns this same instance so calls chain, and each getter returns the stored
 * value. The fields are boxed types, so null passes through untouched, and nothing here checks a
 * value or reconciles a panorama id with a position.
 */
package com.google.android.m4b.maps;

import com.google.android.maps.model.CameraPosition;
import com.google.android.maps.model.LatLng;

/**
 * How a panorama starts: where (a panorama id, or a position with an optional search radius in
 * metres), its camera, and its switches. Anything left null keeps the panorama's own default.
 */
public final class StreetViewPanoramaOptions {
  private CameraPosition camera;
  private String panoramaId;
  private LatLng position;
  /**
   * Written only by setPosition, together with position; a null radius may go with a non-null
   * position.
   */
  private Integer radius;
  private Boolean navigationEnabled;
  private Boolean userNavigationEnabled;
  private Boolean zoomEnabled;
  private Boolean panningEnabled;
  private Boolean streetNamesEnabled;

  public StreetViewPanoramaOptions setCamera(CameraPosition camera) {
    this.camera = camera;
    return this;
  }

  /**
   * Overwrites any earlier id but leaves the position as it is, so both can be set at once.
   */
  public StreetViewPanoramaOptions setPanoramaId(String panoramaId) {
    this.panoramaId = panoramaId;
    return this;
  }

  /**
   * Sets position and radius as a pair, so a later call meant to change only the position must
   * pass the radius again or it is replaced too.
   */
  public StreetViewPanoramaOptions setPosition(LatLng position, Integer radius) {
    this.position = position;
    this.radius = radius;
    return this;
  }

  public StreetViewPanoramaOptions setNavigationEnabled(Boolean enabled) {
    this.navigationEnabled = enabled;
    return this;
  }

  public StreetViewPanoramaOptions setUserNavigationEnabled(Boolean enabled) {
    this.userNavigationEnabled = enabled;
    return this;
  }

  public StreetViewPanoramaOptions setZoomEnabled(Boolean enabled) {
    this.zoomEnabled = enabled;
    return this;
  }

  public StreetViewPanoramaOptions setPanningEnabled(Boolean enabled) {
    this.panningEnabled = enabled;
    return this;
  }

  public StreetViewPanoramaOptions setStreetNamesEnabled(Boolean enabled) {
    this.streetNamesEnabled = enabled;
    return this;
  }

  public CameraPosition getCamera() {
    return camera;
  }

  public String getPanoramaId() {
    return panoramaId;
  }

  public LatLng getPosition() {
    return position;
  }

  public Integer getRadius() {
    return radius;
  }

  /**
   * Returns the boxed value as stored; unboxing it into a boolean throws NullPointerException when
   * the option was never set.
   */
  public Boolean getNavigationEnabled() {
    return navigationEnabled;
  }

  public Boolean getUserNavigationEnabled() {
    return userNavigationEnabled;
  }

  public Boolean getZoomEnabled() {
    return zoomEnabled;
  }

  public Boolean getPanningEnabled() {
    return panningEnabled;
  }

  public Boolean getStreetNamesEnabled() {
    return streetNamesEnabled;
  }
}
