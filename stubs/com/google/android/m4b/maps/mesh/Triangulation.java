package com.google.android.m4b.maps.mesh;

/**
 * Stand-in for the triangulation engine; only its failure type is used.
 */
public final class Triangulation {

  private Triangulation() {
  }

  /**
   * Thrown for rings that cannot be triangulated.
   */
  public static final class InvalidGeometryException extends Exception {
    public InvalidGeometryException(String message) {
      super(message);
    }
  }
}
