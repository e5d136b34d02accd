/*
 * Draws a compass ring of colored marker arrows, plus optional text labels, with OpenGL ES 1.0,
 * and exposes the drawn arrows to accessibility services as virtual views. setViewState supplies
 * the markers and surface size. Each drawFrame builds the label atlas once per view state, draws
 * labels and then arrows, and records each visible arrow's projected screen box into the back
 * HitMap. It then swaps that map to the front under bufferLock, so touch and accessibility queries
 * read the last completed frame. recordEventTime and drawFrame together highlight the marker
 * nearest the camera heading for 2 seconds after an event.
 */
package com.google.android.m4b.maps.compass;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.opengl.GLU;
import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.widget.ExploreByTouchHelper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.m4b.maps.R;
import com.google.android.m4b.maps.geometry.MapCamera;
import com.google.android.m4b.maps.geometry.MathUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

final class CompassOverlay extends ExploreByTouchHelper
{
  private final float density;
  private int width;
  private int height;
  private float aspectRatio;

  private final ShapeBuffer arrowShape;
  private final ShapeBuffer shadowShape;
  /**
   * Seven xyz vertices, all in the plane y = -0.80, drawn as a triangle fan around the first
   * vertex.
   */
  private static final float[] ARROW_VERTICES =
      new float[] { 0.0f, -0.80F, 0.42096F, -0.18240F, -0.80F, 0.30096F, -0.18240F, -0.80F, 0.20F,
          0.0f, -0.80F, 0.32F, 0.18240F, -0.80F, 0.20F, 0.18240F, -0.80F, 0.30096F };
  private static final float SHADOW_OFFSET = 0.04f;
  /**
   * Shadow copy of the arrow moved down by SHADOW_OFFSET on y only, so a vertex at y -0.80 becomes
   * -0.84 while x and z are kept.
   */
  private static final float[] SHADOW_VERTICES = new float[ARROW_VERTICES.length];
  static
  {
    for (int i = 0; i < ARROW_VERTICES.length; i += 3)
    {
      SHADOW_VERTICES[i] = ARROW_VERTICES[i];
      SHADOW_VERTICES[i + 1] = ARROW_VERTICES[i + 1] - SHADOW_OFFSET;
      SHADOW_VERTICES[i + 2] = ARROW_VERTICES[i + 2];
    }
  }

  private final CharSequence[] directionNames;
  private final CharSequence[] fullDirectionNames;
  private final Paint labelFillPaint;
  private final Paint labelStrokePaint;
  private final ViewTransform transform;

  private boolean texturesLoaded;
  private TextTextureAtlas labelAtlas;
  private int[][] labelTextures;
  private boolean labelsVisible = true;
  private boolean ringVisible = true;
  private boolean atlasReady;
  private boolean outOfMemory;

  /**
   * {@link HitMap} that event handlers read. Once we've finished drawing to
   * {@link #backHitMap}, we swap it into {@link #frontHitMap} to allow event
   * handlers to get the latest hit map.
   */
  private HitMap frontHitMap;
  private HitMap backHitMap;
  private final Object bufferLock;

  private ViewState viewState;
  private CompassMarker[] markers;
  private boolean flatMode;
  /**
   * Time of the last recorded event. Used to highlight nearest marker.
   */
  private long lastEventTime;
  /**
   * Next time we want clients to refresh us. Used to make sure
   * {@link #nearestIndex} gets reset to -1.
   */
  private long nextRefreshTime;
  /**
   * Marker that should be highlighted automatically.
   */
  private int nearestIndex;
  /**
   * Marker that has been selected.
   */
  private int selectedIndex;

  /**
   * Tempory scratch space for computing bounds.
   */
  private final float[] tmpPoint;

  /**
   * Holds a shape in direct, native-order buffers, the form that glVertexPointer and
   * glDrawElements read client arrays from.
   */
  static final class ShapeBuffer
  {

    private final FloatBuffer vertexBuffer;
    private final ByteBuffer indexBuffer;
    private final int indexCount;

