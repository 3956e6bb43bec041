package com.rallanix.miaozhua.Entity;

/**
 * Data of /machine/startgame: the trade number of the game just started, which the catch result
 * (getAward) and the red-packet share ask for.
 */
public class StartGameEntity {

    private String gTradeNo;

    public String getgTradeNo() {
        return gTradeNo;
    }
}
