/*
 * Carries the settings for a polyline: its points, stroke width, color, z-index, and the visible,
 * geodesic and clickable flags. It writes them to a Parcel as eight numbered fields that
 * PolylineOptionsCreator reads back by the same ids. The public constructor starts from the field
 * defaults with an empty point list, while the package-private one takes every value as given, as
 * the creator does.
 */
package com.google.android.maps.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.m4b.maps.parcel.ParcelWriter;
import com.google.android.m4b.maps.n.ParcelableBase;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends ParcelableBase {
  public static final Parcelable.Creator<PolylineOptions> CREATOR = new PolylineOptionsCreator();
  private final int versionCode;
  /**
   * Shared as is: the package-private constructor stores the list it receives and getPoints
   * returns this same list, so changes made through either reference are seen by both.
   */
  private final List<LatLng> points;
  private float width = 10f;
  /**
   * These field defaults apply only to the public constructor; the parcel path sets every field
   * explicitly.
   */
  private int color = Color.BLACK;
  private float zIndex = 0f;
  private boolean visible = true;
  private boolean geodesic = false;
  private boolean clickable = false;

  public PolylineOptions() {
    this.versionCode = 1;
    this.points = new ArrayList<LatLng>();
  }

  PolylineOptions(int versionCode, List<LatLng> points, float width,
      int color, float zIndex, boolean visible, boolean geodesic,
      boolean clickable) {
    this.versionCode = versionCode;
    this.points = points;
    this.width = width;
    this.color = color;
    this.zIndex = zIndex;
    this.visible = visible;
    this.geodesic = geodesic;
    this.clickable = clickable;
  }

  public final List<LatLng> getPoints() {
    return points;
  }

  public final float getWidth() {
    return width;
  }

  public final int getColor() {
    return color;
  }

  public final float getZIndex() {
    return zIndex;
  }

  public final boolean isVisible() {
    return visible;
  }

  public final boolean isGeodesic() {
    return geodesic;
  }

  public final boolean isClickable() {
    return clickable;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int row = ParcelWriter.beginObjectHeader(dest);
    ParcelWriter.writeInt(dest, 1, this.versionCode);
    ParcelWriter.writeTypedList(dest, 2, getPoints(), false);
    ParcelWriter.writeFloat(dest, 3, getWidth());
    ParcelWriter.writeInt(dest, 4, getColor());
    ParcelWriter.writeFloat(dest, 5, getZIndex());
    ParcelWriter.writeBoolean(dest, 6, isVisible());
    ParcelWriter.writeBoolean(dest, 7, isGeodesic());
    ParcelWriter.writeBoolean(dest, 8, isClickable());
    ParcelWriter.finishObjectHeader(dest, row);
  }
}
