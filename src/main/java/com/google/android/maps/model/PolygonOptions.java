/*
 * Parcelable set of polygon drawing options: outline points, holes (each a list of points), stroke
 * width and color, fill color, z-index, and visible, geodesic and clickable flags. The public
 * constructor starts with empty lists and the field defaults. The package constructor lets
 * PolygonOptionsCreator restore every field from a parcel. writeToParcel writes fields 1 to 10 in
 * the numbering that the creator reads.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.n.ParcelableBase;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions extends ParcelableBase {
  public static final Parcelable.Creator<PolygonOptions> CREATOR = new PolygonOptionsCreator();
  private final List<List<LatLng>> holes;
  private final List<LatLng> points;
  private float strokeWidth = 10.0F;
  /**
   * As Android ARGB color ints, 0xFF000000 is opaque black and the fill default 0 is fully
   * transparent.
   */
  private int strokeColor = 0xFF000000;
  private int fillColor = 0;
  private float zIndex = 0.0F;
  private boolean visible = true;
  private boolean geodesic = false;
  private boolean clickable = false;
  private final int version;

  public PolygonOptions() {
    version = 1;
    points = new ArrayList<LatLng>();
    holes = new ArrayList<List<LatLng>>();
  }

  PolygonOptions(int version, List<LatLng> points, List holes, float strokeWidth, int strokeColor, int fillColor, float zIndex, boolean visible, boolean geodesic, boolean clickable) {
    this.version = version;
    this.points = points;
    this.holes = holes;
    this.strokeWidth = strokeWidth;
    this.strokeColor = strokeColor;
    this.fillColor = fillColor;
    this.zIndex = zIndex;
    this.visible = visible;
    this.geodesic = geodesic;
    this.clickable = clickable;
  }

  /**
   * Returns the stored list itself, so changes made through it alter what writeToParcel later
   * writes.
   */
  public final List<LatLng> getPoints() {
    return points;
  }

  public final List<List<LatLng>> getHoles() {
    return holes;
  }

  public final float getStrokeWidth() {
    return strokeWidth;
  }

  public final int getStrokeColor() {
    return strokeColor;
  }

  public final int getFillColor() {
    return fillColor;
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
  public final void writeToParcel(Parcel out, int flags) {
    int i = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, version);
    SafeParcelWriter.writeTypedList(out, 2, getPoints(), false);
    // Points go through writeTypedList because each entry is a LatLng, while the nested holes list
    // goes through writeList; PolygonOptionsCreator reads holes back with Parcel.readList to
    // match.
    SafeParcelWriter.writeList(out, 3, holes, false);
    SafeParcelWriter.writeFloat(out, 4, getStrokeWidth());
    SafeParcelWriter.writeInt(out, 5, getStrokeColor());
    SafeParcelWriter.writeInt(out, 6, getFillColor());
    SafeParcelWriter.writeFloat(out, 7, getZIndex());
    SafeParcelWriter.writeBoolean(out, 8, isVisible());
    SafeParcelWriter.writeBoolean(out, 9, isGeodesic());
    SafeParcelWriter.writeBoolean(out, 10, isClickable());
    SafeParcelWriter.finishObjectHeader(out, i);
  }
}
