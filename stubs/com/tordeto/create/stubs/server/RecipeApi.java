// Stands in for the recipe REST API and the recipe search API that the app's missing
// RecipesAPIClient / RecipesSearchAPIClient call (responses in data/api/recipes/responses), and for
// the product-to-filter map the app reads from remote config "recipe_product_filters". Serves the
// recipes of server-data/recipes.json; counts, filters, pages and search are computed per request.
//
// REST, under BASE + "blog/api/" (country = the recipe country, e.g. "uk", any case), all GET:
//   {country}/recipes?page=1&per_page=10&before=DATE&after=DATE&categories=1,2&tags=3,4
//        newest first; dates ISO-8601 or epoch millis; before is inclusive and after exclusive (the
//        app pins both to the first recipe of page 1, pages on with before, and asks for new ones
//        with after); a recipe matches a category when it has it or one of its subcategories;
//        categories AND tags, any id within each
//   {country}/recipes?slug=SLUG        one recipe       {country}/recipes/{id}   one recipe
//   {country}/categories?page=&per_page=100             all categories, count = recipes in the country
//   {country}/tags?search=TEXT&per_page=20&page=1       tags used in the country, most used first
//   {country}/tags/{id}                                 one tag
//   product-mappings                    {country: [{id: category id, name: product slug}]}
// Search, under BASE + "blog/search/":
//   {country}/search?q=TEXT&page=1      {page, query_counter (all hits), results: 10 a page}
package com.tordeto.create.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.tordeto.create.stubs.server.LocalServer.ApiError;
import com.tordeto.create.stubs.server.LocalServer.Req;
import com.tordeto.create.stubs.server.LocalServer.Res;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.tordeto.create.stubs.server.LocalServer.JSON;
import static com.tordeto.create.stubs.server.LocalServer.fields;
import static com.tordeto.create.stubs.server.LocalServer.obj;

final class RecipeApi {
    private static final DateTimeFormatter WIRE_DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final String site;
    private final Map<Long, JsonNode> categories = new LinkedHashMap<>(), tags = new LinkedHashMap<>(),
            products = new LinkedHashMap<>();
    private final List<JsonNode> recipes = new ArrayList<>();

    RecipeApi(JsonNode data) {
        site = data.get("site").asText();
        data.get("categories").forEach(c -> categories.put(c.get("id").asLong(), c));
        data.get("tags").forEach(t -> tags.put(t.get("id").asLong(), t));
        data.get("products").forEach(p -> products.put(p.get("id").asLong(), p));
        data.get("recipes").forEach(recipes::add);
        recipes.sort(Comparator.comparing(RecipeApi::date).thenComparing(r -> r.get("id").asLong()).reversed());
    }

    Res handle(Req r) {
        String country = lower(r.seg(0)), what = r.seg(1), id = r.seg(2);
        if (!r.method.equals("GET") || r.path.size() > 3) throw new ApiError(404, 404, "No such endpoint");
        if ("product-mappings".equals(country) && what == null) return productMappings();
        switch (what == null ? "" : what + (id == null ? "" : "/*")) {
            case "recipes":
                String slug = r.query.get("slug");
                return slug != null ? Res.ok(recipeJson(one(country, x -> x.get("slug").asText().equals(slug))))
                        : recipeList(r, country);
            case "recipes/*": return Res.ok(recipeJson(one(country, x -> x.get("id").asText().equals(id))));
            case "categories": return categoryList(r, country);
            case "tags": return tagList(r, country);
            case "tags/*":
                JsonNode tag = tags.get(number(id));
                if (tag == null) throw new ApiError(404, 404, "Unknown tag " + id);
                return Res.ok(tagJson(tag, country));
            default: throw new ApiError(404, 404, "No such endpoint");
        }
    }

