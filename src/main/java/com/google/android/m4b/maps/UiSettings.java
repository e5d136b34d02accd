package com.google.android.m4b.maps;

import com.google.android.m4b.maps.ab.f;

/**
 * The map's controls, kept by the map delegate.
 */
public final class UiSettings {
  private final f delegate;

  UiSettings(f delegate) {
    this.delegate = delegate;
  }

  /**
   * The delegate stores this value and passes it to the map view's UI settings once attached.
   */
  public final void a(boolean enabled) {
    delegate.setUiSettingsSwitch(enabled);
  }

  /** Shows or hides the my-location button. */
  public final void b(boolean enabled) {
    delegate.setMyLocationButtonEnabled(enabled);
  }
}
