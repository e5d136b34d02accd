/*
 * Turns one map tile's features into groups of drawable pieces and label candidates, then draws
 * those groups pass by pass through the LayerRenderer interface. The static factory a walks the
 * tile's feature cursor once to sort pieces into per-pass arrays, then scans the features again by
 * index to collect label candidates and sort them by rank. getTileIndex reports which draw levels
 * have content as a bit mask, drawLabels sets up shared state for a level, and draw loads the tile
 * transform and draws the array for that level between a matrix push and pop. bind and unbind pass
 * the view to every piece, getCount and getLimit total their vertices and bytes, and b, accepts
 * and isVisible track the earliest start time and a point one minute after it.
 */
package com.google.android.m4b.maps.bk;

import android.os.SystemClock;

import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.label.Label;
import com.google.android.m4b.maps.label.LabelLayer;
import com.google.android.m4b.maps.label.LayerRenderer;
import com.google.android.m4b.maps.label.StrokeLayer;
import com.google.android.m4b.maps.labels.LabelCandidate;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.overlay.SortedFeatures;
import com.google.android.m4b.maps.overlay.StyleInfo;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.overlay.TileTransforms;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.FeatureList;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.shapes.TileLayer;
import com.google.android.m4b.maps.shapes.TileParam;
import com.google.android.m4b.maps.shapes.al;
import com.google.android.m4b.maps.shapes.ax;
import com.google.android.m4b.maps.shapes.StyleGroup;
import com.google.android.m4b.maps.shapes.StyleGroupEntry;
import com.google.android.m4b.maps.shapes.TileStyle;
import com.google.android.m4b.maps.shapes.bg;
import com.google.android.m4b.maps.shapes.bm;
import com.google.android.m4b.maps.util.TimeSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

/**
 * The constructor is private, so instances come only from the static factory a, which fills the
 * per-pass arrays once; after that only B, q, A, C, D, E, z, y, p_3 and r_3 change.
 */
public final class t implements LayerRenderer {
  /**
   * The first three styles are chosen when the indoor level number is positive, and the last three
   * when it is negative. Within each set the choice depends on zoom: above 18.5, above 16.5, or
   * lower.
   */
  private static final a_2.b b_3 = new a_2.b(
      0.0f, 120.0f, false, -48.0f, 48.0f, true, 0.0f, 0x6fffffff);

  /**
   * Within the positive-level set the second and the fourth and fifth values shrink as the zoom
   * band rises: 120, 60, 30 and ±48, ±24, ±6.
   */
  private static final a_2.b d_3 = new a_2.b(
      0.0f, 60.0f, false, -24.0f, 24.0f, true, 0.0f, 0x6fffffff);

  private static final a_2.b f = new a_2.b(
      0.0f, 30.0f, false, -6.0f, 6.0f, true, 0.0f, 0x6fffffff);

  private static final a_2.b c = new a_2.b(
      48.0f, 120.0f, true, -0.0f, 0.0f, false, 0.0f, 0xccffffff);

  private static final a_2.b e = new a_2.b(
      24.0f, 60.0f, true, -0.0f, 0.0f, false, 0.0f, 0xccffffff);

  private static final a_2.b g = new a_2.b(
      16.0f, 40.0f, true, -0.0f, 0.0f, false, 0.0f, 0xccffffff);


  public static final com.google.android.m4b.maps.bd.a_2 a =
      com.google.android.m4b.maps.bd.a_2.a;


