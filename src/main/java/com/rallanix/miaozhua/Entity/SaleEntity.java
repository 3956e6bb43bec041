package com.rallanix.miaozhua.Entity;

/**
 * One coupon. status 0 usable, 1 expired, 2 used. expireTime is in milliseconds and discount
 * in tenths, e.g. "8".
 */
public class SaleEntity {

    private int id;
    private int status;
    private String name;
    private String description;
    private long expireTime;
    private String discount;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getDiscount() {
        return discount;
    }
}
