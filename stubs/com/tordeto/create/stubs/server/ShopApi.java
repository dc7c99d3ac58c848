// Stands in for the app's own shop API server (the endpoints of data/api/common/APIDefinition.kt):
// users, sessions, config, countries, homes, weather and wishlist, kept in memory.
//
// Auth: a session token from user/login or user/softlogin, sent as "Authorization: Bearer TOKEN"
// or as the cookie JSESSIONID=TOKEN that login sets (the header wins when both are sent).
// Wire format: snake_case JSON. Errors: a non-2xx status with {error_code, message, raw_data}.
//   400/1000 invalid input (raw_data names the fields)   401/401  unknown email, wrong password or country
//   401/2001 missing, unknown or expired token           404/404  unknown item or endpoint
//   409/1002 email already registered                    426/2000 forced app update
//   500/500  server error
// Markers (email prefixes, case-insensitive) that make the app's error paths reachable:
//   "err500."  user/login answers 500 / error_code 500 (the app then soft-logs in; user/softlogin works)
//   "update."  config/ and config/{id} answer 426 / error_code 2000 for this user (mandatory update);
//              so does an X-App-Version header (or cookie) older than min_version in config.json
//   "newer."   config/ and config/{id} offer this user an optional update to a version after latest_version
//   "exp."     tokens last 5 seconds instead of 3600; afterwards calls answer 401 / error_code 2001
package com.tordeto.create.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.tordeto.create.stubs.server.LocalServer.ApiError;
import com.tordeto.create.stubs.server.LocalServer.Req;
import com.tordeto.create.stubs.server.LocalServer.Res;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.tordeto.create.stubs.server.LocalServer.JSON;
import static com.tordeto.create.stubs.server.LocalServer.fields;
import static com.tordeto.create.stubs.server.LocalServer.obj;

final class ShopApi {
    private static final class User {
        int id;
        String email, password, country, firstName, lastName, conditions, vendorUser, vendorPassword;
        boolean newsletter;
        final Map<Long, ObjectNode> homes = new LinkedHashMap<>();
        final List<ObjectNode> wishlist = new ArrayList<>();
    }

    private static final class Session {
        final User user;
        final long expiresAt;