  /**
   * Only when the tile is an al are the layers, the label list q, the names in u and the expiry
   * times filled in. For any other tile the result has no layers and q stays empty.
   */
  public static t a(
      TileLayer tile, com.google.android.m4b.maps.bd.a_2 theme,
      MapView view, MapConfig styler) {
    // s_3 keeps this projection as given, while the constructor also stores a stripped copy in t
    // that draw and the style lookup use.
    Projection at = tile.getCoord();
    t result = new t(at, styler);

    if (tile instanceof al) {
      al features = (al) tile;
      // v becomes the value getPriority returns; for a tile that is not an al it stays at the int
      // default of 0.
      result.v = features.h();
      // Names from g() go into u, which setFeatures later hands out along with each piece's own
      // names.
      for (String s : features.g()) {
        result.u.add(s);
      }
      // w is the bounds passed to the style lookup for type-7 features further down.
      result.w = features.getBounds();
      result.x = features.d();
      String[] names = features.i();
      FeatureList.Cursor it;

      ArrayList<o> areaBuilders = new ArrayList<o>();
      ArrayList<d> lineBuilders = new ArrayList<d>();
      ArrayList<List<p>> symbolBuilders = new ArrayList<List<p>>();
      ArrayList<p> symbolColumn = new ArrayList<p>();
      ArrayList<d> detailBuilders = new ArrayList<d>();
      ArrayList<StrokeLayer> iconBuilders = new ArrayList<StrokeLayer>();
      ArrayList<LabelLayer> rasterBuilders = new ArrayList<LabelLayer>();
      // Type-8 features that l.a rejects are added to one of these two collectors instead of
      // getting a piece of their own, and type-3 builders receive one of them as an argument; the
      // first becomes j_3 and the second m.
      j.a_2 pinBuilder =
          new j.a_2(result.s_3, names);
      j.a_2 labelBuilder =
          new j.a_2(result.s_3, names);
      // lineLayer starts true and turns false for good after the first type-2 builder whose c() is
      // true. From then on, types 5, 3 and 8 go to detailBuilders and labelBuilder instead of
      // lineBuilders and pinBuilder. Example: cursor types 5, 2 (c() true), 5 put the first type-5
      // piece in i_3 and the second in l_3.
      boolean lineLayer = true;
      // symbolColumn is the only list ever added, so k, when built, has exactly one row holding
      // every type-2 builder in cursor order.
      symbolBuilders.add(symbolColumn);
      // Handed to a_2.a for every type-3 feature; it stays null unless the indoor lookup below
      // finds a nonzero level.
      a_2.b lastIndoorStyle = null;

      // Get the current state of the indoor map overlay, if available.
      TileStyle indoor =
          (TileStyle) features.getCoord().resolve(TileParam.Type.INDOOR);
      // Each step of this lookup can yield null, and any null leaves lastIndoorStyle unset; the
      // indoor style's id is the key both for finding the StyleGroup and for the entry inside it.
      if (indoor != null) {
        com.google.android.m4b.maps.labels.LabelSource.Key layerKey = indoor.getId();
        com.google.android.m4b.maps.ax.d cache = com.google.android.m4b.maps.ax.d.a();
        if (cache != null) {
          StyleGroup entry = cache.a(layerKey);
          if (entry != null) {
            StyleGroupEntry metadata = entry.getEntry(layerKey);
            if (metadata != null) {
              // When the level number is zero, or no metadata is found, lastIndoorStyle stays
              // null. Example: a positive level number at zoom 17 picks d_3, a negative one e.
              if (metadata.getId().getLevelNumber() > 0) {
                // The comparisons are strict, so a zoom of exactly 18.5 falls into the middle band
                // and exactly 16.5 into the lowest.
                if (features.getCoord().getZoom() > 18.5f) {
                  lastIndoorStyle = f;
                } else if (features.getCoord().getZoom() > 16.5f) {
                  lastIndoorStyle = d_3;
                } else {
                  lastIndoorStyle = b_3;
                }
              } else if (metadata.getId().getLevelNumber() < 0) {
                if (features.getCoord().getZoom() > 18.5f) {
                  lastIndoorStyle = g;
                } else if (features.getCoord().getZoom() > 16.5f) {
                  lastIndoorStyle = e;
                } else {
                  lastIndoorStyle = c;
                }
              }
            }
          }
        }
      }

      long lastYield = SystemClock.uptimeMillis();
      // Only the skipped and default paths call it.next() directly; every other case hands it to a
      // builder method or collector instead.
      for (it = features.l(); it.hasNext();) {
        ax feature = (ax) it.peek();
        // Features whose type code theme.a rejects get no piece at all in this pass, though the
        // later index scan still sees them.
        boolean skipped = !theme.a(feature.getTypeCode());
        if (skipped) {
          it.next();
          continue;
        }
        switch (feature.getTypeCode()) {
          case 2: {
            p builder =
                p.a(result.s_3, names, it, view);
            // Once lineLayer is false this check stops calling c(), so later type-2 builders
            // cannot switch it back.
            if (lineLayer) {
              lineLayer = !builder.c();
            }
            symbolColumn.add(builder);
            break;
          }
          case 5: {
            d builder =
                l.a(result.s_3, names, it, view);
            if (lineLayer) {
              lineBuilders.add(builder);
            } else {
              detailBuilders.add(builder);
            }
            break;
          }
          case 3: {
            if (lineLayer) {
              d builder = a_2.a(result.s_3, names, it,
                  pinBuilder, lastIndoorStyle, view);
              lineBuilders.add(builder);
            } else {
              d builder = a_2.a(result.s_3, names, it,
                  labelBuilder, lastIndoorStyle, view);
              detailBuilders.add(builder);
            }
            break;
          }
          case 8: {
            // A type-8 feature that l.a accepts becomes a separate piece; any other is appended to
            // whichever collector is current.
            if (l.a((bg) feature)) {
              if (lineLayer) {
                d builder =
                    l.a(result.s_3, names, it, view);
                lineBuilders.add(builder);
              } else {
                d builder =
                    l.a(result.s_3, names, it, view);
                detailBuilders.add(builder);
              }
            } else {
              if (lineLayer) {
                pinBuilder.a(it);
              } else {
                labelBuilder.a(it);
              }
            }
            break;
          }
          // Types 6, 4 and 9 ignore lineLayer and always go to their own lists.
          case 6: {
            o builder =
                o.a(result.s_3, names, it, view);
            areaBuilders.add(builder);
            break;
          }
          case 4: {
            StrokeLayer builder =
                StrokeLayer.build(result.s_3, names, it);
            iconBuilders.add(builder);
            break;
          }
          case 9: {
            LabelLayer builder =
                LabelLayer.create(result.s_3, names, it);
            rasterBuilders.add(builder);
            break;
          }
          default:
            it.next();
            break;
        }
        // Yield the thread after every 10 ms of work.
        long now = SystemClock.uptimeMillis();
        if (now - lastYield > 10L) {
          Thread.yield();
          lastYield = now;
        }
      }

      // Each array is left null when its list is empty; null means the matching draw level has
      // nothing, and every later method checks for null before using an array.
      if (areaBuilders.size() > 0) {
        result.h =
            areaBuilders.toArray(new o[areaBuilders.size()]);
      }
      if (lineBuilders.size() > 0) {
        result.i_3 =
            lineBuilders.toArray(new d[lineBuilders.size()]);
      }
      // Only row 0 is checked, which is enough because symbolBuilders has one row.
      if (symbolBuilders.get(0).size() > 0) {
        result.k = new p[symbolBuilders.size()][];
        for (int i = 0; i < result.k.length; ++i) {
          List<p> column = symbolBuilders.get(i);
          p[] batches =
              column.toArray(new p[column.size()]);
          result.k[i] = batches;
        }
      }
      if (detailBuilders.size() > 0) {
        result.l_3 =
            detailBuilders.toArray(new d[detailBuilders.size()]);
      }
      if (iconBuilders.size() > 0) {
        result.n_3 =
            iconBuilders.toArray(new StrokeLayer[iconBuilders.size()]);
      }
      if (rasterBuilders.size() > 0) {
        result.o_3 =
            rasterBuilders.toArray(new LabelLayer[rasterBuilders.size()]);
      }
      // The arguments 3 and 10 equal the draw levels at which j_3 and m are drawn.
      result.j_3 = pinBuilder.a(3);
      result.m = labelBuilder.a(10);

      // Collect the features of the types below, then sort them by rank.
      int featureCount = features.getCount();
      result.q = new ArrayList<LabelCandidate>(featureCount);
      for (int i = 0; i < featureCount; ++i) {
        ax feature = features.a(i);
        switch (feature.getTypeCode()) {
          // Type 7 always yields a candidate; its zoom range is then rewritten through the tile's
          // style info, and its names join u.
          case 7:
            result.a(feature);
            com.google.android.m4b.maps.shapes.MapFeature mapFeature = (com.google.android.m4b.maps.shapes.MapFeature) feature;
            StyleInfo style =
                result.G.getStyleInfoProvider().getStyleInfo(
                  result.t.getOrigin(), result.w);
            // The min zoom is truncated to an int before projecting; a negative result keeps the
            // feature's own value. Example: min zoom 12.7 is projected as 12, and if that returns
            // -1 the min zoom stays 12.7.
            float minZoom = style.projectZoom((int) mapFeature.getMinZoom());
            if (minZoom < 0) {
              minZoom = mapFeature.getMinZoom();
            }
            mapFeature.setMinZoom(minZoom);
            float maxZoom = style.refineZoom((int) mapFeature.getMaxZoom());
            if (maxZoom < 0) {
              // Example: a max zoom of 15 gives 16, and 21.5 gives 22, since the value is capped at
              // 22.
              maxZoom = Math.min(22, mapFeature.getMaxZoom() + 1);
            }
            mapFeature.setMaxZoom(maxZoom);
            for (int index : feature.getIndices()) {
              // Indices outside names are passed over rather than read.
              if (index >= 0 && index < names.length) {
                result.u.add(names[index]);
              }
            }
            break;
          case 8:              // fall-through.
          case 11:
            // Types 8 and 11 share this check; features whose c() is zero or below are left out of
            // q.
            if (((bg) feature).c() > 0) {
              result.a(feature);
            }
            break;
          case 2:
            if (((com.google.android.m4b.maps.av.m) feature).c() > 0) {
              result.a(feature);
            }
            break;
          default:
            break;
        }
      }
      // Orders labels by the rank of their feature, highest first.
      Collections.sort(result.q, new Comparator() {
        public int compare(Object lhs, Object rhs) {
          LabelCandidate lhf = (LabelCandidate) lhs;
          LabelCandidate rhf = (LabelCandidate) rhs;
          // Subtracting lhs rank from rhs rank puts higher ranks first: for ranks 3 and 5, compare
          // returns 2, so the rank-5 label sorts ahead.
          return rhf.getFeature().getRank() - lhf.getFeature().getRank();
        }
      });

      // Only bm tiles give r_3; it is handed out once by a(Set).
      if (features instanceof bm) {
        result.r_3 = ((bm) features).p();
      }

      // Sets D and E from the tile's value, so accepts and isVisible work only for al tiles with a
      // non-negative value.
      result.b(features.n());
    }

    return result;
  }

