package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.geometry.AngleInterval;
import java.io.DataInput;
import java.util.Arrays;

/**
 * A polyline stored as packed x/y coordinates.
 */
public final class Polyline {
  /**
   * Builder class for lines.
   */
  public static final class Builder {

    private int[] coords;
    private int count;

    /**
     * Constructor with a default capacity.
     */
    public Builder() {
      this(16);
    }

    /**
     * Constructor.
     * @param capacity initial capacity.
     */
    public Builder(int capacity) {
      // Two ints per point, so capacity counts points, not array slots.
      coords = new int[capacity * 2];
      count = 0;
    }

    /**
     * Returns the number of points in this polyline.
     */
    public int size() {
      return count;
    }

    /**
     * Gets a point in this polyline.
     * @param index index of a point.
     */
    public c getPoint(int index) {
      int i = index * 2;
      return new c(coords[i], coords[i + 1]);
    }

    /**
     * Clears the contents of the line.
     */
    public void clear() {
      count = 0;
    }

    /**
     * Returns a new Polyline.
     */
    public Polyline build() {
      int[] result = new int[count * 2];
      System.arraycopy(coords, 0, result, 0, count * 2);
      return new Polyline(result, (byte) 0);
    }

    /**
     * Adds a point to the end of this polyline.
     */
    public boolean add(c p) {
      int x = p.a();
      int y = p.b();
      // Grows by doubling when full, before the duplicate check, so the array may grow even when
      // the point is rejected.
      if (count * 2 == coords.length) {
        int[] copy = new int[coords.length * 2];
        System.arraycopy(coords, 0, copy, 0, count * 2);
        coords = copy;
      }
      int c = count * 2;
      // Consecutive duplicate points are dropped and reported by returning false.
      if (count > 0 && x == coords[c - 2] && y == coords[c - 1]) {
        return false;
      } else {
        coords[c] = x;
        coords[c + 1] = y;
        count++;
        return true;
      }
    }
  }

  private volatile float cachedLength;

  private final int[] coords;

  private volatile TileKey bounds;

  public TileKey getBounds() {
    if (bounds == null) {
      // An empty line gets bounds made of two default points.
      if (coords.length / 2 > 0) {
        c a = getPoint(0);
        int l = a.a();
        int t = a.b();
        int r = a.a();
        int b = a.b();
        for (int i = 1; i < (coords.length / 2); ++i) {
          // Reuses the first point object to avoid allocating per vertex; it is then reset to the
          // top-left corner.
          copyPoint(i, a);
          if (a.a() < l) {
            l = a.a();
          }
          if (a.a() > r) {
            r = a.a();
          }
          if (a.b() < t) {
            t = a.b();
          }
          if (a.b() > b) {
            b = a.b();
          }
        }
        a.a(l, t);
        c br = new c(r, b);
        bounds = new TileKey(a, br);
      } else {
        bounds = new TileKey(new c(), new c());
      }
    }
    return bounds;
  }

  /**
   * Constructor.
   * @param coords coordinates of the points that make up this line.
   * @param marker a marker to distinguish this from the private constructor.
   */
  Polyline(int[] coords, byte marker) {
    this(coords);
  }

  /**
   * Constructor.
   * @param coords coordinates of the points that make up this line.
   */
  private Polyline(int[] coords) {
    this.coords = coords;
    // A negative cached length means the length has not been computed yet.
    cachedLength = -1.0f;
  }

  /**
   * Creates a new polyline from an array of coordinates.
   */
  public static Polyline of(int[] coords) {
    return new Polyline(coords);
  }

  /**
   * Creates a new polyline from two points.
   */
  public static Polyline of(c a, c b) {
    return new Polyline(new int[] {a.a(), a.b(), b.a(), b.b()});
  }

  /**
   * Reads data for a new polyline.
   * @param in input stream to read from.
   * @param projection projection of the coordinates on the input stream.
   */
  public static Polyline read(DataInput in, Projection projection) {
    int numPoints = VarInt.read(in);
    int[] coords = new int[numPoints * 2];
    for (int i = 0; i < numPoints; i++) {
      c.a(in, projection, coords, i);
    }
    return new Polyline(coords);
  }

  /**
   * Gets the number of points within the polyline.
   */
  public int size() {
    return coords.length / 2;
  }

