package com.google.android.m4b.maps.bm;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.google.android.m4b.maps.au.p;
import com.google.android.m4b.maps.shapes.ae;
import com.google.android.m4b.maps.shapes.an;
import com.google.android.m4b.maps.shapes.ao;
import com.google.android.m4b.maps.shapes.as;
import com.google.android.m4b.maps.shapes.at;
import com.google.android.m4b.maps.shapes.au;
import com.google.android.m4b.maps.shapes.ax;
import com.google.android.m4b.maps.shapes.be;
import com.google.android.m4b.maps.shapes.bg;
import com.google.android.m4b.maps.shapes.j;
import com.google.android.m4b.maps.shapes.m;
import com.google.android.m4b.maps.bd.g;
import com.google.android.m4b.maps.overlay.k;
import com.google.android.m4b.maps.overlay.s;
import com.google.android.m4b.maps.bi.f;
import com.google.android.m4b.maps.bi.l;
import com.google.android.m4b.maps.label.h;
import com.google.android.m4b.maps.label.n;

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
    private static b defaultGroup = new b();

    /** Set when the current labels must be discarded at the next reset. */
    private volatile boolean dirty;
    /** Default configuration for placing labels */
    private volatile c config;

    /**
     * Holds the same key type as the group state map, so a group is looked up in both by the same
     * instance.
     */
    private Set<b> visibleGroups;

    /* start ====== parameters set at each run ==================== */
    private com.google.android.m4b.maps.bh.a_2 mapView;
    /**
     * An iterator is single-pass, so it must be supplied again at each run; a used one yields
     * nothing.
     */
    private Iterator<ax> featureIterator;
    private com.google.android.m4b.maps.be.e sortedFeatures;
    private ao viewFilter;
    /**
     * Set at each run with the fields around it; values left from an earlier run are not cleared
     * here.
     */
    private int zoomLevel;
    private as tileCollector;
    private final Map<b, at> groupStates = 
            new HashMap<b, at>();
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
}
