/*
 * The stand-in API server's search actions, written for this project: hot words and category
 * words from stubs/server/data/search.json, related words from those words and the goods titles.
 */
package com.elroza.shoppingguide.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

public class SearchActions {

    static final int RELATED_MAX = 10;

    public static void register(ApiServer server) {
        JsonObject data = server.getData();
        server.register("search/hot-words", q -> data.get("search_hot_words"));
        server.register("search/category-words", q -> data.get("search_category_words"));
        server.register("search/related-words", q -> related(data, q.getOrDefault("keyword", "")));
    }

    /**
     * The words of the goods titles (split at spaces), the hot words and the category words that
     * contain the keyword, those that start with it first, each once, at most RELATED_MAX: [{name}].
     */
    static JsonArray related(JsonObject data, String keyword) {
        Set<String> words = new LinkedHashSet<>();
        for (JsonElement g : data.getAsJsonArray("goods")) {
            words.addAll(Arrays.asList(g.getAsJsonObject().get("title").getAsString().split(" ")));
        }
        for (String key : new String[]{"search_hot_words", "search_category_words"}) {
            for (JsonElement w : data.getAsJsonArray(key)) {
                words.add(w.getAsJsonObject().get("name").getAsString());
            }
        }
        JsonArray reply = new JsonArray();
        words.stream().filter(w -> w.contains(keyword)).sorted(Comparator.comparing(w -> !w.startsWith(keyword)))
                .limit(RELATED_MAX).forEach(w -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", w);
                    reply.add(o);
                });
        return reply;
    }
}
