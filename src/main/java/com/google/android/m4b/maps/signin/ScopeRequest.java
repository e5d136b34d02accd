/*
 * Holds whether offline access is requested, together with a list of scopes. It writes them, along
 * with a version number, as fields 1 to 3 for ScopeRequestCreator to read back.
 */
package com.google.android.m4b.maps.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.common.Scope;
import com.google.android.m4b.maps.parcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class ScopeRequest implements Parcelable {
  final int versionCode;
  final boolean offlineAccess;
  final List<Scope> scopes;

  ScopeRequest(int versionCode, boolean offlineAccess, List<Scope> scopes) {
    this.versionCode = versionCode;
    this.offlineAccess = offlineAccess;
    this.scopes = scopes;
  }

  /**
   * Fixes the version at 1 and copies the set into an unmodifiable list in the set's iteration
   * order. A null set becomes an empty list, so scopes is never null on this path.
   */
  public ScopeRequest(boolean offlineAccess, Set<Scope> scopes) {
    this(1, offlineAccess, scopes == null ? Collections.emptyList()
        : Collections.unmodifiableList(new ArrayList<Scope>(scopes)));
  }

  public static final Creator<ScopeRequest> CREATOR = new ScopeRequestCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, this.versionCode);
    SafeParcelWriter.writeBoolean(dest, 2, this.offlineAccess);
    SafeParcelWriter.writeTypedList(dest, 3, this.scopes, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }

}
