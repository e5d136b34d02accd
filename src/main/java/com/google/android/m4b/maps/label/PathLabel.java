/*
 * Places a text label along a map path and draws it as textured quads that follow the path's
 * bends. A static factory measures the text, rejects paths too short for it and asks advance() to
 * choose a stretch of the path; relayout() moves on to the next placement strategy when the
 * current one is rejected. The chosen stretch yields an outline polygon for overlap tests and an
 * angle used by getPriority(). The first draw() after placement or unbind() builds the text
 * texture, per-segment geometry and two texture-coordinate strips, one per reading direction;
 * later draws choose a strip and a tilt, then render.
 */
package com.google.android.m4b.maps.label;

import android.graphics.Color;

import com.google.android.m4b.maps.animation.FadeAnimation;
import com.google.android.m4b.maps.buffer.TexCoordBuffer;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.overlay.LabelScaler;
import com.google.android.m4b.maps.render.GlyphCache;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.render.ObjectCache;
import com.google.android.m4b.maps.shapes.MapFeature;
import com.google.android.m4b.maps.shapes.LabelExtent;
import com.google.android.m4b.maps.shapes.Metadata;
import com.google.android.m4b.maps.shapes.Outline;
import com.google.android.m4b.maps.shapes.Polygon;
import com.google.android.m4b.maps.shapes.Polyline;
import com.google.android.m4b.maps.shapes.TextStyle;
import com.google.android.m4b.maps.shapes.TileFeature;
import com.google.android.m4b.maps.shapes.VisibleRegion;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.overlay.ViewState;

import javax.microedition.khronos.opengles.GL10;

/**
 * A label placed along a path, which may follow the bends of the path.
 */
public final class PathLabel extends Label {

  /**
   * Reused output buffer for camera.toScreen() in draw(), so no array is allocated per frame; only
   * its first two entries are read.
   */
  private final float[] scratch = new float[8];

  /**
   * The text that the label will represent.
   */
  private final String text;

  /**
   * The cache key for this label.
   */
  private final String cacheKey;

  /**
   * The path along which this label should be drawn.
   */
  private final Polyline fullPath;

  /**
   * The portion of the full path to use for this label.
   */
  private Polyline path;

  /**
   * Label length converted by the zoom resolution at creation, compared against path and segment
   * lengths in advance().
   */
  private final float minSegment;

  /**
   * The current stage in the iteration of strategies by which this label
   *  tries to fit along the path.
   */
  private int stage;

  /**
   * Source of the rendered text texture and of the glyph edge positions used to break the text
   * across path segments.
   */
  private final GlyphCache glyphCache;

  /**
   * Text texture, set on the first draw() and released in unbind().
   */
  private ObjectCache texture;

  /**
   * Zoom resolution at creation; isVisibleAt() compares the current resolution against it.
   */
  private final float scale;
  private final float textScale;
  private final float strokeWidth;
  private final LabelScaler.Font font;
  /**
   * Created during layout when fades is on, and dropped in draw() once its value reaches full
   * opacity.
   */
  private FadeAnimation fadeIn;
  /**
   * False until draw() has built the texture and geometry; unbind() clears it so the next draw()
   * rebuilds them.
   */
  private boolean laidOut;


  /**
   * Geometry of one straight piece of the laid-out label: width and height are texture extents,
   * while center, halfLength, thickness and segmentAngle place and size its quad in draw().
   */
  static final class GlyphSegment {
    float width;
    float height;
    com.google.android.m4b.maps.av.c center;
    float halfLength;
    float thickness;
    float segmentAngle;

    /**
     * thickness is the support value computed in draw(); the other values come from the two end
     * points.
     */
    private GlyphSegment(com.google.android.m4b.maps.av.c start,
        com.google.android.m4b.maps.av.c end, float thickness) {
      this.center = start.a(end, .5f);
      this.halfLength = .5f * start.b(end);
      this.thickness = thickness;
      this.segmentAngle = com.google.android.m4b.maps.av.c.b(start, end);
    }
  }

  /**
   * Polygon enclosing the whole label, used for intersection tests.
   */
  private Polygon outline;

  /**
   * Per-segment geometry of the laid out label.
   */
  private GlyphSegment[] segments;

  /**
   * The scaled length of this label.
   */
  private final float labelLength;

