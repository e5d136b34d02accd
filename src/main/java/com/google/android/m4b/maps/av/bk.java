package com.google.android.m4b.maps.av;

/**
 * Mercator math for the integer world: 2^30 units around the equator, x from -2^29 at 180 W
 * eastward, y from -2^29 at the bottom edge up to 2^29 at the top edge (about 85.05 degrees).
 */
public final class bk {
   private static final double WORLD = 1073741824.0D;
   private static final int HALF = 536870912;
   private static final double EARTH_CIRCUMFERENCE_METERS = 4.0075016686E7D;

   private bk() {
   }

   // Longitude in degrees to x.
   public static int b(double longitude) {
      // The value is not wrapped: 90 gives 2^28 = 268435456, and 180 gives 2^29, which lies
      // outside the x range until it goes through a(int).
      return (int)Math.round(longitude * WORLD / 360.0D);
   }

   // Latitude in degrees to y, clamped to the world's top and bottom edges.
   public static int c(double latitude) {
      double sin = Math.sin(Math.toRadians(latitude));
      // 0 gives 0. At 90 degrees sin is 1 and y is infinite, so the clamp gives 2^29.
      double y = 0.5D * Math.log((1.0D + sin) / (1.0D - sin)) * WORLD / (2.0D * Math.PI);
      return (int)Math.round(Math.max(-HALF, Math.min(HALF, y)));
   }

   // x to longitude in degrees.
   public static double c(int x) {
      return x * 360.0D / WORLD;
   }

   // y to latitude in degrees.
   public static double d(int y) {
      // The inverse of c(double). The result always falls inside about ±85.05 degrees for y in
      // range.
      return Math.toDegrees(2.0D * Math.atan(Math.exp(y * 2.0D * Math.PI / WORLD)) - Math.PI / 2.0D);
   }

   // World units per meter on the ground at the latitude in degrees.
   public static double a(double latitude) {
      // At 60 degrees cos is 0.5, so a meter covers twice as many units as at the equator.
      return WORLD / (EARTH_CIRCUMFERENCE_METERS * Math.cos(Math.toRadians(latitude)));
   }

   // World units per screen pixel at the zoom level; a zoom 0 tile is 256 pixels wide.
   public static float a(float zoom) {
      // Zoom 0 gives 2^30 / 256 = 4194304 units per pixel. Each zoom level halves it.
      return (float)(WORLD / 256.0D / Math.pow(2.0D, zoom));
   }

   // Wraps x into [-2^29, 2^29).
   public static int a(int x) {
      // The mask takes x + 2^29 modulo 2^30. This stays right even when the sum overflows int,
      // since 2^30 divides 2^32. For example, 2^29 gives -2^29.
      return ((x + HALF) & 0x3FFFFFFF) - HALF;
   }

   // Clamps y to [-2^29, 2^29].
   public static int b(int y) {
      return Math.max(-HALF, Math.min(HALF, y));
   }

   // Whether the point lies in the world: x in [-2^29, 2^29) and y in [-2^29, 2^29].
   public static boolean a(int x, int y) {
      return x >= -HALF && x < HALF && y >= -HALF && y <= HALF;
   }

   // The shorter way east from x1 to x2, wrapped, in [-2^29, 2^29).
   public static int b(int x1, int x2) {
      // With x1 = 2^29 - 10 and x2 = -2^29 + 10 the raw difference is -2^30 + 20, which wraps to
      // 20, crossing 180 eastward.
      return a(x2 - x1);
   }
}
