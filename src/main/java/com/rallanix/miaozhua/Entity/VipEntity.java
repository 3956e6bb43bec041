package com.rallanix.miaozhua.Entity;

/**
 * One membership offer; id is the tier code (100000 VIP, 110000 SVIP).
 */
public class VipEntity {

    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