  @Override
  public boolean isReady() {
    // Null means draw has not yet run, so a fresh tile counts as ready; after the first draw the
    // stored result is used, and unbind sets it false.
    return C == null || C;
  }


  @Override
  public boolean hasFeature(SortedFeatures list) {
    // Returns false without touching list when there are no candidates; otherwise the labels are
    // added in rank order.
    if (q.isEmpty()) {
      return false;
    }
    list.addLabels(q.iterator());
    return true;
  }


  /**
   * One-shot hand-off: r_3 is cleared after copying, so a second call returns false and adds
   * nothing.
   */
  public boolean a(Set<com.google.android.m4b.maps.labels.LabelSource> list) {
    if (r_3 != null) {
      list.addAll(r_3);
      r_3 = null;
      return true;
    }
    return false;
  }


  private final void a(ax feature) {
    // The null source is replaced when setLabelSource is given a group that differs from B.
    q.add(new LabelCandidate(feature, null));
  }


  @Override
  public void setLabelSource(LabelGroup source) {
    // Skips the rebuild when the source is unchanged. Otherwise every label is rebuilt with the
    // new source, and A = -1 makes getLimit() recount label sizes.
    if (LabelGroup.equal(source, B)) {
      return;
    }
    B = source;
    // Replacing in place keeps the rank order set by the sort in a.
    for (int i = 0; i < q.size(); ++i) {
      LabelCandidate label = q.get(i);
      com.google.android.m4b.maps.shapes.Feature feat = label.getFeature();
      q.set(i, new LabelCandidate(feat, B));
    }
    A = -1;
  }