    Res search(Req r) {
        String country = lower(r.seg(0));
        if (!r.method.equals("GET") || r.path.size() != 2 || !"search".equals(r.seg(1)))
            throw new ApiError(404, 404, "No such endpoint");
        String q = r.query.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim();
        int page = Math.max(1, r.intQuery("page", 1));
        List<String> terms = q.isEmpty() ? List.of() : List.of(q.split("\\s+"));
        Map<JsonNode, Integer> scores = new LinkedHashMap<>();
        for (JsonNode rec : of(country)) {
            String name = rec.get("name").asText().toLowerCase(Locale.ROOT);
            StringBuilder text = new StringBuilder(name).append(' ').append(plain(rec.path("summary").asText()));
            rec.path("ingredients").forEach(i -> text.append(' ').append(i.path("name").asText()));
            rec.path("tags").forEach(t -> text.append(' ').append(tags.get(t.asLong()).get("name").asText()));
            rec.path("categories").forEach(c -> text.append(' ').append(categories.get(c.asLong()).get("name").asText()));
            String all = text.toString().toLowerCase(Locale.ROOT);
            if (terms.isEmpty() || !terms.stream().allMatch(all::contains)) continue;
            scores.put(rec, terms.stream().mapToInt(t -> name.contains(t) ? 3 : 1).sum());
        }
        List<JsonNode> hits = new ArrayList<>(scores.keySet());
        hits.sort(Comparator.comparing(scores::get).reversed());
        ArrayNode results = JSON.createArrayNode();
        for (JsonNode rec : slice(hits, page, 10))
            results.add(obj("id", rec.get("id").asText(), "title", rec.get("name").asText(),
                    "description", plain(rec.path("summary").asText()), "link", link(rec),
                    "image_link", image(rec, "")));
        ObjectNode res = obj("page", page, "query_counter", hits.size());
        res.set("results", results);
        return Res.ok(res);
    }

    // ---- recipes

    private Res recipeList(Req r, String country) {
        Set<Long> cats = ids(r.query.get("categories")), tagIds = ids(r.query.get("tags"));
        Instant before = parseDate(r.query.get("before"), "before"), after = parseDate(r.query.get("after"), "after");
        List<JsonNode> hits = of(country).stream()
                .filter(x -> cats.isEmpty() || expanded(x).stream().anyMatch(cats::contains))
                .filter(x -> tagIds.isEmpty() || longs(x.path("tags")).stream().anyMatch(tagIds::contains))
                .filter(x -> before == null || !date(x).isAfter(before))
                .filter(x -> after == null || date(x).isAfter(after))
                .collect(Collectors.toList());
        ArrayNode list = JSON.createArrayNode();
        slice(hits, Math.max(1, r.intQuery("page", 1)), perPage(r, 10)).forEach(x -> list.add(recipeJson(x)));
        return Res.ok(list);
    }

    private JsonNode one(String country, Predicate<JsonNode> match) {
        return of(country).stream().filter(match).findFirst()
                .orElseThrow(() -> new ApiError(404, 404, "No such recipe in " + country));
    }

    private ObjectNode recipeJson(JsonNode rec) {
        String country = lower(rec.get("country").asText());
        ObjectNode data = obj("id", rec.get("id").asLong(), "image_url", image(rec, ""),
                "image_thumbnail_url", image(rec, "-thumb"));
        for (String k : new String[]{"name", "summary", "author_name", "servings", "servings_unit", "prep_time",
                "cook_time", "custom_time", "custom_time_label"})
            data.put(k, rec.path(k).asText(""));
        ArrayNode cats = data.putArray("categories"), prods = data.putArray("products"),
                ingredients = data.putArray("ingredients_flat"), steps = data.putArray("instructions_flat"),
                tagList = data.putArray("tags");
        rec.path("categories").forEach(c -> cats.add(categoryJson(categories.get(c.asLong()), country)));
        rec.path("products").forEach(p -> prods.add(productJson(products.get(p.asLong()))));
        int n = 0;
        for (JsonNode i : rec.path("ingredients")) {
            ObjectNode item = i.deepCopy();
            item.put("type", i.path("type").asText("ingredient"));
            if (item.get("type").asText().equals("ingredient")) item.put("id", rec.get("id").asLong() * 100 + ++n);
            ingredients.add(item);
        }
        for (JsonNode s : rec.path("instructions")) {
            ObjectNode step = s.deepCopy();
            step.put("name", s.path("name").asText(""));
            step.put("type", s.path("type").asText("instruction"));
            steps.add(step);
        }
        rec.path("tags").forEach(t -> tagList.add(tagJson(tags.get(t.asLong()), country)));
        ObjectNode out = obj("id", rec.get("id").asLong(), "date", WIRE_DATE.format(date(rec)), "link", link(rec));
        out.set("recipe", data);
        return out;
    }

    private String link(JsonNode rec) {
        return site + "blog/" + lower(rec.get("country").asText()) + "/" + rec.get("slug").asText();
    }

    private String image(JsonNode rec, String suffix) {
        return site + "img/recipes/" + rec.get("slug").asText() + suffix + ".jpg";
    }

    // ---- categories, tags, products