  /**
   * Texture coordinates for the multi-segment case, four per segment; one walks the text forward
   * along the path, the other from the far end, and draw() keeps activeStrip pointing at one of
   * them.
   */
  private TexCoordBuffer rightStrip;
  private TexCoordBuffer leftStrip;
  private TexCoordBuffer activeStrip;
  /**
   * Set when any segment's angle differs from the first by more than 30 and less than 330 degrees;
   * it disables camera-tilt skew in draw().
   */
  private boolean sharpTurn;

  /**
   * Weight of the heading term in getPriority(); createAtStart() passes zero, so those labels get
   * no heading term.
   */
  private final int curveWidth;

  /**
   * heading and angle are refreshed from the camera bearing and tilt in isVisibleAt() whenever the
   * label is in zoom range.
   */
  private int heading;
  private float angle;

  /**
   * True when the reversed strip, or for a single segment the 180-degree texture rotation, is in
   * use.
   */
  private boolean flipped = false;

  /**
   * Whole-degree angle from the first to the last point of the chosen path, set in advance().
   */
  private int baseAngle;

  private PathLabel(MapFeature f, LabelGroup feature, String text,
      Metadata metadata,
      int sourceLayer, int curveWidth, boolean mirror, float forceScale,
      float forceLengthScale, float scale, int heading, Polyline path,
      float textScale, float strokeWidth, LabelScaler.Font font, float minLen,
      GlyphCache glyphCache, boolean tiled) {
    super(f, feature, metadata, forceScale, forceLengthScale, sourceLayer, mirror, tiled);
    this.text = text;
    // String.valueOf turns a null text into the string "null", so the key is always "L" followed
    // by some text.
    String key = String.valueOf(this.text);
    this.cacheKey = key.length() != 0 ? "L".concat(key) : new String("L");
    this.fullPath = path;
    // minLen is the measured pixel length; multiplying by scale gives the length along the path
    // that placement must find.
    this.minSegment = minLen * scale;
    this.curveWidth = curveWidth;
    this.glyphCache = glyphCache;
    this.scale = scale;
    this.textScale = textScale;
    this.strokeWidth = strokeWidth;
    this.font = font;
    this.laidOut = false;
    this.heading = heading;
    stage = 0;
    this.labelLength = minLen * textScale;
  }

  /**
   * Builds a label from a tile feature with the given curve weight; returns null when the text is
   * empty, does not fit the path or no placement stage succeeds.
   */
  public static PathLabel create(TileFeature f,
      LabelGroup feature, Outline outline, Polyline path,
      int curveWidth, boolean mirror, float textScale, float strokeWidth,
      LabelScaler.Font font, CameraState camera,
      GlyphCache glyphCache, boolean tiled) {
    return build((MapFeature) f, feature, outline, path, curveWidth, mirror, textScale, strokeWidth,
        font, camera, glyphCache, tiled);
  }

  /**
   * Same as create() but with curveWidth 0.
   */
  public static PathLabel createAtStart(MapFeature feature, LabelGroup group,
      Outline outline, Polyline path, boolean mirror, float textScale,
      LabelScaler.Font font, float strokeWidth,
      CameraState camera, GlyphCache glyphCache,
      boolean tiled) {
    return build(feature, group, outline, path, 0, mirror, textScale, strokeWidth, font,
        camera, glyphCache, tiled);
  }