  @Override
  public int getTileIndex(CameraState state, TileOptions view) {
    // With the AMBIENT option and area pieces present, only bit 1 (value 2) is reported and every
    // other piece is left out; without h the full mask below is built.
    if (view == TileOptions.AMBIENT && h != null) {
      return 1 << 1;
    }
    // Bit n marks draw level n as having content. Example: with only h and m present the result is
    // 2 + 1024 = 1026; level 15 is never reported here.
    int bits = 0;
    if (h != null) {
      bits |= 1 << 1;
    }
    if (i_3 != null) {
      bits |= 1 << 2;
    }
    if (j_3 != null) {
      bits |= 1 << 3;
    }
    if (k != null) {
      bits |= p.a(state, view);
    }
    if (l_3 != null) {
      bits |= 1 << 9;
    }
    if (m != null) {
      bits |= 1 << 10;
    }
    if (n_3 != null) {
      // Pass 12 is always reported when icons exist, but pass 11 only when the tilt is above
      // zero.
      if (state.getTilt() > 0.0f) {
        bits |= 1 << 11;
      }
      bits |= 1 << 12;
    }
    if (o_3 != null) {
      bits |= 1 << 13;
    }
    if (com.google.android.m4b.maps.be.i.a) {
      if ((bits & 0x2) != 0) {
        bits |= 0x2;
      }
    }
    return bits;
  }