  /**
   * Gets a point in the polyline.
   * @param index the index of the point to get.
   */
  public c getPoint(int index) {
    index *= 2;
    return new c(coords[index], coords[index + 1]);
  }

  public void copyPoint(int index, c point) {
    index *= 2;
    point.a(coords[index]);
    point.b(coords[index + 1]);
  }

  public void copyLastPoint(c point) {
    // Assumes at least one point; an empty line fails with an index exception.
    int index = (coords.length - 2);
    point.a(coords[index]);
    point.b(coords[index + 1]);
  }

  /**
   * Gets the last point in the polyline.
   */
  public c getLastPoint() {
    int index = coords.length - 2;
    return new c(coords[index], coords[index + 1]);
  }

  public void subtractPoint(int index, c operand, c result) {
    index *= 2;
    result.a(coords[index] - operand.a());
    result.b(coords[index + 1] - operand.b());
  }

  /**
   * Returns whether the given points are equal.
   * @param aIndex index of the first point.
   * @param bIndex index of the second point.
   */
  public boolean isSamePoint(int aIndex, int bIndex) {
    int ax = coords[aIndex * 2];
    int ay = coords[aIndex * 2 + 1];
    int bx = coords[bIndex * 2];
    int by = coords[bIndex * 2 + 1];
    return ax == bx && ay == by;
  }

  /**
   * Gets the length of the polyline.
   */
  public float getLength() {
    if (cachedLength < 0) {
      float sum = 0.0f;
      int lineCount = coords.length / 2 - 1;
      for (int i = 0; i < lineCount; i++) {
        sum += lengthOfSegment(i);
      }
      cachedLength = sum;
    }
    return cachedLength;
  }

  /**
   * Calculates the length of the given segment within the polyline.
   * @param segment the index of the segment within the polyline.
   * @return the length of the line segment
   */
  public float lengthOfSegment(int segment) {
    int i = segment * 2;
    float x = coords[i] - coords[i + 2];
    float y = coords[i + 1] - coords[i + 3];

    return (float) Math.sqrt(x * x + y * y);
  }

  /**
   * Gets whether the polyline is closed i.e. the start and finish points are the same.
   */
  public boolean isClosed() {
    // A closed line needs its first and last point equal; a single point counts as closed.
    if (coords.length > 0) {
      int last = coords.length - 2;
      return coords[0] == coords[last] && coords[1] == coords[last + 1];
    } else {
      return false;
    }
  }

  /**
   * Gets whether the polyline is drawn clockwise.
   */
  public boolean isClockwise() {
    // Shoelace sum in long to avoid int overflow of coordinate products; a positive signed area
    // means clockwise in this coordinate system.
    long area = 0;
    int pointCount = coords.length / 2;
    for (int i = 0; i < pointCount - 1; i++) {
      c p1 = getPoint(i);
      c p2 = getPoint(i + 1);
      area += ((long) p1.a()) * p2.b() - ((long) p2.a()) * p1.b();
    }
    // Close the polygon if it isn't already closed
    if (!isClosed()) {
      c p1 = getLastPoint();
      c p2 = getPoint(0);

      area += ((long) p1.a()) * p2.b() - ((long) p2.a()) * p1.b();
    }

    return area > 0;
  }

  /**
   * Returns whether the polyline contains the given point.
   */
  public boolean containsPoint(c point) {
    if ((coords.length / 2) > 1 && getBounds().contains(point)) {
      int intersects = 0;
      int count;
      c a;
      // For a closed line the repeated last point is skipped, and the ring is closed from point
      // count-2 back to 0.
      if (isClosed()) {
        count = coords.length / 2 - 1;
        a = getPoint(count - 1);
      } else {
        count = coords.length / 2;
        a = getLastPoint();
      }
      c b = new c();
      for (int i = 0; i < count; ++i) {
        copyPoint(i, b);
        if (c.b(a, b, point)) {
          intersects++;
        }
        // a is a fresh object from getPoint, so setting it in place does not alter the stored
        // coordinates.
        a.a(b);
      }
      return (intersects & 1) == 1;
    } else {
      return false;
    }
  }

