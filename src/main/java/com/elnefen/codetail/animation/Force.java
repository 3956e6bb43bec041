package com.elnefen.codetail.animation;

/**
 * This interface represents a force to be applied to simulate an animation. Typically, such as force is a part of a
 * larger physical system.
 */
interface Force {
    /**
     * This method computes a scalar representing the acceleration this force will apply to the system.
     *
     * @param position The current position of the drawable
     * @param velocity The current velocity of the drawable
     * @return The acceleration to be applied by this force.
     */
    float getAcceleration(float position, float velocity);

    /**
     * Whether the system is at equilibrium, i.e. will subsequent computations change its position.
     *
     * @param position The current position of the drawable
     * @param velocity The current velocity of the drawable
     * @return True if the system can be considered to have reached its end state, false otherwise.
     */
    boolean isAtEquilibrium(float position, float velocity);
}
