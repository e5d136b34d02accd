/*
 * Builds a t renderer from a hand-made tile and checks how it sorts features into layers and
 * passes. The Tile's cursor feeds seven features of several type codes to t.a. The test then
 * checks the pass bitmask per TileOptions, how many features were taken, and which passes each
 * layer array draws in, reading private fields by reflection. It also checks the names collected,
 * the labels handed to a SortedFeatures, and the time-based flags. The second test covers an empty
 * tile and a TileLayer built from a Proxy. VIEW wraps a GL10 proxy that ignores every call, so
 * drawing only records passes.
 */
package com.google.android.m4b.maps.bk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.m4b.maps.labels.LabelCandidate;
import com.google.android.m4b.maps.labels.LabelSource;
import com.google.android.m4b.maps.overlay.SortedFeatures;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.Feature;
import com.google.android.m4b.maps.shapes.FeatureList;
import com.google.android.m4b.maps.shapes.Metadata;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.shapes.TileLayer;
import com.google.android.m4b.maps.shapes.al;
import com.google.android.m4b.maps.shapes.ax;
import com.google.android.m4b.maps.shapes.bg;
import com.google.android.m4b.maps.util.TimeSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TileRendererTest {

  /**
   * Each feature's single index points into this array, and indices 0 to 4 are all used, so every
   * name should be reported.
   */
  private static final String[] NAMES = {"park", "lake", "road", "cafe", "bus"};

  @Test
  public void buildsLayersByFeatureTypeAndDrawsEachInItsPass() throws Exception {
    // Type codes in order: 6, 6, 3, 8 (Pin), 2 (Symbol), 5, 1; seven features reach the cursor,
    // while the renderer reports six.
    List<ax> features = Arrays.<ax>asList(
        new F(6, 1, 0), new F(6, 1, 1), new F(3, 1, 2), new Pin(3, 3), new Symbol(2, 4),
        new F(5, 1, 2), new F(1, 1, 0));
    t renderer = t.a(new Tile(features, 0), t.a, VIEW, CONFIG);

    CameraState flat = camera(0f);
    // Areas (pass 1), lines (2), pins (3) and the symbols' own pass (5).
    assertEquals(2 | 4 | 8 | 32, renderer.getTileIndex(flat, TileOptions.NORMAL));
    // AMBIENT leaves only bit 1, so just the pass-1 layer is drawn.
    assertEquals(2, renderer.getTileIndex(flat, TileOptions.AMBIENT));
    // Six features are taken, the unknown type is skipped.
    assertEquals(6, renderer.getCount());

    // Every pass from 1 to 15 is drawn once with NORMAL options, and the fields below record which
    // passes reached each layer.
    for (int pass = 1; pass <= 15; pass++) {
      renderer.draw(VIEW, flat, new ViewState(TileOptions.NORMAL, pass));
    }
    // The layer in field h draws only once, in pass 1.
    assertEquals(Arrays.asList(1), passes(renderer, "h"));
    // Lines and symbols are drawn in pass 2; symbols again in their own passes 4 to 8.
    assertEquals(Arrays.asList(2, 2), passes(renderer, "i_3"));
    assertEquals(Arrays.asList(2, 4, 5, 6, 7, 8), passes(renderer, "k"));
    // The layer in field j_3 draws only in pass 3.
    assertEquals(Arrays.asList(3), passes(renderer, "j_3"));

    List<String> names = new ArrayList<String>();
    // The names are compared as sets, so their order and any repeats do not matter; "tile" comes
    // from the tile's g().
    renderer.setFeatures(0, names);
    assertEquals(new HashSet<String>(Arrays.asList("tile", "park", "lake", "road", "cafe", "bus")),
        new HashSet<String>(names));

    // The labelled pin and symbol become labels, highest rank first.
    final List<Integer> ranks = new ArrayList<Integer>();
    // Pin has rank 3 and Symbol rank 2. Only these two reach addLabels, so the rank-1 features
    // give no labels.
    assertTrue(renderer.hasFeature(new SortedFeatures() {
      @Override
      public void addLabels(Iterator<LabelCandidate> labels) {
        while (labels.hasNext()) {
          ranks.add(labels.next().getRank());
        }
      }
    }));
    assertEquals(Arrays.asList(3, 2), ranks);

    // Fetched at time 0: usable, and not yet past its minute.
    assertTrue(renderer.accepts(null));
    assertFalse(renderer.isVisible(null));
    assertTrue(renderer.isReady());
  }

  @Test
  public void aTileWithNoFeaturesHasNoPassesAndNoLabels() {
    // A fetch time of -1, unlike the 0 above, makes accepts(null) false.
    t renderer = t.a(new Tile(new ArrayList<ax>(), -1), t.a, VIEW, CONFIG);
    // Even with a 30-degree tilt, no feature means no pass bit is set.
    assertEquals(0, renderer.getTileIndex(camera(30f), TileOptions.NORMAL));
    assertFalse(renderer.hasFeature(null));
    assertFalse(renderer.accepts(null));
    // The renderer's isEmpty stays false here, even though the tile's own isEmpty() returns true
    // for this empty list.
    assertFalse(renderer.isEmpty());

    // A tile of another kind gives a renderer with no labels either.
    TileLayer plain = (TileLayer) Proxy.newProxyInstance(TileLayer.class.getClassLoader(),
        new Class<?>[] {TileLayer.class}, (proxy, method, args) -> new Projection(12, 10, 20));
    assertFalse(t.a(plain, t.a, VIEW, CONFIG).hasFeature(null));
  }

  @SuppressWarnings("unchecked")
  private static List<Integer> passes(t renderer, String field) throws Exception {
    // Reads the private field by name, so renaming it in t breaks this lookup with
    // NoSuchFieldException.
    java.lang.reflect.Field f = t.class.getDeclaredField(field);
    f.setAccessible(true);
    Object layers = f.get(renderer);
    List<Integer> passes = new ArrayList<Integer>();
    // The field holds an array whose elements are either layers of type d or further arrays of
    // them. Both forms are flattened in array order into one list of drawn passes.
    for (Object layer : (Object[]) layers) {
      if (layer instanceof Object[]) {
        for (Object inner : (Object[]) layer) {
          passes.addAll(((d) inner).drawnPasses);
        }
      } else {
        passes.addAll(((d) layer).drawnPasses);
      }
    }
    return passes;
  }

  private static CameraState camera(float tilt) {
    // Looks at the origin at zoom 12 on a 256 by 256 view, the same zoom as the tile's Projection
    // and the features' getZoom.
    return new CameraState(new ViewportState(new c(0, 0), 12f, tilt, 0f, 0f), 256, 256, 1f);
  }

  /**
   * The proxy returns null for every call; that suits void methods, but a GL10 method with a
   * primitive return would throw NullPointerException when the null is unboxed.
   */
  private static final MapView VIEW = new MapView((GL10) Proxy.newProxyInstance(
      GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> null));

  private static final MapConfig CONFIG = null;

  /** A feature of a type, with a rank and one name. */
  private static class F implements ax {
    final int type;
    final int rank;
    final int name;

    F(int type, int rank, int name) {
      this.type = type;
      this.rank = rank;
      this.name = name;
    }

    @Override
    public int getTypeCode() {
      return type;
    }

    @Override
    public int[] getIndices() {
      return new int[] {name};
    }

    @Override
    public int getRank() {
      return rank;
    }

    @Override
    public int getExtent() {
      // Extent and estimated size are the same fixed 10 for every feature.
      return 10;
    }

    @Override
    public LabelSource getStyle() {
      return null;
    }

    @Override
    public Metadata getGeometry() {
      return null;
    }

    @Override
    public int getZoom() {
      return 12;
    }

    @Override
    public int estimateSize() {
      return 10;
    }
  }

  /** A type 8 feature with one label. */
  private static final class Pin extends F implements bg {
    Pin(int rank, int name) {
      super(8, rank, name);
    }

    @Override
    public int c() {
      return 1;
    }
  }

  /** A type 2 feature with labels. */
  private static final class Symbol extends F implements com.google.android.m4b.maps.av.m {
    Symbol(int rank, int name) {
      super(2, rank, name);
    }

    @Override
    public int c() {
      return 2;
    }
  }

  private static final class Tile implements al {
    final List<ax> features;
    /**
     * n() returns this fetch time; the tests use 0 for a fresh tile and -1 for the empty one.
     */
    final long fetched;

    Tile(List<ax> features, long fetched) {
      this.features = features;
      this.fetched = fetched;
    }

    @Override
    public Projection getCoord() {
      return new Projection(12, 10, 20);
    }

    @Override
    public RenderParams getBounds() {
      return null;
    }

    @Override
    public int h() {
      return 0;
    }

    @Override
    public String[] g() {
      return new String[] {"tile"};
    }

    @Override
    public int d() {
      return 0;
    }

    @Override
    public String[] i() {
      return NAMES;
    }

    @Override
    public FeatureList.Cursor l() {
      // A fresh cursor on each call, starting at feature 0 with its mark at 0.
      return new FeatureList.Cursor() {
        int next;
        int mark;

        @Override
        public boolean hasNext() {
          return next < features.size();
        }

        @Override
        public Feature next() {
          return features.get(next++);
        }

        @Override
        public Feature peek() {
          // peek reads without advancing; past the end, List.get throws IndexOutOfBoundsException.
          return features.get(next);
        }

        @Override
        public void mark() {
          mark = next;
        }

        @Override
        public void reset() {
          // reset rewinds to the last mark(), or to the start if mark was never called.
          next = mark;
        }
      };
    }

    @Override
    public ax a(int index) {
      return features.get(index);
    }

    @Override
    public long n() {
      return fetched;
    }

    @Override
    public int getCount() {
      return features.size();
    }

    @Override
    public boolean contains(TimeSource time) {
      // contains and intersects both answer false, and add does nothing, for any TimeSource.
      return false;
    }

    @Override
    public boolean intersects(TimeSource time) {
      return false;
    }

    @Override
    public void add(TimeSource time) {}

    @Override
    public int getZoom() {
      return 12;
    }

    @Override
    public boolean isEmpty() {
      return features.isEmpty();
    }
  }
}
