package com.google.android.m4b.maps.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the fields SafeParcelWriter writes. Callers read a field header with Parcel.readInt, pick
 * the field by its id (the low 16 bits) and pass the header here, which reads the size and then
 * the payload. An empty field reads as null.
 */
public class SafeParcelReader {

  /** Reads an object header and returns the position where the object's fields end. */
  public static int validateObjectHeader(Parcel p) {
    int header = p.readInt();
    int size = readSize(p, header);
    int start = p.dataPosition();
    // The size is read before the id is checked, so a variable header's extra int is already
    // consumed and start is the payload start.
    if ((0xFFFF & header) != SafeParcelWriter.OBJECT_HEADER) {
      throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), p);
    }
    int end = start + size;
    // end < start catches int overflow from a huge or negative size. end > dataSize catches a size
    // that runs past the parcel.
    if (end < start || end > p.dataSize()) {
      throw new ParseException("Size read is invalid start=" + start + " end=" + end, p);
    }
    return end;
  }

  /** The size is in the header's high 16 bits, or in the next int when they are all set. */
  public static int readSize(Parcel p, int header) {
    // 0xffff in the high half marks a variable-size field whose size is in the next int. Example:
    // header 0x00040003 is field 3 with a 4-byte payload.
    return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : p.readInt();
  }

  public static void skipUnknownField(Parcel p, int header) {
    int size = readSize(p, header);
    p.setDataPosition(p.dataPosition() + size);
  }

  public static int readInt(Parcel p, int header) {
    // The size is discarded. Only a 0xffff header makes readSize consume an extra int before the
    // value.
    readSize(p, header);
    return p.readInt();
  }

  public static boolean readBoolean(Parcel p, int header) {
    return readInt(p, header) != 0;
  }

  public static float readFloat(Parcel p, int header) {
    readSize(p, header);
    return p.readFloat();
  }

  public static long readLong(Parcel p, int header) {
    readSize(p, header);
    return p.readLong();
  }

  public static double readDouble(Parcel p, int header) {
    readSize(p, header);
    return p.readDouble();
  }

  private interface Payload<T> {
    T read(Parcel p);
  }

  /** Reads a variable-size payload and leaves the parcel at its end, whatever the read took. */
  private static <T> T readVariable(Parcel p, int header, Payload<T> payload) {
    int size = readSize(p, header);
    // A size of 0 is how the writer marks a null value, so no payload is read.
    if (size == 0) {
      return null;
    }
    int start = p.dataPosition();
    T value = payload.read(p);
    // Moving to start + size keeps the next header aligned, even if the payload read took fewer or
    // more bytes than the field holds.
    p.setDataPosition(start + size);
    return value;
  }

  public static String createString(Parcel p, int header) {
    return readVariable(p, header, Parcel::readString);
  }

  public static IBinder readIBinder(Parcel p, int header) {
    return readVariable(p, header, Parcel::readStrongBinder);
  }

  public static <T extends Parcelable> T createParcelable(Parcel p, int header, Parcelable.Creator<T> creator) {
    return readVariable(p, header, creator::createFromParcel);
  }

  public static byte[] createByteArray(Parcel p, int header) {
    return readVariable(p, header, Parcel::createByteArray);
  }

  public static Bundle createBundle(Parcel p, int header) {
    return readVariable(p, header, Parcel::readBundle);
  }

  /** A typed list or array is held in Parcel's own layout for one. */
  public static <T> ArrayList<T> createTypedList(Parcel p, int header, Parcelable.Creator<T> creator) {
    return readVariable(p, header, q -> q.createTypedArrayList(creator));
  }

  public static <T> T[] createTypedArray(Parcel p, int header, Parcelable.Creator<T> creator) {
    return readVariable(p, header, q -> q.createTypedArray(creator));
  }

  /** Thrown when a parcel does not hold the layout the reader expects. */
  public static class ParseException extends RuntimeException {
    public ParseException(String message, Parcel p) {
      // The position and size are added to show where parsing stopped.
      super(message + " Parcel: pos=" + p.dataPosition() + " size=" + p.dataSize());
    }
  }
}
