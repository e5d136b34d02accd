package com.google.android.m4b.maps.n;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * The safe-parcel reader under the short names the location parcelables call; each passes the
 * call on to SafeParcelReader.
 */
public final class b {

  private b() {
  }

  /** validateObjectHeader: returns the position where the object's fields end. */
  public static int a(Parcel p) {
    // Reads the header, so the field loop that follows starts at the first field.
    return SafeParcelReader.validateObjectHeader(p);
  }

  /** readSize */
  public static int a(Parcel p, int header) {
    // Same name as the header check; only the header argument tells them apart.
    return SafeParcelReader.readSize(p, header);
  }

  /** skipUnknownField */
  public static void b(Parcel p, int header) {
    SafeParcelReader.skipUnknownField(p, header);
  }

  /** readBoolean */
  public static boolean c(Parcel p, int header) {
    return SafeParcelReader.readBoolean(p, header);
  }

  /** createTypedList */
  public static <T> ArrayList<T> c(Parcel p, int header, Parcelable.Creator<T> creator) {
    // The header is passed whole, because the reader takes the field size from it.
    return SafeParcelReader.createTypedList(p, header, creator);
  }

  /** readInt */
  public static int f(Parcel p, int header) {
    return SafeParcelReader.readInt(p, header);
  }

  /** readLong */
  public static long h(Parcel p, int header) {
    return SafeParcelReader.readLong(p, header);
  }

  /** createBundle */
  public static Bundle n(Parcel p, int header) {
    return SafeParcelReader.createBundle(p, header);
  }

  /** SafeParcelReader.ParseException under this reader's name. */
  public static class a_2 extends SafeParcelReader.ParseException {
    public a_2(String message, Parcel p) {
      super(message, p);
    }
  }
}