  private static PathLabel build(MapFeature f, LabelGroup feature, Outline outline,
      Polyline path, int curveWidth, boolean mirror, float textScale,
      float strokeWidth, LabelScaler.Font font,
      CameraState camera, GlyphCache glyphCache,
      boolean tiled) {
    // Resolution at the current zoom; it converts the measured pixel length into path units and
    // becomes the label's scale.
    float zoomScale = camera.getResolution();
    Polyline label = path;
    // Two-point paths are already straight; longer ones are simplified with a tolerance that grows
    // with text size and resolution, e.g. textScale 1 and resolution 10 give 2.
    if (path.size() > 2) {
      label = path.simplify(textScale * zoomScale * .2f);
    }

    // Get the label text first, to measure the label length
    String line = outline.getText();

    Metadata style = f.getGeometry();

    // The first hidden outline entry, if any, overrides the feature's own metadata as the text
    // style.
    for (int i = 0; i < outline.size(); i++) {
      if (outline.getEntry(i).isHidden()) {
        style = outline.getEntry(i).getMetadata();
        break;
      }
    }

    float labelLength = glyphCache.measure(line, font,
        style != null ? style.getTextStyle() : null, textScale);

    // Make sure the label fits to start, make the starting length 1 pixel longer
    float pixelSize = camera.toWorld(labelLength + 1.0f, camera.getZoom());
    // Empty text measures zero and gets no label.
    if (labelLength == 0) {
      return null;
    }

    if (pixelSize > label.getLength()) {
      return null;
    }

    // Priority comes from the feature and both force values are -1. The label is returned only if
    // advance() finds a placement starting from stage 0.
    PathLabel seg = new PathLabel(f, feature, line, style,
        f.getPriority(), curveWidth, mirror, -1, -1, zoomScale, (int) camera.getBearing(),
        label, textScale, strokeWidth, font, labelLength, glyphCache, tiled);
    if (seg.advance()) {
      return seg;
    } else {
      return null;
    }
  }

  @Override
  public float getLength() {
    return labelLength;
  }

  @Override
  public String getCacheKey() {
    return cacheKey;
  }

  @Override
  public boolean relayout(CameraState camera,
      MapView displayable) {
    // Incremented before advance() so the placement that was just rejected is not chosen again.
    this.stage++;
    return advance();
  }

