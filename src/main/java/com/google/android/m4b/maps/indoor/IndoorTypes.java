package com.google.android.m4b.maps.indoor;

import com.google.android.m4b.maps.proto.ProtoBufType;

/**
 * Layouts nested by config.ConfigFlags. No caller adds fields to them, so their fields are not
 * known here.
 */
public final class IndoorTypes {

  /**
   * Shared instances, created when the class loads.
   */
  public static final ProtoBufType PRIMARY_ENTRY = new ProtoBufType();
  public static final ProtoBufType SECONDARY_ENTRY = new ProtoBufType();
}
