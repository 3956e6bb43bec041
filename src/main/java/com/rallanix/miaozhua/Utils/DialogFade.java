/*
 * Replaces the fade with a 500 ms pulse on the scene root: scale goes 1.0, 1.05, 1.0, 0.97 and
 * back to 1.0 on both axes, ignoring the start and end values.
 */
package com.rallanix.miaozhua.Utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.transition.Fade;
import android.transition.TransitionValues;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public class DialogFade extends Fade {
    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Five keyframes give four steps, each a quarter of the animation's fraction.
        ObjectAnimator yAnimator =  ObjectAnimator.ofFloat(sceneRoot, "scaleY" , 1.0f, 1.05f, 1.0f,0.97f,1.0f);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(sceneRoot,  "scaleX", 1.0f, 1.05f, 1.0f,0.97f,1.0f);

        // Only Y gets the decelerate curve; X keeps the default accelerate-decelerate
        // interpolator, so the two axes move slightly out of step.
        yAnimator.setInterpolator(new DecelerateInterpolator());

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(yAnimator).with(xAnimator);
        scaleDown.setDuration(500);

        scaleDown.start();
        return scaleDown;
    }
}
