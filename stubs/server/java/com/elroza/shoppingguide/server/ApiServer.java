/*
 * Stand-in for the app's API server, written for this project: a small HTTP server on loopback
 * that answers each action (query parameter r) from its own data file, stubs/server/data.json, and
 * serves plain one-colour PNG pictures for the picture paths that data names.
 */
package com.elroza.shoppingguide.server;

import com.elroza.shoppingguide.network.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Each action is one line in the constructor and one method that turns the query into the reply's
 * {@code data}; the server wraps it as {status: 0, msg, data}.
 */
public class ApiServer {

    public static final String DATA_PATH = "stubs/server/data.json";
    private static final String[] GOODS_FILTERS = {"cid", "nine_tab", "gather_tag", "round", "snap_up", "discount"};

    public interface Action {
        JsonElement answer(Map<String, String> query);
    }

    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final JsonObject data;
    private HttpServer server;
    private ExecutorService executor;
    private volatile boolean failing;
    private boolean pointed;

    public ApiServer() {
        this(DATA_PATH);
    }

    public ApiServer(String dataPath) {
        data = load(dataPath);
        actions.put("home/agg-class", q -> data.get("categories"));
        actions.put("goods/list", this::goodsList);
        HomeActions.register(this);
        SearchActions.register(this);
        GoodsActions.register(this);
        NineActions.register(this);
        PersonalActions.register(this);
        DdqActions.register(this);
    }

    /** Adds an action; each screen's actions live in their own class beside this one. */
    public void register(String name, Action action) {
        actions.put(name, action);
    }

    /** Serves a file (an HTML page, a package) at path, e.g. "/page/about.html". */
    public void serve(String path, byte[] body) {
        files.put(path, body);
    }

    /** The data: data.json with each file of data/ merged in (arrays of the same name join). */
    public JsonObject getData() {
        return data;
    }

    /** Starts on a free loopback port and points the app's setting at it; stop() clears it. */
    public static ApiServer startForApp() {
        ApiServer s = new ApiServer().start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, s.getBaseUrl());
        s.pointed = true;
        return s;
    }

    public ApiServer start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        if (pointed) {
            System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** While true every request is answered with HTTP 500. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    /**
     * The one goods query. Filters (each optional): cid, nine_tab, gather_tag, round, snap_up,
     * discount (equal to the goods' field), keyword (in the title). order: 0 as listed, 1 newest
     * (highest id), 2 sales, 3 price up, 4 price down. page from 1, page_size 20.
     */
    JsonElement goodsList(Map<String, String> q) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (matches(g, q)) {
                goods.add(g);
            }
        }
        Comparator<JsonObject> order = null;
        switch (q.getOrDefault("order", "0")) {
            case "1": order = Comparator.comparingDouble(g -> -number(g, "id")); break;
            case "2": order = Comparator.comparingDouble(g -> -number(g, "sell_num")); break;
            case "3": order = Comparator.comparingDouble(g -> number(g, "price")); break;
            case "4": order = Comparator.comparingDouble(g -> -number(g, "price")); break;
        }
        if (order != null) {
            goods.sort(order);
        }
        return page(goods, q);
    }

    /** One page of items: {total, list}. */
    static JsonObject page(List<JsonObject> items, Map<String, String> q) {
        int size = Integer.parseInt(q.getOrDefault("page_size", "20"));
        int from = Math.min(items.size(), (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * size);
        JsonArray list = new JsonArray();
        for (JsonObject item : items.subList(from, Math.min(items.size(), from + size))) {
            list.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", items.size());
        page.add("list", list);
        return page;
    }

    private static boolean matches(JsonObject g, Map<String, String> q) {
        for (String key : GOODS_FILTERS) {
            String value = q.get(key);
            if (value != null && !value.isEmpty() && !(g.has(key) && value.equals(g.get(key).getAsString()))) {
                return false;
            }
        }
        String keyword = q.get("keyword");
        return keyword == null || g.get("title").getAsString().contains(keyword);
    }

    private static double number(JsonObject g, String key) {
        return g.get(key).getAsDouble();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            Action action = actions.get(q.get("r"));
            if (failing) {
                send(exchange, 500, "text/plain", "failing".getBytes(StandardCharsets.UTF_8));
            } else if (q.get("r") == null && files.containsKey(path)) {
                send(exchange, 200, path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", files.get(path));
            } else if (q.get("r") == null && path.endsWith(".png")) {
                send(exchange, 200, "image/png", picture(path));
            } else {
                JsonObject reply = new JsonObject();
                reply.addProperty("status", action == null ? 1 : 0);
                reply.addProperty("msg", action == null ? "unknown action " + q.get("r") : "ok");
                if (action != null) {
                    reply.add("data", action.answer(q));
                }
                send(exchange, action == null ? 404 : 200, "application/json; charset=utf-8",
                        reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 64 px square of one colour, taken from the path. */
    static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() & 0xffffff).getRGB();
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    static JsonObject load(String path) {
        JsonObject all = read(path);
        File[] parts = new File(new File(path).getParentFile(), "data").listFiles();
        if (parts != null) {
            java.util.Arrays.sort(parts);
            for (File part : parts) {
                for (Map.Entry<String, JsonElement> e : read(part.getPath()).entrySet()) {
                    if (all.has(e.getKey()) && e.getValue().isJsonArray()) {
                        all.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    } else {
                        all.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        return all;
    }

    private static JsonObject read(String path) {
        File file = new File(path);
        try (InputStream in = file.isFile() ? new FileInputStream(file) : ApiServer.class.getResourceAsStream("/" + path);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the server on the given port (default 8080) until the process ends. */
    public static void main(String[] args) {
        ApiServer s = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at " + s.getBaseUrl() + " (set -D" + ApiClient.BASE_URL_PROPERTY + "=" + s.getBaseUrl() + ")");
    }
}
