/*
 * Declares many FieldMaps and fills them in a single static block; four of them are public:
 * rootSpec, labelSpec, tileSpec and overlaySpec. tileSpec is the deepest, since it nests ten maps,
 * including ConfigFlags.defaults, cameraSpec and gestureSpec, and some of those nest further maps.
 * rootSpec, clickSpec and tapSpec nest one another in a loop, so the structure is a graph rather
 * than a tree. Field initializers run before the static block, so every map passed as a nested
 * value is already non-null.
 */
package com.google.android.m4b.maps.bw;

import com.google.android.m4b.maps.bt.ConfigFlags;
import com.google.android.m4b.maps.bx.ColorSpec;
import com.google.android.m4b.maps.bx.StringSpec;
import com.google.android.m4b.maps.q.FieldMap;
import com.google.android.m4b.maps.q.Markers;

public final class MapSpec {

  private static FieldMap zoomSpec = new FieldMap();

  private static FieldMap panSpec = new FieldMap();

  public static final FieldMap rootSpec = new FieldMap();

  public static final FieldMap labelSpec = new FieldMap();

  private static FieldMap tiltSpec = new FieldMap();

  private static FieldMap bearingSpec = new FieldMap();

  public static final FieldMap tileSpec = new FieldMap();

  private static FieldMap fadeSpec = new FieldMap();

  private static FieldMap pulseSpec = new FieldMap();

  private static FieldMap bounceSpec = new FieldMap();

  private static FieldMap scaleSpec = new FieldMap();

  private static FieldMap rotateSpec = new FieldMap();

  private static FieldMap lineSpec = new FieldMap();

  private static FieldMap cameraSpec = new FieldMap();

  private static FieldMap easeSpec = new FieldMap();

  private static FieldMap flingSpec = new FieldMap();

  private static FieldMap frictionSpec = new FieldMap();

  private static FieldMap gestureSpec = new FieldMap();

  private static FieldMap clickSpec = new FieldMap();

  private static FieldMap tapSpec = new FieldMap();

  private static FieldMap holdSpec = new FieldMap();

