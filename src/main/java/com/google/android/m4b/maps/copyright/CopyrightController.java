package com.google.android.m4b.maps.copyright;

import android.content.res.Resources;
import android.widget.TextView;

import com.google.android.m4b.maps.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Copyright controller that manages displaying copyright information on the map.
 */
public final class CopyrightController {

  private final Resources resources;

  final TextView textView;

  public CopyrightController(Resources resources, TextView textView) {
    this.resources = resources;
    this.textView = textView;
  }

  /**
   * Joins the names with ", " in the set's iteration order, which a HashSet does not fix:
   * {"A","B"} may give "A, B" or "B, A". An empty set gives "", and a null set throws at size().
   */
  private static String join(HashSet<String> names) {
    if (names.size() == 0) {
      return "";
    }

    Iterator<String> iterator = names.iterator();
    StringBuilder result = new StringBuilder();

    boolean firstTime = true;
    while (iterator.hasNext()) {
      if (!firstTime) {
        result.append(", ");
      } else {
        firstTime = false;
      }
      result.append(iterator.next());
    }

    return result.toString();
  }

  /**
   * Update the copyright credits.
   *
   * @param mapDataOwners
   *          Map data owner names
   * @param imageryOwners
   *          Imagery owner names
   * @param forcedYearTo
   *          End year (to) for copyrights. -1 means current year.
   */
  public void updateCopyrights(HashSet<String> mapDataOwners, HashSet<String> imageryOwners,
      int forcedYearTo) {
    int yearTo = forcedYearTo;
    // Only the exact value -1 means the current year. Any other value, including 0 or negative
    // years, is passed through as given.
    if (yearTo == -1) {
      Calendar calendar = Calendar.getInstance();
      yearTo = calendar.get(Calendar.YEAR);
    }
    // The range start is set equal to the end, so the same year fills both year slots of a format.
    int yearFrom = yearTo;

    String mapDataOwnersStr = join(mapDataOwners);
    String imageryOwnersStr = join(imageryOwners);

    String copyrightString;
    // Four cases: both sets filled uses the full format, both empty the Google-only one, and one
    // filled the matching single-owner format. Both sets must be non-null.
    if (!mapDataOwners.isEmpty() && !imageryOwners.isEmpty()) {
      copyrightString =
          resources.getString(R.string.maps_dav_map_copyrights_full, yearFrom, yearTo,
              imageryOwnersStr, yearTo, mapDataOwnersStr);
    } else if (mapDataOwners.isEmpty() && imageryOwners.isEmpty()) {
      copyrightString =
          resources.getString(R.string.maps_dav_map_copyrights_google_only, yearTo);
    } else if (imageryOwners.isEmpty()) {
      copyrightString =
          resources.getString(R.string.maps_dav_map_copyrights_map_data_only, yearFrom,
              yearTo, mapDataOwnersStr);
    } else {
      copyrightString =
          resources.getString(R.string.maps_dav_map_copyrights_imagery_only, yearFrom, yearTo,
              imageryOwnersStr);
    }

    final String copyright = copyrightString.replaceAll("&copy;", "\u00A9");
    // TextView.post queues the update on the view's UI thread, so this method can be called from
    // another thread. The final local is captured by the runnable.
    textView.post(new Runnable() {
      @Override
      public void run() {
        textView.setText(copyright);
      }});
  }
}
