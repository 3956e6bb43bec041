/*
 * Wraps one integer point value, read through getValueIntegral.
 */
package com.rallanix.miaozhua.Entity;

public class IntegralEntity {

    private int valueIntegral;

    public int getValueIntegral() {
        return valueIntegral;
    }
}
