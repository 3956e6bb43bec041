package com.rallanix.miaozhua.Entity;

/**
 * errcode 0 ok, 3 already invited, else invalid code.
 */
public class InvregEntity {

    private int errcode;
    private int diamondsCount;

    public int getErrcode() {
        return errcode;
    }

    public int getDiamondsCount() {
        return diamondsCount;
    }
}
