/*
 * Alpha animations for views, each built as a sequential AnimatorSet and started at once. The
 * public static durations are read when each method runs, so changing them affects only later
 * calls.
 */
package com.ixrador.ixrador.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class Animations {
    public static int fadeDuration = 480;
    public static int pulseDuration = 700;

    /**
     * Dims the view to half opacity and back over twice pulseDuration (1400 ms by default), ending
     * fully opaque.
     */
    public static void pulse(View view) {
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator del = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f);
        del.setDuration(pulseDuration);
        animators.add(del);

        ObjectAnimator add = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f);
        add.setDuration(pulseDuration);
        animators.add(add);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animators);
        animatorSet.start();
    }

    /**
     * Starts the view from invisible, fades it in and then out, with each half lasting
     * fadeDuration / 2 (240 ms by default), so the view ends invisible.
     */
    public static void fade(View view) {
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator del = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        del.setDuration(fadeDuration / 2);
        animators.add(del);

        ObjectAnimator add = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        add.setDuration(fadeDuration / 2);
        animators.add(add);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animators);
        animatorSet.start();
    }

    /**
     * Runs 200 ms fade-in, 600 ms fully opaque and 200 ms fade-out, 1000 ms in all. The started
     * set is returned so the caller can cancel it or listen to it.
     */
    public static Animator flash(View view) {
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator add = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        add.setDuration(200);
        animators.add(add);

        // A 1f to 1f animator only fills time, keeping the view opaque between the two fades.
        ObjectAnimator stay = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f);
        stay.setDuration(600);
        animators.add(stay);

        ObjectAnimator del = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        del.setDuration(200);
        animators.add(del);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animators);
        animatorSet.start();

        return animatorSet;
    }
}
