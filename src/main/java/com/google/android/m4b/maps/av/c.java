/*
 * Represents a mutable point or vector on an integer x/y grid and supplies the planar geometry
 * built on it: arithmetic, distances, rotation, interpolation, orientation and segment
 * intersection tests. Points convert to and from LatLng and degree values through static helpers
 * on bk. They can also be decoded from a DataInput as pairs of shorts that a Projection shifts and
 * offsets. Many static methods write into a caller-supplied result point instead of allocating, so
 * one result object can be reused across calls, and a d can be copied into a c by taking its x and
 * y.
 */
package com.google.android.m4b.maps.av;

import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.maps.model.LatLng;
import java.io.DataInput;

public final class c implements Comparable {
   /**
    * x coordinate; package-private so d and the static helpers here read it directly.
    */
   int a;
   int b;

   @Override
   public final int compareTo(Object other) {
      c point = (c)other;
      // Orders by x first and breaks ties on y, so (1,9) sorts before (2,0).
      return this.a == point.a?this.b - point.b:this.a - point.a;
   }

   public c() {
      this(0, 0);
   }

   public c(c source) {
      this(source.a, source.b);
   }

   public c(int x, int y) {
      this.a = x;
      this.b = y;
   }

   public final int a() {
      return this.a;
   }

   public final int b() {
      return this.b;
   }

   public final void a(int x) {
      this.a = x;
   }

   public final void b(int y) {
      this.b = y;
   }

   public final void a(c source) {
      this.a(source.a, source.b);
   }

   /**
    * Takes only x and y from the three-dimensional d, dropping its z.
    */
   public final void a(d source) {
      this.a(source.a, source.b);
   }

   public final void a(int x, int y) {
      this.a = x;
      this.b = y;
   }

   public c(LatLng position) {
      // Feeds position.b through bk.b into x and position.a through bk.c into y; g() reverses this
      // pairing.
      this(bk.b(position.b), bk.c(position.a));
   }

   public final int c() {
      // Converts y through bk.d, scales it by one million and rounds to the nearest int; e() does
      // the same for x with bk.c.
      return (int)Math.round(1.0E6D * bk.d(this.b));
   }

   public final double d() {
      return bk.d(this.b);
   }

   public final int e() {
      return (int)Math.round(1.0E6D * bk.c(this.a));
   }

   public final double f() {
      return bk.c(this.a);
   }

   /**
    * Builds the LatLng from y first and x second, the reverse of the field order.
    */
   public final LatLng g() {
      return new LatLng(bk.d(this.b), bk.c(this.a));
   }

   public final double h() {
      return bk.a(bk.d(this.b));
   }