        Session(User user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    private final JsonNode config, countries;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    ShopApi(JsonNode config, JsonNode countries) {
        this.config = config;
        this.countries = countries;
    }

    Res handle(Req r) {
        String a = String.valueOf(r.seg(0)), b = r.seg(1);
        if (r.path.size() > 2) throw new ApiError(404, 404, "No such endpoint");
        switch (r.method + " " + a + (b == null ? "" : a.equals("user") ? "/" + b : "/*")) {
            case "POST user/register": return register(r);
            case "POST user/login": return login(r, false);
            case "POST user/softlogin": return login(r, true);
            case "POST user/reset": return reset(r);
            case "GET user": return Res.ok(userJson(auth(r)));
            case "PUT user": return updateProfile(r);
            case "POST user/conditions": return acceptConditions(r);
            case "POST user/logout": return logout(r);
            case "GET config": return config(r, null);
            case "GET config/*": return config(r, b);
            case "GET country": return countryList();
            case "GET home": return Res.ok(JSON.valueToTree(auth(r).homes.values()));
            case "POST home": return saveHome(r, auth(r), null);
            case "PUT home/*": return saveHome(r, auth(r), homeId(b));
            case "DELETE home/*": return removeHome(auth(r), homeId(b));
            case "GET weather": return weather(r);
            case "GET wishlist": return Res.ok(JSON.valueToTree(auth(r).wishlist));
            case "POST wishlist": return addWish(r, auth(r));
            case "DELETE wishlist/*": return removeWish(auth(r), b);
            default: throw new ApiError(404, 404, "No such endpoint: " + r.method + " " + String.join("/", r.path));
        }
    }

    // ---- users and sessions

    private Res register(Req r) {
        String first = r.str("first_name"), last = r.str("last_name"), email = r.str("email"),
                password = r.str("password"), country = r.str("country");
        List<String> bad = new ArrayList<>();
        if (blank(first)) bad.addAll(List.of("first_name", "required"));
        if (blank(last)) bad.addAll(List.of("last_name", "required"));
        if (!validEmail(email)) bad.addAll(List.of("email", "invalid"));
        if (password == null || password.length() < 8 || password.length() > 31) bad.addAll(List.of("password", "invalid"));
        if (country(country) == null) bad.addAll(List.of("country", "invalid"));
        if (!bad.isEmpty()) throw new ApiError(400, 1000, "Invalid registration data", fields(bad.toArray(new String[0])));
        if (users.containsKey(key(email))) throw new ApiError(409, 1002, "Email already registered", fields("email", "exists"));
        User u = new User();
        u.id = (int) nextId++;
        u.email = email.trim();
        u.password = password;
        u.firstName = first.trim();
        u.lastName = last.trim();
        u.country = country(country).get("id").asText();
        u.newsletter = Boolean.TRUE.equals(r.bool("newsletter", "newslettter"));
        u.vendorUser = u.email;
        u.vendorPassword = VendorPasswordCipher.encrypt(newSecret(16));
        users.put(key(u.email), u);
        return Res.success();
    }

    private Res login(Req r, boolean soft) {
        String email = r.str("email", "username"), password = r.str("password"), country = r.str("country");
        required("email", email, "password", password);
        if (!soft && key(email).startsWith("err500.")) throw new ApiError(500, 500, "Login is not available, use the soft login");
        User u = users.get(key(email));
        if (u == null) throw new ApiError(401, 401, "Unknown email", fields("email", "not_found"));
        if (!u.password.equals(password)) throw new ApiError(401, 401, "Wrong password", fields("password", "invalid"));
        if (!blank(country) && !country.equalsIgnoreCase(u.country))
            throw new ApiError(401, 401, "The account belongs to another country", fields("country", "mismatch"));
        long seconds = key(email).startsWith("exp.") ? 5 : 3600;
        String token = newSecret(32);
        sessions.put(token, new Session(u, System.currentTimeMillis() + seconds * 1000));
        Res res = Res.ok(obj("token", obj("token", token, "expiration", seconds), "user", userJson(u)));
        res.cookies.add("JSESSIONID=" + token + "; Path=/; HttpOnly");
        res.cookies.add("logged=1; Path=/");
        return res;
    }

    private Res reset(Req r) {
        String email = r.str("email");
        required("email", email);
        if (!users.containsKey(key(email))) throw new ApiError(404, 404, "Unknown email", fields("email", "not_found"));
        return Res.success();
    }

    private Res updateProfile(Req r) {
        User u = auth(r);
        String email = r.str("email", "username"), first = r.str("first_name"), last = r.str("last_name"),
                current = r.str("current_password"), next = r.str("new_password"), repeat = r.str("new_password_repeat");
        if (!blank(next)) {
            if (!u.password.equals(current))
                throw new ApiError(400, 1004, "Current password is wrong", fields("current_password", "invalid"));
            if (repeat != null && !repeat.equals(next))
                throw new ApiError(400, 1000, "Passwords differ", fields("new_password_repeat", "mismatch"));
            if (next.length() < 8 || next.length() > 31)
                throw new ApiError(400, 1000, "Password must have 8 to 31 characters", fields("new_password", "invalid"));
        }
        if (email != null && !key(email).equals(key(u.email))) {
            if (!validEmail(email)) throw new ApiError(400, 1000, "Invalid email", fields("email", "invalid"));
            if (users.containsKey(key(email))) throw new ApiError(409, 1002, "Email already registered", fields("email", "exists"));
            users.remove(key(u.email));
            u.email = email.trim();
            users.put(key(u.email), u);
        }
        if (!blank(first)) u.firstName = first.trim();
        if (!blank(last)) u.lastName = last.trim();
        Boolean newsletter = r.bool("newsletter", "newslettter");
        if (newsletter != null) u.newsletter = newsletter;
        if (!blank(next)) u.password = next;
        return Res.ok(userJson(u));
    }

    private Res acceptConditions(Req r) {
        User u = auth(r);
        String version = r.str("version");
        required("version", version);
        u.conditions = version;
        return Res.success();
    }

    private Res logout(Req r) {
        auth(r);
        sessions.remove(token(r));
        Res res = Res.success();
        res.cookies.add("JSESSIONID=; Path=/; Max-Age=0");
        res.cookies.add("logged=; Path=/; Max-Age=0");
        return res;
    }

    private ObjectNode userJson(User u) {
        JsonNode c = country(u.country);
        return obj("id", u.id, "email", u.email, "country", u.country, "first_name", u.firstName,
                "last_name", u.lastName, "ecommerce_id", String.valueOf(1000 + u.id),
                "tuya_username", u.vendorUser, "tuya_password", u.vendorPassword,
                "tuya_country", c == null ? "" : c.path("phone_code").asText(), "newsletter", u.newsletter);
    }

    private static String token(Req r) {
        String h = r.header("Authorization");
        if (h != null && h.regionMatches(true, 0, "Bearer ", 0, 7)) return h.substring(7).trim();
        return r.cookie("JSESSIONID");
    }

    /** The signed-in user, or 401 / 2001. */
    private User auth(Req r) {
        String token = token(r);
        Session s = token == null ? null : sessions.get(token);
        if (s == null) throw new ApiError(401, 2001, "Not signed in or unknown session");
        if (s.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token);
            throw new ApiError(401, 2001, "Session expired");
        }
        return s.user;
    }

    // ---- config and countries