  /**
   * Sets up the shared drawing state for one pass, chosen by the level. The pass numbers are the
   * same ones a(markers, ...) draws. Passes 14 and any unlisted index do nothing.
   */
  @Override
  public void drawLabels(MapView view, CameraState state,
      ViewState options) {
    TileOptions surface = options.getMode();
    int index = options.getLevel();
    // Levels 2 and 9 share one setup, as do 3 and 10, and 11 and 12 pass the level on to
    // StrokeLayer.
    switch (index) {
      case 1:
        o.a(view);
        break;
      case 2:
        a_2.a(view, options);
        break;
      case 3:
        j.a(view);
        break;
      case 4:
        p.a(view, state.getZoom(), s_3);
        break;
      case 5:
        p.a(view, state.getZoom(), s_3, surface);
        break;
      case 6:
        state.getZoom();
        p.a(view);
        break;
      case 7:
        p.b(view, state.getZoom(), s_3);
        break;
      case 8:
        state.getZoom();
        p.d(view);
        break;
      case 9:
        a_2.a(view, options);
        break;
      case 10:
        j.a(view);
        break;
      case 11:
        StrokeLayer.applyPass(view, index);
        break;
      case 12:
        StrokeLayer.applyPass(view, index);
        break;
      case 13:
        LabelLayer.setupBlend(view);
        break;
      case 15:
        r.a(view, options);
        break;
    }
  }


  @Override
  public void draw(MapView markers, CameraState state,
      ViewState options) {
    // When stacked, the k pieces are drawn only at level 5 with sub-passes, and levels 4, 6, 7 and
    // 8 skip them; otherwise level 5 draws k once, and levels 2, 4, 6, 7 and 8 each draw k too.
    boolean stacked = markers.G() > 0 && markers.H();
    GL10 gl = markers.getGL();
    // The push is matched by the pop after the switch, so every level, including 14 that draws
    // nothing, leaves the matrix as it found it.
    gl.glPushMatrix();
    // z caches the camera version, and y is recomputed only when that value changes.
    if (state.getVersion() != z) {
      z = state.getVersion();
      com.google.android.m4b.maps.av.c cur = t.getOrigin();
      // F is a static scratch buffer shared by all instances; only its first two slots are written
      // and read here. Example: a center at screen point (100.4, 57.6) is moved to the world point
      // under (100, 58).
      if (!state.isAnimating() && state.getTilt() == 0.0f &&
          state.getBearing() == 0.0f &&
          state.getZoom() == (int) state.getZoom()) {
        // Snap the center to whole pixels when the view is flat and the zoom whole.
        state.toScreen(cur, F);
        cur = state.screenToWorld(Math.round(F[0]),
                             Math.round(F[1]));
      }
      // y receives four floats that are loaded on every draw, even when the camera version has not
      // changed.
      TileTransforms.compute(markers, state, cur, t.getZoom(), y);
    }
    TileTransforms.load(gl, y);

    switch (options.getLevel()) {
      case 1:
        if (h != null) {
          for (o layer : h) {
            layer.draw(markers, state, options);
          }
        }
        break;
      case 2:
        if (i_3 != null) {
          for (d layer : i_3) {
            layer.draw(markers, state, options);
          }
        }
        if (k != null) {
          for (p[] layerArray : k) {
            for (p layer : layerArray) {
              layer.draw(markers, state, options);
            }
          }
        }
        break;
      case 3:
        if (j_3 != null) {
          for (j layer : j_3) {
            layer.draw(markers, state, options);
          }
        }
        break;
      case 4:
        if (!stacked && k != null) {
          for (p[] layerArray : k) {
            for (p layer : layerArray) {
              layer.draw(markers, state, options);
            }
          }
        }
        break;
      case 5:
        if (stacked && k != null) {
          TileOptions surface = options.getMode();
          // For each column, the mask picks up to four sub-passes. Each one runs drawLabels setup for
          // its own options before drawing: level 4, then the given options, then level 6, then
          // the given options again.
          int mask = p.a(state, surface);
          // Both ViewStates keep the caller's mode and only change the level to 4 or 6.
          ViewState ambient = new ViewState(surface, 4);
          ViewState occluded = new ViewState(surface, 6);
          for (p[] layerArray : k) {
            // Bits 4 to 8 of the mask select sub-passes per column. Example: a mask with bits 4
            // and 5 set draws each column twice, first at level 4 and then with the given options;
            // bits 7 and 8 together still give a single sub-pass.
            if ((mask & (1 << 4)) != 0) {
              drawLabels(markers, state, ambient);
              for (p layer : layerArray) {
                layer.draw(markers, state, ambient);
              }
            }
            if ((mask & (1 << 5)) != 0) {
              drawLabels(markers, state, options);
              for (p layer : layerArray) {
                layer.draw(markers, state, options);
              }
            }
            if ((mask & (1 << 6)) != 0) {
              markers.o();
              drawLabels(markers, state, occluded);
              for (p layer : layerArray) {
                layer.draw(markers, state, occluded);
              }
            }
            if ((mask & (1 << 7 | 1 << 8)) != 0) {
              markers.n();
              drawLabels(markers, state, options);
              for (p layer : layerArray) {
                layer.draw(markers, state, options);
              }
            }
          }
        } else if (k != null) {
          for (p[] layerArray : k) {
            for (p layer : layerArray) {
              layer.draw(markers, state, options);
            }
          }
        }
        break;
      case 6:
        if (!stacked && k != null) {
          for (p[] layerArray : k) {
            for (p layer : layerArray) {
              layer.draw(markers, state, options);
            }
          }
        }
        break;
      case 7:
        if (!stacked && k != null) {
          for (p[] layerArray : k) {
            for (p layer : layerArray) {
              layer.draw(markers, state, options);
            }
          }
        }
        break;
      case 8:
        if (!stacked && k != null) {
          for (p[] layerArray : k) {
            for (p layer : layerArray) {
              layer.draw(markers, state, options);
            }
          }
        }
        break;
      case 9:
        if (l_3 != null) {
          for (d layer : l_3) {
            layer.draw(markers, state, options);
          }
        }
        break;
      case 10:
        if (m != null) {
          for (j layer : m) {
            layer.draw(markers, state, options);
          }
        }
        break;
      case 11:
        if (n_3 != null) {
          for (StrokeLayer layer : n_3) {
            layer.draw(markers, state, options);
          }
        }
        break;
      case 12:
        if (n_3 != null) {
          for (StrokeLayer layer : n_3) {
            layer.draw(markers, state, options);
          }
        }
        break;
      case 13:
        if (o_3 != null) {
          for (LabelLayer layer : o_3) {
            layer.draw(markers, state, options);
          }
        }
        break;
      case 14:
        break;
      case 15:
        r.a.a(markers, state, options);
        break;
    }
    gl.glPopMatrix();
    // C is computed only once, after the first draw; from then on it changes only when unbind sets
    // it false. Example: a tile with only h comes out true, while one with any i_3 piece comes out
    // false when F() is true and ai.b.a is false.
    if (C == null) {
      if (!markers.F() || com.google.android.m4b.maps.ai.b.a) {
        C = Boolean.TRUE;
      } else {
        C = i_3 == null &&
            k == null &&
            j_3 == null &&
            l_3 == null &&
            m == null &&
            n_3 == null &&
            o_3 == null ;
      }
    }
  }

