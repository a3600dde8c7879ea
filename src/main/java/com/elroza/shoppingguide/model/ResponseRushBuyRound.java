package com.elroza.shoppingguide.model;

import java.util.List;

/**
 * The reply of r = ddq/rounds: today's rush-buy rounds.
 */
public class ResponseRushBuyRound {

    private int status;
    private List<RushBuyRoundBean> data;

    public int getStatus() {
        return status;
    }

    public List<RushBuyRoundBean> getData() {
        return data;
    }
}
