package com.google.android.m4b.maps.shapes;

import java.io.DataInput;
import java.io.IOException;

/**
 * A container object that represents an arbitrary payload, as well as
 * an integer version identifier.
 */
public final class VersionedData {
  private final int version;
  private final Payload payload;

  /**
   * Shared instance with version 0 and an empty payload.
   */
  private static VersionedData EMPTY = new VersionedData (0, Payload.empty());

  public VersionedData(int version, Payload payload) {
    this.version = version;
    this.payload = payload;
  }

  /**
   * Reads a {@code VersionedData} object from {@code input}, in the format:
   * {@code  Int(version), Payload}
   */
  public static VersionedData read(DataInput input, int version) {
    // The stored version is the 4-byte big-endian int read before the payload, not the version
    // argument.
    try {
      int i = input.readInt();
      Payload payload = Payload.read(input);
      return new VersionedData(i, payload);
    } catch (IOException e) {
      // The IOException propagates unchanged, without a throws clause.
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns the default empty {@code Data}.
   */
  public static VersionedData getDefault() {
    // Every call returns the same instance.
    return EMPTY;
  }

  /**
   * Returns the version associated with the underlying {@code Payload}.
   */
  public final int getVersion() {
    return version;
  }

  @Override
  public final int hashCode() {
    final int prime = 31;
    int result = 1;
    // Hashes the same two fields that equals compares. A null payload counts as 0.
    result = prime * result + version;
    result = prime * result + ((payload == null) ? 0 : payload.hashCode());
    return result;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // The exact class must match. Because the class is final, this matches an instanceof test.
    if (getClass() != obj.getClass()) {
      return false;
    }
    VersionedData other = (VersionedData) obj;
    if (version != other.version) {
      return false;
    }
    // A null payload equals only another null payload.
    if (payload == null) {
      return other.payload == null;
    } else {
      return payload.equals(other.payload);
    }
  }

  /**
   * Rethrows a checked exception without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