  private boolean advance() {
    // Six placement stages are tried in turn: first a single segment long enough
    // for the label, then fixed positions along the whole path
    while (stage < STAGES) {
      // Stages 2 and 3 need the path to be at least twice the label length, stages 4 and 5 three
      // times; failing either ends the search, since later stages need at least as much.
      if (stage > 1) {
        if (fullPath.getLength() < 2 * minSegment) {
          return false;
        }
      }
      if (stage > 3) {
        if (fullPath.getLength() < 3 * minSegment) {
          return false;
        }
      }
      int lastIndex = fullPath.size() - 1;
      Polyline candidate = null;
      Polyline newPath = null;
      placement:
      {
        // Stage 0 takes the first segment longer than the label. With a segment of 100 and
        // minSegment 40, ratio is 0.6 and the two end points are computed with factors 0.15 and
        // 0.45. If no segment qualifies, the same pass continues with stage 1.
        if (stage == 0) {
          for (int i = 0; i < lastIndex; i++) {
            float length = fullPath.lengthOfSegment(i);
            if (length > minSegment) {
              PointPool pointPool = PointPool.POOL.get();
              com.google.android.m4b.maps.av.c oldPt1 = pointPool.a;
              com.google.android.m4b.maps.av.c oldPt2 = pointPool.b;
              com.google.android.m4b.maps.av.c newPt1 = pointPool.c;
              com.google.android.m4b.maps.av.c newPt2 = pointPool.d;
              fullPath.copyPoint(i, newPt1);
              fullPath.copyPoint(i + 1, newPt2);

              // Cut the segment down to the label's length, leaving a quarter
              // of the spare length before it
              float ratio = (length - minSegment) / length;

              com.google.android.m4b.maps.av.c.a(newPt1, newPt2, .25f * ratio, oldPt1);
              com.google.android.m4b.maps.av.c.a(newPt2, newPt1, .75f * ratio, oldPt2);
              newPath = Polyline.of(oldPt1, oldPt2);
              break placement;
            }
          }
          stage = 1;
        }
        float length = fullPath.getLength();
        // Each stage cuts a minSegment-long piece starting at a different offset. For a path of
        // 100 and minSegment 40, stage 1 starts at 15, stage 4 at 19.8 and stage 5 at 40.2; stage
        // 2 starts 2*scale*textScale from the start and stage 3 ends that far from the end, both
        // clamped to the path.
        switch (stage) {
          case 1:
            float offReserve = (length - minSegment) * .25f;
            float endReserve = offReserve + minSegment;
            newPath = splitPath(fullPath, offReserve, endReserve);
            break;
          case 2:
            float offStart = Math.min(2 * scale * textScale, length - minSegment);
            float endStart = offStart + minSegment;
            newPath = splitPath(fullPath, offStart, endStart);
            break;
          case 3:
            float offEnd = Math.max(0.0f, length - minSegment - 2 * scale * textScale);
            float endEnd = offEnd + minSegment;
            newPath = splitPath(fullPath, offEnd, endEnd);
            break;
          case 4:
            float offLow = (length - minSegment) * .33f;
            float end = offLow + minSegment;
            newPath = splitPath(fullPath, offLow, end);
            break;
          case 5:
            float offHigh = (length - minSegment) * .67f;
            end = offHigh + minSegment;
            newPath = splitPath(fullPath, offHigh, end);
            break;
          default:
            newPath = null;
            break;
        }
      }

      // A bent piece is accepted only if it has at least three characters per segment and no
      // segment turns more than 60 degrees from the first. An 8-character label may span 2
      // segments (3*2 ≤ 8) but not 3; differences above 300 degrees count as small, which covers
      // angles wrapping around 360.
      if (newPath.size() > 2) {
        // Don't do labels where they turn too much
        if (3 * (newPath.size() - 1) <= text.length()) {
          boolean given = false;
          int collinearLimit = newPath.size() - 1;
          if (collinearLimit >= 2) {
            float firstAngle = com.google.android.m4b.maps.av.c.b(newPath.getPoint(0), newPath.getPoint(1));
            for (int i = 1; i < collinearLimit; i++) {
              float diff = Math.abs(com.google.android.m4b.maps.av.c.b(newPath.getPoint(i), newPath.getPoint(i + 1)) - firstAngle);
              if (diff > 60f && diff < 300f) {
                given = true;
                break;
              }
            }
          }
          if (!given) {
            candidate = newPath;
          }
        }
      } else {
        candidate = newPath;
      }
      // A rejected piece leaves path null and the loop tries the next stage.
      this.path = candidate;
      if (path != null) {
        // build the polygon of the entire label, to ease intersections
        float width = strokeWidth;
        float maxWidth;
        PointPool pool = PointPool.POOL.get();
        com.google.android.m4b.maps.av.c a = pool.a;
        com.google.android.m4b.maps.av.c b = pool.b;
        com.google.android.m4b.maps.av.c next = pool.c;
        com.google.android.m4b.maps.av.c start = pool.d;
        int size = path.size();
        maxWidth = scale * textScale * width / 2;
        // Each path point i contributes two border points: one stored at i in the first half and
        // one at 2*size-1-i in the second half, so the ring runs along one side in path order and
        // back along the other. The first point reuses the first segment's offset.
        com.google.android.m4b.maps.av.c[] border = new com.google.android.m4b.maps.av.c[2 * size];
        path.copyPoint(0, start);
        for (int i = 1; i < size; i++) {
          path.copyPoint(i, next);
          com.google.android.m4b.maps.av.c.d(next, start, a);
          com.google.android.m4b.maps.av.c.a(a, maxWidth, b);
          border[i] = next.e(b);
          border[2 * size - i - 1] = next.d(b);
          if (i == 1) {
            border[0] = start.e(b);
            border[2 * size - 1] = start.d(b);
          }
          start.a(next);
        }
        this.outline = new Polygon(border);

        // Angle from the first to the last point of the label path
        PointPool pointPool = PointPool.POOL.get();
        com.google.android.m4b.maps.av.c labelStart = pointPool.a;
        com.google.android.m4b.maps.av.c labelEnd = pointPool.b;
        path.copyPoint(0, labelStart);
        path.copyLastPoint(labelEnd);
        // This angle from the first to the last point feeds the priority in getPriority(), where it is
        // compared against the camera heading.
        baseAngle = (int) com.google.android.m4b.maps.av.c.b(labelStart, labelEnd);
        // stage keeps the value that succeeded; getPriority() reads it and relayout() continues
        // from it.
        return true;
      }
      stage++;
    }
    return false;
  }

  @Override
  public LabelExtent getOutline() {
    return this.outline;
  }

  @Override
  public void unbind(MapView displayable) {
    super.unbind(displayable);
    // Resources are released and laidOut cleared so the next draw() recreates texture and strips.
    if (texture != null) {
      texture.release();
      texture = null;
    }
    if (leftStrip != null) {
      leftStrip.unbind(displayable);
      rightStrip.unbind(displayable);
      leftStrip = null;
      rightStrip = null;
    }
    activeStrip = null;
    laidOut = false;
  }

