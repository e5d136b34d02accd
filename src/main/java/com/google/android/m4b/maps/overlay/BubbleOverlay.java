/*
 * Draws an item's icon as a textured quad on the map, with the icon's bottom centre on the item's
 * position, and turns touches on that icon into listener and source callbacks. setItem takes the
 * icon from the ViewportPolicy and pads it into a larger transparent bitmap with
 * createBubbleBitmap. drawLayer turns that bitmap into an ObjectCache texture the first time it
 * draws it. prepare records the zoom scale and rebuilds the bitmap when the view size changes. The
 * render and touch paths read and write this state under the instance lock.
 */
package com.google.android.m4b.maps.overlay;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.tile.TileInfo;
import com.google.android.m4b.maps.style.StyleElement;
import com.google.android.m4b.maps.style.StyleRegistry;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.render.ObjectCache;
import com.google.android.m4b.maps.buffer.TexCoordBuffer;
import com.google.android.m4b.maps.buffer.VertexBuffer;
import com.google.android.m4b.maps.R;
import com.google.android.m4b.maps.shapes.TileKey;
import com.google.android.m4b.maps.shapes.VisibleRegion;

import javax.microedition.khronos.opengles.GL10;

/**
 * This class draws a bubble for a map item.
 * The bubble bitmap is positioned in map-space coordinates such that the middle of its bottom
 * edge sits on the item's position.
 */
public final class BubbleOverlay extends Overlay {
  /**
   * Passed to ObjectCache.roundUp as the alignment for the bitmap height; BUBBLE_WIDTH_ALIGNMENT
   * does the same for the width.
   */
  private static final int BUBBLE_HEIGHT_ALIGNMENT = 32;
  private static final int BUBBLE_WIDTH_ALIGNMENT = 64;

  /**
   * Interface for listeners of bubble events.
   */
  public interface BubbleListener {
    void onBubbleShown(MapPolicy item);
    void onBubbleHidden(MapPolicy item);
  }

  private final OverlayEvent type;

  /**
   * Supplies the icon bitmap and highlight state, and receives endDraw, onTap and onRelease calls.
   */
  private ViewportPolicy bubbleSource;
  private BubbleListener listener;

  // The bubble to be rendered, converted to a bitmap
  private Bitmap bubbleBitmap;

  // OpenGL texture
  private ObjectCache texture;

  // The item associated to this bubble
  private MapPolicy item;

  // The icon taken from the bubble source.
  private Bitmap icon;

  /**
   * The last view size seen by prepare; both start at 0, so the first prepare always records the
   * camera size.
   */
  private int viewWidth;
  private int viewHeight;

  /**
   * Set only by createBubbleBitmap and read by hitTest, so taps match the unpadded icon rather
   * than the padded bitmap.
   */
  private int iconWidth;
  private int iconHeight;

  // World units per pixel at the current zoom
  private float scale;

  /**
   * Holds the output of camera.toScreen; only the first two entries are read.
   */
  private final float[] screenCoords = new float[8];
  private final d centerPoint = new d();
  private final c tmpPoint = new c();
  private final int highlightColor;

  /**
   * Creates a bubble overlay.
   */
  public BubbleOverlay(Resources resources) {
    this(OverlayEvent.BUBBLE, resources);
  }

  private BubbleOverlay(OverlayEvent type, Resources resources) {
    this.type = type;
    // When no Resources are given, a fixed colour constant is used in place of the resource
    // colour.
    this.highlightColor =
      resources == null ? 0xFFFF00 : resources.getColor(R.color.maps_bubble_highlight);
  }

  public synchronized void setListener(BubbleListener l) {
    this.listener = l;
  }

  @Override
  public OverlayEvent getType() {
    return type;
  }

  @Override
  public synchronized void onGlDestroy(MapView mapView) {
    // Frees the texture and recycles the bitmap; nothing draws again until a later call creates a
    // new bitmap.
    releaseTexture();
  }

