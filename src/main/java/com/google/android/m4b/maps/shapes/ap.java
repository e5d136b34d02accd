package com.google.android.m4b.maps.shapes;

/**
 * A custom map style, as the map's style parameters give it; the tile layers draw with it.
 */
public final class ap {

  private final String a;

  /**
   * Private, so styles are made only through a_2.
   */
  private ap(String styleParams) {
    this.a = styleParams;
  }

  /** The style parameters. */
  public String a() {
    return a;
  }

  /**
   * Builds a style from style parameters.
   */
  public static final class a_2 {

    private String a;

    /** Takes the style parameters. */
    public a_2 a(String styleParams) {
      this.a = styleParams;
      return this;
    }

    /**
     * Without a call to a(String), the style's parameters are null.
     */
    public ap a() {
      return new ap(a);
    }
  }
}