  @Override
  public void bind(MapView displayable) {
    super.bind(displayable);
    // Strips exist only for multi-segment labels; leftStrip and rightStrip are always created
    // together.
    if (leftStrip != null) {
      leftStrip.bind(displayable);
      rightStrip.bind(displayable);
    }
  }

  @Override
  public boolean isVisibleAt(CameraState camera,
      MapView displayable) {
    float mCurrentZoomScale = camera.getResolution();
    boolean inZoomRange;
    // Ratio of the current resolution to the one at placement. Scalable tiled labels stay visible
    // from 0.25 to 2 with alpha varying by ratio; others need 0.9 to 1.25 and use full alpha,
    // 65536 being 1.0 in the 16.16 fixed point that glColor4x takes.
    float ratio = mCurrentZoomScale / scale;
    if (isScalable() && tiled) {
      inZoomRange = ratio >= 0.25f && ratio <= 2.0f;
      alpha = alphaForZoomRatio(ratio);
    } else {
      inZoomRange = ratio >= 0.9f && ratio <= 1.25f;
      alpha = 65536;
    }
    if (inZoomRange) {
      heading = (int) camera.getBearing();
      angle = camera.getTilt();
    }
    return inZoomRange;
  }

  @Override
  public int getPriority() {
    // Stage-0 placements gain 1. When tilt reaches 30 degrees, the label gains curveWidth times
    // |sin(heading - baseAngle)|, the constant converting degrees to radians; e.g. curveWidth 10,
    // heading 90 and baseAngle 0 add 10.
    return this.priority + (stage == 0 ? 1 : 0)
        + (angle < 30 ? 0
            : (int) (curveWidth *
                Math.abs((float) Math.sin(Math.abs(heading - baseAngle) * 0.017453292f))));
  }