  /**
   * Is the given predicate true for any segment within the polyline?
   *
   * @param predicate the predicate to test for the given segments.
   */
  public boolean anySegmentMatches(SegmentPredicate predicate) {
    final int count = coords.length / 2;
    if (count <= 1) {
      return false;
    }
    c last = new c();
    copyPoint(0, last);
    c current = new c();
    for (int i = 1; i < count; i++) {
      copyPoint(i, current);
      if (predicate.test(last, current)) {
        return true;
      }
      last.a(current);
    }

    return false;
  }

  /**
   * Interpolates the point on the polyline at the given 'fraction' distance along the polyline.
   *
   * @param fraction fraction of polyline distance.
   */
  public c interpolateAt(float fraction) {
    if (fraction <= 0) {
      return getPoint(0);
    } else if (fraction >= 1) {
      return getLastPoint();
    }
    // Example: length 10 and fraction 0.35 gives 3.5, found by subtracting whole segment lengths
    // until one is at least the remainder.
    float lengthAt = getLength() * fraction;
    int count = (coords.length / 2 - 1);
    for (int i = 0; i < count; i++) {
      float segmentLength = lengthOfSegment(i);
      if (segmentLength >= lengthAt) {
        c p1 = new c();
        c p2 = new c();
        copyPoint(i, p1);
        copyPoint(i + 1, p2);
        float segmentValue = lengthAt / segmentLength;
        c.a(p1, p2, segmentValue, p2);
        return p2;
      } else {
        lengthAt -= segmentLength;
      }
    }
    return getLastPoint();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Polyline) {
      Polyline that = (Polyline) o;
      return Arrays.equals(coords, that.coords);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(coords);
  }

  /**
   * Simplifies this polyline with a rough approximation of the given deviation.
   *
   * @param epsilonMercator deviation of a simplified polyline from this polyline.
   */
  public Polyline simplify(float epsilonMercator) {
    // Four ints is two points or fewer, which cannot be simplified.
    if (coords.length <= 4) {
      return this;
    }

    int count = coords.length / 2;
    final float minDiffSquared = epsilonMercator * epsilonMercator;
    boolean[] flags = new boolean[count];
    flags[0] = true;
    flags[count - 1] = true;
    c a = new c();
    c b = new c();
    c p = new c();
    c c = new c();

    // The two end points are always kept, hence the added 2.
    int flagsSet = simplifyRange(minDiffSquared, 1, 0, count - 1, a, b, p, c, flags) + 2;

    if (flagsSet == count) {
      return this;
    }
    int[] simple = new int[flagsSet * 2];

    int index = 0;
    for (int i = 0; i < count; ++i) {
      if (flags[i]) {
        int k = i * 2;
        simple[index++] = coords[k];
        simple[index++] = coords[k + 1];
      }
    }
    return new Polyline(simple);
  }

  private int simplifyRange(final float epsSquared, final int step, final int from, final int to,
      c a, c b, c c, c d, boolean[] flags) {
    int flagsSet = 0;

    // linear interpolation along a-b
    copyPoint(from, a);
    copyPoint(to, b);
    // Starting the maximum at epsilon squared means a point is kept only if it lies strictly
    // farther than epsilon.
    float maxDist = epsSquared;
    int maxPoint = -1;
    // Only points strictly between from and to are tested against the segment from from to to.
    for (int i = from + step; i <= to - 1; i += step) {
      copyPoint(i, d);
      float frac = c.f(a, b, d);

      // clamp to segment ends
      if (frac <= 0) {
        c.a(a);
      } else if (frac >= 1) {
        c.a(b);
      } else {
        c.a(a, b, frac, c);
      }

      float dist = d.c(c);
      if (dist > maxDist) {
        maxDist = dist;
        maxPoint = i;
      }
    }

    // if the segment spans at least half the world width, split it anyway
    if (to - from > 1 && maxPoint < 0 && Math.abs(a.a() - b.a()) >= 512 * 1024 * 1024) {
      maxPoint = (from + to) / 2;
    }

    if (maxPoint >= 0) {
      flags[maxPoint] = true;
      flagsSet++;
      if (maxPoint > from + 1) {
        flagsSet += simplifyRange(epsSquared, step, from, maxPoint, a, b, c, d, flags);
      }
      if (maxPoint < to - 1) {
        flagsSet += simplifyRange(epsSquared, step, maxPoint, to, a, b, c, d, flags);
      }
    }

    return flagsSet;
  }

