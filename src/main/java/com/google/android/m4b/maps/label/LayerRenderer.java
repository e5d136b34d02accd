package com.google.android.m4b.maps.label;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.overlay.SortedFeatures;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.util.TimeSource;

import java.util.Collection;

/**
 * A layer that is rendered from tile features.
 */
public interface LayerRenderer extends Layer {
    /**
     * Implementations return an index for the given camera and style; EmptyLayer always returns 0.
     */
    int getTileIndex(CameraState cameraState, TileOptions style);

    void setScale(float scale);

    void setFeatures(int dtp, Collection tileSet);

    void setTime(long now);

    void setLabelSource(LabelGroup labelSource);

    void setCopyrights(Collection<String> copyrights);

    boolean isReady();

    boolean accepts(TimeSource timeSource);

    boolean hasFeature(SortedFeatures features);

    Projection getViewport();

    int getPriority();
    void drawLabels(MapView v, CameraState cameraState, ViewState viewState);

    boolean isVisible(TimeSource timeSource);

    boolean isEmpty();

    void clear();

    int getCount();

    int getLimit();
}
