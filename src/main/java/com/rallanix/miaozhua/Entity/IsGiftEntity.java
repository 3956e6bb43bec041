package com.rallanix.miaozhua.Entity;

public class IsGiftEntity {
    private boolean isBuyGift;

    public boolean isBuyGift() {
        return isBuyGift;
    }

    /**
     * The accessors expose the property as buyGift, not as the field name isBuyGift. Unset, it
     * reads false.
     */
    public void setBuyGift(boolean buyGift) {
        isBuyGift = buyGift;
    }
}
