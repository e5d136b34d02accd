package com.google.android.m4b.maps.label;

import com.google.android.m4b.maps.shapes.ao;
import com.google.android.m4b.maps.shapes.ax;
import com.google.android.m4b.maps.shapes.be;
import com.google.android.m4b.maps.shapes.bg;
import com.google.android.m4b.maps.shapes.v;
import com.google.android.m4b.maps.overlay.ab;
import com.google.android.m4b.maps.overlay.ac;

import javax.microedition.khronos.opengles.GL10;

/**
 * A label placed along a path, which may follow the bends of the path.
 */
public final class PathLabel extends h {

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
  private final com.google.android.m4b.maps.av.g fullPath;

  /**
   * The portion of the full path to use for this label.
   */
  private com.google.android.m4b.maps.av.g path;

  private final float minSegment;

  /**
   * The current stage in the iteration of strategies by which this label
   *  tries to fit along the path.
   */
  private int stage;

  private final com.google.android.m4b.maps.be.k glyphCache;

  private com.google.android.m4b.maps.bi.l texture;

  private final float scale;
  private final float textScale;
  private final float strokeWidth;
  private final com.google.android.m4b.maps.be.k.a_2 font;
  private com.google.android.m4b.maps.aj.f fadeIn;
  private boolean laidOut;


  static final class GlyphSegment {
    float width;
    float height;
    com.google.android.m4b.maps.av.c center;
    float halfLength;
    float thickness;
    float segmentAngle;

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
  private com.google.android.m4b.maps.av.f outline;

  /**
   * Per-segment geometry of the laid out label.
   */
  private GlyphSegment[] segments;

  /**
   * The scaled length of this label.
   */
  private final float labelLength;

  private com.google.android.m4b.maps.bj.f rightStrip;
  private com.google.android.m4b.maps.bj.f leftStrip;
  private com.google.android.m4b.maps.bj.f activeStrip;
  private boolean sharpTurn;

  private final int curveWidth;

  private int heading;
  private float angle;

  private boolean flipped = false;

  private int baseAngle;

