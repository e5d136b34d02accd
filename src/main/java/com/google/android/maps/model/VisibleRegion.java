/*
 * Passes the visible region through a Parcel. writeToParcel frames the version and the five values
 * in one object header. CREATOR walks the fields up to that header's end, fills a four-slot corner
 * array by id and takes the bounds from id 6. It then builds the region through the package
 * constructor, so the version it read is kept, while the public constructor sets version 1.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.n.ParcelableBase;
import com.google.android.m4b.maps.safeparcel.SafeParcelReader;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

/**
 * The part of the map on screen: its four corners and the bounds that hold them, parcelled under
 * ids 1 to 6.
 */
public final class VisibleRegion extends ParcelableBase {
  public static final Parcelable.Creator<VisibleRegion> CREATOR = new Parcelable.Creator<VisibleRegion>() {
    @Override
    public VisibleRegion createFromParcel(Parcel in) {
      int end = SafeParcelReader.validateObjectHeader(in);
      int version = 0;
      // Slots stay null for corners the parcel lacks; the slot index is the id minus 2, so id 4
      // lands in slot 2, the far-left corner.
      LatLng[] corners = new LatLng[4];
      LatLngBounds bounds = null;
      while (in.dataPosition() < end) {
        int header = in.readInt();
        // The low 16 bits of the header are the field id; the rest of the header concerns the
        // field's size.
        int id = 0xFFFF & header;
        if (id == 1) {
          version = SafeParcelReader.readInt(in, header);
        } else if (id >= 2 && id <= 5) {
          // Ids 2 to 5 are the near-left, near-right, far-left and far-right corners.
          corners[id - 2] = SafeParcelReader.createParcelable(in, header, LatLng.CREATOR);
        } else if (id == 6) {
          // LatLngBounds.CREATOR reads its own nested header, along with its version and corners.
          bounds = SafeParcelReader.createParcelable(in, header, LatLngBounds.CREATOR);
        } else {
          SafeParcelReader.skipUnknownField(in, header);
        }
      }
      // Reading past the header's end means a field overran the object, so parsing fails.
      if (in.dataPosition() != end) {
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
      }
      // The slot order matches the order in which writeToParcel writes ids 2 to 5.
      return new VisibleRegion(version, corners[0], corners[1], corners[2], corners[3], bounds);
    }

    @Override
    public VisibleRegion[] newArray(int size) {
      return new VisibleRegion[size];
    }
  };
  private final int version;
  private final LatLng nearLeft;
  private final LatLng nearRight;
  private final LatLng farLeft;
  private final LatLng farRight;
  private final LatLngBounds latLngBounds;

  VisibleRegion(int version, LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight,
      LatLngBounds latLngBounds) {
    this.version = version;
    this.nearLeft = nearLeft;
    this.nearRight = nearRight;
    this.farLeft = farLeft;
    this.farRight = farRight;
    this.latLngBounds = latLngBounds;
  }

  public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight,
      LatLngBounds latLngBounds) {
    this(1, nearLeft, nearRight, farLeft, farRight, latLngBounds);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, version);
    // Null values are left out of the parcel instead of being written, so they read back null.
    SafeParcelWriter.writeParcelable(dest, 2, nearLeft, flags, false);
    SafeParcelWriter.writeParcelable(dest, 3, nearRight, flags, false);
    SafeParcelWriter.writeParcelable(dest, 4, farLeft, flags, false);
    SafeParcelWriter.writeParcelable(dest, 5, farRight, flags, false);
    SafeParcelWriter.writeParcelable(dest, 6, latLngBounds, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
