package com.google.android.m4b.maps.af;

/**
 * The id of an indoor building.
 */
public class a_2 {

  private final String id;

  public a_2(String id) {
    this.id = id;
  }

  @Override
  public boolean equals(Object o) {
    return o != null && o.getClass() == getClass() && id.equals(((a_2) o).id);
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }

  /**
   * The id of one level of an indoor building.
   */
  public static final class c extends a_2 {

    /** The level's number: 0 at ground, negative below ground. */
    private final int number;

    public c(String id) {
      this(id, 0);
    }

    public c(String id, int number) {
      super(id);
      this.number = number;
    }

    public int b() {
      return number;
    }
  }
}
