/*
 * Backend stand-in (stubs/backend): the catalog part. Reads stubs/backend/data/catalog.json and
 * turns its entries into the JSON shapes of the app's models (movies, serials with seasons and
 * episodes, genres, countries, moments, playlists, channels with programmes, offers); filters,
 * sorts, searches and pages them. Nothing here is a fixed answer: every list is computed from the
 * data file and the request.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class Catalog {

    final JsonObject root;
    final Map<String, JsonObject> genres = new LinkedHashMap<>();      // by slug
    final Map<String, JsonObject> countries = new LinkedHashMap<>();   // by code
    final Map<String, JsonObject> people = new LinkedHashMap<>();      // by id
    final Map<String, JsonObject> titles = new LinkedHashMap<>();      // movies and serials by id
    final Map<String, JsonObject> episodes = new LinkedHashMap<>();    // by episode id
    final Map<String, String> episodeSerial = new LinkedHashMap<>();   // episode id -> serial id
    final Map<String, JsonObject> moments = new LinkedHashMap<>();     // by id
    final Map<String, JsonObject> playlists = new LinkedHashMap<>();   // by id
    final Map<String, JsonObject> channels = new LinkedHashMap<>();    // by id
    final Map<String, JsonObject> offers = new LinkedHashMap<>();      // by id

    Catalog(Path file) throws IOException {
        root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : arr(root, "genres")) genres.put(str(e.getAsJsonObject(), "slug"), e.getAsJsonObject());
        for (JsonElement e : arr(root, "countries")) countries.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        for (JsonElement e : arr(root, "people")) people.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : arr(root, "movies")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("content_type", "movie");
            titles.put(str(m, "id"), m);
        }
        for (JsonElement e : arr(root, "serials")) {
            JsonObject s = e.getAsJsonObject();
            s.addProperty("content_type", "serial");
            titles.put(str(s, "id"), s);
            for (JsonElement se : arr(s, "seasons")) {
                JsonObject season = se.getAsJsonObject();
                int sn = num(season, "number", 1);
                if (!season.has("id")) season.addProperty("id", str(s, "id") + "-s" + sn);
                for (JsonElement ee : arr(season, "episodes")) {
                    JsonObject ep = ee.getAsJsonObject();
                    if (!ep.has("id")) ep.addProperty("id", str(s, "id") + "-s" + sn + "e" + num(ep, "number", 1));
                    ep.addProperty("season_number", sn);
                    episodes.put(str(ep, "id"), ep);
                    episodeSerial.put(str(ep, "id"), str(s, "id"));
                }
            }
        }
        for (JsonElement e : arr(root, "moments")) moments.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : arr(root, "playlists")) playlists.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : arr(root, "channels")) channels.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : arr(root, "offers")) offers.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
    }

    int limit(String key, int def) {
        JsonObject limits = root.has("limits") ? root.getAsJsonObject("limits") : new JsonObject();
        return num(limits, key, def);
    }

    // ---------------------------------------------------------------- lookups

    /** A movie or serial by id or slug. */
    JsonObject title(String idOrSlug) {
        JsonObject t = titles.get(idOrSlug);
        if (t != null) return t;
        for (JsonObject c : titles.values()) if (idOrSlug.equals(str(c, "slug"))) return c;
        return null;
    }

    boolean isSerial(JsonObject t) {
        return "serial".equals(str(t, "content_type"));
    }

    List<JsonObject> genreObjects(JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement g : arr(t, "genres")) {
            JsonObject genre = genres.get(g.getAsString());
            if (genre != null) out.add(genre);
        }
        return out;
    }

    /** Matches a genre given by slug or id. */
    boolean hasGenre(JsonObject t, String slugOrId) {
        for (JsonObject g : genreObjects(t)) {
            if (slugOrId.equalsIgnoreCase(str(g, "slug")) || slugOrId.equalsIgnoreCase(str(g, "id"))) return true;
        }
        return false;
    }

    boolean hasCountry(JsonObject t, String codeOrId) {
        for (JsonElement c : arr(t, "countries")) {
            JsonObject country = countries.get(c.getAsString());
            if (country == null) continue;
            if (codeOrId.equalsIgnoreCase(str(country, "code")) || codeOrId.equalsIgnoreCase(str(country, "id"))) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- JSON of the models

    JsonObject genreJson(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(g, "id"));
        o.addProperty("slug", str(g, "slug"));
        o.addProperty("title", str(g, "title"));
        o.addProperty("genre_id", str(g, "id"));
        o.addProperty("translit", str(g, "slug"));
        o.addProperty("color", str(g, "color"));
        o.addProperty("image", str(g, "image"));
        return o;
    }

    JsonObject countryJson(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("code", str(c, "code"));
        o.addProperty("title", str(c, "title"));
        return o;
    }

    private JsonArray peopleJson(JsonObject t, String key, String base) {
        JsonArray out = new JsonArray();
        for (JsonElement p : arr(t, key)) {
            JsonObject person = people.get(p.getAsString());
            if (person == null) continue;
            JsonObject o = new JsonObject();
            String name = str(person, "name");
            int space = name.indexOf(' ');
            o.addProperty("id", str(person, "id"));
            o.addProperty("name", name);
            o.addProperty("first_name", space < 0 ? name : name.substring(0, space));
            o.addProperty("last_name", space < 0 ? "" : name.substring(space + 1));
            o.addProperty("photo_url", base + "/media/poster/" + str(person, "id") + ".png");
            out.add(o);
        }
        return out;
    }

    /** The fields all content kinds share, from a title (episodes inherit what they lack). */
    private JsonObject baseContent(JsonObject t, JsonObject parent, String base, Set<String> collection) {
        JsonObject src = parent == null ? t : parent;
        String id = str(t, "id");
        JsonObject o = new JsonObject();
        o.addProperty("content_type", str(t, "content_type"));
        o.addProperty("id", id);
        o.addProperty("slug", t.has("slug") ? str(t, "slug") : str(src, "slug") + "-" + id);
        o.addProperty("default_moment_playlist_id", str(src, "default_moment_playlist_id"));
        o.addProperty("title", t.has("title") ? str(t, "title") : str(src, "title"));
        o.addProperty("title_en", t.has("title_en") ? str(t, "title_en") : str(src, "title_en"));
        o.addProperty("poster", base + "/media/poster/" + id + ".png");
        o.addProperty("background", base + "/media/poster/" + id + "-bg.png");
        o.addProperty("description", t.has("description") ? str(t, "description") : str(src, "description"));
        o.addProperty("year", num(src, "year", 0));
        o.addProperty("tagline", str(src, "tagline"));
        o.addProperty("synopsis", t.has("description") ? str(t, "description") : str(src, "description"));
        o.addProperty("imdb_rating", dbl(src, "imdb_rating"));
        o.addProperty("imdb_rating_vote_count", num(src, "imdb_rating_vote_count", 0));
        o.addProperty("kinopoisk_rating", dbl(src, "kinopoisk_rating"));
        o.addProperty("kinopoisk_rating_vote_count", num(src, "kinopoisk_rating_vote_count", 0));
        o.addProperty("release_date", str(src, "release_date"));
        o.addProperty("summary", str(src, "description"));
        o.addProperty("age_limit", num(src, "age_limit", 0));
        o.addProperty("duration", num(t, "duration", 0));
        o.add("license_date_start", nullable(src, "license_date_start"));
        o.add("license_date_end", nullable(src, "license_date_end"));
        o.add("availability", nullable(src, "availability"));
        JsonArray cs = new JsonArray();
        for (JsonElement c : arr(src, "countries")) {
            JsonObject country = countries.get(c.getAsString());
            if (country != null) cs.add(countryJson(country));
        }
        o.add("countries", cs);
        o.add("actors", peopleJson(src, "actors", base));
        o.add("directors", peopleJson(src, "directors", base));
        JsonArray gs = new JsonArray();
        for (JsonObject g : genreObjects(src)) gs.add(genreJson(g));
        o.add("genres", gs);
        o.addProperty("in_user_collection", collection != null && collection.contains(str(src, "id")));
        return o;
    }

    /** A movie or a serial (with its seasons and episodes) in the app's shape. */
    JsonObject contentJson(JsonObject t, String base, Set<String> collection) {
        JsonObject o = baseContent(t, null, base, collection);
        if (isSerial(t)) {
            JsonArray seasons = new JsonArray();
            long total = 0;
            for (JsonElement se : arr(t, "seasons")) {
                JsonObject season = se.getAsJsonObject();
                JsonObject s = baseContent(season, t, base, collection);
                s.addProperty("content_type", "season");
                s.addProperty("number", num(season, "number", 1));
                s.addProperty("title", str(t, "title") + ", season " + num(season, "number", 1));
                JsonArray eps = new JsonArray();
                long seasonDuration = 0;
                for (JsonElement ee : arr(season, "episodes")) {
                    JsonObject e = episodeJson(ee.getAsJsonObject(), t, base, collection);
                    seasonDuration += e.get("duration").getAsLong();
                    eps.add(e);
                }
                s.addProperty("duration", seasonDuration);
                total += seasonDuration;
                s.add("episodes", eps);
                seasons.add(s);
            }
            o.addProperty("duration", total);
            o.add("seasons", seasons);
        }
        return o;
    }

    JsonObject episodeJson(JsonObject ep, JsonObject serial, String base, Set<String> collection) {
        JsonObject e = baseContent(ep, serial, base, collection);
        e.addProperty("content_type", "episode");
        e.addProperty("number", num(ep, "number", 1));
        e.addProperty("season_number", num(ep, "season_number", 1));
        e.addProperty("serial_id", str(serial, "id"));
        e.addProperty("preview", base + "/media/poster/" + str(ep, "id") + ".png");
        return e;
    }

    /** Any content id: movie, serial or episode. */
    JsonObject anyContentJson(String id, String base, Set<String> collection) {
        JsonObject t = title(id);
        if (t != null) return contentJson(t, base, collection);
        JsonObject ep = episodes.get(id);
        if (ep != null) return episodeJson(ep, titles.get(episodeSerial.get(id)), base, collection);
        return null;
    }

    /** The playable duration of a movie or episode, in seconds. */
    long playableDuration(String id) {
        JsonObject t = titles.get(id);
        if (t != null && !isSerial(t)) return num(t, "duration", 0);
        JsonObject ep = episodes.get(id);
        return ep == null ? 0 : num(ep, "duration", 0);
    }

    /** The title a playable id belongs to (an episode's serial, or the title itself). */
    JsonObject owningTitle(String id) {
        JsonObject t = title(id);
        if (t != null) return t;
        String serial = episodeSerial.get(id);
        return serial == null ? null : titles.get(serial);
    }

    // ---------------------------------------------------------------- filters, sorting, search

    static final class Filter {
        String kind;                  // "movie", "serial" or null for both
        String term = "";
        String order = "";
        List<String> genres = List.of();
        List<String> countries = List.of();
        List<int[]> years = List.of();
        boolean withLocked = true;
    }

    List<JsonObject> filter(Filter f, Function<JsonObject, Boolean> locked) {
        List<JsonObject> out = new ArrayList<>();
        String term = f.term == null ? "" : f.term.trim().toLowerCase(Locale.ROOT);
        for (JsonObject t : titles.values()) {
            if (f.kind != null && !f.kind.equals(str(t, "content_type"))) continue;
            if (!term.isEmpty() && !(str(t, "title").toLowerCase(Locale.ROOT).contains(term)
                    || str(t, "title_en").toLowerCase(Locale.ROOT).contains(term))) continue;
            if (!f.genres.isEmpty() && f.genres.stream().noneMatch(g -> hasGenre(t, g))) continue;
            if (!f.countries.isEmpty() && f.countries.stream().noneMatch(c -> hasCountry(t, c))) continue;
            if (!f.years.isEmpty()) {
                int year = num(t, "year", 0);
                if (f.years.stream().noneMatch(r -> year >= r[0] && year <= r[1])) continue;
            }
            if (!f.withLocked && locked.apply(t)) continue;
            out.add(t);
        }
        out.sort(order(f.order));
        return out;
    }

    Comparator<JsonObject> order(String order) {
        String o = order == null ? "" : order.toLowerCase(Locale.ROOT);
        switch (o) {
            case "imdb_rating":
                return Comparator.comparingDouble((JsonObject t) -> dbl(t, "imdb_rating")).reversed();
            case "kinopoisk_rating":
                return Comparator.comparingDouble((JsonObject t) -> dbl(t, "kinopoisk_rating")).reversed();
            case "created_at":
            default:
                return Comparator.comparing((JsonObject t) -> str(t, "created_at")).reversed();
        }
    }

    /**
     * Scores titles against the words of a query: title words weigh most, then genres and people,
     * then the description. Titles scoring 0 are left out.
     */
    List<JsonObject> search(String query, String kind) {
        String[] words = query == null ? new String[0] : query.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+");
        Map<JsonObject, Integer> scores = new LinkedHashMap<>();
        for (JsonObject t : titles.values()) {
            // Only "movie" or "serial" narrows the search; any other kind (all, any, empty) keeps both.
            boolean narrowed = "movie".equalsIgnoreCase(kind) || "serial".equalsIgnoreCase(kind);
            if (narrowed && !kind.equalsIgnoreCase(str(t, "content_type"))) continue;
            String titleText = (str(t, "title") + " " + str(t, "title_en")).toLowerCase(Locale.ROOT);
            StringBuilder tags = new StringBuilder();
            for (JsonObject g : genreObjects(t)) tags.append(str(g, "title")).append(' ').append(str(g, "slug")).append(' ');
            for (String key : new String[]{"actors", "directors"}) {
                for (JsonElement p : arr(t, key)) {
                    JsonObject person = people.get(p.getAsString());
                    if (person != null) tags.append(str(person, "name")).append(' ');
                }
            }
            String tagText = tags.toString().toLowerCase(Locale.ROOT);
            String descText = (str(t, "description") + " " + str(t, "tagline")).toLowerCase(Locale.ROOT);
            int score = 0;
            for (String w : words) {
                if (w.length() < 2) continue;
                if (titleText.contains(w)) score += 5;
                if (tagText.contains(w)) score += 3;
                if (descText.contains(w)) score += 1;
            }
            if (score > 0) scores.put(t, score);
        }
        List<JsonObject> out = new ArrayList<>(scores.keySet());
        out.sort(Comparator.comparing((JsonObject t) -> scores.get(t)).reversed()
                .thenComparing(Comparator.comparingDouble((JsonObject t) -> dbl(t, "kinopoisk_rating")).reversed()));
        return out;
    }

    /** Titles sharing most genres with the given one, best rated first. */
    List<JsonObject> similar(JsonObject t) {
        Set<String> own = new HashSet<>();
        for (JsonElement g : arr(t, "genres")) own.add(g.getAsString());
        Map<JsonObject, Integer> shared = new LinkedHashMap<>();
        for (JsonObject c : titles.values()) {
            if (c == t) continue;
            int n = 0;
            for (JsonElement g : arr(c, "genres")) if (own.contains(g.getAsString())) n++;
            if (n > 0) shared.put(c, n);
        }
        List<JsonObject> out = new ArrayList<>(shared.keySet());
        out.sort(Comparator.comparing((JsonObject c) -> shared.get(c)).reversed()
                .thenComparing(Comparator.comparingDouble((JsonObject c) -> dbl(c, "kinopoisk_rating")).reversed()));
        return out;
    }

    List<JsonObject> topRated() {
        List<JsonObject> out = new ArrayList<>(titles.values());
        out.sort(Comparator.comparingDouble((JsonObject t) -> dbl(t, "kinopoisk_rating")).reversed());
        return out;
    }

    // ---------------------------------------------------------------- moments and playlists

    /** A moment of the catalog or a user's own moment in the app's VideoMoment shape. */
    JsonObject momentJson(JsonObject m, String base, Set<String> savedMoments, Set<String> collection, String likeState) {
        String id = str(m, "id");
        String contentId = str(m, "content_id");
        JsonObject t = title(contentId);
        if (t == null) t = owningTitle(contentId);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("content_id", contentId);
        o.addProperty("content_slug", t == null ? "" : str(t, "slug"));
        o.addProperty("content_title", t == null ? "" : str(t, "title"));
        o.addProperty("content_type", t == null ? "movie" : str(t, "content_type"));
        long start = num(m, "start_offset", 0);
        long end = num(m, "end_offset", 0);
        o.addProperty("start_offset", start);
        o.addProperty("end_offset", end);
        o.addProperty("duration", Math.max(0, end - start));
        o.addProperty("title", str(m, "title"));
        o.addProperty("description", str(m, "description"));
        JsonArray pls = new JsonArray();
        for (JsonObject p : playlists.values()) {
            for (JsonElement mid : arr(p, "moment_ids")) if (id.equals(mid.getAsString())) pls.add(str(p, "id"));
        }
        o.add("moment_playlist_ids", pls);
        o.addProperty("content_poster", base + "/media/poster/" + contentId + ".png");
        o.addProperty("content_year", t == null ? 0 : num(t, "year", 0));
        o.addProperty("preview", base + "/media/poster/" + id + ".png");
        o.addProperty("hls", base + "/media/moment/" + id + "/index.m3u8");
        o.addProperty("logo", base + "/media/poster/" + contentId + "-logo.png");
        o.addProperty("season_number", num(m, "season_number", 0));
        o.addProperty("episode_number", num(m, "episode_number", 0));
        o.addProperty("in_user_collection", savedMoments != null && savedMoments.contains(id));
        o.addProperty("content_in_user_collection", collection != null && t != null && collection.contains(str(t, "id")));
        if (likeState == null) o.add("like_state", JsonNull.INSTANCE); else o.addProperty("like_state", likeState);
        return o;
    }

    // ---------------------------------------------------------------- TV

    /**
     * The schedule of a channel between two instants: the channel's programme list repeats without
     * a gap, counted from 2020-01-01T00:00Z, so every request sees the same schedule.
     */
    List<JsonObject> programmes(JsonObject channel, Instant from, Instant to, String base) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray list = arr(channel, "programmes");
        if (list.size() == 0) return out;
        long cycle = 0;
        for (JsonElement e : list) cycle += num(e.getAsJsonObject(), "minutes", 30) * 60L;
        long anchor = ZonedDateTime.of(2020, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).toEpochSecond();
        long cycles = Math.floorDiv(from.getEpochSecond() - anchor, cycle);
        long startSecond = anchor + cycles * cycle;
        int index = 0;
        while (startSecond < to.getEpochSecond()) {
            JsonObject p = list.get(index % list.size()).getAsJsonObject();
            int minutes = num(p, "minutes", 30);
            long endSecond = startSecond + minutes * 60L;
            if (endSecond > from.getEpochSecond()) {
                ZonedDateTime start = Instant.ofEpochSecond(startSecond).atZone(ZoneOffset.UTC);
                out.add(programmeJson(channel, p, start, minutes, index % list.size() + 1, base));
            }
            startSecond = endSecond;
            index++;
        }
        return out;
    }

    private JsonObject programmeJson(JsonObject channel, JsonObject p, ZonedDateTime start, int minutes, int sequence, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(channel, "id") + "-" + start.toEpochSecond());
        String contentId = str(p, "content_id");
        JsonObject t = contentId.isEmpty() ? null : title(contentId);
        JsonArray cast = new JsonArray();
        JsonArray director = new JsonArray();
        if (t != null) {
            for (JsonElement a : peopleJson(t, "actors", base)) cast.add(a.getAsJsonObject().get("name"));
            for (JsonElement d : peopleJson(t, "directors", base)) director.add(d.getAsJsonObject().get("name"));
        }
        o.add("cast", cast);
        JsonArray genre = new JsonArray();
        genre.add(str(p, "genre"));
        o.add("genre", genre);
        o.add("director", director);
        o.addProperty("title", str(p, "title"));
        o.addProperty("sequence_number", sequence);
        o.addProperty("live", p.has("live") && p.get("live").getAsBoolean());
        o.addProperty("subtitled", false);
        o.addProperty("premiere", false);
        o.addProperty("season_number", num(p, "season_number", 0));
        o.addProperty("episode_number", num(p, "episode_number", 0));
        String episodeTitle = "";
        String episodeSynopsis = "";
        if (t != null && isSerial(t)) {
            String epId = contentId + "-s" + num(p, "season_number", 1) + "e" + num(p, "episode_number", 1);
            JsonObject ep = episodes.get(epId);
            if (ep != null) {
                episodeTitle = str(ep, "title");
                episodeSynopsis = str(ep, "description");
            }
        }
        o.addProperty("episode_title", episodeTitle);
        o.addProperty("episode_synopsis", episodeSynopsis);
        o.addProperty("age_limit", num(p, "age_limit", 0));
        o.addProperty("description", t != null ? str(t, "description") : str(channel, "description"));
        o.addProperty("poster", base + "/media/poster/" + (t != null ? contentId : str(channel, "id")) + ".png");
        o.addProperty("background", base + "/media/poster/" + str(channel, "id") + "-bg.png");
        JsonArray cs = new JsonArray();
        if (t != null) for (JsonElement c : arr(t, "countries")) {
            JsonObject country = countries.get(c.getAsString());
            if (country != null) cs.add(countryJson(country));
        }
        o.add("countries", cs);
        if (t != null) o.add("content", contentJson(t, base, null));
        o.addProperty("start_time", BackendServer.DATE_TIME.format(start));
        o.addProperty("duration", minutes * 60);
        return o;
    }

    JsonObject channelJson(JsonObject c, String base, Instant now, Instant from, Instant to) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("slug", str(c, "slug"));
        o.addProperty("title", str(c, "title"));
        o.addProperty("description", str(c, "description"));
        o.addProperty("tvapp_description", str(c, "description"));
        o.addProperty("color", str(c, "color"));
        o.addProperty("logo", base + "/media/poster/" + str(c, "id") + "-logo.png");
        o.addProperty("free", c.has("free") && c.get("free").getAsBoolean());
        o.addProperty("background", base + "/media/poster/" + str(c, "id") + "-bg.png");
        o.addProperty("use_dvr", c.has("use_dvr") && c.get("use_dvr").getAsBoolean());
        o.addProperty("timeshift", dbl(c, "timeshift"));
        List<JsonObject> current = programmes(c, now, now.plusSeconds(1), base);
        o.add("current_program", current.isEmpty() ? JsonNull.INSTANCE : current.get(0));
        JsonArray programs = new JsonArray();
        if (from != null) for (JsonObject p : programmes(c, from, to, base)) programs.add(p);
        o.add("programs", programs);
        return o;
    }

    // ---------------------------------------------------------------- small JSON helpers

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key, int def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0.0 : e.getAsDouble();
    }

    static JsonElement nullable(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null ? JsonNull.INSTANCE : e;
    }
}
