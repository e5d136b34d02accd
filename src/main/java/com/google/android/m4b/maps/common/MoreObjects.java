package com.google.android.m4b.maps.common;

/**
 * Builds the text of toString as the class's simple name and its named values, for example
 * "CameraPosition{zoom=1.0, tilt=0.0}".
 */
public final class MoreObjects {

  private MoreObjects() {
  }

  public static ToStringHelper toStringHelper(Object self) {
    // Uses the runtime class, so a subclass shows its own name; an anonymous class shows an empty
    // one.
    return new ToStringHelper(self.getClass().getSimpleName());
  }

  /** Collects name=value pairs in the order they are added. */
  public static final class ToStringHelper {
    private final StringBuilder builder;
    /**
     * Empty before the first pair, so no leading comma appears; with no pairs the text is
     * "Name{}".
     */
    private String separator = "";

    ToStringHelper(String className) {
      builder = new StringBuilder(className).append('{');
    }

    public ToStringHelper add(String name, Object value) {
      // A null value prints as "null".
      builder.append(separator).append(name).append('=').append(value);
      separator = ", ";
      return this;
    }

    @Override
    public String toString() {
      return builder.toString() + '}';
    }
  }
}
