/*
 * Tests that drive the circle, bubble, shadow and sky overlays through a recording GL view and
 * check the GL calls they make. Each test builds a 200x200 camera with camera(tilt), calls prepare
 * and/or drawLayer with the shared view and the NORMAL view state, then compares gl.calls for the
 * named calls against expected strings. Bubble and shadow tests also check their callbacks, touch
 * results and completion state.
 */
package com.google.android.m4b.maps.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.m4b.maps.render.GlRecorder;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.Polyline;
import com.google.android.m4b.maps.tile.TileInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies working Android classes, such as the Bitmap that Source creates.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlaysTest {
  /**
   * JUnit makes a new instance for each test method, so every test starts with its own recorder
   * and view.
   */
  private final GlRecorder gl = new GlRecorder();
  private final MapView view = gl.view();
  /**
   * The default view state for the draws; the sky test swaps in RASTER_ONLY to show the effect of
   * the tile option.
   */
  private final ViewState normal = new ViewState(TileOptions.NORMAL, 0);

  /** A 200x200 camera at zoom 15 over (0, 0): 128 world units a pixel. */
  private static CameraState camera(float tilt) {
    // Only the tilt varies; at 128 units a pixel the 200 pixel view spans 25600 world units.
    return new CameraState(new ViewportState(new c(0, 0), 15.0f, tilt, 0.0f, 0.0f), 200, 200,
        1.0f);
  }

  @Test
  public void circleIsScaledToItsDiameterAtItsCentre() {
    CameraState camera = camera(0);
    // The diameter set on the next line, 100 meters, gives the 50 meter radius used in the scale
    // below.
    CircleOverlay circle = new CircleOverlay(null, 0, 0, 0);
    d center = new d(0, 0, 0);
    circle.setCenterAndDiameter(center, 100);
    circle.drawLayer(view, camera, normal);

    // The unit ring and disc are scaled to 50 meters in world units, over the units per pixel.
    float scale = 50 * (float) center.g() / camera.getResolution();
    assertEquals(Arrays.asList("glScalef[" + scale + ", " + scale + ", " + scale + "]"),
        gl.calls("glScalef"));
    // Mode 6 (GL_TRIANGLE_FAN) fills the disc with 102 indices, and mode 2 (GL_LINE_LOOP) draws
    // the ring with 100; 5123 is GL_UNSIGNED_SHORT.
    assertEquals(Arrays.asList("glDrawElements[6, 102, 5123, null]",
        "glDrawElements[2, 100, 5123, null]"), gl.calls("glDrawElements"));
  }

  @Test
  public void circleTooSmallOrNotWhollyInViewIsNotDrawn() {
    CircleOverlay circle = new CircleOverlay(null, 0, 0, 0);
    // At 1 meter across the circle is too small to draw.
    circle.setCenterAndDiameter(new d(0, 0, 0), 1);
    circle.drawLayer(view, camera(0), normal);
    // The view is 25600 units wide; a circle 2000 meters across overflows it.
    circle.setCenterAndDiameter(new d(0, 0, 0), 2000);
    circle.drawLayer(view, camera(0), normal);
    // Both draws are checked together, so neither the tiny circle nor the overflowing one may
    // issue any draw call.
    assertEquals(Collections.emptyList(), gl.calls("glDraw"));
  }

  /** An item at (0, 0), the centre of the screen. */
  private static final class Item implements MapPolicy {
    /**
     * acquire adds one and release takes one away, so 0 after the bubble hides means every acquire
     * was matched by a release.
     */
    int acquired;

    @Override public int computeScore(float x, float y, CameraState camera) { return 0; }
    @Override public float getWeight() { return 1; }
    @Override public d getPosition() { return new d(0, 0, 0); }
    @Override public TileInfo getTileInfo() { return null; }
    /**
     * Always in view, so the bubble never drops the item for being off screen.
     */
    @Override public boolean isInView(CameraState camera) { return true; }
    @Override public Object getContent() { return "item"; }
    @Override public void acquire() { acquired++; }
    @Override public void release() { acquired--; }
  }

  /** A 40x30 bubble picture that counts its frames and taps. */
  private static final class Source implements ViewportPolicy {
    /**
     * The 40x30 size sets the icon bounds: x 100-20..100+20 and y 100-30..100, above the item.
     */
    Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    int frames;
    int taps;

    @Override public Bitmap getBitmap() { return bitmap; }
    @Override public boolean isHighlighted() { return false; }
    /**
     * Counts drawn frames; the test expects one frame per visible drawLayer.
     */
    @Override public void endDraw() { frames++; }
    @Override public void onTap() { taps++; }
    @Override public void onRelease() { }
  }

  @Test
  public void bubbleIsShownOverItsItemAndHitTestedOnItsIcon() {
    CameraState camera = camera(0);
    BubbleOverlay bubble = new BubbleOverlay(null);
    Item item = new Item();
    Source source = new Source();
    // shown and hidden collect the items passed to the listener, in call order.
    final List<MapPolicy> shown = new ArrayList<MapPolicy>();
    final List<MapPolicy> hidden = new ArrayList<MapPolicy>();
    bubble.setListener(new BubbleOverlay.BubbleListener() {
      @Override public void onBubbleShown(MapPolicy shownItem) { shown.add(shownItem); }
      @Override public void onBubbleHidden(MapPolicy hiddenItem) { hidden.add(hiddenItem); }
    });
    bubble.setItem(item, source);
    bubble.prepare(camera, view);
    bubble.drawLayer(view, camera, normal);
    // Mode 5 (GL_TRIANGLE_STRIP) with 4 vertices draws the bubble picture as a single quad.
    assertEquals(Arrays.asList("glDrawArrays[5, 0, 4]"), gl.calls("glDrawArrays"));
    assertEquals(1, source.frames);

    // The icon spans x 80..120 and y 70..100 over the item at the screen centre (100, 100).
    assertTrue(bubble.onTouchDown(80, 70, camera));
    // x 121 is one pixel right of the icon.
    assertFalse(bubble.onTouchDown(121, 90, camera));
    // y 101 is one pixel below the icon, under the item.
    assertFalse(bubble.onTouchDown(100, 101, camera));
    // A long press inside the icon is consumed and reaches the source as one onTap.
    assertTrue(bubble.onLongPress(100, 90, camera));
    assertEquals(1, source.taps);
    // A single tap inside the icon is consumed and reports the item as shown exactly once.
    assertTrue(bubble.onSingleTap(100, 90, null, camera));
    assertEquals(Arrays.<MapPolicy>asList(item), shown);

    // A tap beside the bubble hides it and lets its item go.
    assertFalse(bubble.onSingleTap(150, 150, null, camera));
    assertEquals(Arrays.<MapPolicy>asList(item), shown);
    assertEquals(Arrays.<MapPolicy>asList(item), hidden);
    assertEquals(0, item.acquired);
    bubble.drawLayer(view, camera, normal);
    // The count stays at 1, so a hidden bubble skips endDraw.
    assertEquals(1, source.frames);
  }

  @Test
  public void itemWithoutABubblePictureDrawsNothingEvenAfterAnotherHadOne() {
    CameraState camera = camera(0);
    BubbleOverlay bubble = new BubbleOverlay(null);
    Source blank = new Source();
    blank.bitmap = null;
    bubble.setItem(new Item(), new Source());
    // The second setItem replaces the first item, whose picture is not kept.
    bubble.setItem(new Item(), blank);
    bubble.onGlInit(view, null);
    bubble.prepare(camera, view);
    bubble.drawLayer(view, camera, normal);
    assertEquals(Collections.emptyList(), gl.calls("glDraw"));
  }

  private static final class Listener implements RenderListener {
    final List<String> calls = new ArrayList<String>();

    @Override
    public void onVisibilityChanged(boolean background, boolean roundNeeded) {
      // Records each visibility change as "background,roundNeeded".
      calls.add(background + "," + roundNeeded);
    }
  }

  private static ShadowOverlay shadow(Polyline base, Polyline hole) {
    // Every shadow in these tests has one hole and the same color and settings.
    return new ShadowOverlay(base, Collections.singletonList(hole), 2, 3, 0xff00ff00, true,
        false);
  }

  @Test
  public void shadowTriangulatesPolygonWithHoleThenReportsComplete() {
    CameraState camera = camera(0);
    // A square outer ring of 4 points with a square hole of 4 points inside it.
    ShadowOverlay shadow = shadow(
        Polyline.of(new int[] {0, 0, 10000, 0, 10000, 10000, 0, 10000}),
        Polyline.of(new int[] {2000, 2000, 4000, 2000, 4000, 4000, 2000, 4000}));
    Listener listener = new Listener();
    shadow.setListener(view, listener);
    shadow.prepare(camera, view);
    // prepare reports exactly one visibility change.
    assertEquals(Arrays.asList("true,false"), listener.calls);
    // The mesh is made but not yet in buffers.
    assertFalse(shadow.isComplete());

    shadow.drawLayer(view, camera, normal);
    // 8 ring points and one hole: 8 triangles, drawn once as 24 indices.
    assertEquals(Arrays.asList("glDrawElements[4, 24, 5123, null]"), gl.calls("glDrawElements"));
    assertTrue(shadow.isComplete());
  }

  @Test
  public void shadowShownAgainAfterPrepareIsRefilledOnDraw() {
    CameraState camera = camera(0);
    ShadowOverlay shadow = shadow(
        Polyline.of(new int[] {0, 0, 10000, 0, 10000, 10000, 0, 10000}),
        Polyline.of(new int[] {2000, 2000, 4000, 2000, 4000, 4000, 2000, 4000}));
    shadow.prepare(camera, view);
    // Setting the color to 0 and back after prepare must still leave a fill to draw.
    shadow.setColor(0);
    shadow.setColor(0xff00ff00);
    shadow.drawLayer(view, camera, normal);
    assertEquals(Arrays.asList("glDrawElements[4, 24, 5123, null]"), gl.calls("glDrawElements"));
  }

  @Test
  public void shadowWhoseRingsCannotBeTriangulatedDrawsNoFill() {
    CameraState camera = camera(0);
    // The outer ring has only 3 points and the hole only 2.
    ShadowOverlay shadow = shadow(Polyline.of(new int[] {0, 0, 10000, 0, 10000, 10000}),
        Polyline.of(new int[] {2000, 2000, 4000, 2000}));
    shadow.prepare(camera, view);
    shadow.drawLayer(view, camera, normal);
    assertEquals(Collections.emptyList(), gl.calls("glDrawElements"));
    // With no fill to draw, the shadow still counts as complete.
    assertTrue(shadow.isComplete());
  }

  @Test
  public void skyIsDrawnOnlyWhenTheCameraIsTilted() {
    SkyRenderer sky = new SkyRenderer();
    // Untilted, drawLayer makes no draw calls, even though prepare was never called.
    sky.drawLayer(view, camera(0), normal);
    assertEquals(Collections.emptyList(), gl.calls("glDrawArrays"));

    // Tilted 60 degrees, the top of the 30 degree view reaches past 62.5 degrees.
    sky.prepare(camera(60), view);
    sky.drawLayer(view, camera(60), normal);
    // A strip of 6 vertices fills the sky band.
    assertEquals(Arrays.asList("glDrawArrays[5, 0, 6]"), gl.calls("glDrawArrays"));

    sky.prepare(camera(60), view);
    sky.drawLayer(view, camera(60), new ViewState(TileOptions.RASTER_ONLY, 0));
    // The count stays at 1, so RASTER_ONLY suppresses the sky even when tilted.
    assertEquals(1, gl.calls("glDrawArrays").size());
  }
}
