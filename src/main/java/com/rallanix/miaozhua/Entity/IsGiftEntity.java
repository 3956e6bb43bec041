/*
 * Wraps one boolean flag, false until setBuyGift stores a new value.
 */
package com.rallanix.miaozhua.Entity;

public class IsGiftEntity {
    private boolean isBuyGift;

    public boolean isBuyGift() {
        return isBuyGift;
    }

    public void setBuyGift(boolean buyGift) {
        isBuyGift = buyGift;
    }
}