  /**
   * Smooth the polyline with an approximation of the curve it defines within the given tolerance.
   *
   * @param smoothAmount maximum distance of the curve from each polyline point.
   * @return smoothed polyline.
   */
  public Polyline smooth(float smoothAmount) {
    boolean isClosed = isClosed();
    int count = coords.length / 2;

    // trivial checks
    if (count <= 2) {
      return this;
    }
    if (smoothAmount <= 0) {
      return this;
    }
    if (count <= 3 && isClosed) {
      return this;
    }

    int last = count - 1;
    Builder builder = new Builder(count);

    // Initialize the 4 control points.
    int start;
    if (isClosed) {
      // For a closed line the window starts at count-3 and wraps with modulo, so the ring is
      // smoothed across its closing point.
      start = count - 2;
    } else {
      start = 1;
    }
    start--;
    int startIx = start * 2;
    int p1Ix = (start + 1) * 2;
    int p2Ix = ((start + 2) % count) * 2;
    int p3Ix = ((start + 3) % count) * 2;
    c p1 = new c(coords[startIx], coords[startIx + 1]);
    c p2 = new c(coords[p1Ix], coords[p1Ix + 1]);
    c p3 = new c(coords[p2Ix], coords[p2Ix + 1]);
    c p4 = new c(coords[p3Ix], coords[p3Ix + 1]);
    c firstSegmentPoint = new c();

    // The first line segment is maybe consumed by the closing of the ring.
    boolean firstSegmentAbsorbed = isClosed && p2.b(p3) <= smoothAmount;

    if (!isClosed) {
      // We will start immediately outputting since we do not need to track
      // points for closing
      builder.add(p1);
      if (p3Ix == 0) {
        // We are already at the end, skip the loop
        // Now only record the points p2-p3 if they are actually
        // visible (as opposed to overlapping with p1-p2).
        if (p1.b(p2) > smoothAmount && p2.b(p3) > smoothAmount) {
          builder.add(p2);
        }
        builder.add(p3);
        return builder.build();
      }
      // For an open line, leading points within smoothAmount of the start are skipped before the
      // main loop.
      while (p1.b(p2) <= smoothAmount) {
        // advance all points until we hit one which is outside of the threshold
        p3Ix += 2;
        // we reached the end
        if (p3Ix == count * 2) {
          // Now only record the points p2-p3 if they are actually
          // visible (as opposed to overlapping with p1-p2).
          if (p1.b(p3) > smoothAmount && p3.b(p4) > smoothAmount) {
            builder.add(p3);
          }
          builder.add(p4);
          return builder.build();
        }
        p2.a(p3);
        p3.a(p4);
        p4.a(coords[p3Ix], coords[p3Ix + 1]);
      }
    }

    for (int i = p3Ix; i < count * 2; i += 2) {
      p4.a(coords[i], coords[i + 1]);

      if (firstSegmentAbsorbed) {
        if (i == (last - 1) * 2) {
          // Use the stored first segment point in place of this one.
          p4.a(firstSegmentPoint);
        } else if (i == last * 2) {
          // The last point repeats the first one; skip it.
          continue;
        }
      }

      float dist1 = p2.b(p3);
      if (dist1 > smoothAmount) {
        if (!isClosed || i != p3Ix) {
          builder.add(p2);
        } else {
          // the first point of a closed line is kept aside instead of being added
          firstSegmentPoint.a(p2);
        }

        // move points forward
        p1.a(p2);
        p2.a(p3);
        p3.a(p4);

      } else {
        // merge p2 and p3, weighted by the lengths of the adjacent segments
        float dist0 = p1.b(p2);
        float dist2 = p3.b(p4);
        double weight2 = dist0 + dist1;
        double weight3 = dist1 + dist2;
        double sum = weight2 + weight3;

        double xd = (p2.a() * weight2 + p3.a() * weight3) / sum;
        double yd = (p2.b() * weight2 + p3.b() * weight3) / sum;
        p2.a((int) Math.round(xd), (int) Math.round(yd));
        p3.a(p4);
      }
    }

    if (isClosed || (p2.b(p3) > smoothAmount)) {
      builder.add(p2);
    }
    if (isClosed) {
      // A closed result is closed again by repeating its first output point.
      builder.add(builder.getPoint(0));
    } else {
      builder.add(p3);
    }

    // Equal point count is treated as unchanged and the original instance is returned.
    if (builder.size() == count) {
      // nothing changed
      return this;
    }
    return builder.build();
  }