  @Override
  public void draw(MapView displayable,
      CameraState camera, ViewState parameter) {

    // Layout is done once, on the first draw after placement or unbind.
    if (!laidOut) {
      TileOptions params = parameter.getMode();
      int mHue = getTextColor(this.metadata, params);
      Metadata m = this.metadata;
      int height;
      // Keep the color of the last style entry only when all of these hold,
      // otherwise use the default one
      if (feature.getTypeCode() != 2
          || params != TileOptions.NORMAL
          || m == null
          || m.getStrokeCount() <= 0 || m.getStrokeCount() > 2
          || Color.alpha(height = m.getStroke(m.getStrokeCount() - 1).getColor()) < 128) {
        // height holds the halo color passed to the glyph cache; it keeps the last stroke's color
        // only when the whole test above fails.
        height = getHaloColor(m, params);
      }
      TextStyle style = this.metadata != null ? this.metadata.getTextStyle() : null;
      texture = glyphCache.get(text, font, style, textScale, mHue, height, 0);
      if (texture == null) {
        // With no cached texture, creating one needs 10000 units of texture budget; without it
        // draw() returns with laidOut still false and retries next frame.
        if (!displayable.reserveTextureBudget(10000)) {
          return;
        }
        texture = glyphCache.create(displayable, text, font, style, textScale, mHue, height, 0);
      }

      // Half the texture height times scale, divided by 1.5, becomes each segment's thickness; a
      // height of 30 at scale 2 gives 20.
      float support = texture.getTextureHeight() * scale * .5f / 1.5f;
      if (path.size() == 2) {
        // Single segment: store it with the texture size
        PointPool pool = PointPool.POOL.get();
        com.google.android.m4b.maps.av.c a = pool.a;
        com.google.android.m4b.maps.av.c b = pool.b;
        path.copyPoint(0, a);
        path.copyPoint(1, b);
        this.segments = new GlyphSegment[1];
        segments[0] = new GlyphSegment(a, b, support);
        float width = texture.getWidth();
        float textureHeight = texture.getHeight();
        segments[0].width = width;
        segments[0].height = textureHeight;
      } else {
        Polyline p = path;
        PointPool pool = PointPool.POOL.get();
        com.google.android.m4b.maps.av.c a = pool.a;
        com.google.android.m4b.maps.av.c b = pool.b;
        int pointSize = p.size();

        // Each strip holds four coordinates per segment: two at each end, at the bottom and top of
        // the texture.
        leftStrip = new TexCoordBuffer(4 * (pointSize - 1), true);
        rightStrip = new TexCoordBuffer(4 * (pointSize - 1), true);

        segments = new GlyphSegment[pointSize - 1];

        // Cumulative length to each path point: segments of 30 and 10 give 0, 30, 40.
        float[] widths = new float[pointSize];

        widths[0] = 0;
        p.copyPoint(0, a);
        for (int i = 0; i < pointSize - 1; i++) {
          p.copyPoint(i + 1, b);
          segments[i] = new GlyphSegment(a, b, support);
          float segmentWidth = a.b(b);
          widths[i + 1] = widths[i] + segmentWidth;
          //swap a and b
          com.google.android.m4b.maps.av.c t = a;
          a = b;
          b = t;
        }

        float[] textureWidths = glyphCache.getGlyphEdges(text, font,
            this.metadata != null ? this.metadata.getTextStyle() : null, textScale, true);

        // Glyph edges are normalized so the last edge is 1.
        float ratio = 1.0f / textureWidths[textureWidths.length - 1];
        for (int i = 0; i < textureWidths.length; i++) {
          textureWidths[i] *= ratio;
        }

        // Cumulative lengths become fractions of the whole path, and mirrorWidths holds the same
        // breaks measured from the other end, stored reversed: 0, 0.75, 1 gives mirror 0, 0.25, 1.
        ratio = 1.0f / widths[widths.length - 1];
        float[] mirrorWidths = new float[pointSize];
        // we have all the edge widths and total length available;
        // build texture widths for each vertex pair
        for (int i = 0; i < pointSize; i++) {
          widths[i] *= ratio;
          mirrorWidths[pointSize - i - 1] = 1 - widths[i];
        }

        // Each break snaps to the nearest glyph edge so segments split the text between
        // characters; hi and flippedHi only move forward because both arrays ascend.
        int hi = 0;
        int flippedHi = 0;
        for (int i = 0; i < pointSize; i++) {
          hi = findIndex(widths[i], textureWidths, hi);
          widths[i] = textureWidths[hi];
          flippedHi = findIndex(mirrorWidths[i], textureWidths, flippedHi);
          mirrorWidths[i] = textureWidths[flippedHi];
        }

        float cw = texture.getWidth();
        float ch = texture.getHeight();

        // The left strip walks the snapped breaks forward, bottom then top; the right strip walks
        // the mirrored breaks from the far end, top then bottom, so its text runs the opposite way
        // along the path.
        for (int i = 0; i < pointSize; i++) {
          float cx = widths[i] * cw;
          float flippedCx = mirrorWidths[(pointSize - i - 1)] * cw;
          leftStrip.add(cx, 0.0f);
          leftStrip.add(cx, ch);
          rightStrip.add(flippedCx, ch);
          rightStrip.add(flippedCx, 0.0f);

          if (i > 0) {
            // A segment's width is the texture x coordinate of its far end, not the segment's own
            // share.
            segments[i - 1].width = cx;
            segments[i - 1].height = ch;
          }
        }
      }

      if (segments.length > 1) {
        float baseAngle = segments[0].segmentAngle;
        for (int i = 1; i < segments.length; i++) {
          float diff = Math.abs(segments[i].segmentAngle - baseAngle);
          if (diff > 30f && diff < 330f) {
            this.sharpTurn = true;
            break;
          }
        }
      }

      if (fades) {
        fadeIn = new FadeAnimation(500L, FadeAnimation.Direction.FADE_IN);
      }

      laidOut = true;
    }
    //draw the label
    if (parameter.getLevel() != 0 || segments.length <= 0) {
      // Drawing only happens at level 0 of the view parameters.
      return;
    }

    final GL10 gl = displayable.getGL();

    displayable.prepareDraw();
    // A single quad uses the shared quad coordinates with a texture matrix; several segments use
    // the chosen strip.
    if (segments.length == 1) {
      displayable.quadTexCoords.bind(displayable);
    } else {
      displayable.textureCoords.enable(displayable);
    }

    texture.draw(gl);

    final int fadeInAlpha;
    // Once the fade reaches full opacity it is dropped, and later frames use alpha from
    // isVisibleAt().
    if (fadeIn != null) {
      fadeInAlpha = fadeIn.getValue(displayable);
      if (fadeInAlpha == 65536) {
        fadeIn = null;
      }
    } else {
      fadeInAlpha = alpha;
    }
    displayable.getGL().glColor4x(fadeInAlpha, fadeInAlpha, fadeInAlpha, fadeInAlpha);

    float skew = 0f;
    // Direction is recomputed when no strip is chosen yet or when the camera is tilted or rotated;
    // otherwise the previous strip and a zero skew are kept.
    if (activeStrip == null || (camera.getTilt() > 0f || camera.getBearing() > 0f)) {
      float dx;
      float dy;
      PointPool pool;
      com.google.android.m4b.maps.av.c start;
      com.google.android.m4b.maps.av.c end;
      pool = PointPool.POOL.get();
      start = pool.a;
      end = pool.b;
      path.copyPoint(0, start);
      path.copyLastPoint(end);

      camera.toScreen(start, scratch);
      float screenx = scratch[0];
      float screeny = scratch[1];
      camera.toScreen(end, scratch);
      scratch[0] -= screenx;
      scratch[1] -= screeny;

      dx = scratch[0];
      dy = scratch[1];

      float len = (float) Math.sqrt(dx * dx + dy * dy);
      float cosy = dx >= 0 ? 1 : -1;
      float siny = dy >= 0 ? 1 : -1;
      // skew is the sign of dx times 1 - |dy|/len. A screen vector of (30, 40) gives 0.2; a
      // horizontal one, (50, 0), gives 1.
      skew = cosy * (1.0f - (dy * siny / len));
      // The first choice follows the sign of dy; later choices use skew with a margin of 0.001 on
      // each side, so between -0.001 and 0.001 the current strip is kept and a label near the
      // threshold does not switch every frame.
      if (activeStrip == null) {
        activeStrip = siny > 0 ? rightStrip : leftStrip;
        flipped = siny > 0;
      }
      if (activeStrip == rightStrip) {
        activeStrip = skew < 0.001f ? rightStrip : leftStrip;
        flipped = skew < 0.001f ? true : false;
      } else {
        activeStrip = skew < -0.001f ? rightStrip : leftStrip;
        flipped = skew < -0.001f ? true : false;
      }

      // Tilt the label with the camera when it runs steeply on screen
      if (!this.sharpTurn && (skew > 0.75f || skew < -0.75f)) {
        // skew is scaled by tilt only for labels without sharp turns whose |skew| exceeds 0.75; it
        // then rotates the quad about its x axis.
        skew *= camera.getTilt();
      } else {
        skew = 0;
      }
    }

    for (int i = 0; i < segments.length; i++) {
      if (segments.length == 1) {
        gl.glMatrixMode(GL10.GL_TEXTURE);
        gl.glLoadIdentity();

        // For a single segment, flipping rotates the texture 180 degrees about its center before
        // the scale to width and height.
        if (flipped) {
          gl.glTranslatef(segments[i].width / 2, segments[i].height / 2, 0f);
          gl.glRotatef(180, 0f, 0f, 1f);
          gl.glTranslatef(-segments[i].width / 2, -segments[i].height / 2, 0f);
        }
        gl.glScalef(segments[i].width, segments[i].height, 1f);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
      } else {
        activeStrip.bind(displayable, i * 2);
      }

      gl.glPushMatrix();

      GlyphSegment segment = segments[i];
      GL10 gl1 = displayable.getGL();

      PointPool pool = PointPool.POOL.get();
      com.google.android.m4b.maps.av.c p = pool.a;
      com.google.android.m4b.maps.av.c d = pool.b;

      // The quad is positioned relative to the camera target and converted to screen units by
      // dividing by the resolution, then turned so its axis follows segmentAngle.
      d.a(camera.getTarget());
      com.google.android.m4b.maps.av.c.d(segment.center, d, p);
      float scale = 1 / camera.getResolution();
      gl1.glTranslatef(p.a() * scale,
          p.b() * scale, 0.0f);
      gl1.glRotatef(90 - segment.segmentAngle, 0, 0, 1);
      if (skew != 0) {
        gl1.glRotatef(skew, 1, 0, 0);
      }
      // The unit quad is stretched to the segment's half length and thickness.
      gl1.glScalef(segment.halfLength * scale,
          scale * segment.thickness, 1.0f);
      gl1.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
      gl.glPopMatrix();
    }
    // Restores the texture matrix changed for the single-segment case.
    if (segments.length == 1) {
      gl.glMatrixMode(GL10.GL_TEXTURE);
      gl.glLoadIdentity();
      gl.glMatrixMode(GL10.GL_MODELVIEW);
    }
  }

