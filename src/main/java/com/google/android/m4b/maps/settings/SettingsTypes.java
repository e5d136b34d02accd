package com.google.android.m4b.maps.settings;

import com.google.android.m4b.maps.proto.ProtoBufType;

/**
 * Layouts nested by config.ConfigFlags. No caller adds fields to them, so their fields are not
 * known here.
 */
public final class SettingsTypes {

  /**
   * Two separate empty instances, each shared by every layout that nests it.
   */
  public static final ProtoBufType SHARED_ENTRY = new ProtoBufType();
  public static final ProtoBufType FEATURE_ENTRY = new ProtoBufType();
}