    private Res config(Req r, String countryId) {
        User u = token(r) == null ? null : auth(r);
        String version = r.header("X-App-Version") != null ? r.header("X-App-Version") : r.cookie("X-App-Version");
        if ((version != null && compareVersions(version, config.get("min_version").asText()) < 0)
                || (u != null && key(u.email).startsWith("update.")))
            throw new ApiError(426, 2000, "This version of the app is no longer supported, please update");
        JsonNode country = country(countryId != null ? countryId : u != null ? u.country : config.get("default_country").asText());
        if (country == null) throw new ApiError(404, 404, "Unknown country " + countryId);
        ObjectNode c = config.get("default").deepCopy();
        JsonNode own = config.path("countries").get(country.get("id").asText());
        if (own != null) c.setAll((ObjectNode) own);
        String latest = config.get("latest_version").asText() + (u != null && key(u.email).startsWith("newer.") ? ".1" : "");
        if (version == null || compareVersions(version, latest) < 0)
            c.set("update", obj("new_version", latest, "store_url", config.get("store_url").asText()));
        c.set("user", u == null ? null : obj("conditions_version_accepted", u.conditions));
        return Res.ok(c);
    }

    private Res countryList() {
        ArrayNode list = JSON.createArrayNode();
        for (JsonNode c : countries) list.add(((ObjectNode) c.deepCopy()).without("phone_code"));
        return Res.ok(list);
    }

    private JsonNode country(String id) {
        if (id != null) for (JsonNode c : countries) if (c.get("id").asText().equalsIgnoreCase(id.trim())) return c;
        return null;
    }

    // ---- homes and weather

    private Res saveHome(Req r, User u, Long id) {
        if (id != null && !u.homes.containsKey(id)) throw new ApiError(404, 404, "Unknown home " + id);
        String name = r.str("name");
        required("name", name);
        ObjectNode home = id == null ? obj("id", nextId++, "rooms", JSON.createArrayNode()) : u.homes.get(id);
        home.put("name", name.trim());
        home.set("geo_name", JSON.valueToTree(r.str("address", "address_line", "geo_name")));
        home.set("latitude", JSON.valueToTree(r.num("latitude", "lat")));
        home.set("longitude", JSON.valueToTree(r.num("longitude", "lng", "long")));
        u.homes.put(home.get("id").asLong(), home);
        return Res.ok(home);
    }

    private Res removeHome(User u, long id) {
        if (u.homes.remove(id) == null) throw new ApiError(404, 404, "Unknown home " + id);
        return Res.success();
    }

    private static long homeId(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new ApiError(404, 404, "Unknown home " + s);
        }
    }

    /** Weather from the coordinates alone: colder towards the poles, a condition picked by the place. */
    private static Res weather(Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.query.get("lat"));
            lng = Double.parseDouble(r.query.get("long"));
        } catch (RuntimeException e) {
            throw new ApiError(400, 1000, "lat and long are required numbers", fields("lat", "invalid", "long", "invalid"));
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new ApiError(400, 1000, "Coordinates out of range", fields("lat", "range", "long", "range"));
        double temperature = Math.round((30 - 0.4 * Math.abs(lat) + 4 * Math.sin(Math.toRadians(lng))) * 10) / 10.0;
        String[] conditions = {"sunny", "partly_cloudy", "cloudy", "rain", "wind", "fog", "storm", "rain_storm"};
        String condition = conditions[(int) Math.floorMod(Math.round(lat * 7 + lng * 3), (long) conditions.length)];
        if (temperature < 2 && condition.startsWith("rain")) condition = "snow";
        return Res.ok(obj("temperature", String.valueOf(temperature), "condition", condition));
    }

    // ---- wishlist

    private Res addWish(Req r, User u) {
        String recipeId = r.str("recipe_id"), name = r.str("name");
        required("recipe_id", recipeId, "name", name);
        u.wishlist.removeIf(w -> w.get("recipe_id").asText().equals(recipeId));
        u.wishlist.add(0, obj("id", nextId++, "recipe_id", recipeId, "name", name,
                "image_url", r.str("image_url") == null ? "" : r.str("image_url"),
                "prep_time", r.str("prep_time") == null ? "" : r.str("prep_time")));
        return Res.success();
    }

    private Res removeWish(User u, String recipeId) {
        if (!u.wishlist.removeIf(w -> w.get("recipe_id").asText().equals(recipeId)))
            throw new ApiError(404, 404, "Recipe " + recipeId + " is not in the wishlist");
        return Res.success();
    }

    // ---- helpers

    private String newSecret(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    /** 400 / 1000 naming the fields (given as name, value pairs) that are missing or blank. */
    private static void required(String... nameValue) {
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < nameValue.length; i += 2)
            if (blank(nameValue[i + 1])) missing.addAll(List.of(nameValue[i], "required"));
        if (!missing.isEmpty()) throw new ApiError(400, 1000, "Missing fields", fields(missing.toArray(new String[0])));
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static boolean validEmail(String s) {
        return s != null && s.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** Compares dotted versions by number ("4.9" < "4.14.5"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] p, int i) {
        try {
            return i < p.length ? Integer.parseInt(p[i].replaceAll("\\D.*", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