  @Override
  public Projection getViewport() {
    // Returns the projection as given to the constructor, not the stripped copy in t.
    return s_3;
  }

  @Override
  public void bind(MapView view) {
    // Pieces are bound in array order; p_3 is bound once and then cleared, so a later bind or
    // unbind skips it.
    if (h != null) {
      for (o layer : h) {
        layer.bind(view);
      }
    }
    if (i_3 != null) {
      for (d layer : i_3) {
        layer.bind(view);
      }
    }
    if (j_3 != null) {
      for (j layer : j_3) {
        layer.bind(view);
      }
    }
    if (k != null) {
      for (p[] layerArray : k) {
        for (p layer : layerArray) {
          layer.bind(view);
        }
      }
    }
    if (l_3 != null) {
      for (d layer : l_3) {
        layer.bind(view);
      }
    }
    if (m != null) {
      for (j layer : m) {
        layer.bind(view);
      }
    }
    if (n_3 != null) {
      for (StrokeLayer layer : n_3) {
        layer.bind(view);
      }
    }
    if (p_3 != null) {
      p_3.bind(view);
      p_3 = null;
    }
    if (o_3 != null) {
      for (LabelLayer layer : o_3) {
        layer.bind(view);
      }
    }
  }

  @Override
  public void unbind(MapView view) {
    // Setting C false first makes isReady return false from this point on.
    C = Boolean.FALSE;
    if (h != null) {
      for (o layer : h) {
        layer.unbind(view);
      }
    }
    if (i_3 != null) {
      for (d layer : i_3) {
        layer.unbind(view);
      }
    }
    if (j_3 != null) {
      for (j layer : j_3) {
        layer.unbind(view);
      }
    }
    if (k != null) {
      for (p[] layerArray : k) {
        for (p layer : layerArray) {
          layer.unbind(view);
        }
      }
    }
    if (l_3 != null) {
      for (d layer : l_3) {
        layer.unbind(view);
      }
    }
    if (m != null) {
      for (j layer : m) {
        layer.unbind(view);
      }
    }
    if (n_3 != null) {
      for (StrokeLayer layer : n_3) {
        layer.unbind(view);
      }
    }
    if (p_3 != null) {
      p_3.unbind(view);
      p_3 = null;
    }
    if (o_3 != null) {
      for (LabelLayer layer : o_3) {
        layer.unbind(view);
      }
    }
  }

