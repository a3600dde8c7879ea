/*
 * Stand-in server actions of the 9.9 page, written for this project: its navigation items and
 * tabs, from stubs/server/data/nine.json. The goods of a tab or a gather tag come from goods/list
 * (filters nine_tab, gather_tag, snap_up).
 */
package com.elroza.shoppingguide.server;

import com.google.gson.JsonObject;

public class NineActions {

    public static void register(ApiServer server) {
        server.register("nine/index", q -> {
            JsonObject data = new JsonObject();
            data.add("navigation", server.getData().get("nine_navigation"));
            data.add("tabs", server.getData().get("nine_tabs"));
            return data;
        });
    }
}
