// Stand-in for the flyco animation library's FlipVerticalSwingEnter, which no registry serves.
package com.flyco.animation.FlipEnter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * Flips the view in around its horizontal axis, swinging past flat a few times before it settles.
 */
public class FlipVerticalSwingEnter extends BaseAnimatorSet {
    public FlipVerticalSwingEnter() {
        duration = 1000;
    }

    @Override
    protected void setAnimation(AnimatorSet set, View view) {
        set.playTogether(ObjectAnimator.ofFloat(view, "rotationX", 90, -15, 15, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0.25f, 0.5f, 0.75f, 1));
    }
}
