// Stand-in for the flyco animation library's BaseAnimatorSet (FlycoAnimation), which no registry
// serves. Written from the app's callers: a reusable description of one view animation.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * One enter or exit animation. An instance may be played on several views in turn; each play
 * builds a fresh AnimatorSet.
 */
public abstract class BaseAnimatorSet {
    protected long duration = 500;

    /**
     * Adds the animators for view to set.
     */
    protected abstract void setAnimation(AnimatorSet set, View view);

    /**
     * Plays on view; onEnd, if not null, runs when the animation ends or is cancelled.
     */
    public void playOn(View view, final Runnable onEnd) {
        AnimatorSet set = new AnimatorSet();
        setAnimation(set, view);
        set.setDuration(duration);
        if (onEnd != null) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }
        set.start();
    }
}
