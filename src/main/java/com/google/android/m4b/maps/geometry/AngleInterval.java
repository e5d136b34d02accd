package com.google.android.m4b.maps.geometry;

/**
 * A closed arc of the circle of angles, from a start angle counter-clockwise over a length in
 * radians. A negative length is the empty arc; a length of 2 pi or more is the whole circle.
 */
public final class AngleInterval {
  private static final double TWO_PI = 2.0 * Math.PI;

  private final double start;
  private final double length;

  private AngleInterval(double start, double length) {
    this.start = start;
    this.length = length;
  }

  public static AngleInterval empty() {
    // A negative length marks the arc as empty; the start is then unused.
    return new AngleInterval(0.0, -1.0);
  }

  /**
   * The shorter arc from one angle to the other, in either direction.
   */
  public static AngleInterval fromPointPair(double a, double b) {
    // normalize returns a value in (-pi, pi], so the arc found is never longer than pi.
    double d = normalize(b - a);
    // For a = 3 and b = -3, d is about 0.283: the arc starts at 3 and crosses pi rather than
    // covering 6 radians.
    return d >= 0 ? new AngleInterval(a, d) : new AngleInterval(b, -d);
  }

  /**
   * World x units to radians: 2^29 units are pi.
   */
  public static double toRadians(int x) {
    // 536870912 is 2^29, so 2^30 units are a full turn and 2^28 units are pi/2.
    return x * Math.PI / 536870912.0;
  }

  public boolean isEmpty() {
    return length < 0;
  }

  public boolean contains(double angle) {
    // The ends are included, and a length of 2 pi or more contains every angle.
    return !isEmpty() && (length >= TWO_PI || offset(start, angle) <= length);
  }

  /**
   * The shortest arc covering both arcs. It starts where one of them starts.
   */
  public AngleInterval union(AngleInterval other) {
    if (other.isEmpty()) {
      return this;
    }
    if (isEmpty()) {
      return other;
    }
    // max covers the case where the other arc lies inside this one. For this = [0, 1] and other =
    // [3, 1], fromThis is 4 and fromOther is about 4.28.
    double fromThis = Math.max(length, offset(start, other.start) + other.length);
    double fromOther = Math.max(other.length, offset(other.start, start) + length);
    // When neither way fits inside one turn, the result is the whole circle, taken from -pi.
    if (Math.min(fromThis, fromOther) >= TWO_PI) {
      return new AngleInterval(-Math.PI, TWO_PI);
    }
    // On a tie the arc keeps this one's start.
    return fromThis <= fromOther
        ? new AngleInterval(start, fromThis) : new AngleInterval(other.start, fromOther);
  }

  /**
   * The middle of the arc, in [-pi, pi).
   */
  public Angle getCenter() {
    // For the whole circle from -pi, the centre is 0.
    return new Angle(wrap(start + length / 2));
  }

  /**
   * An angle in radians.
   */
  public static final class Angle {
    private final double radians;

    Angle(double radians) {
      this.radians = radians;
    }

    public double radians() {
      return radians;
    }
  }

  // How far counter-clockwise b lies from a, in [0, 2 pi).
  private static double offset(double a, double b) {
    // Java's % keeps the sign of the dividend, so a negative remainder is moved up by 2 pi.
    double d = (b - a) % TWO_PI;
    return d < 0 ? d + TWO_PI : d;
  }

  // Into [-pi, pi).
  private static double wrap(double angle) {
    return offset(-Math.PI, angle) - Math.PI;
  }

  // Into (-pi, pi].
  private static double normalize(double angle) {
    double d = wrap(angle);
    // Maps -pi to pi so that a half turn reads as positive, and fromPointPair then starts at a.
    return d == -Math.PI ? Math.PI : d;
  }
}
