/*
 * Stand-in server actions of the home, written for this project: title (logo and hot words),
 * the category tabs and the float ad, from the "home" block of stubs/server/data/home.json and
 * the categories of data.json. The home's goods lists use goods/list.
 */
package com.elroza.shoppingguide.server;

import com.google.gson.JsonObject;

public class HomeActions {

    public static void register(ApiServer server) {
        JsonObject data = server.getData();
        server.register("home/title", q -> data.getAsJsonObject("home"));
        server.register("home/classify", q -> data.get("categories"));
        server.register("home/float-ad", q -> data.getAsJsonObject("home").get("float_ad"));
    }
}