    private Res categoryList(Req r, String country) {
        ArrayNode list = JSON.createArrayNode();
        slice(new ArrayList<>(categories.values()), Math.max(1, r.intQuery("page", 1)), perPage(r, 100))
                .forEach(c -> list.add(categoryJson(c, country)));
        return Res.ok(list);
    }

    private ObjectNode categoryJson(JsonNode c, String country) {
        long id = c.get("id").asLong();
        long count = of(country).stream().filter(x -> expanded(x).contains(id)).count();
        return obj("term_id", id, "id", id, "name", c.get("name").asText(), "count", count,
                "parent", c.path("parent").asLong(0));
    }

    private Res tagList(Req r, String country) {
        String search = r.query.getOrDefault("search", "").toLowerCase(Locale.ROOT).trim();
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode t : tags.values()) {
            ObjectNode tag = tagJson(t, country);
            if (tag.get("count").asInt() > 0 && tag.get("name").asText().toLowerCase(Locale.ROOT).contains(search))
                found.add(tag);
        }
        found.sort(Comparator.comparing((ObjectNode t) -> -t.get("count").asInt()).thenComparing(t -> t.get("name").asText()));
        return Res.ok(JSON.valueToTree(slice(found, Math.max(1, r.intQuery("page", 1)), perPage(r, 10))));
    }

    private ObjectNode tagJson(JsonNode t, String country) {
        long id = t.get("id").asLong();
        long count = of(country).stream().filter(x -> longs(x.path("tags")).contains(id)).count();
        return obj("term_id", id, "id", id, "name", t.get("name").asText(), "count", count);
    }

    private ObjectNode productJson(JsonNode p) {
        String slug = p.get("slug").asText();
        return obj("id", p.get("id").asLong(), "name", p.get("name").asText(), "uid", p.get("uid").asLong(),
                "product_link", site + "shop/product/" + slug, "product_image_url", site + "img/products/" + slug + ".jpg");
    }

    /** For each recipe country, the products its recipes use, each mapped to its recipe category. */
    private Res productMappings() {
        ObjectNode map = JSON.createObjectNode();
        for (String country : recipes.stream().map(x -> lower(x.get("country").asText())).collect(Collectors.toCollection(TreeSet::new))) {
            Set<Long> used = new TreeSet<>();
            of(country).forEach(x -> used.addAll(longs(x.path("products"))));
            ArrayNode list = map.putArray(country);
            used.forEach(id -> list.add(obj("id", products.get(id).get("category").asLong(), "name", products.get(id).get("slug").asText())));
        }
        return Res.ok(map);
    }

    // ---- helpers

    private List<JsonNode> of(String country) {
        return recipes.stream().filter(x -> lower(x.get("country").asText()).equals(country)).collect(Collectors.toList());
    }

    /** The recipe's categories and all their parents. */
    private Set<Long> expanded(JsonNode rec) {
        Set<Long> all = new HashSet<>();
        for (long id : longs(rec.path("categories")))
            for (long c = id; c != 0 && categories.containsKey(c) && all.add(c); ) c = categories.get(c).path("parent").asLong(0);
        return all;
    }

    private static Set<Long> longs(JsonNode array) {
        Set<Long> s = new HashSet<>();
        array.forEach(n -> s.add(n.asLong()));
        return s;
    }

    private static Set<Long> ids(String csv) {
        Set<Long> s = new HashSet<>();
        if (csv != null) for (String p : csv.split(",")) if (!p.isBlank()) s.add(number(p.trim()));
        return s;
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new ApiError(400, 1000, "Not an id: " + s, fields("id", "invalid"));
        }
    }

    private static int perPage(Req r, int def) {
        return Math.min(100, Math.max(1, r.intQuery("per_page", def)));
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = (int) Math.min(all.size(), (long) (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static Instant date(JsonNode rec) {
        return Instant.parse(rec.get("date").asText());
    }

    /** ISO-8601 with or without offset (no offset = UTC), or epoch millis; null when absent. */
    private static Instant parseDate(String s, String field) {
        if (s == null || s.isBlank()) return null;
        s = s.trim().replace(' ', '+');
        try {
            if (s.matches("\\d+")) return Instant.ofEpochMilli(Long.parseLong(s));
            try {
                return OffsetDateTime.parse(s).toInstant();
            } catch (RuntimeException e) {
                return LocalDateTime.parse(s).toInstant(ZoneOffset.UTC);
            }
        } catch (RuntimeException e) {
            throw new ApiError(400, 1000, "Not a date: " + s, fields(field, "invalid"));
        }
    }

    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", "").trim();
    }

    private static String lower(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }
}
