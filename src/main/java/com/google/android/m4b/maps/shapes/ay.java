package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.av.c;

/**
 * The box of world points around a touch that hit tests take; as a segment test it matches the
 * segments that meet the box. The box may reach past the date line on one side.
 */
public final class ay implements SegmentPredicate {

  /**
   * The world's x range is [-HALF, HALF).
   */
  private static final int HALF = 1 << 29;
  private static final int WORLD = 1 << 30;

  private final TileKey box;

  public ay(TileKey box) {
    this.box = box;
  }

  /** Whether the box reaches past the date line. */
  public boolean e() {
    return box.getMin().a() < -HALF || box.getMax().a() >= HALF;
  }

  /** The box moved one world width back across the date line. */
  public ay f() {
    // A box past the west edge moves east, and any other box moves west. For example, min x -2^29
    // - 10 shifts by +2^30.
    int shift = box.getMin().a() < -HALF ? WORLD : -WORLD;
    c min = box.getMin();
    c max = box.getMax();
    return new ay(new TileKey(new c(min.a() + shift, min.b()), new c(max.a() + shift, max.b())));
  }

  /** Whether the segment meets the box, clipping it to the box's sides in turn. */
  @Override
  public boolean test(c start, c end) {
    // Doubles keep the differences of ints from overflowing.
    double dx = (double) end.a() - start.a();
    double dy = (double) end.b() - start.b();
    // One-element arrays let clip narrow the shared range in place. 0 is the segment's start and 1
    // its end.
    double[] enter = {0.0};
    double[] exit = {1.0};
    // A zero-length segment matches only when its point is inside or on the box.
    return clip(-dx, start.a() - (double) box.getMin().a(), enter, exit)
        && clip(dx, box.getMax().a() - (double) start.a(), enter, exit)
        && clip(-dy, start.b() - (double) box.getMin().b(), enter, exit)
        && clip(dy, box.getMax().b() - (double) start.b(), enter, exit);
  }

  /**
   * Narrows [enter, exit] of the segment to the inside of one side, where p is the segment's
   * move towards the outside and q the start's distance inside; false when nothing is left.
   */
  private static boolean clip(double p, double q, double[] enter, double[] exit) {
    // Parallel to this side: the segment is kept whole when the start is inside or on the side,
    // and dropped otherwise.
    if (p == 0) {
      return q >= 0;
    }
    double t = q / p;
    // p < 0 means the segment enters across this side, so t bounds the start; otherwise it leaves,
    // and t bounds the end.
    if (p < 0) {
      enter[0] = Math.max(enter[0], t);
    } else {
      exit[0] = Math.min(exit[0], t);
    }
    return enter[0] <= exit[0];
  }
}
