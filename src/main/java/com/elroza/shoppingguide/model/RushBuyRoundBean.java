package com.elroza.shoppingguide.model;

import java.io.Serializable;

/**
 * One rush-buy round as the server sends it: its id (the round its goods carry), its start time
 * of day (title), its state (0 ended, 1 running, 2 coming) and that state's text (round_show).
 */
public class RushBuyRoundBean implements Serializable {

    public static final int STATE_RUNNING = 1;

    private String round;
    private String title;
    private int state;
    private String round_show;

    public String getTitle() {
        return title;
    }

    public String getRound() {
        return round;
    }

    public int getState() {
        return state;
    }

    public String getRound_show() {
        return round_show;
    }
}
