/*
 * Value object pairing an int activity type with an int confidence and a version code. getType
 * folds raw types above 15 into 4, and toString names the folded type. equals and hashCode use the
 * raw type and the confidence but not the version code. writeToParcel writes the type as id 1, the
 * confidence as id 2 and the version code as id 1000, matching DetectedActivityCreator.
 */
package com.google.android.m4b.maps.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;

/**
 * This class encapsulates one probable activity that is recognized along with a confidence.
 */
public final class DetectedActivity implements Parcelable {

  /**
   * Order by decreasing confidence, or if that is the same then order by increasing activity type
   * value.
   */
  private static Comparator<DetectedActivity> comparator = new Comparator<DetectedActivity>() {

    @Override
    public int compare(DetectedActivity lhs, DetectedActivity rhs) {
      // Arguments are swapped in the confidence comparison to sort in descending order, so
      // confidences 80 and 60 put the 80 entry first. Equal confidences fall back to getType in
      // ascending order, so raw types 20 and 4 compare as equal.
      Integer lhsConf = Integer.valueOf(lhs.confidence);
      Integer rhsConf = Integer.valueOf(rhs.confidence);
      int sub = rhsConf.compareTo(lhsConf);
      return (sub == 0) ? Integer.valueOf(lhs.getType()).compareTo(Integer.valueOf(rhs.getType())) : sub;
    }
  };

  public static final DetectedActivityCreator CREATOR = new DetectedActivityCreator();
  int confidence;
  int type;

  /**
   * Get the type of activity represented by this object; types above 15 are reported as 4
   * (UNKNOWN).
   */
  public final int getType() {
    // For example, 16 reads as 4 and 15 stays 15; negative values pass through unchanged.
    return (type > 15) ? 4 : type;
  }
  
    private final int versionCode;
    public DetectedActivity(int versionCode, int type, int confidence) {
    this.versionCode = versionCode;
    this.type = type;
    this.confidence = confidence;
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (getClass() != other.getClass()) {
      return false;
    }
    DetectedActivity detectedActivity = (DetectedActivity) other;
    // Compares the raw type, so types 16 and 20 differ here even though getType returns 4 for
    // both.
    return this.type == detectedActivity.type
        && this.confidence == detectedActivity.confidence;
  }

  public final int hashCode() {
    return Arrays.hashCode(new Object[] { Integer.valueOf(this.type), Integer.valueOf(this.confidence) });
  }

  /**
   * Returns a human readable string describing the detected activity.
   */
  public final String toString() {
    String str;
    // Values 0 to 5, 7 and 8 get names. Any other folded value, such as 6 or 9, is printed as its
    // number, and raw 20 prints UNKNOWN.
    switch (getType()) {
      case 0:
        str = "IN_VEHICLE";
        break;
      case 1:
        str = "ON_BICYCLE";
        break;
      case 2:
        str = "ON_FOOT";
        break;
      case 3:
        str = "STILL";
        break;
      case 4:
        str = "UNKNOWN";
        break;
      case 5:
        str = "TILTING";
        break;
      case 7:
        str = "WALKING";
        break;
      case 8:
        str = "RUNNING";
        break;
      default:
        str = Integer.toString(getType());
        break;
    }
    String typeName = String.valueOf(str);
    int conf = this.confidence;
    return new StringBuilder(String.valueOf(typeName).length() + 48).append("DetectedActivity [type=")
        .append(typeName).append(", confidence=").append(conf).append("]").toString();
  }

  public final void writeToParcel(Parcel out, int flags) {
    int start = com.google.android.m4b.maps.n.c.a(out);
    com.google.android.m4b.maps.n.c.a(out, 1, this.type);
    com.google.android.m4b.maps.n.c.a(out, 2, this.confidence);
    com.google.android.m4b.maps.n.c.a(out, 1000, this.versionCode);
    com.google.android.m4b.maps.n.c.a(out, start);
  }

  public final int describeContents() {
    return 0;
  }
}
