package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.av.c;

/**
 * The ground a camera sees: its {@link ViewShape} and the box around it.
 */
public final class VisibleRegion {

  /**
   * One world width: twice the 2^29 half-width.
   */
  private static final int WORLD = 1 << 30;

  private final ViewShape shape;
  private final TileKey bounds;

  public VisibleRegion(ViewShape shape) {
    this.shape = shape;
    // The box around the corners, computed once here.
    this.bounds = TileKey.triangulate(shape.corners);
  }

  public ViewShape getShape() {
    return shape;
  }

  public TileKey getBounds() {
    return bounds;
  }

  /**
   * Whether the box overlaps the shape, trying the box also one world width east and west, since
   * the shape may reach past the date line.
   */
  public boolean intersects(TileKey box) {
    return intersects(box, 0) || intersects(box, WORLD) || intersects(box, -WORLD);
  }

  private boolean intersects(TileKey box, long shift) {
    // shift is a long, so adding it to an int coordinate cannot overflow before the value becomes
    // a double.
    double minX = box.getMin().a() + shift;
    double maxX = box.getMax().a() + shift;
    double minY = box.getMin().b();
    double maxY = box.getMax().b();
    // Quick reject: the shifted box misses the shape's bounding box.
    if (maxX < bounds.getMin().a() || minX > bounds.getMax().a()
        || maxY < bounds.getMin().b() || minY > bounds.getMax().b()) {
      return false;
    }
    // The shape is convex, so the box misses it when all four box corners lie outside one edge.
    c[] p = shape.corners;
    // Twice the signed area. Its sign gives the winding, so the edge test below works for corners
    // in either order.
    double area = 0;
    for (int i = 0; i < 4; i++) {
      c a = p[i];
      c b = p[(i + 1) % 4];
      // The double casts keep the products from overflowing int.
      area += (double) a.a() * b.b() - (double) b.a() * a.b();
    }
    // A shape with zero area gives side 0, so no edge rejects and the box counts as overlapping.
    double side = Math.signum(area);
    for (int i = 0; i < 4; i++) {
      c a = p[i];
      c b = p[(i + 1) % 4];
      double ex = b.a() - a.a();
      double ey = b.b() - a.b();
      // Cross product of the edge with each box corner. Multiplied by side, a negative value puts
      // that corner outside the edge.
      if (side * (ex * (minY - a.b()) - ey * (minX - a.a())) < 0
          && side * (ex * (minY - a.b()) - ey * (maxX - a.a())) < 0
          && side * (ex * (maxY - a.b()) - ey * (minX - a.a())) < 0
          && side * (ex * (maxY - a.b()) - ey * (maxX - a.a())) < 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof VisibleRegion && shape.equals(((VisibleRegion) o).shape);
  }

  @Override
  public int hashCode() {
    return shape.hashCode();
  }

  /**
   * Whether the point is inside the view's shape (even-odd rule over its four edges).
   */
  public boolean contains(c point) {
    // Quick reject on the bounding box first.
    if (!bounds.contains(point)) {
      return false;
    }
    c[] p = shape.corners;
    boolean inside = false;
    for (int i = 0; i < 4; i++) {
      // Each edge runs from the previous corner to this one, so corner 0 pairs with corner 3.
      if (c.b(p[(i + 3) % 4], p[i], point)) {
        inside = !inside;
      }
    }
    return inside;
  }
}
