package com.rallanix.miaozhua.Entity;

/**
 * One recharge offer. value is the price as text; status 1 marks a new offer.
 */
public class BuyListEntity {

    private int id;
    private int status;
    private String name;
    private String value;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
