package com.wellerex.randomadventureroguelike.game.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Animates the progress of every ProgressBar under the scene root from its old value to its new
 * one. The delayed transition must begin before setProgress so the change is animated; other views
 * are left alone.
 */
public class ProgressTransition extends Transition {

    /**
     * Namespaced key, package:class:property, so it cannot clash with values stored by other
     * transitions.
     */
    private static final String PROPNAME_PROGRESS = "com.wellerex.randomadventureroguelike:ProgressTransition:progress";

    /**
     * Returned by getTransitionProperties, so progress is the only value compared when deciding
     * whether a change needs animating.
     */
    private static final String[] TRANSITION_PROPERTIES = {PROPNAME_PROGRESS};

    public ProgressTransition() {
        super();
    }

    /**
     * Only progress bars get a value, so only they can be animated.
     */
    private void captureValues(TransitionValues transitionValues) {
        if (transitionValues.view instanceof ProgressBar) {
            ProgressBar progressBar = (ProgressBar) transitionValues.view;
            transitionValues.values.put(PROPNAME_PROGRESS, progressBar.getProgress());
        }
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        // Start and end share one capture method, so both hold the same key and type.
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    /**
     * Returns null, so nothing runs, unless the bar's progress changed; e.g. a health bar going
     * from 80 to 50 runs setProgress through 80..50.
     */
    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // A view added or removed between scenes has no start or end values; it is not animated.
        if (startValues == null || endValues == null || !(endValues.view instanceof ProgressBar)) {
            return null;
        }
        // captureValues stores the boxed int from getProgress, so the cast to Integer holds.
        Integer startProgress = (Integer) startValues.values.get(PROPNAME_PROGRESS);
        Integer endProgress = (Integer) endValues.values.get(PROPNAME_PROGRESS);
        // Equal values return null, so an unchanged bar starts no animator.
        if (startProgress == null || endProgress == null || startProgress.equals(endProgress)) {
            return null;
        }
        ProgressBar progressBar = (ProgressBar) endValues.view;
        // The property name "progress" reaches ProgressBar.setProgress through reflection.
        return ObjectAnimator.ofInt(progressBar, "progress", startProgress, endProgress);
    }

    @Override
    public String[] getTransitionProperties() {
        return TRANSITION_PROPERTIES;
    }
}