    public ShapeBuffer(float[] vertices)
    {
      // Indices are 0..n-1 in listed order, so the fan visits the vertices as given; the arrow
      // gives n = 21 / 3 = 7.
      this(vertices, indexBytes(vertices.length / 3));
    }

    private ShapeBuffer(float[] vertices, byte[] indices)
    {
      this(vertices, indices, indices);
    }

    private static byte[] indexBytes(int count)
    {
      byte[] indices = new byte[count];
      for (int i = 0; i < count; i++)
      {
        // Values above 127 wrap to negative bytes, but GL_UNSIGNED_BYTE reads them back as 0..255,
        // which is why at most 256 points are accepted.
        indices[i] = (byte) i;
      }
      return indices;
    }

    private ShapeBuffer(float[] vertices, byte[] indices, byte[] tapIndices)
    {
      ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder());
      vertexBuffer = vbb.asFloatBuffer();
      vertexBuffer.put(vertices, 0, vertices.length);
      // put advanced the position, so it is rewound for GL to read from the first vertex.
      vertexBuffer.position(0);
      indexCount = indices.length;
      int tapIndexCount = tapIndices.length;
      if (indexCount > 256 || tapIndexCount > 256)
      {
        throw new IllegalArgumentException("Only up to 256 points");
      }

      ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length).order(ByteOrder.nativeOrder());
      ibb.put(indices, 0, indices.length);
      ibb.position(0);
      indexBuffer = ibb;
    }

    /**
     * Compute bounds of this shape after the given transform is applied. These
     * bounds are used to attribute touch events in the compass ring to the
     * appropriate marker.
     * 
     * @param transform the current transform
     * @param bounds output bounds: 4 ints (left, top, right, bottom) per marker
     * @param offset offset within the bounds array
     * @param tmpPoint a scratch array of at least 6 values
     * @param windowWidth the current window width
     * @param windowHeight the current window height
     * @return true if any portion of the bounds are visible within the window
     */
    public boolean computeBounds(ViewTransform transform, int[] bounds, int offset, float[] tmpPoint,
        int windowWidth, int windowHeight)
    {
      boolean isVisible = false;
      int left = Integer.MAX_VALUE;
      int right = Integer.MIN_VALUE;
      int top = Integer.MAX_VALUE;
      int bottom = Integer.MIN_VALUE;

      // limit counts floats, so dividing by 3 gives the vertex count.
      final int limit = vertexBuffer.limit() / 3;
      // Find the bounds of the shape.
      for (int i = 0; i < limit; i++)
      {
        tmpPoint[0] = vertexBuffer.get(i * 3);
        tmpPoint[1] = vertexBuffer.get(i * 3 + 1);
        tmpPoint[2] = vertexBuffer.get(i * 3 + 2);
        // w = 1 makes this a homogeneous point; project writes the window x and y into tmpPoint[4]
        // and tmpPoint[5].
        tmpPoint[3] = 1;
        transform.project(tmpPoint, 0, tmpPoint, 4);
        int x = (int) tmpPoint[4];
        int y = (int) tmpPoint[5];
        // One vertex inside the window makes the whole shape visible, and the box still spans
        // every vertex, including offscreen ones.
        isVisible |= x >= 0 && y >= 0 && x < windowWidth && y < windowHeight;
        left = Math.min(left, x);
        right = Math.max(right, x);
        top = Math.min(top, y);
        bottom = Math.max(bottom, y);
      }

      // When nothing is visible the slot is left untouched and addShape does not advance count, so
      // the next shape reuses this offset.
      if (isVisible)
      {
        bounds[offset] = left;
        bounds[offset + 1] = top;
        bounds[offset + 2] = right;
        bounds[offset + 3] = bottom;
      }
      return isVisible;
    }

    final void draw(GL10 gl, int style)
    {
      gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
      gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
      // Texturing is turned off so the arrow takes the flat color set by glColor4x.
      gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
      gl.glDisable(GL10.GL_TEXTURE_2D);
      gl.glDrawElements(GL10.GL_TRIANGLE_FAN, indexCount, GL10.GL_UNSIGNED_BYTE, indexBuffer);
    }
  }

  /**
   * Bounds + marker index triples
   */
  static final class HitMap
  {
    /**
     * Slot i keeps bounds at 4i..4i+3 (left, top, right, bottom) in window coordinates whose y
     * grows upward from the bottom, plus the marker index and direction for that slot.
     */
    private final int[] bounds = new int[4 * 100];
    private final int[] markerIndices = new int[100];
    private final int[] directions = new int[100];
    private int count;
    private int width, height;

    public HitMap()
    {
    }

    public void reset(int width, int height)
    {
      // Setting count to 0 discards the previous frame's slots without clearing the arrays.
      count = 0;
      this.width = width;
      this.height = height;
    }

    public void addShape(ViewTransform transform, GL10 gl, float[] tmpPoint, ShapeBuffer shape,
        int shapeIndex, int shapeCount, int markerIndex, int markerDirection)
    {
      transform.loadModelView(gl);
      int offset = count * 4;
      final boolean visible =
          shape.computeBounds(transform, bounds, offset, tmpPoint, width, height);
      if (visible)
      {
        directions[count] = markerDirection;
        markerIndices[count++] = markerIndex;
      }
    }

    /**
     * Left and top edges are inclusive while right and bottom are exclusive: with bounds (10, 20,
     * 30, 40), point (30, 25) misses. Returns a marker index rather than a slot, or -1 when
     * nothing is hit.
     */
    public int findIndexAt(int x, int y)
    {
      int closest = -1;
      int[] bounds = this.bounds;
      // Go in reverse order so the shape drawn last wins.
      for (int i = count - 1; i >= 0; i--)
      {
        int index = i * 4;
        if (bounds[index] <= x && bounds[index + 1] <= y && x < bounds[index + 2]
            && y < bounds[index + 3])
        {
          closest = markerIndices[i];
          break;
        }
      }

      return closest;
    }

    public int[] getMarkerIndices()
    {
      return markerIndices;
    }

    public int getCount()
    {
      return count;
    }

    public int[] getBounds()
    {
      return bounds;
    }

    public int getDirectionAt(int virtualViewIndex)
    {
      return directions[virtualViewIndex];
    }
  }

  public CompassOverlay(Resources resources, ViewTransform transform, View view)
  {
    super(view);
    density = resources.getDisplayMetrics().density;
    arrowShape = new ShapeBuffer(ARROW_VERTICES);
    shadowShape = new ShapeBuffer(SHADOW_VERTICES);

    this.transform = transform;
    createLabelAtlas();

    directionNames = resources.getTextArray(R.array.maps_compass_directions);
    fullDirectionNames = resources.getTextArray(R.array.maps_full_compass_directions);
    labelFillPaint = new Paint();
    labelFillPaint.setAntiAlias(true);
    labelFillPaint.setTextAlign(Paint.Align.LEFT);
    labelFillPaint.setTypeface(Typeface.DEFAULT);
    labelFillPaint.setTextSize(100);
    labelFillPaint.setARGB(0xff, 0xff, 0xff, 0xff);
    labelFillPaint.setStyle(Paint.Style.FILL);
    labelFillPaint.setStrokeWidth(1);

    labelStrokePaint = new Paint();
    labelStrokePaint.setAntiAlias(true);
    labelStrokePaint.setTextAlign(Paint.Align.LEFT);
    labelStrokePaint.setTypeface(Typeface.DEFAULT);
    labelStrokePaint.setTextSize(100);
    labelStrokePaint.setStyle(Paint.Style.STROKE);
    labelStrokePaint.setStrokeWidth(3);
    labelStrokePaint.setARGB(0xff, 0, 0, 0);

    backHitMap = new HitMap();
    frontHitMap = new HitMap();
    // The lock is the first front map object itself and stays that object after later swaps,
    // because bufferLock is final and does not follow the field.
    bufferLock = frontHitMap;
    tmpPoint = new float[8];
  }

  private final void createLabelAtlas()
  {
    final boolean flat = density < 2;
    // The third atlas argument is 1024 for density below 2 and 2048 otherwise.
    final int textureSize = flat ? 1024 : 2048;
    labelAtlas = new TextTextureAtlas(true, 2048, textureSize, false);
  }

  public void setViewState(ViewState viewState, int width, int height)
  {
    this.viewState = viewState;
    // Mode 1 selects flat mode, which suppresses labels and, in drawArrows, drops the 0.5 lift
    // when the aspect ratio is below 1.
    flatMode = this.viewState != null && this.viewState.mode == 1;
    markers = this.viewState.markers;
    this.width = width;
    this.height = height;
    // A width of 0 gives an aspect ratio of 0, and drawArrows then draws nothing.
    this.aspectRatio = ((float) width) / height;

    // Labels are rebuilt on the next frame.
    atlasReady = false;
    // Old selections are cleared because marker indices refer to the replaced markers array.
    selectedIndex = -1;
  }

  public void releaseGl(GL10 gl)
  {
    releaseAtlas(gl);
  }

  private final void releaseAtlas(GL10 gl)
  {
    // Clearing both flags makes the next drawFrame recreate and initialize an atlas and rebuild
    // the labels.
    atlasReady = false;
    texturesLoaded = false;
    if (labelAtlas != null)
    {
      labelAtlas.release(gl);
      labelAtlas = null;
    }
  }

  /**
   * Record that an event has happened which could focus a compass marker; the
   * nearest marker is highlighted for 2 seconds after it.
   * 
   * @param keyCode event code; only 0 is recorded
   * @param eventTime time the event occurred
   */
  public void recordEventTime(int keyCode, long eventTime)
  {
    if (keyCode == 0)
    {
      lastEventTime = eventTime;
    }
  }

  public CompassMarker getMarker(int markerIndex)
  {
    // An out-of-range index, including the -1 that getHitIndex returns for a miss, yields null
    // instead of throwing.
    try
    {
      return markers[markerIndex];
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      return null;
    }
  }

  public void drawFrame(GL10 gl, MapCamera camera, long currentTimeMs)
  {
    // Once an OutOfMemoryError has been caught, every later frame returns here; nothing in this
    // class resets the flag.
    if (outOfMemory || viewState == null)
    {
      return;
    }

    boolean textSupported;
    int[] maxTextSize = new int[1];
    // Labels need a GL texture size of at least 2048, matching the 2048 atlas width.
    gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxTextSize, 0);
    textSupported =
        maxTextSize[0] >= 2048 && viewState.textData != null && !viewState.textDisabled;

    // If an event was recorded in the last 2 seconds, highlight the nearest
    // marker and ask to be redrawn 2 seconds after the last event.
    nearestIndex = -1;
    // Example: event at 10000 ms and frame at 11500 ms gives 1500 < 2000, so the nearest marker is
    // highlighted and a refresh is requested at 12000 ms.
    if (currentTimeMs - lastEventTime < 2000)
    {
      nearestIndex = ViewState.findNearestMarker(markers, camera.getHeading(), 120f);
      long newRefreshTime = lastEventTime + 2000;
      // 0 means no refresh is pending; otherwise the earliest requested refresh time is kept.
      if (nextRefreshTime == 0 || nextRefreshTime > newRefreshTime)
      {
        nextRefreshTime = newRefreshTime;
      }
    }

    try
    {
      boolean showLabels = !flatMode && textSupported;

      if (!atlasReady && viewState != null)
      {
        if (labelAtlas == null)
        {
          createLabelAtlas();
        }

        // Each atlas is initialized once; releaseAtlas resets the flag along with the atlas.
        if (!texturesLoaded)
        {
          labelAtlas.initialize(gl);
          texturesLoaded = true;
        }

        if (showLabels)
        {
          // All labels are re-added from scratch for the current markers.
          labelAtlas.clear();

          final int styles = 3;
          final int markerCount = markers.length;
          labelTextures = new int[markerCount][styles];
          for (int i = 0; i < markerCount; i++)
          {
            CompassMarker marker = markers[i];
            if (marker.label == null || marker.label.length() <= 0)
            {
              // -1 in style 0 marks a marker without a label, and drawLabels skips it.
              labelTextures[i][0] = -1;
            }
            else
            {
              String title = marker.label;
              String abbreviatedDirectionName = String.valueOf(directionNames[marker.direction]);
              // The extra 3 characters cover " (" and ")", so a title "Cafe" with abbreviation X
              // becomes "Cafe (X)".
              StringBuilder sb = new StringBuilder(title.length() + 3 + abbreviatedDirectionName.length());
              sb.append(title).append(" (").append(abbreviatedDirectionName).append(")");
              String markerLabel = sb.toString();
              for (int style = 0; style < styles; style++)
              {
                labelTextures[i][style] =
                    labelAtlas.addLabel(gl, markerLabel, labelFillPaint, labelStrokePaint);
              }
            }
          }

          // Commit runs only after every label has been added to the atlas.
          labelAtlas.commit(gl);
        }
        // Set even when labels were skipped, so nothing is rebuilt until setViewState or releaseGl
        // clears it.
        atlasReady = true;
      }
    }
    catch (OutOfMemoryError e)
    {
      // Frees the atlas textures, creates a fresh uninitialized atlas and sets outOfMemory so
      // later frames return early.
      releaseAtlas(gl);
      createLabelAtlas();
      outOfMemory = true;
      return;
    }

    // Only drawArrows adds shapes to the back map, so labels are never hit targets.
    backHitMap.reset(width, height);
    if (!flatMode && labelsVisible && textSupported)
    {
      drawLabels(gl, camera);
    }
    if (ringVisible)
    {
      drawArrows(gl, camera);
    }

    synchronized (bufferLock)
    {
      // The map just filled becomes readable by event handlers, and the previous front map is
      // reused for the next frame.
      HitMap swap = frontHitMap;
      frontHitMap = backHitMap;
      // The next frame draws into the previous front buffer
      backHitMap = swap;
    }
  }

  private final void drawLabels(GL10 gl, MapCamera camera)
  {
    // labelTextures stays null until a frame has built labels.
    if (labelTextures == null)
    {
      // Labels have not been built.
      return;
    }
    labelAtlas.beginDraw(gl, width, height);
    gl.glMatrixMode(GL10.GL_MODELVIEW);
    // The pushed modelview is popped at the end, undoing the camera view matrix loaded here.
    gl.glPushMatrix();
    gl.glLoadIdentity();
    gl.glMultMatrixf(camera.getViewMatrix(), 0);
    for (int i = 0; i < markers.length; i++)
    {
      if (labelTextures[i][0] == -1)
      {
        continue;
      }
      gl.glPushMatrix();
      double heading_pitch_angle = MathUtils.toRadians(180.0f - viewState.heading);
      float x_rotation = (float) Math.cos(heading_pitch_angle);
      // The tilt axis lies in the xz plane at angle 180 minus the view heading: heading 0 gives
      // cos 180 = -1 and sin 180 = 0, an axis of (-1, 0, 0).
      float y_rotation = -(float) Math.sin(heading_pitch_angle);
      gl.glRotatef(-viewState.tilt, x_rotation, 0, y_rotation);
      // Turns to the marker heading, moves the label out 5 and down 5 units, then lays it flat
      // with the two 90 degree turns.
      gl.glRotatef(-markers[i].heading, 0, 1, 0);
      gl.glTranslatef(0, 0, -5);
      gl.glTranslatef(0, -5, 0);
      gl.glRotatef(-90, 1, 0, 0);
      gl.glRotatef(90, 0, 0, 1);
      float scale = 0.025f;
      gl.glScalef(scale, scale, scale);
      // The shift happens after scaling, so density 2 gives -60 label units, which is -60 × 0.025
      // = -1.5 world units.
      gl.glTranslatef(0, density * -60 / 2, 0);

      labelAtlas.draw(gl, labelTextures[i][0]);
      gl.glPopMatrix();
    }
    gl.glMatrixMode(GL10.GL_MODELVIEW);
    gl.glPopMatrix();
    labelAtlas.endDraw(gl);
  }

  private final void drawArrows(GL10 gl, MapCamera camera)
  {
    if (aspectRatio == 0)
    {
      // Sanity check
      return;
    }

    gl.glMatrixMode(GL10.GL_PROJECTION);
    gl.glLoadIdentity();
    float fov = camera.getFieldOfView();
    // The camera field of view is widened by a factor from the aspect ratio, with near and far
    // planes at 0.1 and 100.
    GLU.gluPerspective(gl, ProjectionMath.fovScale(aspectRatio) * fov, aspectRatio, 0.1f, 100f);
    gl.glMatrixMode(GL10.GL_MODELVIEW);
    gl.glLoadIdentity();
    // Places the ring 2 units in front of the eye, applies the camera rotation, then lowers the
    // ring by 1 unit.
    gl.glTranslatef(0, 0, -2);
    gl.glMultMatrixf(camera.getViewMatrix(), 0);
    gl.glTranslatef(0, -1, 0);

    gl.glShadeModel(GL10.GL_FLAT);
    gl.glEnable(GL10.GL_BLEND);
    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    transform.loadProjection(gl);
    gl.glMatrixMode(GL10.GL_MODELVIEW);
    for (int i = 0; i < markers.length; i++)
    {
      final float cameraHeading = camera.getHeading();
      CompassMarker marker = markers[i];
      gl.glPushMatrix();

      // 0 means the marker lies straight along the camera heading.
      float relativeHeading = cameraHeading - marker.heading;
      float absoluteHeading = 180.0f - marker.heading;

      double heading_pitch_angle = MathUtils.toRadians(180.0f - viewState.heading);
      float x_rotation = (float) Math.cos(heading_pitch_angle);
      float y_rotation = -(float) Math.sin(heading_pitch_angle);
      gl.glRotatef(-viewState.tilt, x_rotation, 0, y_rotation);
      gl.glRotatef(absoluteHeading, 0, 1, 0);
      int color = marker.color;
      float cos = (float) Math.cos(MathUtils.toRadians(relativeHeading));
      // This cosine series in Chebyshev form sets the distance from the centre by relative
      // heading. It gives 0.5 straight ahead (cos 1), then scaled by 0.25 to 0.125.
      float distance =
          0.68f + 0.355f * cos - 0.32f * (2 * cos * cos - 1) - (4 * cos * cos - 3) * cos * 0.215f;
      // Behind the camera (cos -1) the series gives 0.22, so 0.055 and z 0.255; to the side (cos
      // 0) it gives 1.0, so 0.25 and z 0.45; straight ahead gives z 0.325.
      distance *= 0.25f;
      gl.glTranslatef(0, 0, 0.2f + distance);
      boolean isNearest = nearestIndex == i;
      boolean isSelected = selectedIndex == i;
      // Selection wins over proximity: a marker that is both nearest and selected is drawn orange.
      if (isSelected)
      {
        isNearest = false;
      }
      boolean isHighlighted = isNearest || isSelected;
      if (isHighlighted)
      {
        if (isNearest)
        {
          // glColor4x takes 16.16 fixed point, where 0x10000 is 1.0; the plain shadow uses alpha
          // 0x8000, which is 0.5.
          gl.glColor4x(0x8800, 0x6d00, 0xad00, 0x10000); // purple
        }
        else
        {
          gl.glColor4x(0xf600, 0x8a00, 0x1f00, 0x10000); // orange
        }
        gl.glPushMatrix();
        // The extra matrix scales a highlighted arrow by 1.3 in x and z and is popped once the
        // arrow has been registered.
        gl.glScalef(1.3f, 1.0f, 1.3f);
      }
      else
      {
        gl.glColor4x(0, 0, 0, 0x8000); // black
      }
      transform.loadModelView(gl);
      if (!flatMode || aspectRatio >= 1)
      {
        // The arrow is lifted by 0.5 except in flat mode on a portrait surface.
        gl.glTranslatef(0, 0.5f, 0);
      }
      shadowShape.draw(gl, GL10.GL_TRIANGLE_FAN);
      // Each 8-bit ARGB channel is shifted left 8 into fixed point, so red 0xff becomes 0xff00.
      // Alpha is raised by 1.1 and capped at 0x10000: alpha 0x80 gives 0x8000 × 1.1 = 36044.
      gl.glColor4x((color >> 16 & 0xff) << 8, (color >> 8 & 0xff) << 8, color << 8 & 0xff00,
          Math.min((int) (((color >> 24 & 0xff) << 8) * 1.1f), 0x10000));
      arrowShape.draw(gl, GL10.GL_TRIANGLE_FAN);
      // Only the arrow, not its shadow, is registered in the back map, under marker index i and
      // the marker's direction.
      backHitMap.addShape(transform, gl, tmpPoint, arrowShape, 0, 64, i, marker.direction);
      if (isHighlighted)
      {
        gl.glPopMatrix(); // highlight
      }
      gl.glPopMatrix();
    }
    gl.glDisable(GL10.GL_BLEND);
  }

  public long getNextRefreshTime()
  {
    // Earliest time a redraw is wanted so the highlight can expire, or 0 if none was requested.
    return nextRefreshTime;
  }

  public int getHitIndex(int x, int y)
  {
    synchronized (bufferLock)
    {
      // Returns a marker index from the last completed frame, or -1.
      return frontHitMap.findIndexAt(x, y);
    }
  }

  public void setSelectedIndex(int selectedIndex)
  {
    this.selectedIndex = selectedIndex;
  }

  public void setLabelsVisible(boolean visible)
  {
    this.labelsVisible = visible;
  }

  public boolean isLabelsVisible()
  {
    return labelsVisible;
  }

  public void setRingVisible(boolean visible)
  {
    this.ringVisible = visible;
  }

  @Override
  protected int getVirtualViewAt(float x, float y)
  {
    // View coordinates grow downward while hit map y grows upward, so with height 800 a touch at y
    // 100 is looked up at 700.
    int markerIndex = frontHitMap.findIndexAt((int) x, height - (int) y);
    return markerIndex == -1 ? ExploreByTouchHelper.INVALID_ID : markerIndex;
  }

  @Override
  protected void getVisibleVirtualViews(List<Integer> virtualViewIds)
  {
    // Ids are marker indices in the order the arrows were registered during the last frame.
    final int[] markerIndices = frontHitMap.getMarkerIndices();
    for (int i = 0; i < frontHitMap.getCount(); i++)
    {
      virtualViewIds.add(markerIndices[i]);
    }
  }

  @Override
  protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments)
  {
    return true;
  }

  @Override
  protected void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event)
  {
    // virtualViewId is a marker index, as reported by getVirtualViewAt and getVisibleVirtualViews,
    // and is mapped to its HitMap slot here.
    int slot = findSlot(virtualViewId);
    // -1 means the marker was not visible in the last completed frame.
    if (slot == -1)
    {
      event.setContentDescription("");
      return;
    }
    int directionIndex = frontHitMap.getDirectionAt(slot);
    event.setContentDescription(fullDirectionNames[directionIndex]);
  }

  private int findSlot(int markerIndex)
  {
    // Linear search that returns the first slot holding the marker.
    final int[] markerIndices = frontHitMap.getMarkerIndices();
    for (int i = 0; i < frontHitMap.getCount(); i++)
    {
      if (markerIndices[i] == markerIndex)
      {
        return i;
      }
    }
    return -1;
  }

  @Override
  protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node)
  {
    int slot = findSlot(virtualViewId);
    if (slot == -1)
    {
      node.setBoundsInParent(new Rect());
      node.setText("");
      return;
    }
    int[] bounds = frontHitMap.getBounds();
    int i = slot * 4;
    // Converts back to y-down view coordinates: with height 800, hit bounds top 100 and bottom 150
    // become rect top 650 and bottom 700.
    Rect rect =
        new Rect(bounds[i], height - bounds[i + 3], bounds[i + 2], height - bounds[i + 1]);
    node.setBoundsInParent(rect);
    node.setFocusable(true);

    int directionIndex = frontHitMap.getDirectionAt(slot);
    // Both the node text and the event description come from the full direction names, indexed by
    // the direction stored for that slot.
    node.setText(fullDirectionNames[directionIndex]);
  }
}
