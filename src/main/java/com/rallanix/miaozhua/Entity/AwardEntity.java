package com.rallanix.miaozhua.Entity;

/**
 * Data of /machine/getaward, the outcome of a game. gStatus 2 means caught; type 1 means the
 * energy meter filled up and gave the prize. gameCount is the energy after the game, of energyMax.
 */
public class AwardEntity {

    private int gStatus;
    private int type;
    private int gameCount;
    private int energyMax;

    public int getGStatus() {
        return gStatus;
    }

    public int getType() {
        return type;
    }

    public int getGameCount() {
        return gameCount;
    }

    public int getEnergyMax() {
        return energyMax;
    }
}
