package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.render.GeometryBuilder;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.render.ShapeFactory;
import com.google.android.m4b.maps.buffer.OutlineBuffer;
import com.google.android.m4b.maps.buffer.VertexBuffer;
import com.google.android.m4b.maps.shapes.TileKey;

import javax.microedition.khronos.opengles.GL10;

/**
 * An overlay that draws a filled circle on the map.
 */
public final class CircleOverlay extends Overlay {
    /**
     * The unit geometry is built once in the static block and shared by every instance; draw only
     * scales it, so it is never rebuilt per circle.
     */
    private static VertexBuffer ringVertices;
    private static OutlineBuffer ringOutline;
    private static VertexBuffer fillVertices;
    private static OutlineBuffer fillOutline;
    static {
        ringVertices = new VertexBuffer(100);
        ringOutline = new OutlineBuffer(100);
        fillVertices = new VertexBuffer(101);
        fillOutline = new OutlineBuffer(102);

        GeometryBuilder builder = new GeometryBuilder();

        // Both shapes are built around the origin with radius 1 and 100 segments, so draw can
        // place them with a translate and a uniform scale.
        ShapeFactory.buildRing(0.0f, 0.0f, 1.0f, 100, builder, ringVertices, ringOutline);
        ShapeFactory.buildDisc(0.0f, 0.0f, 1.0f, 100, builder, fillVertices, fillOutline);
    }

    private d center = null;
    private int diameter = 0;
    private float radius;
    private int strokeColor;
    private int fillColor;
    private float lineWidth;

    private TileKey circlePoints;

    /**
     * Creates an overlay that draws a circle.
     * The arguments are not used; the circle is placed with {@link #setCenterAndDiameter}.
     */
    public CircleOverlay(d center, int diameter, int fillColor, int strokeWidth) {
        // The constructor arguments are ignored, so center stays null and radius 0, and draw skips
        // the circle until setCenterAndDiameter is called.
        updateRadius();
        strokeColor = 0;
        this.fillColor = 0;
        lineWidth = 1.0f;
    }

    @Override
    public OverlayEvent getType() {
        return OverlayEvent.UNUSED;
    }

    @Override
    public boolean prepare(CameraState camera, MapView view) {
        return true;
    }

    @Override
    public void drawLayer(MapView mapView, CameraState camera, ViewState state) {
        // A null center or zero radius means nothing is placed yet; drawing with radius 0 would
        // collapse the geometry to a point.
        if (state.getLevel() > 0 || center == null || radius == 0) {
            return;
        }

        // If the circle is not visible, don't draw it
        if (!camera.getVisibleRegion().getBounds().containsTile(circlePoints)) {
            return;
        }

        GL10 gl = mapView.getGL();
        gl.glPushMatrix();
        float scale = camera.getResolution();
        Transforms.applyTransform(mapView, camera, center, scale);

        // Scale the unit circle geometry to the circle's radius.
        float distPerPixel = radius / scale;
        gl = mapView.getGL();
        gl.glScalef(distPerPixel, distPerPixel, distPerPixel);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // The fill is drawn before the ring so the stroke stays visible on top of it.
        fillVertices.bind(mapView);
        setColor(gl, fillColor);
        fillOutline.draw(mapView, GL10.GL_TRIANGLE_FAN);

        ringVertices.bind(mapView);
        setColor(gl, strokeColor);
        gl.glLineWidth(lineWidth);
        ringOutline.draw(mapView, GL10.GL_LINE_LOOP);

        gl.glPopMatrix();
    }

    /**
     * Sets center and diameter of the circle.
     */
    public void setCenterAndDiameter(d center, int diameter) {
        // Compares the center by reference, so a different PointCoord with equal coordinates still
        // recomputes the radius.
        if (center == this.center && this.diameter == diameter) {
            return;
        }

        this.center = center;
        this.diameter = diameter;
        updateRadius();
    }

    /**
     * Sets the stroke color of the circle.
     */
    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    /**
     * Sets the fill color for the circle.
     */
    public void setFillColor(int color) {
        fillColor = color;
    }

    /**
     * Sets the line width of the circle stroke. The argument is ignored; the width is always 2.
     */
    public void setLineWidth(float width) {
        lineWidth = 2.0f;
    }

    private final void updateRadius() {
        // Integer division drops odd remainders, so diameter 1 gives radius 0 and the circle is
        // not drawn.
        int radius = diameter / 2;
        this.radius = (center == null || radius == 0) ? 0 : radius * (float) center.g();

        if (center != null) {
            // The bounds key uses the radius truncated plus one, so a fractional radius is still
            // fully covered by the visibility test.
            this.circlePoints = TileKey.around(center.f(), (int) this.radius + 1);
        }
    }
}
