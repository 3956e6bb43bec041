// Stand-in for the flyco animation library's SlideBottomExit, which no registry serves.
package com.flyco.animation.SlideExit;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * Slides the view down off the bottom of the screen while fading it out.
 */
public class SlideBottomExit extends BaseAnimatorSet {
    @Override
    protected void setAnimation(AnimatorSet set, View view) {
        float bottom = view.getResources().getDisplayMetrics().heightPixels;
        set.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0, bottom),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
