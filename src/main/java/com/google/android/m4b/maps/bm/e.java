package com.google.android.m4b.maps.bm;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.label.Label;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.labels.PlacementHandler;
import com.google.android.m4b.maps.overlay.SortedFeatures;
import com.google.android.m4b.maps.shapes.TileFeature;
import com.google.android.m4b.maps.shapes.VisibleRegion;
import com.google.android.m4b.maps.shapes.as;
import com.google.android.m4b.maps.shapes.at;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Places labels for map features so that they do not overlap, within a label budget derived
 * from the size of the view.
 */
public final class e {
    /**
     * Static, so one instance is shared by every instance of this class rather than created per
     * placer.
     */
    private static LabelGroup defaultGroup = new LabelGroup();

    /** Set when the current labels must be discarded at the next reset. */
    private volatile boolean dirty;
    /** Default configuration for placing labels */
    private volatile PlacementHandler config;

    /**
     * Holds the same key type as the group state map, so a group is looked up in both by the same
     * instance.
     */
    private Set<LabelGroup> visibleGroups;

    /* start ====== parameters set at each run ==================== */
    private CameraState mapView;
    /**
     * An iterator is single-pass, so it must be supplied again at each run; a used one yields
     * nothing.
     */
    private Iterator<TileFeature> featureIterator;
    private SortedFeatures sortedFeatures;
    private VisibleRegion viewFilter;
    /**
     * Set at each run with the fields around it; values left from an earlier run are not cleared
     * here.
     */
    private int zoomLevel;
    private as tileCollector;
    private final Map<LabelGroup, at> groupStates = 
            new HashMap<LabelGroup, at>();
    /**
     * One reusable instance per placer; its contents hold only until the next use overwrites them,
     * so two overlapping runs on the same placer would clash.
     */
    private final com.google.android.m4b.maps.av.c scratchPoint = new com.google.android.m4b.maps.av.c();
    /** The minimum area a label needs to count towards the label budget. */
    private float minArea;
    /** The label capacity, derived from the map view params. */
    private int labelCapacity;
    /** The number of placed labels that count towards the label budget. */
    private int labelCount;
    /** The view's current scale, compared with each label's scale range. */
    private float currentScale;
    /** A flag to signify the current state is within map's detail zoom range. */
    private boolean fullDetail;
    /* end  ======= run specific parameters ====================== */

    /** The renderable labels for a map view */
    private ArrayList<Label> labelsPlaceholderNeverUsed;

    /**
     * The labels to draw, in placement order.
     */
    public final b d() {
        List<Label> labels = this.labelsPlaceholderNeverUsed;
        return new b(labels == null ? Collections.<Label>emptyIterator() : labels.iterator());
    }

    /**
     * Walks the placer's labels.
     */
    public static final class b {
        private final Iterator<Label> labels;

        b(Iterator<Label> labels) {
            this.labels = labels;
        }

        public boolean hasNext() {
            return this.labels.hasNext();
        }

        public Label a() {
            return this.labels.next();
        }
    }
}
