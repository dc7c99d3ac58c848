// Stands in for the app's own servers: the shop API that data/api/common/APIDefinition.kt calls
// (base ".../shop/api/"), the recipe REST API and the recipe search API (the missing
// RecipesAPIClient / RecipesSearchAPIClient). A local HTTP server on the JDK's HttpServer; all state
// is in memory, the fixed data comes from the class path (server-data/*.json, in stubs/resources).
//
// Base URLs (BASE = what start() returns, e.g. http://127.0.0.1:PORT/):
//   BASE + "shop/api/"     shop API (ShopApi)
//   BASE + "blog/api/"     recipe REST API (RecipeApi); also sent as config blog.base_url
//   BASE + "blog/search/"  recipe search API (RecipeApi.search)
//   BASE + "shop/<country>/...", BASE + "magazine/<country>/..."  the web shop and magazine
//                          (config ecommerce.url / magazine.url): a plain HTML page naming the path
//   BASE + "forms/<country>/<form>"  the contact forms (remote config typeform_config): the same
package com.tordeto.create.stubs.server;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocalServer {
    static final ObjectMapper JSON = new ObjectMapper();
    private static HttpServer server;

    private LocalServer() {}

    /** Starts a fresh server (empty user store) on 127.0.0.1:port (0 = a free port); returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        ShopApi shop = new ShopApi(load("config", base), load("countries", base));
        RecipeApi recipes = new RecipeApi(load("recipes", base));
        // No executor: requests run one at a time on the server thread, so the stores need no locks.
        http.createContext("/", ex -> handle(ex, shop, recipes));
        http.start();
        server = http;
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) throws IOException {
        String base = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(base);
        System.out.println("shop API:      " + base + "shop/api/");
        System.out.println("recipes API:   " + base + "blog/api/");
        System.out.println("recipe search: " + base + "blog/search/");
    }

    /** Reads server-data/NAME.json (// comments allowed) from the class path; "{base}" becomes the base URL. */
    private static JsonNode load(String name, String base) throws IOException {
        try (InputStream in = LocalServer.class.getResourceAsStream("/server-data/" + name + ".json")) {
            if (in == null) throw new IOException("server-data/" + name + ".json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            return JSON.reader().with(JsonParser.Feature.ALLOW_COMMENTS).readTree(text);
        }
    }

    private static void handle(HttpExchange ex, ShopApi shop, RecipeApi recipes) throws IOException {
        String[] web = ex.getRequestURI().getPath().split("/");
        if (web.length > 2 && List.of("shop", "magazine", "forms").contains(web[1]) && !web[2].equals("api")) {
            String title = web[1].equals("shop") ? "Shop" : web[1].equals("magazine") ? "Magazine" : "Contact form";
            byte[] page = ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + " ("
                    + web[2] + ")</h1><p>" + ex.getRequestURI().getPath() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, page.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(page);
            }
            return;
        }
        Res res;
        try {
            Req r = new Req(ex);
            String area = r.seg(0) + "/" + r.seg(1);
            r.path = r.path.subList(Math.min(2, r.path.size()), r.path.size());
            if (area.equals("shop/api")) res = shop.handle(r);
            else if (area.equals("blog/api")) res = recipes.handle(r);
            else if (area.equals("blog/search")) res = recipes.search(r);
            else throw new ApiError(404, 404, "No such endpoint");
        } catch (ApiError e) {
            ObjectNode body = obj("error_code", e.code, "message", e.getMessage());
            body.set("raw_data", e.raw);
            res = new Res(e.status, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = new Res(500, obj("error_code", 500, "message", String.valueOf(e), "raw_data", null));
        }
        byte[] bytes = JSON.writeValueAsBytes(res.body);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        for (String c : res.cookies) ex.getResponseHeaders().add("Set-Cookie", c);
        ex.sendResponseHeaders(res.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An object node from key, value pairs (String, Number, Boolean, JsonNode or null values). */
    static ObjectNode obj(Object... kv) {
        ObjectNode n = JSON.createObjectNode();
        for (int i = 0; i < kv.length; i += 2) n.set((String) kv[i], JSON.valueToTree(kv[i + 1]));
        return n;
    }

    /** raw_data entries of an error: field, code, field, code, ... */
    static ArrayNode fields(String... fc) {
        ArrayNode a = JSON.createArrayNode();
        for (int i = 0; i < fc.length; i += 2) a.add(obj("field", fc[i], "code", fc[i + 1]));
        return a;
    }

    /** A failed call: HTTP status plus the app's APIResponseError body (error_code, message, raw_data). */
    static final class ApiError extends RuntimeException {
        final int status, code;
        final ArrayNode raw;

        ApiError(int status, int code, String message) {
            this(status, code, message, null);
        }

        ApiError(int status, int code, String message, ArrayNode raw) {
            super(message);
            this.status = status;
            this.code = code;
            this.raw = raw;
        }
    }

    static final class Res {
        final int status;
        final JsonNode body;
        final List<String> cookies = new ArrayList<>();

        Res(int status, JsonNode body) {
            this.status = status;
            this.body = body;
        }

        static Res ok(JsonNode body) {
            return new Res(200, body);
        }

        static Res success() {
            return ok(obj("success", true));
        }
    }

    static final class Req {
        final String method;
        List<String> path;
        final Map<String, String> query = new HashMap<>();
        final HttpExchange ex;
        private final JsonNode body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = new ArrayList<>(Arrays.asList(ex.getRequestURI().getPath().split("/")));
            path.removeIf(String::isEmpty);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String p : q.split("&")) {
                int eq = p.indexOf('=');
                if (p.isEmpty()) continue;
                query.put(dec(eq < 0 ? p : p.substring(0, eq)), eq < 0 ? "" : dec(p.substring(eq + 1)));
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            try {
                body = raw.length == 0 ? JSON.createObjectNode() : JSON.readTree(raw);
            } catch (IOException e) {
                throw new ApiError(400, 1000, "Body is not JSON");
            }
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String seg(int i) {
            return i < path.size() ? path.get(i) : null;
        }

        /** The first of the body keys that is present and not null, as text. */
        String str(String... keys) {
            for (String k : keys) if (body.hasNonNull(k)) return body.get(k).asText();
            return null;
        }

        Double num(String... keys) {
            for (String k : keys) if (body.hasNonNull(k)) return body.get(k).asDouble();
            return null;
        }

        Boolean bool(String... keys) {
            for (String k : keys) if (body.hasNonNull(k)) return body.get(k).asBoolean();
            return null;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String cookie(String name) {
            for (String line : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
                for (String c : line.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0 && c.substring(0, eq).trim().equals(name)) return c.substring(eq + 1).trim();
                }
            return null;
        }

        int intQuery(String key, int def) {
            try {
                return query.containsKey(key) ? Integer.parseInt(query.get(key)) : def;
            } catch (NumberFormatException e) {
                throw new ApiError(400, 1000, key + " is not a number", fields(key, "invalid"));
            }
        }
    }
}
