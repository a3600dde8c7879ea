/*
 * Stand-in server actions of the rush-buy tab, written for this project: ddq/rounds answers
 * today's rounds (round id, start time as title, in time order) from data/ddq.json, each with its
 * state by the server's clock. A round's goods are goods/list's with round = the round's id.
 */
package com.elroza.shoppingguide.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.LocalTime;

public class DdqActions {

    /** The server's clock; tests may fix it. */
    public static Clock clock = Clock.systemDefaultZone();
    private static final String[] STATE_TEXT = {"已开抢", "抢购中", "即将开场"};

    static void register(ApiServer server) {
        server.register("ddq/rounds", q -> rounds(server.getData().getAsJsonArray("ddq_rounds")));
    }

    /** Ended (0) before the latest started round, running (1) that one, coming (2) after it. */
    static JsonArray rounds(JsonArray data) {
        LocalTime now = LocalTime.now(clock);
        int running = -1;
        for (int i = 0; i < data.size(); i++) {
            if (!LocalTime.parse(title(data.get(i))).isAfter(now)) {
                running = i;
            }
        }
        JsonArray rounds = new JsonArray();
        for (int i = 0; i < data.size(); i++) {
            int state = i < running ? 0 : i == running ? 1 : 2;
            JsonObject round = data.get(i).getAsJsonObject().deepCopy();
            round.addProperty("state", state);
            round.addProperty("round_show", STATE_TEXT[state]);
            rounds.add(round);
        }
        return rounds;
    }

    private static String title(JsonElement round) {
        return round.getAsJsonObject().get("title").getAsString();
    }
}
