package com.google.android.m4b.maps.proto;

/**
 * The Boolean defaults that layouts give to their bool fields.
 */
public final class ProtoBuf {

  /**
   * Shared instances, so defaults compare equal by identity as well as by value.
   */
  public static final Boolean TRUE = Boolean.TRUE;
  public static final Boolean FALSE = Boolean.FALSE;
}