  @Override
  public boolean accepts(TimeSource time) {
    // A negative D means no start time was set, so this returns false; otherwise it turns true
    // only strictly after D.
    return D >= 0 && TimeSource.now() > D;
  }

  @Override
  public boolean isVisible(TimeSource time) {
    // E is set in b to one minute after D, so this turns true 60000 ms after accepts does.
    return E >= 0 && TimeSource.now() > E;
  }

  public void b(long startTime) {
    if (startTime < 0) {
      return;
    }
    // Keeps the earliest start time seen. Example: from D = -1, b(5000) sets D = 5000 and E =
    // 65000; b(7000) then changes nothing, and b(3000) sets D = 3000 and E = 63000. Negative input
    // is ignored.
    if (D < 0 || startTime < D) {
      D = startTime;
      E = D + (60L * 1000L);
    }
  }

  @Override
  public boolean isEmpty() {
    // Returns true as soon as any h piece's c() is true; with h null, or no such piece, the result
    // is false.
    if (h != null) {
      for (o layer : h) {
        if (!layer.c()) {
          continue;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void clear() {
    // Only the h pieces take part here and in setTime and setScale; the other arrays are not
    // touched.
    if (h != null) {
      for (o layer : h) {
        layer.e();
      }
    }
  }

  @Override
  public void setTime(long time) {
    if (h != null) {
      for (o layer : h) {
        layer.a(3000L);
      }
    }
  }

  @Override
  public void setScale(float scale) {
    if (h != null) {
      for (o layer : h) {
        layer.a(scale);
      }
    }
  }

  @Override
  public void setCopyrights(Collection<String> list) {
    // Do nothing.
  }

  @Override
  public void setFeatures(int id, Collection list) {
    // If list is a Set, a name found both in u and in a piece appears once; a List keeps every
    // copy.
    list.addAll(u);
    if (h != null) {
      for (o layer : h) {
        list.addAll(layer.getNames());
      }
    }
    if (i_3 != null) {
      for (d layer : i_3) {
        list.addAll(layer.getNames());
      }
    }
    if (j_3 != null) {
      for (j layer : j_3) {
        list.addAll(layer.getNames());
      }
    }
    if (k != null) {
      for (p[] layerArray : k) {
        for (p layer : layerArray) {
          list.addAll(layer.getNames());
        }
      }
    }
    if (l_3 != null) {
      for (d layer : l_3) {
        list.addAll(layer.getNames());
      }
    }
    if (m != null) {
      for (j layer : m) {
        list.addAll(layer.getNames());
      }
    }
    if (n_3 != null) {
      for (StrokeLayer layer : n_3) {
        list.addAll(layer.getNames());
      }
    }
    if (o_3 != null) {
      for (LabelLayer layer : o_3) {
        list.addAll(layer.getNames());
      }
    }
  }


  @Override
  public int getPriority() {
    return v;
  }

  @Override
  public int getCount() {
    // Sums the vertex counts of every non-null array; the order of the blocks does not affect the
    // total.
    int vertices = 0;
    if (h != null) {
      for (o layer : h) {
        vertices += layer.getVertexCount();
      }
    }
    if (j_3 != null) {
      for (j layer : j_3) {
        vertices += layer.getVertexCount();
      }
    }
    if (k != null) {
      for (p[] layerArray : k) {
        for (p layer : layerArray) {
          vertices += layer.getVertexCount();
        }
      }
    }
    if (m != null) {
      for (j layer : m) {
        vertices += layer.getVertexCount();
      }
    }
    if (n_3 != null) {
      for (StrokeLayer layer : n_3) {
        vertices += layer.getVertexCount();
      }
    }
    if (o_3 != null) {
      for (LabelLayer layer : o_3) {
        vertices += layer.getVertexCount();
      }
    }
    if (i_3 != null) {
      for (d layer : i_3) {
        vertices += layer.getVertexCount();
      }
    }
    if (l_3 != null) {
      for (d layer : l_3) {
        vertices += layer.getVertexCount();
      }
    }
    return vertices;
  }

  @Override
  public int getLimit() {
    // Starts from 256, adds 16 for each non-null array plus its pieces' byte sizes, then adds the
    // label size. Example: only h with one 100-byte piece and no labels gives 256 + 16 + 100 + 24
    // = 396.
    int size = 0;
    if (h != null) {
      size += 256 + 16;
      for (o layer : h) {
        size += layer.getByteSize();
      }
    } else {
      size += 256;
    }
    if (j_3 != null) {
      size += 16;
      for (j layer : j_3) {
        size += layer.getByteSize();
      }
    }
    if (k != null) {
      size += 16;
      for (p[] layerArray : k) {
        for (p layer : layerArray) {
          size += layer.getByteSize();
        }
      }
    }
    if (m != null) {
      size += 16;
      for (j layer : m) {
        size += layer.getByteSize();
      }
    }
    if (n_3 != null) {
      size += 16;
      for (StrokeLayer layer : n_3) {
        size += layer.getByteSize();
      }
    }
    if (o_3 != null) {
      size += 16;
      for (LabelLayer layer : o_3) {
        size += layer.getByteSize();
      }
    }
    if (i_3 != null) {
      size += 16;
      for (d layer : i_3) {
        size += layer.getByteSize();
      }
    }
    if (l_3 != null) {
      size += 16;
      for (d layer : l_3) {
        size += layer.getByteSize();
      }
    }
    int labelSize = A;
    // -1 marks the label size as stale; the recount starts at 24, adds each candidate's extent and
    // is cached in A until setLabelSource resets it.
    if (labelSize == -1) {
      labelSize = 24;
      for (LabelCandidate label : q) {
        labelSize += label.getExtent();
      }
      A = labelSize;
    }
    size += labelSize;
    return size;
  }


  private t(Projection tile, MapConfig styler) {
    s_3 = tile;
    G = styler;
    // draw reads the origin and zoom from this stripped copy, and the type-7 style lookup uses its
    // origin.
    t = s_3.stripParams();
    // Created here so setFeatures can add u for every tile, including ones that are not al.
    u = new HashSet<String>();
  }


  /**
   * Each per-pass array stays null when the tile produced no pieces for it; h is drawn at level 1,
   * i_3 at 2, j_3 at 3, k at 2 and 4 to 8, l_3 at 9, m at 10, n_3 at 11 and 12, and o_3 at 13.
   */
  private o[] h;
  private d[] i_3;
  private j[] j_3;
  private p[][] k;
  private j[] m;
  private d[] l_3;
  private StrokeLayer[] n_3;
  private LabelLayer[] o_3;

  /**
   * Bound or unbound once and then set to null.
   */
  private Label p_3;
  private final Projection s_3;
  private int x;
  private RenderParams w;
  /**
   * Filled only for bm tiles and cleared by a(Set) once handed out.
   */
  private Set<com.google.android.m4b.maps.labels.LabelSource> r_3;
  /**
   * The four tile transform values, recomputed when the camera version differs from z and loaded
   * on every draw.
   */
  private float[] y = new float[4];
  private final Projection t;

  private final MapConfig G;
  private LabelGroup B = null;
  /**
   * The camera version for which y was last computed.
   */
  private long z = 0;
  /**
   * Label candidates sorted by rank, highest first; rebuilt in place when the label source
   * changes.
   */
  private ArrayList<LabelCandidate> q = new ArrayList<LabelCandidate>();
  private int v;
  private final HashSet<String> u;

  private static float[] F = new float[8];

  /**
   * Null until the first draw sets it, then true or false as computed there; unbind sets it false.
   */
  private Boolean C = null;
  /**
   * -1 means the label size must be recounted in getLimit; volatile so a reset from setLabelSource
   * is seen by other threads.
   */
  private volatile int A = -1;
  /**
   * -1 means no start time; b only moves it earlier.
   */
  private long D = -1;
  /**
   * Always one minute after D once b has set it, or -1 before that.
   */
  private long E = -1;
}
