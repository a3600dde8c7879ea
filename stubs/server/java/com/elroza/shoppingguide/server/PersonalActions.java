// Stand-in server: the personal page's actions (data/personal.json), the package and pages they name.
package com.elroza.shoppingguide.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class PersonalActions {

    public static void register(ApiServer server) {
        JsonObject data = server.getData();
        JsonObject version = data.getAsJsonObject("app_version");
        // The package served here is only zeros of the listed size, and each page below holds just
        // its title, not real content.
        server.serve("/" + version.get("url").getAsString(), new byte[version.get("size").getAsInt()]);
        JsonObject pages = data.getAsJsonObject("personal_pages");
        for (String code : pages.keySet()) {
            String title = pages.getAsJsonObject(code).get("title").getAsString();
            server.serve("/" + pages.getAsJsonObject(code).get("url").getAsString(),
                    ("<title>" + title + "</title><h1>" + title + "</h1>").getBytes(StandardCharsets.UTF_8));
        }
        server.register("app/version", q -> absolute(server, version));
        server.register("app/share", q -> absolute(server, data.getAsJsonObject("app_share")));
        server.register("app/page", q -> absolute(server, pages.getAsJsonObject(q.get("page"))));
    }

    private static JsonObject absolute(ApiServer server, JsonObject item) {
        JsonObject reply = item.deepCopy();
        reply.addProperty("url", server.getBaseUrl() + item.get("url").getAsString());
        return reply;
    }
}
