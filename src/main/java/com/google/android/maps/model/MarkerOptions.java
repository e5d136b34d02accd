package com.google.android.maps.model;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.m4b.maps.n.ParcelableBase;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;
import com.google.android.m4b.maps.wrapper.ILocationCallback;

/**
 * How a marker looks and where it sits; the setters chain. Written as a versioned safe-parcel with
 * the ids MarkerOptionsCreator reads (the icon travels as its wrapper's binder).
 */
public final class MarkerOptions extends ParcelableBase {
  public static final MarkerOptionsCreator CREATOR = new MarkerOptionsCreator();
  private final int version;
  LatLng position;
  String title;
  String snippet;
  BitmapDescriptor icon;
  /** The icon point placed on the position: by default the middle of its bottom edge. */
  float anchorU = 0.5F;
  float anchorV = 1.0F;
  boolean draggable;
  boolean visible = true;
  boolean flat;
  float rotation;
  float infoWindowAnchorU = 0.5F;
  float infoWindowAnchorV;
  float alpha = 1.0F;
  float zIndex;

  public MarkerOptions() {
    version = 1;
  }

  MarkerOptions(int version, LatLng position, String title, String snippet, IBinder icon, float anchorU, float anchorV,
      boolean draggable, boolean visible, boolean flat, float rotation, float infoWindowAnchorU, float infoWindowAnchorV,
      float alpha, float zIndex) {
    this.version = version;
    this.position = position;
    this.title = title;
    this.snippet = snippet;
    this.icon = icon == null ? null : new BitmapDescriptor(ILocationCallback.Stub.asInterface(icon));
    this.anchorU = anchorU;
    this.anchorV = anchorV;
    this.draggable = draggable;
    this.visible = visible;
    this.flat = flat;
    this.rotation = rotation;
    this.infoWindowAnchorU = infoWindowAnchorU;
    this.infoWindowAnchorV = infoWindowAnchorV;
    this.alpha = alpha;
    this.zIndex = zIndex;
  }

  public final MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  public final MarkerOptions icon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  /** Sets the anchor, in fractions of the icon's width and height. */
  public final MarkerOptions a(float u, float v) {
    this.anchorU = u;
    this.anchorV = v;
    return this;
  }

  /** Sets whether the marker lies flat on the map, turning with it, instead of facing the camera. */
  public final MarkerOptions a(boolean flat) {
    this.flat = flat;
    return this;
  }

  /** Sets the rotation in degrees clockwise, about the anchor. */
  public final MarkerOptions b(float rotation) {
    this.rotation = rotation;
    return this;
  }

  /** Sets the z-index: markers with a higher one are drawn over the others. */
  public final MarkerOptions a(float zIndex) {
    this.zIndex = zIndex;
    return this;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, version);
    SafeParcelWriter.writeParcelable(dest, 2, position, flags, false);
    SafeParcelWriter.writeString(dest, 3, title, false);
    SafeParcelWriter.writeString(dest, 4, snippet, false);
    SafeParcelWriter.writeIBinder(dest, 5, icon == null ? null : icon.getValue().asBinder(), false);
    SafeParcelWriter.writeFloat(dest, 6, anchorU);
    SafeParcelWriter.writeFloat(dest, 7, anchorV);
    SafeParcelWriter.writeBoolean(dest, 8, draggable);
    SafeParcelWriter.writeBoolean(dest, 9, visible);
    SafeParcelWriter.writeBoolean(dest, 10, flat);
    SafeParcelWriter.writeFloat(dest, 11, rotation);
    SafeParcelWriter.writeFloat(dest, 12, infoWindowAnchorU);
    SafeParcelWriter.writeFloat(dest, 13, infoWindowAnchorV);
    SafeParcelWriter.writeFloat(dest, 14, alpha);
    SafeParcelWriter.writeFloat(dest, 15, zIndex);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
