/*
 * Drives the indoor layer through a level switch in a two-level building and checks the list of
 * pass types it offers and how many frames its fades take. setUp builds the layer, attaches it to
 * a recording GL view, and registers a StyleGroup for the mall with a ground and a basement level.
 * It then hands the mall to the shared state object from h.a(). Each test picks a level through
 * choose(), reads pass types with passes(), and drains animation with framesUntilStill(), which
 * advances the Robolectric clock. tearDown releases the layer and clears the state so the next
 * test starts with no buildings.
 */
package com.google.android.m4b.maps.be;

import static com.google.android.m4b.maps.be.g.a_2.ANIMATED_ELEVATED_COLOR;
import static com.google.android.m4b.maps.be.g.a_2.DROP_SHADOWS_INNER;
import static com.google.android.m4b.maps.be.g.a_2.ELEVATED_COLOR;
import static com.google.android.m4b.maps.be.g.a_2.UNDERGROUND_COLOR;
import static com.google.android.m4b.maps.be.g.a_2.UNDERGROUND_MODE_MASK;
import static com.google.android.m4b.maps.be.g.a_2.UNDERGROUND_STENCIL;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.m4b.maps.labels.KeyedLabelSource;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.labels.LabelSource;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.GlRecorder;
import com.google.android.m4b.maps.shapes.StyleGroup;
import com.google.android.m4b.maps.shapes.StyleGroupEntry;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class IndoorLayerTest {
  /**
   * One fixed camera at the world origin and zoom 18 on a 256 by 256 view, shared by every
   * b(CAMERA) and drawLayer call.
   */
  private static final CameraState CAMERA =
      new CameraState(new ViewportState(new c(0, 0), 18.0f, 0.0f, 0.0f, 0.0f), 256, 256, 1.0f);
  /**
   * JUnit makes a new instance per test method, so this counter gives each test a distinct name:
   * mall0, mall1, and so on.
   */
  private static int buildings;

  private final GlRecorder gl = new GlRecorder();
  private final com.google.android.m4b.maps.as.h state = com.google.android.m4b.maps.as.h.a();
  /** A new building per test, as the indoor state is shared. */
  private final String name = "mall" + buildings++;
  private final LabelSource.Key mall = new LabelSource.Key(name);
  /**
   * The second argument is 0 for ground and -1 for the basement; the tests switch between exactly
   * these two.
   */
  private final LabelSource.Key ground = new LabelSource.Key(name + "/G", 0);
  private final LabelSource.Key basement = new LabelSource.Key(name + "/B1", -1);
  private as layer;

  @Before
  public void setUp() {
    layer = (as) l.a(RuntimeEnvironment.getApplication().getResources(), state,
        new com.google.android.m4b.maps.bz.ae(), () -> null);
    // o() here is paired with p() in tearDown.
    layer.o();
    layer.setListener(gl.view(), (background, now) -> { });
    com.google.android.m4b.maps.ax.d.a().a(new StyleGroup(mall,
        asList(new StyleGroupEntry(ground), new StyleGroupEntry(basement))));
    // tearDown passes null to this same a(Set) to undo it.
    state.a(Collections.singleton(mall));
    state.c(mall);
  }

  @After
  public void tearDown() {
    layer.p();
    state.a((Set<LabelSource.Key>) null);
  }

  @Test
  public void switchingToTheBasementFadesBothLevelsThenDrawsItUnderground() {
    // Before any level is chosen, a single ELEVATED_COLOR pass is offered.
    assertEquals(asList(ELEVATED_COLOR), passes());

    choose(basement);
    // Right after the switch, the list holds the mask pass and two animated passes instead of a
    // single colour pass.
    assertEquals(asList(UNDERGROUND_MODE_MASK, ANIMATED_ELEVATED_COLOR, ANIMATED_ELEVATED_COLOR),
        passes());
    // Going down takes 24 frames of b(CAMERA) returning 2; the upward switch in the other test
    // takes 20.
    assertEquals(24, framesUntilStill());
    List<g> passes = new ArrayList<g>();
    layer.a(passes);
    // Once the fades end, the basement is drawn as mask, colour, inner shadows and stencil, in
    // that order.
    assertEquals(asList(UNDERGROUND_MODE_MASK, UNDERGROUND_COLOR, DROP_SHADOWS_INNER,
        UNDERGROUND_STENCIL), types(passes));

    // The basement's labels get a group of their own.
    Set<LabelGroup> groups = new HashSet<LabelGroup>();
    layer.a(groups, new HashMap<LabelGroup, com.google.android.m4b.maps.shapes.at>());
    // This reads only the first element of an unordered set, so the check is exact only while a
    // single group is added.
    assertEquals(basement, ((KeyedLabelSource<?>) groups.iterator().next()).getKey());
    // The faded-in mask dims the map above it.
    ViewState mask = new ViewState(TileOptions.NORMAL, 0);
    // The mask pass from the still list is given as the tile of a NORMAL view state at pass 0.
    mask.setTile(passes.get(0));
    layer.drawLayer(gl.view(), CAMERA, mask);
    assertEquals(1, gl.calls("glDrawArrays").size());
  }

  @Test
  public void aSwitchNeedsAnotherLevelAndTimesItsFadesByDirection() {
    choose(basement);
    framesUntilStill();
    // The same level again: nothing fades.
    choose(basement);
    assertEquals(asList(UNDERGROUND_MODE_MASK, UNDERGROUND_COLOR, DROP_SHADOWS_INNER,
        UNDERGROUND_STENCIL), passes());
    // A b(CAMERA) result of 0 here means the layer asks for no further frames after a repeat
    // choice.
    assertEquals(0, layer.b(CAMERA));
    // Up to ground level: shorter fades, and the mask fades out with them.
    choose(ground);
    assertEquals(asList(UNDERGROUND_MODE_MASK, ANIMATED_ELEVATED_COLOR, ANIMATED_ELEVATED_COLOR),
        passes());
    assertEquals(20, framesUntilStill());
    assertEquals(asList(ELEVATED_COLOR), passes());
  }

  private void choose(LabelSource.Key level) {
    // Selects the level for this test's mall through the state's g() object; the pass list changes
    // on the next read.
    state.g().a(new com.google.android.m4b.maps.bz.b(mall), level);
  }

  /** Lets the mask fade run out, then counts the frames until the layer asks for no more. */
  private int framesUntilStill() {
    // The 400 ms jump puts the time-based mask fade past its end before the frame counting starts.
    ShadowSystemClock.advanceBy(Duration.ofMillis(400));
    int frames = 0;
    // The loop has no cap: it ends only when b(CAMERA) returns something other than 2, and each
    // call counts as one frame.
    while (layer.b(CAMERA) == 2) {
      frames++;
    }
    return frames;
  }

  private List<g.a_2> passes() {
    List<g> passes = new ArrayList<g>();
    layer.a(passes);
    return types(passes);
  }

  private static List<g.a_2> types(List<g> passes) {
    List<g.a_2> types = new ArrayList<g.a_2>();
    for (g pass : passes) {
      // Only the pass type from b() is kept, so the assertions compare order and kind, not the
      // pass objects.
      types.add(pass.b());
    }
    return types;
  }
}