  /**
   * Gets the center x of the angular range covered by the segments of this polyline,
   * or -536870912 if it is undefined.
   */
  public int getEncodedAngle() {
    int points = coords.length / 2;
    if (points == 0) {
      // -536870912 marks an undefined angle and is also the x checked as the antimeridian below.
      return -536870912;
    }

    // Running union of the segment intervals.
    AngleInterval result = AngleInterval.empty();

    // The current line vector endpoints that we are iterating through.
    c pointA = new c();
    c pointB = new c();

    getPoint(0).g(pointB);
    for (int i = 1; i < points; ++i) {
      pointA.a(pointB);
      // Set the next vector endpoint.
      getPoint(i).g(pointB);
      AngleInterval segment = AngleInterval.fromPointPair(
          AngleInterval.toRadians(WorldWrap.wrapX(pointA.a())),
          AngleInterval.toRadians(WorldWrap.wrapX(pointB.a())));
      result = result.union(segment);
    }

    if (result.isEmpty()) {
      return -536870912;
    }
    // The range must include the antimeridian.
    double antimeridian = AngleInterval.toRadians(-536870912);
    // An antimeridian of -pi is tested as +pi so both ends of the interval are matched.
    if (!result.contains(antimeridian == -Math.PI ? Math.PI : antimeridian)) {
      return -536870912;
    }

    // Converts radians back to x units, where pi maps to 536870912, then wraps into the world
    // range.
    return WorldWrap.wrapX((int) (result.getCenter().radians() / Math.PI * 5.36870912E08));
  }

  /**
   * Shifts the x coordinates on one side of {@code center} by one world width.
   */
  public Polyline wrapLongitude(int center) {
    if (center == -536870912) {
      return this;
    }

    // A negative center shifts points left of it east by one world width; otherwise points right
    // of it move west.
    final boolean wrap = center < 0;
    final int pointCount = coords.length / 2;
    Polyline.Builder builder = new Polyline.Builder(pointCount);
    boolean done = false;
    c p = new c();
    for (int i = 0; i < pointCount; i++) {
      copyPoint(i, p);
      if (wrap) {
        if (p.a() < center) {
          p.a(p.a() + 1073741824);
          done = true;
        }
      } else {
        if (p.a() > center) {
          p.a(p.a() - 1073741824);
          done = true;
        }
      }
      // The builder drops consecutive duplicates, so the result may have fewer points.
      builder.add(p);
    }
    if (done) {
      // At least one X coordinate was wrapped
      return builder.build();
    } else {
      return this;
    }
  }

  /**
   * Gets the geometric length of a segment of the polyline.
   *
   * @param segment the index of the segment within the polyline.
   * @return the length of the line segment
   */
  public float hypotOfSegment(int segment) {
    int i = segment * 2;
    return (float) Math.hypot(coords[i + 2] - coords[i], coords[i + 3] - coords[i + 1]);
  }

  /**
   * Reverses the order of the points in this polyline.
   */
  public Polyline reverse() {
    int count = coords.length;
    int[] reversed = new int[count];
    int[] c = coords;
    for (int i = 0; i < coords.length; i += 2) {
      // j walks backward from the end in pairs, keeping each x/y pair in order.
      int j = count - i;
      reversed[i] = c[j - 2];
      reversed[i + 1] = c[j - 1];
    }
    return new Polyline(reversed);
  }

  /**
   * Translates the polyline by a given offset.
   */
  public Polyline translate(c translation) {
    int[] translated = new int[coords.length];
    for (int i = 0; i < coords.length; i += 2) {
      translated[i] = coords[i] + translation.a();
      translated[i + 1] = coords[i + 1] + translation.b();
    }
    return new Polyline(translated);
  }

  public int getEstimatedSize() {
    // 160 bytes of fixed overhead plus 4 bytes per int coordinate.
    return 160 + coords.length * 4;
  }
}
