/*
 * Holds one signed-in account's profile strings, photo URI, expiry and granted scopes, and moves
 * it between JSON text, a canonical JSON form and a parcel. fromJson parses stored text,
 * writeToParcel writes numbered fields, and SignInAccountCreator reads those fields back; both of
 * these routes end in the package-private constructor. equals and hashCode both compare the toJson
 * string, so two accounts match when every non-null field and the sorted scope URIs agree.
 */
package com.google.android.m4b.maps.account;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.m4b.maps.common.Scope;
import com.google.android.m4b.maps.common.Preconditions;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;
import com.google.android.m4b.maps.util.TimeSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignInAccount implements Parcelable {
  /**
   * Rebuilds instances from the numbered field layout that writeToParcel produces.
   */
  public static final Parcelable.Creator<SignInAccount> CREATOR = new SignInAccountCreator();
  private static TimeSource clock = TimeSource.INSTANCE;
  /**
   * Orders scopes by the lexical order of their URI strings, so toJson lists them the same way
   * whatever order they arrived in; for example, "b" then "a" is written as ["a","b"].
   */
  private static Comparator<Scope> scopeComparator = new Comparator<Scope>() {
    @Override
    public final int compare(Scope scope1, Scope scope2) {
      return scope1.getScopeUri().compareTo(scope2.getScopeUri());
    }
  };
  List<Scope> grantedScopes;
  private long expirationTime;
  private String email;
  private String id;
  private String obfuscatedIdentifier;
  private String displayName;
  private String serverAuthCode;
  private String tokenId;
  private Uri photoUrl;
  /**
   * Written as parcel field 1; fromJson always sets it to 2.
   */
  final int versionCode;

  /**
   * Returns null for a null or empty string. Otherwise it throws JSONException when
   * expirationTime, grantedScopes or the required identifier key is absent, and
   * NumberFormatException when expirationTime is not a decimal long. Missing optional keys become
   * null, except id, which becomes the empty string because optString is called without a default.
   */
  public static SignInAccount fromJson(String json) throws JSONException {
    if (TextUtils.isEmpty(json)) {
      return null;
    }
    JSONObject jsonObject = new JSONObject(json);
    String photoUrl = jsonObject.optString("photoUrl", null);
    Uri uri = !TextUtils.isEmpty(photoUrl) ? Uri.parse(photoUrl) : null;
    // getString also accepts a JSON number and turns it into text, so both "3600" and 3600 parse
    // to 3600.
    long parsedExpirationTime = Long.parseLong(jsonObject.getString("expirationTime"));
    // Scopes go through a HashSet, which drops repeated entries and does not keep the JSON order;
    // toJson sorts them again.
    Set<Scope> scopes = new HashSet<Scope>();
    JSONArray jsonArray = jsonObject.getJSONArray("grantedScopes");
    int length = jsonArray.length();
    for (int i = 0; i < length; i++) {
      scopes.add(new Scope(jsonArray.getString(i)));
    }
    String id = jsonObject.optString("id");
    String tokenId = jsonObject.optString("tokenId", null);
    String email = jsonObject.optString("email", null);
    String displayName = jsonObject.optString("displayName", null);
    // Required: getString throws if the key is absent, and the value then goes through
    // Preconditions.checkNotEmpty.
    String obfuscatedIdentifier = jsonObject.getString("obfuscatedIdentifier");
    Long expirationTime = Long.valueOf(parsedExpirationTime);
    if (expirationTime == null) {
      expirationTime = Long.valueOf(clock.currentTimeMillis() / 1000L);
    }
    String serverAuthCode = jsonObject.optString("serverAuthCode", null);
    // JSON-built accounts get version code 2; serverAuthCode is passed as null and assigned only
    // after construction.
    SignInAccount signInAccount = new SignInAccount(2, id, tokenId, email, displayName, uri, null, expirationTime, Preconditions
        .checkNotEmpty(obfuscatedIdentifier), new ArrayList<Scope>(Preconditions.checkNotNull(scopes)));
    signInAccount.serverAuthCode = serverAuthCode;
    return signInAccount;
  }

  /**
   * Stores the given list itself rather than a copy, so later changes by the caller show through
   * grantedScopes.
   */
  SignInAccount(int versionCode, String id, String tokenId, String email, String displayName, Uri photoUrl, String serverAuthCode,
      long expirationTime, String obfuscatedIdentifier, List<Scope> grantedScopes) {
    this.versionCode = versionCode;
    this.id = id;
    this.tokenId = tokenId;
    this.email = email;
    this.displayName = displayName;
    this.photoUrl = photoUrl;
    this.serverAuthCode = serverAuthCode;
    this.expirationTime = expirationTime;
    this.obfuscatedIdentifier = obfuscatedIdentifier;
    this.grantedScopes = grantedScopes;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof SignInAccount)) {
      return false;
    }
    // Because the scopes are sorted first, two accounts holding the same scopes in a different
    // order are equal.
    return toJson().toString().equals(((SignInAccount) obj).toJson().toString());
  }

  @Override
  public final int hashCode() {
    // Uses the same string as equals, so equal accounts get equal hash codes; each call rebuilds
    // the JSON and sorts again.
    return toJson().toString().hashCode();
  }

  /**
   * Null strings and a null photo URI are left out rather than written; expirationTime, the
   * identifier and the scope array are put on every call.
   */
  private final JSONObject toJson() {
    JSONObject jsonObject = new JSONObject();
    try {
      if (id != null) {
        jsonObject.put("id", id);
      }
      if (tokenId != null) {
        jsonObject.put("tokenId", tokenId);
      }
      if (email != null) {
        jsonObject.put("email", email);
      }
      if (displayName != null) {
        jsonObject.put("displayName", displayName);
      }
      if (photoUrl != null) {
        jsonObject.put("photoUrl", photoUrl.toString());
      }
      if (serverAuthCode != null) {
        jsonObject.put("serverAuthCode", serverAuthCode);
      }
      jsonObject.put("expirationTime", expirationTime);
      jsonObject.put("obfuscatedIdentifier", obfuscatedIdentifier);
      JSONArray jsonArray = new JSONArray();
      // Sorts the field's own list, not a copy, so equals, hashCode and toJson all reorder
      // grantedScopes as a side effect.
      Collections.sort(grantedScopes, scopeComparator);
      for (Scope scope : grantedScopes) {
        jsonArray.put(scope.getScopeUri());
      }
      jsonObject.put("grantedScopes", jsonArray);
      return jsonObject;
    } catch (JSONException e) {
      // The keys are fixed literals, so the checked JSONException is rethrown unchecked rather
      // than declared by callers.
      throw new RuntimeException(e);
    }
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // start is handed to finishObjectHeader to close the object opened here; field numbers 1 to 10
    // must match the cases in SignInAccountCreator.createFromParcel.
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, versionCode);
    SafeParcelWriter.writeString(dest, 2, id, false);
    SafeParcelWriter.writeString(dest, 3, tokenId, false);
    SafeParcelWriter.writeString(dest, 4, email, false);
    SafeParcelWriter.writeString(dest, 5, displayName, false);
    SafeParcelWriter.writeParcelable(dest, 6, photoUrl, flags, false);
    SafeParcelWriter.writeString(dest, 7, serverAuthCode, false);
    SafeParcelWriter.writeLong(dest, 8, expirationTime);
    SafeParcelWriter.writeString(dest, 9, obfuscatedIdentifier, false);
    SafeParcelWriter.writeTypedList(dest, 10, grantedScopes, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
