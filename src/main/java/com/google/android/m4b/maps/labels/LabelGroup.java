package com.google.android.m4b.maps.labels;

/**
 * A named source of labels.
 */
public class LabelGroup {

  private final String name;
  private final boolean fixed;

  public LabelGroup() {
    this(null);
  }

  public LabelGroup(String name) {
    this(name, false);
  }

  public LabelGroup(String name, boolean fixed) {
    this.name = name;
    this.fixed = fixed;
  }

  /**
   * Set by the two-argument constructor; false otherwise.
   */
  public final boolean isFixed() {
    return fixed;
  }

  @Override
  public String toString() {
    if (name == null) {
      // Unnamed groups fall back to Object.toString.
      return super.toString();
    }

    String namePart = name;
    // 15 covers the 14-character prefix and the closing bracket.
    StringBuilder sb = new StringBuilder(namePart.length() + 15);
    sb.append("[LabelSource: ");
    sb.append(namePart);
    sb.append("]");
    return sb.toString();
  }

  /**
   * Convenience method to determine whether two, possibly null, label sources 
   * are equal. Two null sources are considered equal.
   */
  public static boolean equal(LabelGroup a, LabelGroup b) {
    // Two nulls are equal; one null is not. LabelGroup does not override equals, so plain groups
    // compare by identity.
    if (a == null) {
      return b == null;
    }
    return a.equals(b);
  }
}
