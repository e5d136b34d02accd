package com.google.android.m4b.maps.config;

import com.google.android.m4b.maps.proto.ProtoBufType;

/**
 * Layout nested by ConfigFlags. No caller adds fields to it, so its fields are not known here.
 */
public final class DensityEntryTypes {

  /**
   * One shared instance, created when the class loads.
   */
  public static final ProtoBufType DENSITY_ENTRY = new ProtoBufType();
}
