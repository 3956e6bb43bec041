/*
 * Holds a device id, a tryLock flag and three int counts or positions, with plain getters and
 * setters that do no checks.
 */
package com.rallanix.miaozhua.Entity;

/**
 * Plain holder for a device's watch and queue state.
 */
public class WatchEntity {

    /**
     * Null until setDeviceId runs.
     */
    private String deviceId;
    private boolean tryLock;
    private int waitCtlCount;
    /**
     * Nothing here keeps waitCtlIndex within waitCtlCount; an index of 5 with a count of 3 is
     * stored as given.
     */
    private int waitCtlIndex;
    private int waitWatchCount;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isTryLock() {
        return tryLock;
    }

    public void setTryLock(boolean tryLock) {
        this.tryLock = tryLock;
    }

    public int getWaitCtlCount() {
        return waitCtlCount;
    }

    public void setWaitCtlCount(int waitCtlCount) {
        this.waitCtlCount = waitCtlCount;
    }

    public int getWaitCtlIndex() {
        return waitCtlIndex;
    }

    public void setWaitCtlIndex(int waitCtlIndex) {
        this.waitCtlIndex = waitCtlIndex;
    }

    public int getWaitWatchCount() {
        return waitWatchCount;
    }

    public void setWaitWatchCount(int waitWatchCount) {
        this.waitWatchCount = waitWatchCount;
    }
}