  /**
   * Returns the index of the entry of textureWidths nearest to target,
   * searching upward from hi.
   */
  private static int findIndex(float target, float[] textureWidths, int hi) {
    // With edges 0, 0.3, 0.6, 1, target 0.5 and hi 0: offset is 0.5, then 0.2 at index 1, then
    // index 2 overshoots by 0.1, which is closer, so 2 is returned. A target at or below the entry
    // at hi returns hi, and one past the last edge returns the last index.
    float offset = target - textureWidths[hi];
    if (offset <= 0) {
      return hi;
    }
    while (offset > 0 && hi < textureWidths.length - 1) {
      float nextOffset = target - textureWidths[hi + 1];
      if (nextOffset <= 0) {
        return -nextOffset < offset ? hi + 1 : hi;
      }
      hi++;
      offset = nextOffset;
    }
    return textureWidths.length - 1;
  }

  /**
   * Returns the part of p between the distances offReserve and endReserve along it.
   */
  private static Polyline splitPath(Polyline p,
      float offReserve, float endReserve) {
    PointPool pool = PointPool.POOL.get();
    com.google.android.m4b.maps.av.c s = pool.g;
    com.google.android.m4b.maps.av.c e = pool.h;
    com.google.android.m4b.maps.av.c temp = pool.i;
    com.google.android.m4b.maps.av.c first = pool.j;
    int head = 1;
    boolean appliedStart = false;
    boolean appliedEnd = false;

    // The first loop finds segment i in which the start distance falls, subtracting each passed
    // segment from both distances so endReserve becomes relative to segment i. Within 0.0001 of a
    // point, no interpolated start is added.
    int lastIndex = p.size() - 1;
    int i = 0;
    for (; i < lastIndex; i++) {
      float length = p.lengthOfSegment(i);
      offReserve -= length;
      if (offReserve <= .0001f) {
        if (offReserve < -.0001f) {
          // the start falls inside this segment
          p.copyPoint(i, first);
          p.copyPoint(i + 1, temp);
          com.google.android.m4b.maps.av.c.a(first, temp, offReserve / length + 1.0f, s);
          appliedStart = true;
        }
        break;
      }
      endReserve -= length;
    }
    int endIndex = i;
    // Continues from segment i, subtracting lengths until the end distance falls inside a segment,
    // and computes the end point there.
    for (; endIndex < lastIndex; endIndex++) {
      float length = p.lengthOfSegment(endIndex);
      endReserve -= length;
      if (endReserve <= .0001f) {
        if (endReserve < .0001f) {
          p.copyPoint(endIndex, first);
          p.copyPoint(endIndex + 1, temp);
          com.google.android.m4b.maps.av.c.a(first, temp, endReserve / length + 1.0f, e);
          appliedEnd = true;
        }
        break;
      }
    }
    // Points i+1 through endIndex are copied whole, two ints per point, with the cut points before
    // and after. A start inside segment 0 and an end inside segment 2 give points 1 and 2 plus
    // both cut points, eight ints.
    int next = i + 1;
    int[] newPathMem = new int[(endIndex - next + 1 + (appliedStart ? 1 : 0) + (appliedEnd ? 1 : 0)) * 2];
    if (appliedStart) {
      s.a(newPathMem, 0);
    } else {
      head = 0;
    }
    // Copy the whole points between the start and the end
    for (; next <= endIndex; next++, head++) {
      p.copyPoint(next, temp);
      temp.a(newPathMem, head);
    }
    if (appliedEnd) {
      e.a(newPathMem, head);
    }
    return Polyline.of(newPathMem);
  }

  private static final int STAGES = 6;

  @Override
  public boolean isInside(VisibleRegion region) {
    // Both ends of the chosen path must be in the region; points between them are not checked.
    return region.contains(this.path.getPoint(0)) &&
        region.contains(this.path.getLastPoint());
  }
}