  public static final FieldMap overlaySpec = new FieldMap();
  static {
    zoomSpec.addField(533, 1, null).addField(548, 2, null)
        .addField(542, 3, Long.valueOf(2));
    panSpec.addField(533, 1, null).addField(548, 2, null).addField(533, 3, null);
    // The final clickSpec entry starts the loop from rootSpec to clickSpec to tapSpec and back to
    // rootSpec. The scalar defaults here are Long.valueOf(4), Long.valueOf(0) and Markers.FALSE.
    rootSpec.addField(548, 1, null).addField(548, 2, null)
        .addField(539, 3, StringSpec.SCHEMA).addField(548, 12, null)
        .addField(548, 4, null).addField(542, 5, Long.valueOf(4))
        .addField(542, 6, Long.valueOf(0)).addField(539, 7, ColorSpec.SCHEMA)
        .addField(548, 8, null).addField(536, 9, null)
        .addField(548, 13, null).addField(536, 11, Markers.FALSE)
        .addField(548, 14, null).addField(539, 16, clickSpec);
    // Of labelSpec's entries, only the last has a non-null scalar default, Markers.FALSE. It nests
    // the same StringSpec.SCHEMA that rootSpec nests.
    labelSpec.addField(533, 1, null).addField(539, 2, StringSpec.SCHEMA)
        .addField(548, 3, null).addField(530, 4, null)
        .addField(536, 5, Markers.FALSE);
    tiltSpec.addField(542, 1, Long.valueOf(0));
    bearingSpec.addField(542, 1, Long.valueOf(0)).addField(542, 2, Long.valueOf(1))
        .addField(531, 3, null);
    // Reading ConfigFlags.defaults here triggers ConfigFlags' class initialization if it has not
    // run yet. Apart from its ten nested maps, tileSpec's entries default to Markers.TRUE,
    // Markers.FALSE, null or Long.valueOf(2).
    tileSpec.addField(539, 1, cameraSpec).addField(539, 2, gestureSpec)
        .addField(536, 7, null).addField(536, 3, Markers.TRUE)
        .addField(536, 4, Markers.TRUE).addField(539, 6, ConfigFlags.defaults)
        .addField(536, 8, Markers.FALSE).addField(536, 27, Markers.FALSE)
        .addField(539, 28, fadeSpec).addField(536, 29, Markers.FALSE)
        .addField(539, 30, pulseSpec).addField(539, 32, bounceSpec)
        .addField(542, 9, Long.valueOf(2)).addField(536, 10, Markers.FALSE)
        .addField(539, 11, tiltSpec).addField(536, 12, Markers.TRUE)
        .addField(536, 13, Markers.TRUE).addField(536, 14, Markers.FALSE)
        .addField(1045, 15, null).addField(536, 16, Markers.FALSE)
        .addField(539, 17, lineSpec)
        .addField(539, 19, bearingSpec).addField(539, 20, rotateSpec)
        .addField(536, 24, Markers.FALSE)
        .addField(536, 25, Markers.FALSE).addField(536, 36, Markers.FALSE)
        .addField(536, 26, Markers.FALSE)
        .addField(536, 31, Markers.TRUE).addField(536, 33, Markers.TRUE)
        .addField(536, 34, Markers.FALSE)
        .addField(536, 35, null);
    // fadeSpec, pulseSpec, bounceSpec and scaleSpec all begin with the same (547, 1, null) entry
    // and differ only in the entries that follow it.
    fadeSpec.addField(547, 1, null).addField(533, 2, null);
    pulseSpec.addField(547, 1, null);
    bounceSpec.addField(547, 1, null).addField(536, 2, null);
    scaleSpec.addField(547, 1, null).addField(536, 2, Markers.FALSE)
        .addField(536, 3, Markers.FALSE).addField(536, 4, Markers.FALSE)
        .addField(536, 5, Markers.FALSE).addField(542, 6, null)
        .addField(542, 7, null);
    rotateSpec.addField(542, 1, Long.valueOf(6)).addField(542, 2, Long.valueOf(1))
        .addField(536, 7, null).addField(536, 3, Markers.TRUE)
        .addField(536, 4, Markers.FALSE).addField(542, 5, Long.valueOf(0))
        .addField(536, 6, Markers.FALSE);
    lineSpec.addField(1054, 1, null).addField(536, 2, Markers.TRUE)
        .addField(1054, 3, null).addField(542, 4, Long.valueOf(0));
    // cameraSpec carries the largest Long default in this class, 1000, and nests easeSpec and
    // flingSpec. flingSpec in turn nests frictionSpec, which sits three levels below tileSpec.
    cameraSpec.addField(542, 1, Long.valueOf(1000)).addField(542, 2, Long.valueOf(1))
        .addField(531, 3, null).addField(542, 5, Long.valueOf(1))
        .addField(536, 6, Markers.FALSE).addField(1054, 7, null)
        .addField(1051, 10, easeSpec).addField(542, 8, Long.valueOf(0))
        .addField(536, 9, Markers.FALSE).addField(539, 11, flingSpec);
    easeSpec.addField(542, 1, null);
    flingSpec.addField(542, 1, Long.valueOf(1)).addField(539, 3, frictionSpec);
    frictionSpec.addField(533, 1, Long.valueOf(0)).addField(533, 2, Long.valueOf(0));
    // gestureSpec is nested directly by tileSpec, and scaleSpec, filled earlier in this block, is
    // its only nested map.
    gestureSpec.addField(536, 1, null).addField(536, 2, null)
        .addField(542, 20, Long.valueOf(1)).addField(536, 3, Markers.TRUE)
        .addField(536, 4, Markers.TRUE).addField(536, 6, Markers.TRUE)
        .addField(539, 5, scaleSpec).addField(536, 7, Markers.FALSE)
        .addField(536, 8, Markers.FALSE);
    clickSpec.addField(539, 1, tapSpec);
    // tapSpec nests rootSpec, which closes the loop that rootSpec opens through clickSpec.
    // Following nested maps from rootSpec leads back to it after three steps.
    tapSpec.addField(539, 1, rootSpec).addField(536, 2, null);
    holdSpec.addField(1051, 1, rootSpec).addField(533, 2, null)
        .addField(542, 3, null).addField(539, 4, tileSpec);
    // overlaySpec is public and nests no other map. Its only non-null defaults are Long.valueOf(0)
    // and Markers.FALSE.
    overlaySpec.addField(542, 1, Long.valueOf(0)).addField(536, 2, null)
        .addField(536, 3, Markers.FALSE)
        .addField(1045, 4, null).addField(1045, 5, null).addField(536, 6, null);
  }

}
