/*
 * Holds a check-in result as three mutable fields with plain getters and setters and no checks, so
 * any int, negatives included, is accepted.
 */
package com.rallanix.miaozhua.Entity;

/**
 * Plain holder for check-in state.
 */
public class CheckinEntity {
    private int checkedDays;
    /**
     * Starts false, as the two int fields start at 0, until a setter runs.
     */
    private boolean checkinSuccess;
    private int diamondsCount;

    public int getCheckedDays() {
        return checkedDays;
    }

    public void setCheckedDays(int checkedDays) {
        this.checkedDays = checkedDays;
    }

    public boolean isCheckinSuccess() {
        return checkinSuccess;
    }

    public void setCheckinSuccess(boolean checkinSuccess) {
        this.checkinSuccess = checkinSuccess;
    }

    public int getDiamondsCount() {
        return diamondsCount;
    }

    public void setDiamondsCount(int diamondsCount) {
        this.diamondsCount = diamondsCount;
    }
}
