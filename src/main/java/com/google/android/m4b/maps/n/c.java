package com.google.android.m4b.maps.n;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * The safe-parcel writer under the short names the location parcelables call; each passes the
 * call on to SafeParcelWriter.
 */
public final class c {

  private c() {
  }

  /** beginObjectHeader */
  public static int a(Parcel p) {
    return SafeParcelWriter.beginObjectHeader(p);
  }

  /** finishObjectHeader */
  public static void a(Parcel p, int start) {
    // Differs from the writeInt overload only in arity; pass the start from a(Parcel).
    SafeParcelWriter.finishObjectHeader(p, start);
  }

  /** writeInt */
  public static void a(Parcel p, int id, int value) {
    // The argument type picks the overload: an int writes an int field and a long a long field, so
    // changing a variable's type changes what is written.
    SafeParcelWriter.writeInt(p, id, value);
  }

  /** writeLong */
  public static void a(Parcel p, int id, long value) {
    SafeParcelWriter.writeLong(p, id, value);
  }

  /** writeBundle */
  public static void a(Parcel p, int id, Bundle value, boolean writeNull) {
    SafeParcelWriter.writeBundle(p, id, value, writeNull);
  }

  /** writeTypedList */
  public static <T extends Parcelable> void b(Parcel p, int id, List<T> value, boolean writeNull) {
    // With writeNull false, a null list is left out of the parcel.
    SafeParcelWriter.writeTypedList(p, id, value, writeNull);
  }
}
