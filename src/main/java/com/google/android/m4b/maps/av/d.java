/*
 * Represents a mutable integer point or vector with x, y and z and provides three-dimensional
 * arithmetic on it: length, distance, cross and dot products, scaling, interpolation and
 * projection. Building a d from a c or a LatLng sets z to 0, and f() copies x and y back into a c.
 * Static helpers write into a caller-supplied result so points can be reused.
 */
package com.google.android.m4b.maps.av;

import com.google.android.maps.model.LatLng;
import java.util.Locale;

public final class d implements Comparable {
   int a;
   int b;
   /**
    * z is private, unlike x and y, so other classes reach it only through c() and the setters.
    */
   private int c;

   @Override
   public final int compareTo(Object other) {
      d point = (d)other;
      // Orders by x, then y, then z.
      return this.a == point.a?(this.b == point.b?this.c - point.c:this.b - point.b):this.a - point.a;
   }

   public d() {
      this(0, 0, 0);
   }

   public d(d source) {
      this(source.a, source.b, source.c);
   }

   // The int argument is ignored; z is set to 0.
   public d(c point, int z) {
      this(point.a, point.b, 0);
   }

   public d(int x, int y, int z) {
      this.a = x;
      this.b = y;
      this.c = z;
   }

   public final int a() {
      return this.a;
   }

   public final int b() {
      return this.b;
   }

   public final int c() {
      return this.c;
   }

   public final void a(int z) {
      this.c = z;
   }

   public final void a(d source) {
      this.a(source.a, source.b, source.c);
   }

   /**
    * As with the constructor, the int argument is not used and z becomes 0.
    */
   public final void a(c point, int z) {
      this.a(point.a, point.b, 0);
   }

   public final void a(int x, int y, int z) {
      this.a = x;
      this.b = y;
      this.c = z;
   }

   public d(LatLng position, int z) {
      // Uses the same x/y pairing as c's LatLng constructor; z is 0 whatever the argument.
      this(bk.b(position.b), bk.c(position.a), 0);
   }

   public final double d() {
      return bk.d(this.b);
   }

   public final double e() {
      return bk.c(this.a);
   }

   /**
    * Drops z.
    */
   public final c f() {
      return new c(this.a, this.b);
   }

   public final double g() {
      return bk.a(bk.d(this.b));
   }

   public final float h() {
      return (float)Math.sqrt((double)((float)this.a * (float)this.a + (float)this.b * (float)this.b + (float)this.c * (float)this.c));
   }

   public final float b(d other) {
      float dx = (float)(this.a - other.a);
      float dy = (float)(this.b - other.b);
      float dz = (float)(this.c - other.c);
      return (float)Math.sqrt((double)(dx * dx + dy * dy + dz * dz));
   }

   public final d c(d other) {
      return new d(this.a - other.a, this.b - other.b, this.c - other.c);
   }

   // Cross product of this vector and the other.
   public final d d(d other) {
      d result = new d();
      long x1 = (long)this.a;
      long y1 = (long)this.b;
      long z1 = (long)this.c;
      long x2 = (long)other.a;
      long y2 = (long)other.b;
      long z2 = (long)other.c;
      // Products are taken in long and only the final value is cast to int, keeping its low 32
      // bits; (1,0,0) x (0,1,0) gives (0,0,1).
      result.a = (int)(y1 * z2 - z1 * y2);
      result.b = (int)(z1 * x2 - x1 * z2);
      result.c = (int)(x1 * y2 - y1 * x2);
      return result;
   }

   public final void e(d result) {
      // Only x goes through bk.a; y and z are copied as they are.
      result.a = bk.a(this.a);
      result.b = this.b;
      result.c = this.c;
   }

   @Override
   public final String toString() {
      int pointX = this.a;
      int pointY = this.b;
      int pointZ = this.c;
      return (new StringBuilder(37)).append("(").append(pointX).append(",").append(pointY).append(",").append(pointZ).append(")").toString();
   }

   public final String i() {
      // Locale.US keeps '.' as the decimal separator whatever the default locale; the output is
      // the y-derived value, then the x-derived value, then z as an integer.
      return String.format(Locale.US, "%f,%f,%d", new Object[]{Double.valueOf(bk.d(this.b)), Double.valueOf(bk.c(this.a)), Integer.valueOf(this.c)});
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof d)) {
         return false;
      } else {
         d point = (d)other;
         return this.a == point.a && this.b == point.b && this.c == point.c;
      }
   }

   @Override
   public final int hashCode() {
      // All three fields feed the hash, matching equals.
      int pointX = this.a;
      int pointY = this.b;
      int pointZ = this.c;
      // mixes the three coordinates into a well-spread hash
      int h1 = pointX - pointY - pointZ ^ pointZ >> 13;
      int h2 = pointY - pointZ - h1 ^ h1 << 8;
      int h3 = pointZ - h1 - h2 ^ h2 >> 13;
      int h4 = h1 - h2 - h3 ^ h3 >> 12;
      int h5 = h2 - h3 - h4 ^ h4 << 16;
      int h6 = h3 - h4 - h5 ^ h5 >> 5;
      int h7 = h4 - h5 - h6 ^ h6 >> 3;
      int h8 = h5 - h6 - h7 ^ h7 << 10;
      return h8 >> 15 ^ h6 - h7 - h8;
   }

   public static void a(d first, d second, d result) {
      result.a = first.a + second.a;
      result.b = first.b + second.b;
      result.c = first.c + second.c;
   }

   public static void b(d first, d second, d result) {
      result.a = first.a - second.a;
      result.b = first.b - second.b;
      result.c = first.c - second.c;
   }

   public static void a(d vector, float length, d result) {
      // Uses the full three-dimensional length, so z affects the scaling; a zero vector gives NaN
      // coordinates, which cast to 0.
      float norm = vector.h();
      int newX = (int)((float)vector.a * length / norm);
      int newY = (int)((float)vector.b * length / norm);
      int newZ = (int)((float)vector.c * length / norm);
      result.a(newX, newY, newZ);
   }

   public static float a(d first, d second) {
      return (float)first.a * (float)second.a + (float)first.b * (float)second.b + (float)first.c * (float)second.c;
   }

   public static void a(d from, d to, float fraction, d result) {
      // Each step truncates toward zero; fraction 0 gives from and 1 gives to.
      int newX = (int)(fraction * (float)(to.a - from.a)) + from.a;
      int newY = (int)(fraction * (float)(to.b - from.b)) + from.b;
      int newZ = (int)(fraction * (float)(to.c - from.c)) + from.c;
      result.a(newX, newY, newZ);
   }

   // Position of the point's projection along start-end as a fraction of its length.
   public static float c(d start, d end, d point) {
      float dx = (float)(end.a - start.a);
      float dy = (float)(end.b - start.b);
      float dz = (float)(end.c - start.c);
      // A zero-length segment gives NaN.
      return ((float)(point.a - start.a) * dx + (float)(point.b - start.b) * dy + (float)(point.c - start.c) * dz) / (dx * dx + dy * dy + dz * dz);
   }

   // The point's z taken as a scale, kept within the camera's least and greatest scale.
   public static float computeScale(float minScale, float maxScale, d point) {
      // If minScale exceeds maxScale, the outer max is applied last and returns minScale. With 2
      // and 20, z = 25 gives 20 and z = 0 gives 2.
      return Math.max(minScale, Math.min(maxScale, (float)point.c));
   }
}
