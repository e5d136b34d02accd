/*
 * Robolectric tests of the map built by u.a and its view. setUp builds the map with a w whose
 * answers are the test's ambient flag and ambientKind, and with a bl whose runnable records
 * "untaken". It lays the view out at 200 by 200 and sets click and POI listeners that write
 * formatted strings into heard. The tests then flip switches and map types and check overlay
 * counts, layer kinds, base instances and the exact order of heard entries.
 */
package com.google.android.m4b.maps.al;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.RemoteException;
import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.be.l;
import com.google.android.m4b.maps.bz.ae;
import com.google.android.m4b.maps.bz.w;
import com.google.android.m4b.maps.label.Markers;
import com.google.android.m4b.maps.listeners.IOnMapClickListener;
import com.google.android.m4b.maps.listeners.OnMapLongClickListener;
import com.google.android.m4b.maps.listeners.OnPoiClickListener;
import com.google.android.m4b.maps.shapes.Attributes;
import com.google.android.m4b.maps.shapes.MapFeature;
import com.google.android.m4b.maps.shapes.Metadata;
import com.google.android.m4b.maps.overlay.Overlay;
import com.google.android.m4b.maps.shapes.Part;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.streetview.bd;
import com.google.android.m4b.maps.streetview.bg;
import com.google.android.m4b.maps.streetview.bl;
import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.MarkerInfo;
import com.google.android.maps.model.RuntimeRemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VectorMapViewTest {
  private final List<String> heard = new ArrayList<>();
  private t map;
  private u view;

  /** The session's ambient state, which a(int) and m() read. */
  private boolean ambient;
  /**
   * A single instance is kept so assertSame can tell it apart from the fixed RenderParams kinds.
   */
  private final RenderParams ambientKind = new RenderParams();

  @Before
  public void setUp() {
    Context context = RuntimeEnvironment.getApplication();
    map = u.a(new bg(context, new ae(), new com.google.android.m4b.maps.au.f(), new bd(false)),
        null, null, new bl(null, () -> heard.add("untaken")), null, false, null, null, null,
        new w() {
          @Override
          public boolean a() {
            return ambient;
          }

          @Override
          public RenderParams c() {
            return ambientKind;
          }
        }, null);
    view = (u) map.d();
    // A 200x200 view over the initial camera (0, 0) at zoom 2: 50 pixels are 17.578 degrees.
    view.layout(0, 0, 200, 200);
    map.a(new IOnMapClickListener.Stub() {
      @Override
      public void onMapClick(LatLng point) {
        heard.add(String.format("click %.3f,%.3f", point.a, point.b));
      }
    });
    map.a(new OnPoiClickListener.Stub() {
      @Override
      public void onPoiClick(MarkerInfo poi) {
        heard.add("poi " + poi.title + "/" + poi.snippet + String.format(" %.1f", poi.position.a));
      }
    });
  }

  /**
   * Only the name and position vary; every other argument is a fixed value.
   */
  private static MapFeature place(String name, c at) {
    return new MapFeature(1, null, at, null, new Part[0], null, null, new Attributes.Attribute[0],
        "label", Metadata.empty(), "title", 10, 5, -1, 0, "text", name, null, new int[0]);
  }

  /** The kind of the layer over the base that the map type laid, or null when there is none. */
  private RenderParams typeLayer(int layers) {
    List<Overlay> overlays = view.C().d();
    // When the count equals the baseline there is no extra layer; otherwise the kind comes from
    // the last overlay.
    return overlays.size() == layers ? null : ((l) overlays.get(overlays.size() - 1)).k();
  }

  @Test
  public void theFactorysViewTakesTheSwitchesAndTurnsTapsIntoClicksAndPicks() {
    int layers = view.C().d().size();
    map.a(2);
    assertTrue(map.a(true));
    assertTrue(map.b(true));
    assertTrue(map.c(true));
    // Imagery, traffic, indoor and the layer over the base tiles each add a layer.
    assertEquals(layers + 4, view.C().d().size());
    map.a(1);
    l base = view.D();
    map.a("[{\"stylers\":[{\"saturation\":-100}]}]");
    // The test expects a style string to replace the base instance on type 1.
    assertNotSame(base, view.D());

    // 50 px right of centre at zoom 2 is 360 / 1024 × 50 ≈ 17.578 degrees, and row 100 is the
    // centre row, so the expected click is at (0.000, 17.578).
    view.d(150, 100);
    assertTrue(view.C().i().accepts(Markers.of(place("Cafe", new c(new LatLng(10, 20))), "Cafe")));
    // The POI entry uses the place's name for both title and snippet and its latitude, 10.0.
    assertEquals(Arrays.asList("click 0.000,17.578", "untaken", "poi Cafe/Cafe 10.0"), heard);
  }

  @Test
  public void mapTypesLayTheirTilesOverTheBaseAndAnAmbientSessionOverridesThem() {
    int layers = view.C().d().size();
    map.a(2);
    // The test expects 2 and 4 to give SATELLITE, 3 to give TERRAIN, and 0 and 1 to give no extra
    // layer.
    assertSame(RenderParams.SATELLITE, typeLayer(layers));
    map.a(3);
    assertSame(RenderParams.TERRAIN, typeLayer(layers));
    map.a(4);
    assertSame(RenderParams.SATELLITE, typeLayer(layers));
    map.a(0);
    assertSame(null, typeLayer(layers));
    map.a(1);
    assertSame(null, typeLayer(layers));

    map.a(3);
    // With ambient set and m() called, the ambient kind replaces the type's layer; clearing the
    // flag and calling m() again brings TERRAIN back.
    ambient = true;
    map.m();
    assertSame(ambientKind, typeLayer(layers));
    ambient = false;
    map.m();
    assertSame(RenderParams.TERRAIN, typeLayer(layers));
  }

  @Test
  public void aStyleRebuildsTheBaseOnlyOnTheNormalMapAndTheLayerOverTheBaseWithIt() {
    map.a(3);
    l base = view.D();
    map.a("[]");
    // On type 3 a style leaves the base instance as it was; the later switch to 1 is what replaces
    // it.
    assertSame(base, view.D());
    map.a(1);
    assertNotSame(base, view.D());

    int layers = view.C().d().size();
    assertTrue(map.c(true));
    // A second c(true) must not add a second layer, so the overlay at index layers is the only one
    // it added.
    assertTrue(map.c(true));
    Overlay overBase = view.C().d().get(layers);
    map.a("[{}]");
    assertEquals(layers + 1, view.C().d().size());
    // After the style the count stays the same, but that overlay is a new instance.
    assertNotSame(overBase, view.C().d().get(layers));
  }

  @Test
  public void aMapMadeWithAStyleLaysTheStyledBase() {
    t styled = u.a(new bg(RuntimeEnvironment.getApplication(), new ae(),
        new com.google.android.m4b.maps.au.f(), new bd(false)), null, null, new bl(null, () -> { }),
        "[]", false, null, null, null, null, null);
    // A style string passed to the factory is expected to give a base of kind STYLED_BASE from the
    // start.
    assertSame(RenderParams.STYLED_BASE, ((u) styled.d()).D().k());
  }

  @Test
  public void layerSwitchesAddTheirLayerOnceAndTapsReachOnlyTheListenersSet() {
    int layers = view.C().d().size();
    assertTrue(map.a(true));
    assertTrue(map.a(true));
    assertTrue(map.b(true));
    assertTrue(map.b(true));
    assertEquals(layers + 2, view.C().d().size());
    assertFalse(map.a(false));
    assertFalse(map.b(false));
    // false is returned by both switches once turned off, and the count falls back to the
    // baseline.
    assertEquals(layers, view.C().d().size());

    // No long-click listener is set yet, so this call must add nothing to heard.
    view.f(100, 100);
    map.a(new OnMapLongClickListener.Stub() {
      @Override
      public void onMapLongClick(LatLng point) {
        heard.add("long click");
      }
    });
    view.f(100, 100);
    map.a((IOnMapClickListener) null);
    map.a((OnMapLongClickListener) null);
    view.f(100, 100);
    view.d(100, 100);
    // With both listeners cleared, the last two calls add only "untaken".
    assertEquals(Arrays.asList("long click", "untaken"), heard);

    map.a(new IOnMapClickListener.Stub() {
      @Override
      public void onMapClick(LatLng point) throws RemoteException {
        throw new RemoteException("gone");
      }
    });
    // A RemoteException thrown from the click listener is expected to reach the caller as
    // RuntimeRemoteException.
    assertThrows(RuntimeRemoteException.class, () -> view.d(100, 100));
  }
}
