package com.elnefen.codetail.animation;

/**
 * Group that intercepts draw and dispatch events for revealing animation.
 */
public interface RevealViewGroup {
    /**
     * Implementers keep the ViewRevealManager set here and return it from the getter.
     */
    void setViewRevealManager(ViewRevealManager viewRevealManager);

    ViewRevealManager getViewRevealManager();
}
