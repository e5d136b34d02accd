package com.google.android.m4b.maps.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes safe-parcel fields. Each field starts with an int header holding the field id in the low
 * 16 bits and the payload size in the high 16 bits; a variable-size payload has 0xffff there and
 * its size in the next int, filled in once the payload is written. An object is such a field with
 * the id OBJECT_HEADER around its own fields. SafeParcelReader reads this layout.
 */
public class SafeParcelWriter {
  static final int OBJECT_HEADER = 20293;

  private static void writeHeader(Parcel p, int id, int size) {
    p.writeInt(size << 16 | id);
  }

  /** Returns where the payload starts; finishVariable writes its size in the int before it. */
  private static int beginVariable(Parcel p, int id) {
    p.writeInt(0xFFFF0000 | id);
    p.writeInt(0);
    return p.dataPosition();
  }

  private static void finishVariable(Parcel p, int start) {
    int end = p.dataPosition();
    p.setDataPosition(start - 4);
    p.writeInt(end - start);
    p.setDataPosition(end);
  }

  private interface Payload {
    void write(Parcel p);
  }

  /** A null value is written as an empty field when writeNull is set, otherwise not at all. */
  private static void writeVariable(Parcel p, int id, Object value, boolean writeNull, Payload payload) {
    if (value == null) {
      if (writeNull) {
        writeHeader(p, id, 0);
      }
      return;
    }
    int start = beginVariable(p, id);
    payload.write(p);
    finishVariable(p, start);
  }

  public static int beginObjectHeader(Parcel p) {
    return beginVariable(p, OBJECT_HEADER);
  }

  public static void finishObjectHeader(Parcel p, int start) {
    finishVariable(p, start);
  }

  public static void writeInt(Parcel p, int id, int value) {
    writeHeader(p, id, 4);
    p.writeInt(value);
  }

  public static void writeBoolean(Parcel p, int id, boolean value) {
    writeInt(p, id, value ? 1 : 0);
  }

  public static void writeFloat(Parcel p, int id, float value) {
    writeHeader(p, id, 4);
    p.writeFloat(value);
  }

  public static void writeLong(Parcel p, int id, long value) {
    writeHeader(p, id, 8);
    p.writeLong(value);
  }

  public static void writeDouble(Parcel p, int id, double value) {
    writeHeader(p, id, 8);
    p.writeDouble(value);
  }

  public static void writeString(Parcel p, int id, String value, boolean writeNull) {
    writeVariable(p, id, value, writeNull, q -> q.writeString(value));
  }

  public static void writeIBinder(Parcel p, int id, IBinder value, boolean writeNull) {
    writeVariable(p, id, value, writeNull, q -> q.writeStrongBinder(value));
  }

  /** The value writes itself, with its own object header when it is a safe-parcel. */
  public static void writeParcelable(Parcel p, int id, Parcelable value, int flags, boolean writeNull) {
    writeVariable(p, id, value, writeNull, q -> value.writeToParcel(q, flags));
  }

  public static void writeByteArray(Parcel p, int id, byte[] value, boolean writeNull) {
    writeVariable(p, id, value, writeNull, q -> q.writeByteArray(value));
  }

  public static void writeBundle(Parcel p, int id, Bundle value, boolean writeNull) {
    writeVariable(p, id, value, writeNull, q -> q.writeBundle(value));
  }

  /** Read back with SafeParcelReader.createTypedList. */
  public static <T extends Parcelable> void writeTypedList(Parcel p, int id, List<T> value, boolean writeNull) {
    writeVariable(p, id, value, writeNull, q -> q.writeTypedList(value));
  }

  public static <T extends Parcelable> void writeTypedArray(Parcel p, int id, T[] value, int flags, boolean writeNull) {
    writeVariable(p, id, value, writeNull, q -> q.writeTypedArray(value, flags));
  }

  /** Any list Parcel.writeList takes; the reader reads it with Parcel.readList. */
  public static void writeList(Parcel p, int id, List value, boolean writeNull) {
    writeVariable(p, id, value, writeNull, q -> q.writeList(value));
  }
}