  @Override
  public synchronized void
     onGlInit(MapView mapView, RenderListener renderListener) {
    if (item != null && icon != null) {
      // Rebuilds only the bitmap; the texture is rebuilt lazily by drawLayer.
      bubbleBitmap = createBubbleBitmap();
    }
  }

  @Override
  public synchronized boolean prepare(CameraState camera, MapView view) {
    // Refreshed on every frame, because the zoom can change without the view size changing.
    scale = camera.toWorld(1.0f, camera.getZoom());
    if (camera.getWidth() != viewWidth || camera.getHeight() != viewHeight) {
      viewWidth = camera.getWidth();
      viewHeight = camera.getHeight();
      if (bubbleBitmap != null) {
        // releaseTexture sets bubbleBitmap to null, so the new bitmap must be created after it,
        // never before.
        releaseTexture();
        bubbleBitmap = createBubbleBitmap();
      }
    }
    return true;
  }

  /**
   * Draws the bubble bitmap at the position of the item.
   */
  @Override
  @SuppressLint("WrongCall")
  public void drawLayer(MapView mapView, CameraState camera, ViewState state) {
    // Only the base level draws the bubble.
    if (state.getLevel() != 0) {
      return;
    }
    synchronized (this) {
      if (item == null || bubbleBitmap == null) {
        return;
      }
      // First check that the item is visible either in the layout or in the viewport
      d pos = item.getPosition();
      if (pos == null) {
        return;
      }
      centerPoint.a(pos);
      TileInfo tileInfo = item.getTileInfo();
      if (tileInfo != null) {
        StyleElement item =
            StyleRegistry.getInstance().getStyle(tileInfo.getId());
        if (item != null) {
          // Applied only when the item's tile has a style registered under its id; otherwise
          // centerPoint keeps the item's position.
          centerPoint.a((int) item.computeScale(camera, centerPoint.g()));
        }
      }
      VisibleRegion filter = camera.getVisibleRegion();
      TileKey bounds = filter.getBounds();
      tmpPoint.a(centerPoint);
      // When the point fails either region test and the item reports itself out of view, a screen
      // box is tried instead. For example, a screen point of (-10, 50) with a 64-pixel-wide bitmap
      // gives maxX = 22, which is not below 0, so the bubble is still drawn.
      if (!bounds.contains(tmpPoint) || !filter.contains(tmpPoint)) {
        if (!item.isInView(camera)) {
          // The item is not in the viewport, but it might be in the layout.
          // Check that it is on screen and if so still draw it.
          boolean isVisible = false;
          if (bubbleBitmap != null) {
            int[] point = camera.toScreen(item.getPosition());

            int w = bubbleBitmap.getWidth() / 2;
            int h = bubbleBitmap.getHeight();
            int minX = point[0] - w;
            int maxX = point[0] + w;
            int minY = point[1] - h;
            int maxY = point[1] + h;
            int screenWidth = camera.getWidth();
            int screenHeight = camera.getHeight();
            if (!(maxX < 0 || minX >= screenWidth || maxY < 0 || minY >= screenHeight)) {
              isVisible = true;
            }
          }
          if (!isVisible) {
            return;
          }
        }
      }
      // When tilted, move the point to where its screen projection meets the map.
      if (!camera.isFlat()) {
        // When the camera is tilted, the point is projected to the screen and back onto the map. A
        // null result means that screen point does not meet the map, so nothing is drawn.
        camera.toScreen(centerPoint, screenCoords);
        final c projPoint = camera.screenToWorld(
            Math.round(screenCoords[0]), Math.round(screenCoords[1]));
        if (projPoint == null) {
          return;
        }
        centerPoint.a(projPoint, 0);
      }
      GL10 gl = mapView.getGL();

      mapView.prepareDraw();

      // The source colour is added at full weight, so the bitmap is treated as already multiplied
      // by its alpha. REPLACE draws the texel colours unchanged unless the highlight switches to
      // MODULATE.
      gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
      gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);

      // Create our texture (do it now to avoid creating unless needed)
      if (texture == null) {
        // Every path in setItem and prepare that replaces the bitmap releases the texture first,
        // so a texture created here matches the current bitmap.
        texture = new ObjectCache(mapView);
        texture.setBitmap(bubbleBitmap);
      }

      gl.glPushMatrix();

      // Set the position on the screen.
      Transforms.applyTransform(mapView, camera, centerPoint, scale);

      Transforms.applyCamera(gl, camera);

      float height = bubbleBitmap.getHeight();
      float width = bubbleBitmap.getWidth();

      // Converts pixels to world units at the center point.
      float toWorld = d.computeScale(camera.getMinScale(), camera.getMaxScale(), centerPoint);
      // The bitmap's pixel size is scaled by toWorld to give the quad's size in world units at
      // centerPoint.
      final float bubbleWidth = width * toWorld;
      final float bubbleHeight = height * toWorld;

      // Shift left by half the width to center the bubble over its position.
      gl.glTranslatef(-bubbleWidth * 0.5f, 0, 0);
      // The translate is issued before the scale, so the shift is in world units and is not scaled
      // again. The scale stretches the quad in x and z and leaves y at 1.
      gl.glScalef(bubbleWidth, 1, bubbleHeight);
      if (bubbleSource.isHighlighted()) {
        // Modulate the bubble with the highlight color.
        gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
        setColor(gl, this.highlightColor);
      }
      this.drawIcon(gl, mapView, mapView.quadVertices, mapView.quadTexCoords);
      gl.glPopMatrix();
    }
    // Runs outside the lock, and only when the frame reached drawing, because every early return
    // inside the block skips it.
    bubbleSource.endDraw();
  }

  private final void drawIcon(GL10 gl, MapView mapView, VertexBuffer quadVertices,
      TexCoordBuffer texCoords) {
    quadVertices.bind(mapView);
    texCoords.bind(mapView);
    texture.draw(gl);
    // Draws the four vertices of the shared quad buffers bound just above as one triangle strip.
    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
  }

  /**
   * The hit box is iconWidth wide, centred on the item's screen point, and extends iconHeight
   * pixels upward. For example, a point of (200, 300) with a 40 by 20 icon accepts x from 180 to
   * 220 and y from 280 to 300, edges included.
   */
  private final boolean hitTest(float screenX, float screenY, CameraState camera) {
    if (item == null || item.getContent() == null) {
      return false;
    }
    int[] point = camera.toScreen(item.getPosition());
    int x1 = point[0] - iconWidth / 2;
    int x2 = x1 + iconWidth;
    if (screenX < x1 || screenX > x2) {
      return false;
    }
    int y2 = point[1];
    int y1 = y2 - iconHeight;
    if (screenY < y1 || screenY > y2) {
      return false;
    }
    return true;
  }

  @Override
  public boolean onSingleTap(float screenX, float screenY, c point, CameraState camera) {
    synchronized (this) {
      if (hitTest(screenX, screenY, camera)) {
        onSelected();
        return true;
      }
      // A miss while an item is set notifies the listener, then releases and drops the item; the
      // bitmap stays but is no longer drawn.
      if (item != null) {
        // A tap outside the bubble hides it and clears the item.
        if (listener != null) {
          listener.onBubbleHidden(item);
        }
        clearItem();
      }
      return false;
    }
  }

  @Override
  public boolean onTouchDown(float screenX, float screenY, CameraState camera) {
    synchronized (this) {
      if (hitTest(screenX, screenY, camera)) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean onTouchUp(float screenX, float screenY, c point, CameraState camera) {
    synchronized (this) {
      if (hitTest(screenX, screenY, camera)) {
        if (listener != null) {
          // A release on the icon reports the bubble as hidden and passes the release to the
          // source through onDeselected.
          listener.onBubbleHidden(item);
        }
        onDeselected();
        return true;
      }
      return false;
    }
  }

  @Override
  public synchronized boolean onLongPress(float screenX, float screenY, CameraState camera) {
    if (hitTest(screenX, screenY, camera)) {
      bubbleSource.onTap();
      return true;
    }
    return false;
  }

  @Override
  public synchronized void onDeselected() {
    if (bubbleSource != null) {
      bubbleSource.onRelease();
    }
  }

  /**
   * Sets the item shown in the bubble and the source of the bubble's bitmap.
   */
   public synchronized void setItem(MapPolicy item, ViewportPolicy bubbleSource) {
     this.bubbleSource = bubbleSource;
     // When the same item and icon are set again, the item is acquired again and the bitmap is
     // rebuilt, without changing the item reference.
     if (this.item == item && icon == bubbleSource.getBitmap()) {
       if (this.item != null) {
         this.item.acquire();
       }
       if (icon != null) {
         releaseTexture();
         bubbleBitmap = createBubbleBitmap();
       }
       return;
     }
     if (this.item != null && this.item != item) {
       // The previous item is released only when it differs from the new one.
       this.item.release();
     }
     this.item = item;
     this.item.acquire();
     if (bubbleSource != null) {
      this.icon = bubbleSource.getBitmap();
     }
     releaseTexture();
     if (icon != null) {
       bubbleBitmap = createBubbleBitmap();
     }
   }

   /**
    * Leaves the bitmap and texture in place; drawLayer stops drawing because item is null.
    */
   public synchronized void clearItem() {
     if (item != null) {
       item.release();
     }
     item = null;
   }

  private final void releaseTexture() {
    if (texture != null) {
      texture.release();
      texture = null;
    }
    if (bubbleBitmap != null) {
      bubbleBitmap.recycle();
      bubbleBitmap = null;
    }
  }

  @Override
  protected boolean onSelected() {
    boolean active = super.onSelected();
    if (listener != null) {
      listener.onBubbleShown(item);
      // Whenever a listener is set, the tap counts as handled, whatever the superclass returned.
      active = true;
    }
    return active;
  }

  private final Bitmap createBubbleBitmap() {
    iconWidth = icon.getWidth();
    iconHeight = icon.getHeight();
    final int bubbleWidth = ObjectCache.roundUp(iconWidth, BUBBLE_WIDTH_ALIGNMENT);
    final int bubbleHeight = ObjectCache.roundUp(iconHeight, BUBBLE_HEIGHT_ALIGNMENT);
    final Bitmap bitmap = Bitmap.createBitmap(bubbleWidth, bubbleHeight, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0);
    final Canvas canvas = new Canvas(bitmap);
    // Center the icon horizontally at the bottom of the bitmap.
    final int iconX = (bubbleWidth - iconWidth) / 2;
    final int iconY = bubbleHeight - iconHeight;
    canvas.translate(iconX, iconY);
    canvas.drawBitmap(icon, 0, 0, new Paint());
    return bitmap;
  }

  public static void projectPoint(CameraState camera, d centerPos,
      int dxInPixel, int dyInPixel, d outPos) {
    // Both pixel offsets are converted to world units at the current zoom, then rotated by bearing
    // and tilt. At bearing 0 and tilt 0, x gains xWorld, y gains yWorld and z is unchanged. Each
    // offset is truncated to int before it is added.
    float yWorld = camera.toWorld(dyInPixel, camera.getZoom());
    float xWorld = camera.toWorld(dxInPixel, camera.getZoom());
    double cosB = Math.cos(Math.toRadians(camera.getBearing()));
    double sinB = Math.sin(Math.toRadians(camera.getBearing()));
    double cosA = Math.cos(Math.toRadians(camera.getTilt()));
    double sinA = Math.sin(Math.toRadians(camera.getTilt()));
    int x = centerPos.a() + (int) ((yWorld * cosB) * sinA + xWorld * cosA);
    int y = centerPos.b() + (int) ((yWorld * cosB) * cosA - xWorld * sinA);
    int z = centerPos.c() + (int) (yWorld * sinB);
    outPos.a(x, y, z);
  }
}
