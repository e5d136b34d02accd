/*
 * Checks that the compass overlay places its markers by camera heading, finds them by hit test,
 * and exposes them as accessibility nodes. matrixGl() builds a GL11 proxy that tracks only the
 * modelview and projection matrices, their push and pop stacks, and a 480 by 800 viewport, so the
 * overlay's drawFrame can compute real screen positions. Each test sets markers with setViewState
 * and draws one frame before querying. The tests then ask getHitIndex in GL window coordinates, or
 * read the accessibility node bounds, which are in view coordinates.
 */
package com.google.android.m4b.maps.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.opengl.Matrix;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import com.google.android.m4b.maps.geometry.MapCamera;
import com.google.android.maps.model.CameraPosition;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Deque;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompassOverlayTest {
  private static final int WIDTH = 480;
  private static final int HEIGHT = 800;

  /** A GL10/GL11 that keeps only the matrix stacks and the viewport, as the overlay reads them. */
  @SuppressWarnings("unchecked")
  private static GL10 matrixGl() {
    // Slot 0 is the modelview matrix and slot 1 the projection; each slot has its own push stack.
    float[][] current = {identity(), identity()};
    Deque<float[]>[] stacks = new Deque[] {new ArrayDeque<float[]>(), new ArrayDeque<float[]>()};
    int[] mode = {0};
    // The proxy implements only GL11, which extends GL10, so one object answers both the GL10 and
    // GL11 calls.
    return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL11.class},
        (proxy, method, a) -> {
          float[] m = current[mode[0]];
          float[] t = identity();
          switch (method.getName()) {
            case "glMatrixMode":
              // Any mode other than GL_PROJECTION, such as GL_TEXTURE, is tracked in the modelview
              // slot.
              mode[0] = (Integer) a[0] == GL10.GL_PROJECTION ? 1 : 0;
              return null;
            case "glLoadIdentity":
              current[mode[0]] = identity();
              return null;
            case "glPushMatrix":
              // The push saves a clone, so later transforms on the current matrix leave the saved
              // copy unchanged.
              stacks[mode[0]].push(m.clone());
              return null;
            case "glPopMatrix":
              // Popping an empty stack throws NoSuchElementException from ArrayDeque.
              current[mode[0]] = stacks[mode[0]].pop();
              return null;
            case "glTranslatef":
              Matrix.translateM(t, 0, (Float) a[0], (Float) a[1], (Float) a[2]);
              break;
            case "glRotatef":
              Matrix.rotateM(t, 0, (Float) a[0], (Float) a[1], (Float) a[2], (Float) a[3]);
              break;
            case "glScalef":
              Matrix.scaleM(t, 0, (Float) a[0], (Float) a[1], (Float) a[2]);
              break;
            case "glMultMatrixf":
              t = (float[]) a[0];
              break;
            case "glFrustumf":
              Matrix.frustumM(t, 0, (Float) a[0], (Float) a[1], (Float) a[2], (Float) a[3],
                  (Float) a[4], (Float) a[5]);
              break;
            case "glGetFloatv":
              // Any query other than GL_PROJECTION_MATRIX reads the modelview slot, and the copy
              // lands at the offset the caller gave.
              int which = (Integer) a[0] == GL11.GL_PROJECTION_MATRIX ? 1 : 0;
              System.arraycopy(current[which], 0, (float[]) a[1], (Integer) a[2], 16);
              return null;
            case "glGetIntegerv":
              int[] out = (int[]) a[1];
              // Only width and height are written; the x and y slots keep what the caller's array
              // held.
              if ((Integer) a[0] == GL11.GL_VIEWPORT) {
                out[2] = WIDTH;
                out[3] = HEIGHT;
              }
              return null;
            default:
              return null;
          }
          float[] product = new float[16];
          // The new transform is multiplied on the right, as in OpenGL, so it acts in the current
          // matrix's local space.
          Matrix.multiplyMM(product, 0, m, 0, t, 0);
          current[mode[0]] = product;
          return null;
        });
  }

  private static float[] identity() {
    float[] m = new float[16];
    Matrix.setIdentityM(m, 0);
    return m;
  }

  private static CompassMarker marker(float heading, int direction) {
    CompassMarker marker = new CompassMarker();
    marker.heading = heading;
    marker.direction = direction;
    // An opaque ARGB colour, the same for every marker.
    marker.color = 0xff336699;
    return marker;
  }

  @Test
  public void theHeadingPutsTheMarkerItFacesWhereATapFindsIt() {
    View view = new View(RuntimeEnvironment.getApplication());
    CompassOverlay compass =
        new CompassOverlay(view.getResources(), new ViewTransform(), view);
    ViewState state = new ViewState();
    state.markers = new CompassMarker[] {marker(0, 0), marker(90, 2)};
    compass.setViewState(state, WIDTH, HEIGHT);
    GL10 gl = matrixGl();
    // Hit bounds are in GL window coordinates (y up). The marker the camera faces lies just below
    // the middle of the screen; one a quarter turn to the right lies further right and lower.
    int aheadX = WIDTH / 2;
    // aheadY is 400 - 52 = 348 in GL coordinates, below the middle because y points up.
    int aheadY = HEIGHT / 2 - 52;
    int rightX = 278;
    int rightY = 330;

    // The two frames differ only in heading, 0 then 90, and both reuse the same GL proxy with its
    // matrix state.
    compass.drawFrame(gl, MapCamera.from(new CameraPosition(0, 0, 0)), 0);
    assertEquals(0, compass.getHitIndex(aheadX, aheadY));
    assertEquals(1, compass.getHitIndex(rightX, rightY));

    compass.drawFrame(gl, MapCamera.from(new CameraPosition(0, 0, 90)), 0);
    // Turning the camera to heading 90 brings marker 1 to the ahead spot and leaves nothing at the
    // right spot.
    assertEquals(1, compass.getHitIndex(aheadX, aheadY));
    assertEquals(-1, compass.getHitIndex(rightX, rightY));
  }

  @Test
  public void aMarkerOnScreenIsAnAccessibilityNodeNamedByItsDirectionInViewCoordinates() {
    View view = new View(RuntimeEnvironment.getApplication());
    CompassOverlay compass =
        new CompassOverlay(view.getResources(), new ViewTransform(), view);
    ViewState state = new ViewState();
    state.markers = new CompassMarker[] {marker(0, 0)};
    compass.setViewState(state, WIDTH, HEIGHT);
    compass.drawFrame(matrixGl(), MapCamera.from(new CameraPosition(0, 0, 0)), 0);

    AccessibilityNodeInfoCompat node =
        compass.getAccessibilityNodeProvider(view).createAccessibilityNodeInfo(0);
    // Direction 0 is named "North".
    assertEquals("North", node.getText().toString());
    Rect bounds = new Rect();
    node.getBoundsInParent(bounds);
    // The GL bounds have y pointing up; the node's are flipped to the view's y pointing down.
    assertTrue(bounds.contains(WIDTH / 2, HEIGHT / 2 + 52));
  }
}