   // Reads two shorts, scales them by the base's shift and adds the base offset.
   public static c a(DataInput input, Projection base) {
      // readShort may throw a checked IOException; the catch passes it on unchanged through
      // rethrow, so the method need not declare it.
      try {
         int shift;
         int pointX;
         // A negative base.levelsLeft shifts each read value right, keeping its sign; otherwise
         // the value is shifted left. A read of -4 gives -2 when c is -1 and -16 when c is 2, before
         // base.originX is added. The x short is read before the y short.
         if(base.levelsLeft < 0) {
            shift = -base.levelsLeft;
            pointX = (input.readShort() >> shift) + base.originX;
            int pointY = (input.readShort() >> shift) + base.originY;
            return new c(pointX, pointY);
         } else {
            shift = base.levelsLeft;
            pointX = (input.readShort() << shift) + base.originX;
            int pointY = (input.readShort() << shift) + base.originY;
            return new c(pointX, pointY);
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Bulk form of the decoder above: writes x and y into interleaved slots 2*index and 2*index+1
    * instead of allocating, so index 3 fills coords[6] and coords[7]; the array must hold at least
    * 2*index+2 entries.
    */
   public static void a(DataInput input, Projection base, int[] coords, int index) {
      try {
         int offset = index * 2;
         int shift;
         if(base.levelsLeft < 0) {
            shift = -base.levelsLeft;
            coords[offset] = (input.readShort() >> shift) + base.originX;
            coords[offset + 1] = (input.readShort() >> shift) + base.originY;
         } else {
            shift = base.levelsLeft;
            coords[offset] = (input.readShort() << shift) + base.originX;
            coords[offset + 1] = (input.readShort() << shift) + base.originY;
         }

      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Writes this point into the same interleaved layout the bulk decoder uses.
    */
   public final void a(int[] coords, int index) {
      int offset = index * 2;
      coords[offset] = this.a;
      coords[offset + 1] = this.b;
   }

   /**
    * Sets this point from a polar form where angle 0 points along +y and angles grow toward +x:
    * angle 90 with length 10 gives sin 1 and cos near 0, so (10, 0) after truncation toward zero.
    */
   public final void a(float angle, float length) {
      double radius = length;
      double radians = angle * 3.1415927F / 180.0F;
      this.a((int)(Math.sin(radians) * radius), (int)(radius * Math.cos(radians)));
   }

   /**
    * Length of the vector, computed in float, so large coordinates lose precision.
    */
   public final float i() {
      return (float)Math.sqrt((double)((float)this.a * (float)this.a + (float)this.b * (float)this.b));
   }

   public final float b(c other) {
      float dx = (float)(this.a - other.a);
      float dy = (float)(this.b - other.b);
      return (float)Math.sqrt((double)(dx * dx + dy * dy));
   }

   /**
    * Squared distance; it skips the square root, which is enough for comparing distances.
    */
   public final float c(c other) {
      float dx = (float)(this.a - other.a);
      float dy = (float)(this.b - other.b);
      return dx * dx + dy * dy;
   }

   public final c d(c other) {
      return new c(this.a + other.a, this.b + other.b);
   }

   public final c e(c other) {
      return new c(this.a - other.a, this.b - other.b);
   }

   /**
    * Allocates the result and delegates to the static interpolation below.
    */
   public final c a(c target, float fraction) {
      c result = new c();
      a(this, target, fraction, result);
      return result;
   }

   public final boolean j() {
      return bk.a(this.a, this.b);
   }

   /**
    * Writes x through bk.a and y through bk.b into result and leaves this point unchanged; result
    * may be this point, since each field is read before it is written.
    */
   public final void f(c result) {
      result.a = bk.a(this.a);
      result.b = bk.b(this.b);
   }

   // Wraps x and clamps y to +/- the computed limit.
   public final void a(c result, float scale, float span) {
      result.a = bk.a(this.a);
      // The limit is floored at 0, so a span large enough to pass the constant pins result.b to 0;
      // otherwise with a limit of 50, y = 100 becomes 50 and y = -100 becomes -50.
      int limit = 536870912 - (int)Math.ceil(span * 0.5F * bk.a(scale));
      if(limit < 0) {
         limit = 0;
      }

      if(this.b > limit) {
         result.b = limit;
      } else if(this.b < -limit) {
         result.b = -limit;
      } else {
         result.b = this.b;
      }

   }

   public final void g(c result) {
      result.a = bk.a(this.a);
      result.b = this.b;
   }

   // Rotates this point around the center by the given angle in degrees.
   public final c a(c center, double degrees) {
      // Works on the offset from center; with angle = -degrees the formulas reduce to x cos d - y
      // sin d and y cos d + x sin d, a counterclockwise turn in x-right, y-up axes. Offset (10, 0)
      // at 90 degrees becomes (0, 10) before center is added back, and results are rounded to the
      // nearest int.
      c offset = this.e(center);
      degrees = Math.toRadians(degrees);
      double angle = -degrees;
      int rotatedX = (int)Math.round((double)offset.a * Math.cos(angle) + (double)offset.b * Math.sin(angle));
      int rotatedY = (int)Math.round((double)offset.b * Math.cos(angle) - (double)offset.a * Math.sin(angle));
      return center.d(new c(rotatedX, rotatedY));
   }

   @Override
   public final String toString() {
      int pointX = this.a;
      int pointY = this.b;
      return (new StringBuilder(25)).append("(").append(pointX).append(",").append(pointY).append(")").toString();
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof c)) {
         return false;
      } else {
         c point = (c)other;
         return this.a == point.a && this.b == point.b;
      }
   }

   @Override
   public final int hashCode() {
      // Only a and b feed the hash, so points that are equal under equals hash alike.
      int pointX = this.a;
      int pointY = this.b;
      // mixes both coordinates into a well-spread hash
      int h1 = pointX - pointY + 0 ^ 0;
      int h2 = pointY + 0 - h1 ^ h1 << 8;
      int h3 = 0 - h1 - h2 ^ h2 >> 13;
      int h4 = h1 - h2 - h3 ^ h3 >> 12;
      int h5 = h2 - h3 - h4 ^ h4 << 16;
      int h6 = h3 - h4 - h5 ^ h5 >> 5;
      int h7 = h4 - h5 - h6 ^ h6 >> 3;
      int h8 = h5 - h6 - h7 ^ h7 << 10;
      return h8 >> 15 ^ h6 - h7 - h8;
   }

   // Sign (-1, 0 or 1) of the cross product, i.e. the orientation of the three points.
   public static int a(c first, c second, c third) {
      // Coordinates are widened to long before subtracting, so the differences cannot overflow
      // int.
      long dx1 = (long)third.a - (long)first.a;
      long dy2 = (long)third.b - (long)second.b;
      long dy1 = (long)third.b - (long)first.b;
      long dx2 = (long)third.a - (long)second.a;
      long cross = dx1 * dy2 - dy1 * dx2;
      // Turns the product into its sign without branching on it: cross >> 63 is -1 for a negative
      // value and 0 otherwise, and OR-ing that with 1 or 0 gives -1, 0 or 1; cross = -5 gives -1 |
      // 1 = -1.
      return (int)((long)(cross != 0L?1:0) | cross >> 63);
   }

   // Whether the segments start1-end1 and start2-end2 intersect.
   public static boolean a(c start1, c end1, c start2, c end2) {
      int dx1 = end1.a - start1.a;
      int dy1 = end1.b - start1.b;
      int dx2 = end2.a - start2.a;
      int dy2 = end2.b - start2.b;
      int offsetX = start2.a - start1.a;
      int offsetY = start2.b - start1.b;
      // A zero denominator means the two directions are parallel or a segment is a single point;
      // that branch tests collinearity and overlap instead of solving for t and u.
      long denominator = (long)dx2 * (long)dy1 - (long)dy2 * (long)dx1;
      if(denominator == 0L) {
         if(offsetX == 0 && offsetY == 0) {
            return true;
         } else if(offsetX * (long)dy1 - offsetY * (long)dx1 != 0L) {
            return false;
         } else if(dx1 == 0 && dy1 == 0) {
            return h(start2, end2, start1);
         } else if(dx2 == 0 && dy2 == 0) {
            return h(start1, end1, start2);
         } else {
            // Collinear segments overlap when any endpoint projects inside the other segment.
            return g(start1, end1, start2) || g(start1, end1, end2) || g(start2, end2, start1) || g(start2, end2, end1);
         }
      } else {
         // t and u are the parameters along each segment at the lines' crossing; the segments
         // intersect only when both fall in [0, 1], endpoints included.
         double t = (double)(-offsetX * (long)dy1 + (long)dx1 * (long)offsetY) / (double)denominator;
         if(t >= 0.0D && t <= 1.0D) {
            double u = (double)(offsetX * (long)dy2 - (long)offsetY * (long)dx2) / (double)(-denominator);
            return u >= 0.0D && u <= 1.0D;
         }
         return false;
      }
   }

   // Intersects the line through lineStart and lineEnd with the segment segStart-segEnd.
   public static boolean a(c lineStart, c lineEnd, c segStart, c segEnd, c result) {
      // (normalX, normalY) is perpendicular to the line's direction; the denominator is the
      // segment direction dotted with it, which is zero when segment and line are parallel.
      int normalX = lineStart.b - lineEnd.b;
      int normalY = lineEnd.a - lineStart.a;
      long segDx = (long)(segEnd.a - segStart.a);
      long segDy = (long)(segEnd.b - segStart.b);
      long denominator = segDx * (long)normalX + segDy * (long)normalY;
      if(denominator == 0L) {
         // For a parallel segment, an endpoint lying on the line (orientation 0) is reported as
         // the hit, with segStart checked before segEnd.
         if(a(lineStart, lineEnd, segStart) == 0) {
            result.a(segStart);
            return true;
         } else if(a(lineStart, lineEnd, segEnd) == 0) {
            result.a(segEnd);
            return true;
         } else {
            return false;
         }
      } else {
         long diffX = (long)(lineStart.a - segStart.a);
         long diffY = (long)(lineStart.b - segStart.b);
         // Example: line (0,0)-(10,0) gives normal (0,10); segment (5,-5)-(5,5) gives denominator
         // 100 and t = 50/100 = 0.5, so result is (5,0). Coordinates truncate toward zero, and a t
         // outside [0,1] leaves result untouched.
         double t = (double)((long)normalX * diffX + (long)normalY * diffY) / (double)denominator;
         if(!(t < 0.0D) && !(t > 1.0D)) {
            result.a((int)((double)segStart.a + t * (double)segDx));
            result.b((int)((double)segStart.b + t * (double)segDy));
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Edge test against a horizontal line through point. It is false unless an endpoint has y above
    * pointY and pointX lies between the endpoints' x values; then the sign of a cross product,
    * flipped when endX < startX, decides. Start (0,0), end (10,10), point (5,2): 5*10 = 50 > 2*10
    * = 20, so true.
    */
   public static boolean b(c start, c end, c point) {
      int startX = start.a;
      int startY = start.b;
      int endX = end.a;
      int endY = end.b;
      int pointX = point.a;
      int pointY = point.b;
      return startY > pointY || endY > pointY?(pointX >= startX && pointX >= endX?false:(pointX < startX && pointX < endX?false:(endX >= startX?(long)(pointX - startX) * (long)(endY - startY) > (long)(pointY - startY) * (long)(endX - startX):(long)(pointX - startX) * (long)(endY - startY) < (long)(pointY - startY) * (long)(endX - startX)))):false;
   }

   public static void c(c first, c second, c result) {
      result.a(first.a + second.a);
      result.b(first.b + second.b);
   }

   public static void d(c first, c second, c result) {
      result.a(first.a - second.a);
      result.b(first.b - second.b);
   }

   public static void e(c first, c second, c result) {
      // Halves each coordinate before adding so the sum cannot overflow int; because of
      // truncation, 3 and 3 average to 2, not 3.
      result.a(first.a / 2 + second.a / 2);
      result.b(first.b / 2 + second.b / 2);
   }

   // Perpendicular of the vector scaled to the given length.
   public static void a(c vector, float length, c result) {
      // A zero vector has no direction, so the result falls back to (length, 0). Otherwise the
      // vector is turned a quarter counterclockwise and scaled: (3, 4) with length 10 gives scale
      // 2 and (-8, 6).
      float norm = (float)Math.hypot((double)vector.a, (double)vector.b);
      if(norm == 0.0F) {
         result.a = (int)length;
         result.b = 0;
      } else {
         length /= norm;
         result.a = (int)(-vector.b * length);
         result.b = (int)(vector.a * length);
      }

   }

   /**
    * Same quarter turn without scaling; result must be a different object from vector, since
    * vector.a is read after result.a is overwritten.
    */
   public static void a(c vector, c result) {
      result.a = -vector.b;
      result.b = vector.a;
   }

   public static float b(c from, c to) {
      return b(to.a - from.a, to.b - from.b);
   }

   // Heading in degrees, clockwise from the y axis, in [0, 360).
   public static float b(int dx, int dy) {
      // atan2 measures counterclockwise from +x, so 90 minus it measures clockwise from +y: (0,1)
      // gives 0, (1,0) gives 90, (0,-1) gives 180, and (-1,0) gives -90, which is lifted to 270.
      float heading = 90.0F - (float)Math.toDegrees(Math.atan2((double)dy, (double)dx));
      return heading < 0.0F?heading + 360.0F:heading;
   }

   /**
    * z component of the planar cross product, computed in long; its sign gives the turn direction
    * from first to second.
    */
   public static long c(c first, c second) {
      return (long)first.a * (long)second.b - (long)first.b * (long)second.a;
   }

   // Whether the projection of point onto start-end falls within the segment.
   private static boolean g(c start, c end, c point) {
      long dx = (long)(end.a - start.a);
      long dy = (long)(end.b - start.b);
      // The dot product is zero at start and equal to the squared length at end, so the bounds
      // admit both endpoints.
      long dot = (long)(point.a - start.a) * dx + (long)(point.b - start.b) * dy;
      return dot >= 0L && dot <= dx * dx + dy * dy;
   }

   // Whether point lies on the segment in the direction of end and not beyond it.
   private static boolean h(c start, c end, c point) {
      long dx = (long)(end.a - start.a);
      long dy = (long)(end.b - start.b);
      long px = (long)(point.a - start.a);
      long py = (long)(point.b - start.b);
      double length = Math.sqrt((double)(dx * dx + dy * dy));
      double distance = Math.sqrt((double)(px * px + py * py));
      // The dot product equals the product of the lengths only when the offset points the same way
      // as the segment; with distance no greater than length, the point lies on it. Start (0,0),
      // end (4,0), point (2,0): 8 == 4*2, so true.
      return distance <= length && (double)(dx * px + dy * py) == length * distance;
   }

   public static c a(c from, c to, float fraction) {
      c result = new c();
      float negated = -fraction;
      // x goes through bk.b on the two x values, while y reduces to from.b + fraction*(to.b -
      // from.b); both products truncate toward zero.
      int newX = (int)(negated * bk.b(to.a, from.a)) + from.a;
      int newY = (int)(negated * (float)(from.b - to.b)) + from.b;
      result.a(newX, newY);
      return result;
   }

   public static void b(c vector, float factor, c result) {
      // Each scaled coordinate truncates toward zero.
      int newX = (int)((float)vector.a * factor);
      int newY = (int)((float)vector.b * factor);
      result.a(newX, newY);
   }

   public static void c(c vector, float length, c result) {
      // Divides by the float length; for a zero vector each coordinate is 0/0 = NaN, which casts
      // to 0.
      float norm = vector.i();
      int newX = (int)((float)vector.a * length / norm);
      int newY = (int)((float)vector.b * length / norm);
      result.a(newX, newY);
   }

   public static float d(c first, c second) {
      return (float)first.a * (float)second.a + (float)first.b * (float)second.b;
   }

   public static void a(c from, c to, float fraction, c result) {
      // Fraction 0 gives from and 1 gives to; from (0,0) to (10,5) at 0.5 gives (5,2) because 2.5
      // truncates. Fractions outside [0,1] extrapolate.
      int newX = (int)(fraction * (float)(to.a - from.a)) + from.a;
      int newY = (int)(fraction * (float)(to.b - from.b)) + from.b;
      result.a(newX, newY);
   }

   // Position of the point's projection along start-end as a fraction of its length.
   public static float f(c start, c end, c point) {
      float dx = (float)(end.a - start.a);
      float dy = (float)(end.b - start.b);
      // Gives 0 at start and 1 at end, with values outside [0,1] beyond them; a zero-length
      // segment gives NaN.
      return ((float)(point.a - start.a) * dx + (float)(point.b - start.b) * dy) / (dx * dx + dy * dy);
   }

   /**
    * The generic cast is unchecked and erased, so any Throwable, checked or not, is thrown as it
    * is without a throws clause. The method never returns; its RuntimeException return type only
    * lets callers write throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
