/*
 * Stand-in server actions of the goods page and the snap-up and discount screens, written for this
 * project: goods detail, the screens' categories (data/goods.json) and the countdown end.
 */
package com.elroza.shoppingguide.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

public class GoodsActions {

    static final int LIST_SIZE = 4;

    public static void register(ApiServer server) {
        JsonObject data = server.getData();
        server.register("goods/class", q -> data.get("goods_class"));
        server.register("countdown/end", q -> new JsonPrimitive(
                LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
        server.register("goods/detail", q -> detail(data, q.get("id")));
    }

    /**
     * The goods of the id with its pictures, up to 4 others of its category (recommend), the 4 other
     * best sellers (sales) and the other goods of its store, each with the store (dict); null for
     * an unknown id.
     */
    static JsonElement detail(JsonObject data, String id) {
        JsonObject goods = null;
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                goods = e.getAsJsonObject();
            } else {
                others.add(e.getAsJsonObject());
            }
        }
        if (goods == null) {
            return JsonNull.INSTANCE;
        }
        JsonArray pics = new JsonArray();
        pics.add(goods.get("image"));
        pics.add("pic/goods/" + id + "_2.png");
        pics.add("pic/goods/" + id + "_3.png");
        JsonElement cid = goods.get("cid");
        JsonObject hot = new JsonObject();
        hot.add("recommend", first(others.stream().filter(g -> cid.equals(g.get("cid")))));
        hot.add("sales", first(others.stream().sorted(
                Comparator.comparingDouble(g -> -g.get("sell_num").getAsDouble()))));
        JsonArray store = new JsonArray();
        for (JsonElement s : data.getAsJsonArray("stores")) {
            JsonArray ids = s.getAsJsonObject().getAsJsonArray("goods");
            if (ids.contains(new JsonPrimitive(id))) {
                JsonObject dict = new JsonObject();
                dict.add("shop_name", s.getAsJsonObject().get("shop_name"));
                for (JsonObject g : others) {
                    if (ids.contains(g.get("id"))) {
                        JsonObject item = g.deepCopy();
                        item.add("dict", dict);
                        store.add(item);
                    }
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("goods", goods);
        reply.add("pics", pics);
        reply.add("recommend_hot", hot);
        reply.add("store_goods", store);
        return reply;
    }

    private static JsonArray first(Stream<JsonObject> goods) {
        JsonArray list = new JsonArray();
        goods.limit(LIST_SIZE).forEach(list::add);
        return list;
    }
}
