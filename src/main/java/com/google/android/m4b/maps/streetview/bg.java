package com.google.android.m4b.maps.streetview;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.m4b.maps.bz.ae;

/**
 * The parts that every map view of a process shares: the context, the tile store, the client
 * parameters, the launch options and the display options.
 */
public final class bg {

  private final Context a;
  /**
   * Made with bg and never replaced, so every caller of a() gets the same tile store.
   */
  private final a_2 b = new a_2();
  private final ae c;
  private final com.google.android.m4b.maps.au.f d;
  private final bd e;

  /**
   * Values are kept as given, unchecked; every view built on this bg shares them.
   */
  public bg(Context context, ae parameters, com.google.android.m4b.maps.au.f launchOptions,
      bd display) {
    this.a = context;
    this.c = parameters;
    this.d = launchOptions;
    this.e = display;
  }

  public Context c() {
    return a;
  }

  public Resources d() {
    return a.getResources();
  }

  public a_2 a() {
    return b;
  }

  public ae i() {
    return c;
  }

  public com.google.android.m4b.maps.au.f f() {
    return d;
  }

  public bd b() {
    return e;
  }

  /**
   * The tile store.
   */
  public static final class a_2 {

    /**
     * One cache per tile store, made with it and never swapped.
     */
    private final com.google.android.m4b.maps.au.aa a = new com.google.android.m4b.maps.au.aa();

    /** The tile cache. */
    public com.google.android.m4b.maps.au.aa a() {
      return a;
    }
  }
}
