/*
 * Bundles the per-process parts a panorama is built from. The context, settings, executor and
 * renderer are taken at construction and returned as given, while the thread checker, config and
 * creation counter are made once here, so every caller of the same instance shares them.
 */
package com.google.android.m4b.maps.streetview;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.m4b.maps.common.ThreadChecker;
import com.google.android.m4b.maps.render.SceneRenderer;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.LongAdder;

/**
 * What every panorama of a process shares: its context, settings, the executor that runs ready
 * callbacks, the renderer, and a count of the panoramas made.
 */
public final class PanoramaComponents {
    private final Context context;
    private final PanoramaSettings settings;
    private final Executor executor;
    private final SceneRenderer sceneRenderer;
    private final ThreadChecker threadChecker = new ThreadChecker();
    private final PanoramaConfig config = new PanoramaConfig();
    /**
     * LongAdder lets panoramas made on different threads add to the count without a lock; the
     * total is read with sum().
     */
    private final LongAdder creationCounter = new LongAdder();

    public PanoramaComponents(Context context, PanoramaSettings settings, Executor executor, SceneRenderer sceneRenderer) {
        this.context = context;
        this.settings = settings;
        this.executor = executor;
        this.sceneRenderer = sceneRenderer;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Read from the context on each call rather than stored.
     */
    public Resources getResources() {
        return context.getResources();
    }

    public PanoramaSettings getSettings() {
        return settings;
    }

    public Executor getExecutor() {
        return executor;
    }

    public SceneRenderer getSceneRenderer() {
        return sceneRenderer;
    }

    public ThreadChecker getThreadChecker() {
        return threadChecker;
    }

    public PanoramaConfig getConfig() {
        return config;
    }

    public LongAdder getCreationCounter() {
        return creationCounter;
    }
}