  private PathLabel(ax f, com.google.android.m4b.maps.bm.b feature, String text,
      com.google.android.m4b.maps.av.p metadata,
      int sourceLayer, int curveWidth, boolean mirror, float forceScale,
      float forceLengthScale, float scale, int heading, com.google.android.m4b.maps.av.g path,
      float textScale, float strokeWidth, com.google.android.m4b.maps.be.k.a_2 font, float minLen,
      com.google.android.m4b.maps.be.k glyphCache, boolean tiled) {
    super(f, feature, metadata, forceScale, forceLengthScale, sourceLayer, mirror, tiled);
    this.text = text;
    String key = String.valueOf(this.text);
    this.cacheKey = key.length() != 0 ? "L".concat(key) : new String("L");
    this.fullPath = path;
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

  public static PathLabel create(com.google.android.m4b.maps.av.m f,
      com.google.android.m4b.maps.bm.b feature, be outline, com.google.android.m4b.maps.av.g path,
      int curveWidth, boolean mirror, float textScale, float strokeWidth,
      com.google.android.m4b.maps.be.k.a_2 font, com.google.android.m4b.maps.bh.a_2 camera,
      com.google.android.m4b.maps.be.k glyphCache, boolean tiled) {
    return build((ax) f, feature, outline, path, curveWidth, mirror, textScale, strokeWidth,
        font, camera, glyphCache, tiled);
  }

  public static PathLabel createAtStart(bg feature, com.google.android.m4b.maps.bm.b group,
      be outline, com.google.android.m4b.maps.av.g path, boolean mirror, float textScale,
      com.google.android.m4b.maps.be.k.a_2 font, float strokeWidth,
      com.google.android.m4b.maps.bh.a_2 camera, com.google.android.m4b.maps.be.k glyphCache,
      boolean tiled) {
    return build(feature, group, outline, path, 0, mirror, textScale, strokeWidth, font,
        camera, glyphCache, tiled);
  }

  private static PathLabel build(ax f, com.google.android.m4b.maps.bm.b feature, be outline,
      com.google.android.m4b.maps.av.g path, int curveWidth, boolean mirror, float textScale,
      float strokeWidth, com.google.android.m4b.maps.be.k.a_2 font,
      com.google.android.m4b.maps.bh.a_2 camera, com.google.android.m4b.maps.be.k glyphCache,
      boolean tiled) {
    float zoomScale = camera.s();
    com.google.android.m4b.maps.av.g label = path;
    if (path.b() > 2) {
      label = path.b(textScale * zoomScale * .2f);
    }

    // Get the label text first, to measure the label length
    String line = outline.a();

    com.google.android.m4b.maps.av.p style = f.g();

    for (int i = 0; i < outline.b(); i++) {
      if (outline.a(i).a()) {
        style = outline.a(i).j();
        break;
      }
    }

    float labelLength = glyphCache.a(line, font,
        style != null ? style.i() : null, textScale);

    // Make sure the label fits to start, make the starting length 1 pixel longer
    float pixelSize = camera.a(labelLength + 1.0f, camera.j());
    if (labelLength == 0) {
      return null;
    }

    if (pixelSize > label.d()) {
      return null;
    }

    PathLabel seg = new PathLabel(f, feature, line, style,
        f.h(), curveWidth, mirror, -1, -1, zoomScale, (int) camera.k(),
        label, textScale, strokeWidth, font, labelLength, glyphCache, tiled);
    if (seg.advance()) {
      return seg;
    } else {
      return null;
    }
  }

  @Override
  public float p() {
    return labelLength;
  }

  @Override
  public String v() {
    return cacheKey;
  }

  @Override
  public boolean b(com.google.android.m4b.maps.bh.a_2 camera,
      com.google.android.m4b.maps.bi.f displayable) {
    this.stage++;
    return advance();
  }

  private boolean advance() {
    // Six placement stages are tried in turn: first a single segment long enough
    // for the label, then fixed positions along the whole path
    while (stage < STAGES) {
      // Stages 2 and 3 place the label near the path ends, so the whole path must hold at least
      // two label lengths; stages 4 and 5 place it at a third and two thirds along, so they need
      // at least three.
      if (stage > 1) {
        if (fullPath.d() < 2 * minSegment) {
          return false;
        }
      }
      if (stage > 3) {
        if (fullPath.d() < 3 * minSegment) {
          return false;
        }
      }
      int lastIndex = fullPath.b() - 1;
      com.google.android.m4b.maps.av.g candidate = null;
      com.google.android.m4b.maps.av.g newPath = null;
      placement:
      {
        if (stage == 0) {
          for (int i = 0; i < lastIndex; i++) {
            float length = fullPath.b(i);
            if (length > minSegment) {
              com.google.android.m4b.maps.bi.j pointPool = com.google.android.m4b.maps.be.i.b_3.get();
              com.google.android.m4b.maps.av.c oldPt1 = pointPool.a;
              com.google.android.m4b.maps.av.c oldPt2 = pointPool.b;
              com.google.android.m4b.maps.av.c newPt1 = pointPool.c;
              com.google.android.m4b.maps.av.c newPt2 = pointPool.d;
              fullPath.a(i, newPt1);
              fullPath.a(i + 1, newPt2);

              // Cut the segment down to the label's length, leaving a quarter
              // of the spare length before it
              float ratio = (length - minSegment) / length;

              // The ratio is the spare fraction of the segment. A quarter of it is cut from the
              // start and three quarters from the end, which leaves exactly minSegment. For
              // example, a segment of length 100 with minSegment 60 gives ratio 0.4, keeping the
              // span from 10 to 70.
              com.google.android.m4b.maps.av.c.a(newPt1, newPt2, .25f * ratio, oldPt1);
              com.google.android.m4b.maps.av.c.a(newPt2, newPt1, .75f * ratio, oldPt2);
              newPath = com.google.android.m4b.maps.av.g.a(oldPt1, oldPt2);
              break placement;
            }
          }
          // No single segment was long enough, so the code falls through to stage 1 in the same
          // pass and places the label along the whole path.
          stage = 1;
        }
        float length = fullPath.d();
        switch (stage) {
          case 1:
            // This starts the label after a quarter of the spare length. For example, a length of
            // 200 with minSegment 80 gives offsets 30 to 110.
            float offReserve = (length - minSegment) * .25f;
            float endReserve = offReserve + minSegment;
            newPath = splitPath(fullPath, offReserve, endReserve);
            break;
          case 2:
            // This sits two scaled text units in from the path start, clamped so the end never
            // runs past the path length.
            float offStart = Math.min(2 * scale * textScale, length - minSegment);
            float endStart = offStart + minSegment;
            newPath = splitPath(fullPath, offStart, endStart);
            break;
          case 3:
            // This mirrors stage 2 from the path end. It is clamped at zero so that a short path
            // starts at its first point.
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

      if (newPath.b() > 2) {
        // Don't do labels where they turn too much
        if (3 * (newPath.b() - 1) <= text.length()) {
          boolean given = false;
          int collinearLimit = newPath.b() - 1;
          if (collinearLimit >= 2) {
            float firstAngle = newPath.d(0);
            for (int i = 1; i < collinearLimit; i++) {
              float diff = Math.abs(newPath.d(i) - firstAngle);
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
      // A null path means this stage produced nothing usable, and the loop goes on to the next
      // stage.
      this.path = candidate;
      if (path != null) {
        // build the polygon of the entire label, to ease intersections
        float width = strokeWidth;
        float maxWidth;
        com.google.android.m4b.maps.bi.j pool = com.google.android.m4b.maps.be.i.b_3.get();
        com.google.android.m4b.maps.av.c a = pool.a;
        com.google.android.m4b.maps.av.c b = pool.b;
        com.google.android.m4b.maps.av.c next = pool.c;
        com.google.android.m4b.maps.av.c start = pool.d;
        int size = path.b();
        maxWidth = scale * textScale * width / 2;
        // The border holds one offset point per side for every vertex. The left side fills indices
        // from the front and the right side from the back, so the array walks around the polygon
        // as one closed ring.
        com.google.android.m4b.maps.av.c[] border = new com.google.android.m4b.maps.av.c[2 * size];
        path.a(0, start);
        for (int i = 1; i < size; i++) {
          path.a(i, next);
          com.google.android.m4b.maps.av.c.d(next, start, a);
          com.google.android.m4b.maps.av.c.a(a, maxWidth, b);
          border[i] = next.e(b);
          border[2 * size - i - 1] = next.d(b);
          if (i == 1) {
            border[0] = start.e(b);
            border[2 * size - 1] = start.d(b);
          }
          // Start is carried forward so that each step offsets from the previous vertex. The first
          // vertex is written only once, on i == 1.
          start.a(next);
        }
        this.outline = new com.google.android.m4b.maps.av.f(border);

        // Angle from the first to the last point of the label path
        com.google.android.m4b.maps.bi.j pointPool = com.google.android.m4b.maps.be.i.b_3.get();
        com.google.android.m4b.maps.av.c labelStart = pointPool.a;
        com.google.android.m4b.maps.av.c labelEnd = pointPool.b;
        path.a(0, labelStart);
        path.a(labelEnd);
        // This angle from the first to the last point feeds the priority in u(), where it is
        // compared against the camera heading.
        baseAngle = (int) com.google.android.m4b.maps.av.c.b(labelStart, labelEnd);
        return true;
      }
      stage++;
    }
    return false;
  }

  @Override
  public com.google.android.m4b.maps.av.k q() {
    return this.outline;
  }

  @Override
  public void b(com.google.android.m4b.maps.bi.f displayable) {
    super.b(displayable);
    if (texture != null) {
      texture.f();
      texture = null;
    }
    if (leftStrip != null) {
      leftStrip.b(displayable);
      rightStrip.b(displayable);
    }
  }

  @Override
  public void c(com.google.android.m4b.maps.bi.f displayable) {
    super.c(displayable);
    if (leftStrip != null) {
      leftStrip.c(displayable);
      rightStrip.c(displayable);
    }
  }

  @Override
  public boolean a(com.google.android.m4b.maps.bh.a_2 camera,
      com.google.android.m4b.maps.bi.f displayable) {
    float mCurrentZoomScale = camera.s();
    boolean inZoomRange;
    float ratio = mCurrentZoomScale / scale;
    // Labels that qualify may stay visible from a quarter up to twice the zoom they were built at,
    // with an alpha that depends on the ratio. All other labels only show between 0.9 and 1.25 of
    // that zoom, at full alpha (65536 in 16.16 fixed point).
    if (o() && f_3) {
      inZoomRange = ratio >= 0.25f && ratio <= 2.0f;
      g_3 = a(ratio);
    } else {
      inZoomRange = ratio >= 0.9f && ratio <= 1.25f;
      g_3 = 65536;
    }
    if (inZoomRange) {
      heading = (int) camera.k();
      angle = camera.l();
    }
    return inZoomRange;
  }

  @Override
  public int u() {
    // Labels found at stage 0, on a single segment, get one extra unit. When the camera is tilted
    // 30 degrees or more, the value grows by up to curveWidth as the label runs across the camera
    // heading, using the sine of their angle difference with degrees converted to radians.
    return this.d + (stage == 0 ? 1 : 0)
        + (angle < 30 ? 0
            : (int) (curveWidth *
                Math.abs((float) Math.sin(Math.abs(heading - baseAngle) * 0.017453292f))));
  }

  @Override
  public void a(com.google.android.m4b.maps.bi.f displayable,
      com.google.android.m4b.maps.bh.a_2 camera, ac parameter) {

    if (!laidOut) {
      ab params = parameter.a();
      int mHue = a(this.b, params);
      com.google.android.m4b.maps.av.p m = this.b;
      int height;
      // Keep the color of the last style entry only when all of these hold,
      // otherwise use the default one
      if (a.b() != 2
          || params != ab.NORMAL
          || m.b() <= 0 || m.b() > 2
          || com.google.android.m4b.maps.bi.e.a(height = m.b(m.b() - 1).b()) < 128) {
        height = h.b(m, params);
      }
      v style = this.b != null ? this.b.i() : null;
      texture = glyphCache.a(text, font, style, textScale, mHue, height, 0);
      if (texture == null) {
        // When the cached texture is missing, this builds one. If the displayable refuses the
        // budget request, drawing is skipped for this frame and laidOut stays false, so the layout
        // is retried later.
        if (!displayable.a(10000)) {
          return;
        }
        texture = glyphCache.a(displayable, text, font, style, textScale, mHue, height, 0);
      }

      // The support value is the texture height scaled, halved and divided by 1.5. It becomes each
      // segment's half thickness when the quad is scaled.
      float support = texture.d() * scale * .5f / 1.5f;
      if (path.b() == 2) {
        // Single segment: store it with the texture size
        com.google.android.m4b.maps.bi.j pool = com.google.android.m4b.maps.be.i.b_3.get();
        com.google.android.m4b.maps.av.c a = pool.a;
        com.google.android.m4b.maps.av.c b = pool.b;
        path.a(0, a);
        path.a(1, b);
        this.segments = new GlyphSegment[1];
        segments[0] = new GlyphSegment(a, b, support);
        float width = texture.b();
        float textureHeight = texture.c();
        segments[0].width = width;
        segments[0].height = textureHeight;
      } else {
        com.google.android.m4b.maps.av.g p = path;
        com.google.android.m4b.maps.bi.j pool = com.google.android.m4b.maps.be.i.b_3.get();
        com.google.android.m4b.maps.av.c a = pool.a;
        com.google.android.m4b.maps.av.c b = pool.b;
        int pointSize = p.b();

        // Each of the two strips gets four texture coordinates per segment, one strip for each
        // reading direction.
        leftStrip = new com.google.android.m4b.maps.bj.h(4 * (pointSize - 1), true);
        rightStrip = new com.google.android.m4b.maps.bj.h(4 * (pointSize - 1), true);

        segments = new GlyphSegment[pointSize - 1];

        float[] widths = new float[pointSize];

        widths[0] = 0;
        p.a(0, a);
        for (int i = 0; i < pointSize - 1; i++) {
          p.a(i + 1, b);
          segments[i] = new GlyphSegment(a, b, support);
          float segmentWidth = a.b(b);
          // Widths holds the cumulative path length at every vertex, starting from 0.
          widths[i + 1] = widths[i] + segmentWidth;
          //swap a and b
          com.google.android.m4b.maps.av.c t = a;
          a = b;
          b = t;
        }

        float[] textureWidths = glyphCache.a(text, font,
            this.b != null ? this.b.i() : null, textScale, true);

        // Both arrays are normalised to run from 0 to 1, so that path positions can be matched to
        // glyph boundaries. The last entry of each must be nonzero.
        float ratio = 1.0f / textureWidths[textureWidths.length - 1];
        for (int i = 0; i < textureWidths.length; i++) {
          textureWidths[i] *= ratio;
        }

        ratio = 1.0f / widths[widths.length - 1];
        float[] mirrorWidths = new float[pointSize];
        // we have all the edge widths and total length available;
        // build texture widths for each vertex pair
        for (int i = 0; i < pointSize; i++) {
          widths[i] *= ratio;
          // The mirrored widths measure the same positions from the other end and are used when
          // the text is drawn reversed.
          mirrorWidths[pointSize - i - 1] = 1 - widths[i];
        }

        int hi = 0;
        int flippedHi = 0;
        for (int i = 0; i < pointSize; i++) {
          // Each vertex is snapped to the nearest glyph boundary so that segment joins fall
          // between characters. The search keeps its position between calls because both sequences
          // only increase.
          hi = findIndex(widths[i], textureWidths, hi);
          widths[i] = textureWidths[hi];
          flippedHi = findIndex(mirrorWidths[i], textureWidths, flippedHi);
          mirrorWidths[i] = textureWidths[flippedHi];
        }

        float cw = texture.b();
        float ch = texture.c();

        for (int i = 0; i < pointSize; i++) {
          float cx = widths[i] * cw;
          // The flipped strip is filled in reverse vertex order to match the mirrored measurement.
          float flippedCx = mirrorWidths[(pointSize - i - 1)] * cw;
          leftStrip.a(cx, 0.0f);
          leftStrip.a(cx, ch);
          rightStrip.a(flippedCx, ch);
          rightStrip.a(flippedCx, 0.0f);

          if (i > 0) {
            segments[i - 1].width = cx;
            segments[i - 1].height = ch;
          }
        }
      }

      if (segments.length > 1) {
        float baseAngle = segments[0].segmentAngle;
        for (int i = 1; i < segments.length; i++) {
          float diff = Math.abs(segments[i].segmentAngle - baseAngle);
          // A turn of more than 30 degrees between any segment and the first one turns off the
          // camera tilt skew below. Differences near 360 count as small.
          if (diff > 30f && diff < 330f) {
            this.sharpTurn = true;
            break;
          }
        }
      }

      if (e_3) {
        fadeIn = new com.google.android.m4b.maps.aj.f(500L, com.google.android.m4b.maps.aj.f.a_2.FADE_IN);
      }

      laidOut = true;
    }
    //draw the label
    if (parameter.b() != 0 || segments.length <= 0) {
      return;
    }

    final GL10 gl = displayable.x();

    displayable.p();
    if (segments.length == 1) {
      displayable.d.a(displayable);
    } else {
      displayable.g.d(displayable);
    }

    texture.a(gl);

    final int fadeInAlpha;
    if (fadeIn != null) {
      fadeInAlpha = fadeIn.a(displayable);
      if (fadeInAlpha == 65536) {
        fadeIn = null;
      }
    } else {
      fadeInAlpha = g_3;
    }
    displayable.x().glColor4x(fadeInAlpha, fadeInAlpha, fadeInAlpha, fadeInAlpha);

    float skew = 0f;
    // The reading direction and skew are recomputed when the camera is tilted or rotated, or when
    // no direction has been chosen yet.
    if (activeStrip == null || (camera.l() > 0f || camera.k() > 0f)) {
      float dx;
      float dy;
      com.google.android.m4b.maps.bi.j pool;
      com.google.android.m4b.maps.av.c start;
      com.google.android.m4b.maps.av.c end;
      pool = com.google.android.m4b.maps.be.i.b_3.get();
      start = pool.a;
      end = pool.b;
      path.a(0, start);
      path.a(end);

      camera.a(start, scratch);
      float screenx = scratch[0];
      float screeny = scratch[1];
      camera.a(end, scratch);
      scratch[0] -= screenx;
      scratch[1] -= screeny;

      dx = scratch[0];
      dy = scratch[1];

      float len = (float) Math.sqrt(dx * dx + dy * dy);
      float cosy = dx >= 0 ? 1 : -1;
      float siny = dy >= 0 ? 1 : -1;
      // The skew is 0 for a label running along screen x and grows toward ±1 as it turns vertical,
      // with its sign taken from dx. A zero screen length divides by zero here.
      skew = cosy * (1.0f - (dy * siny / len));
      if (activeStrip == null) {
        activeStrip = siny > 0 ? rightStrip : leftStrip;
        flipped = siny > 0;
      }
      // The ±0.001 thresholds add hysteresis, so the chosen direction doesn't flicker when the
      // label is close to vertical.
      if (activeStrip == rightStrip) {
        activeStrip = skew < 0.001f ? rightStrip : leftStrip;
        flipped = skew < 0.001f ? true : false;
      } else {
        activeStrip = skew < -0.001f ? rightStrip : leftStrip;
        flipped = skew < -0.001f ? true : false;
      }

      // Tilt the label with the camera when it runs steeply on screen
      if (!this.sharpTurn && (skew > 0.75f || skew < -0.75f)) {
        skew *= camera.l();
      } else {
        skew = 0;
      }
    }

    for (int i = 0; i < segments.length; i++) {
      if (segments.length == 1) {
        gl.glMatrixMode(GL10.GL_TEXTURE);
        gl.glLoadIdentity();

        // A flipped single segment rotates its texture 180 degrees about its centre, so the text
        // still reads upright.
        if (flipped) {
          gl.glTranslatef(segments[i].width / 2, segments[i].height / 2, 0f);
          gl.glRotatef(180, 0f, 0f, 1f);
          gl.glTranslatef(-segments[i].width / 2, -segments[i].height / 2, 0f);
        }
        gl.glScalef(segments[i].width, segments[i].height, 1f);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
      } else {
        activeStrip.a(displayable, i * 2);
      }

      gl.glPushMatrix();

      GlyphSegment segment = segments[i];
      GL10 gl1 = displayable.x();

      com.google.android.m4b.maps.bi.j pool = com.google.android.m4b.maps.be.i.b_3.get();
      com.google.android.m4b.maps.av.c p = pool.a;
      com.google.android.m4b.maps.av.c d = pool.b;

      camera.a(d);
      com.google.android.m4b.maps.av.c.d(segment.center, d, p);
      float scale = camera.r();
      gl1.glTranslatef(p.a() * scale,
          p.b() * scale, 0.0f);
      gl1.glRotatef(90 - segment.segmentAngle, 0, 0, 1);
      if (skew != 0) {
        gl1.glRotatef(skew, 1, 0, 0);
      }
      gl1.glScalef(segment.halfLength * scale,
          scale * segment.thickness, 1.0f);
      gl1.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
      gl.glPopMatrix();
    }
    // This restores the texture matrix that the single segment case changed, so later draws aren't
    // affected.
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
    // The search only moves upward from hi. It returns whichever neighbour is nearer to the
    // target, and the last index if the target lies beyond every entry.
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
  private static com.google.android.m4b.maps.av.g splitPath(com.google.android.m4b.maps.av.g p,
      float offReserve, float endReserve) {
    com.google.android.m4b.maps.bi.j pool = com.google.android.m4b.maps.be.i.b_3.get();
    com.google.android.m4b.maps.av.c s = pool.g;
    com.google.android.m4b.maps.av.c e = pool.h;
    com.google.android.m4b.maps.av.c temp = pool.i;
    com.google.android.m4b.maps.av.c first = pool.j;
    int head = 1;
    boolean appliedStart = false;
    boolean appliedEnd = false;

    int lastIndex = p.b() - 1;
    int i = 0;
    for (; i < lastIndex; i++) {
      float length = p.b(i);
      offReserve -= length;
      // The 0.0001 tolerance treats a start that lands on a vertex as that vertex, so no duplicate
      // interpolated point is made.
      if (offReserve <= .0001f) {
        if (offReserve < -.0001f) {
          // the start falls inside this segment
          p.a(i, first);
          p.a(i + 1, temp);
          // Here offReserve is negative, so offReserve/length + 1 is the fraction along segment i
          // where the start falls.
          com.google.android.m4b.maps.av.c.a(first, temp, offReserve / length + 1.0f, s);
          appliedStart = true;
        }
        break;
      }
      // The end distance is kept relative to the segment where the scan stopped, so the second
      // loop can carry on from index i.
      endReserve -= length;
    }
    int endIndex = i;
    for (; endIndex < lastIndex; endIndex++) {
      float length = p.b(endIndex);
      endReserve -= length;
      if (endReserve <= .0001f) {
        if (endReserve < .0001f) {
          p.a(endIndex, first);
          p.a(endIndex + 1, temp);
          com.google.android.m4b.maps.av.c.a(first, temp, endReserve / length + 1.0f, e);
          appliedEnd = true;
        }
        break;
      }
    }
    int next = i + 1;
    // This is two ints per point: an optional interpolated start, the whole vertices from i+1 up
    // to endIndex, and an optional interpolated end.
    int[] newPathMem = new int[(endIndex - next + 1 + (appliedStart ? 1 : 0) + (appliedEnd ? 1 : 0)) * 2];
    if (appliedStart) {
      s.a(newPathMem, 0);
    } else {
      head = 0;
    }
    // Copy the whole points between the start and the end
    for (; next <= endIndex; next++, head++) {
      p.a(next, temp);
      temp.a(newPathMem, head);
    }
    if (appliedEnd) {
      e.a(newPathMem, head);
    }
    return com.google.android.m4b.maps.av.g.a(newPathMem);
  }

  private static final int STAGES = 6;

  @Override
  public boolean a(ao region) {
    // The label counts as inside only when both the first and the last point of its path lie in
    // the region.
    return region.a(this.path.a(0)) &&
        region.a(this.path.c());
  }
}
