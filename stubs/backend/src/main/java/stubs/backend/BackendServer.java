/*
 * Backend stand-in (stubs/backend) for the app's /api/v1 backend, for local runs and tests only.
 * A small HTTP server on the JDK's com.sun.net.httpserver with gson. It keeps users, passwords,
 * sessions, access and refresh tokens (with expiry), one-time codes, watch progress, collections,
 * own moments and reactions in memory, and reads the catalog from one data file
 * (stubs/backend/data/catalog.json). Codes it issues (OTP, password recovery, TV confirmation) are
 * printed to its log. It also serves the media its stream manifests point at.
 *
 * Start:  java -cp <classes>:gson-2.10.1.jar stubs.backend.BackendServer [port] [data file]
 *         (-Dbackend.accessTokenSeconds=N shortens the access token lifetime, default from the data file)
 * In a test: BackendServer server = BackendServer.start(8080); ... server.stop();
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubs.backend.Catalog.arr;
import static stubs.backend.Catalog.num;
import static stubs.backend.Catalog.str;

public final class BackendServer {

    public static final int DEFAULT_PORT = 8080;
    public static final String DEFAULT_DATA_FILE = "stubs/backend/data/catalog.json";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern TOKENLESS = Pattern.compile(
            "/api/v1/(sign_up|sessions|sessions/refresh|passwords(/.*)?|users/presence|users/check_reset_password_token"
                    + "|smart_tv_sessions(/\\d+)?|dsml/.*)|/media/.*|/payture/.*");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    private final HttpServer http;
    private final Catalog catalog;
    private final byte[] tokenSecret = new byte[32];
    private final List<Route> routes = new ArrayList<>();
    private final Object lock = new Object();

    /** Lifetime of an access token; a test may shorten it. */
    private volatile long accessTokenSeconds;
    private final long refreshTokenSeconds;

    // ------------------------------------------------------------------ state kept in memory

    private static final class User {
        final String id = UUID.randomUUID().toString();
        final String profileId = UUID.randomUUID().toString();
        String email;
        String phone;
        String name;
        String unconfirmedEmail;
        String unconfirmedPhone;
        String passwordSalt;
        String passwordHash;
        JsonObject subscription;
        boolean hadTrial;
        final String referralCode = Long.toString(Math.abs(RANDOM.nextLong()), 36);
    }

    private static final class Session {
        final String id = UUID.randomUUID().toString();
        final String userId;
        final Instant createdAt = Instant.now();
        final JsonObject device;
        final String visitorId;
        String accessToken;
        Instant accessExpiresAt;
        String refreshToken;
        Instant refreshExpiresAt;
        boolean revoked;
        /** The one-time code this session was opened with; it still sets the account's password. */
        String otp;

        Session(String userId, JsonObject device, String visitorId) {
            this.userId = userId;
            this.device = device;
            this.visitorId = visitorId;
        }
    }

    private static final class WatchingItem {
        final String id = UUID.randomUUID().toString();
        final String contentId;
        long offset;
        long updatedAt;

        WatchingItem(String contentId) {
            this.contentId = contentId;
        }
    }

    private static final class TvCode {
        final String code;
        final JsonObject device;
        String confirmedSessionId;

        TvCode(String code, JsonObject device) {
            this.code = code;
            this.device = device;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, Session> byAccessToken = new HashMap<>();
    private final Map<String, Session> byRefreshToken = new HashMap<>();
    private final Map<String, String> otpCodes = new HashMap<>();            // login -> code
    private final Map<String, String> recoveryTokens = new HashMap<>();      // token -> user id
    private final Map<String, TvCode> tvCodes = new HashMap<>();
    private final Map<String, Map<String, WatchingItem>> watching = new HashMap<>();     // user -> item id -> item
    private final Map<String, LinkedHashMap<String, String>> collections = new HashMap<>(); // user -> title id -> added at
    private final Map<String, LinkedHashSet<String>> savedMoments = new HashMap<>();     // user -> moment ids
    private final Map<String, JsonObject> ownMoments = new LinkedHashMap<>();            // moment id -> moment
    private final Map<String, String> ownMomentOwner = new HashMap<>();                  // moment id -> user
    private final Map<String, Map<String, String>> reactions = new HashMap<>();          // user -> moment -> like|dislike
    private final Map<String, Set<String>> readMoments = new HashMap<>();
    private final Map<String, Set<String>> rejectedMoments = new HashMap<>();
    private final Map<String, Set<String>> pushTokens = new HashMap<>();
    private final Map<String, String[]> paytureOrders = new HashMap<>();                 // order -> {user, offer, return url, state}
    private final Map<String, Instant> dsmlTokens = new HashMap<>();                     // analytics token -> expiry
    private final List<JsonObject> dsmlEvents = new ArrayList<>();

    // ------------------------------------------------------------------ start and stop

    private BackendServer(int port, Path dataFile) throws IOException {
        System.setProperty("java.awt.headless", "true");
        RANDOM.nextBytes(tokenSecret);
        catalog = new Catalog(dataFile);
        accessTokenSeconds = Long.getLong("backend.accessTokenSeconds", catalog.limit("access_token_seconds", 900));
        refreshTokenSeconds = catalog.limit("refresh_token_days", 30) * 86400L;
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(8));
    }

    /** Starts a server on the port with the default data file (or the system property backend.data). */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("backend.data", DEFAULT_DATA_FILE)));
    }

    public static BackendServer start(int port, Path dataFile) throws IOException {
        BackendServer server = new BackendServer(port, dataFile);
        server.http.start();
        log("backend stand-in listening on http://127.0.0.1:" + server.port() + "/ (catalog " + dataFile + ")");
        return server;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        log("backend stand-in stopped");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Sets how long new access tokens live (tests use a short lifetime to see them expire). */
    public void setAccessTokenSeconds(long seconds) {
        accessTokenSeconds = seconds;
    }

    /** The push tokens registered for the user [userId] (tests check what the app registered). */
    public Set<String> pushTokens(String userId) {
        synchronized (lock) {
            return new LinkedHashSet<>(pushTokens.getOrDefault(userId, Set.of()));
        }
    }

    /** The event type ids of the analytics events received, in order (tests check what the app sent). */
    public List<String> analyticsEventTypes() {
        synchronized (lock) {
            List<String> types = new ArrayList<>();
            for (JsonObject event : dsmlEvents) types.add(event.get("event_type_id").getAsString());
            return types;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = Paths.get(args.length > 1 ? args[1] : System.getProperty("backend.data", DEFAULT_DATA_FILE));
        BackendServer server = start(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    static void log(String message) {
        System.out.println("[backend] " + message);
        System.out.flush();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private interface Handler {
        Response handle(Request r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{(\\w+)}", "(?<$1>[^/]+)"));
            this.handler = handler;
        }
    }

    private static final class Request {
        String method;
        String path;
        Map<String, List<String>> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        Map<String, String> headers = new HashMap<>();
        Matcher match;
        String base;
        Session session;
        User user;

        String param(String name) {
            return match.group(name);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) {
            return query.getOrDefault(name, List.of());
        }

        Integer qi(String name) {
            String v = q(name);
            if (v == null || v.isEmpty()) return null;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new HttpError(422, "bad number for " + name);
            }
        }

        String b(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    private static final class Response {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static Response json(JsonElement e) {
        return new Response(200, "application/json; charset=UTF-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    private static Response json(int status, JsonElement e) {
        return new Response(status, "application/json; charset=UTF-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    private static Response noContent() {
        return new Response(204, null, new byte[0]);
    }

    private void handle(HttpExchange ex) throws IOException {
        Response response;
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        try {
            Request r = new Request();
            r.method = method;
            r.path = path;
            r.base = "http://" + headerOr(ex, "Host", "127.0.0.1:" + port());
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            if (raw.length > 0) {
                String text = new String(raw, StandardCharsets.UTF_8);
                String type = r.headers.getOrDefault("content-type", "");
                if (type.contains("x-www-form-urlencoded")) {
                    Map<String, List<String>> form = new LinkedHashMap<>();
                    parseQuery(text, form);
                    form.forEach((k, v) -> r.body.addProperty(k, v.get(0)));
                } else {
                    JsonElement parsed = JsonParser.parseString(text);
                    if (parsed.isJsonObject()) r.body = parsed.getAsJsonObject();
                }
            }
            response = dispatch(r);
        } catch (HttpError e) {
            JsonObject err = new JsonObject();
            err.addProperty("error", e.getMessage());
            response = json(e.status, err);
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject err = new JsonObject();
            err.addProperty("error", String.valueOf(e));
            response = json(500, err);
        }
        log(method + " " + ex.getRequestURI() + " -> " + response.status);
        response.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        if (response.type != null) ex.getResponseHeaders().add("Content-Type", response.type);
        boolean empty = response.status == 204 || response.body.length == 0 || "HEAD".equals(method);
        ex.sendResponseHeaders(response.status, empty ? -1 : response.body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(response.body);
            }
        }
        ex.close();
    }

    private static String headerOr(HttpExchange ex, String name, String def) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null || v.isEmpty() ? def : v;
    }

    private static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private Response dispatch(Request r) throws Exception {
        boolean pathMatched = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathMatched = true;
            if (!route.method.equals(r.method) && !("HEAD".equals(r.method) && "GET".equals(route.method))) continue;
            r.match = m;
            synchronized (lock) {
                try {
                    identify(r);
                } catch (HttpError e) {
                    // Signing in, refreshing and the media need no session, so a stale token sent
                    // along with them is ignored; everywhere else it answers 401.
                    if (!TOKENLESS.matcher(r.path).matches()) throw e;
                    r.session = null;
                    r.user = null;
                }
                return route.handler.handle(r);
            }
        }
        throw new HttpError(pathMatched ? 405 : 404, pathMatched ? "method not allowed" : "not found");
    }

    // ------------------------------------------------------------------ tokens and sessions

    /** Finds the session of the Authorization header; an expired or revoked token answers 401. */
    private void identify(Request r) {
        String header = r.headers.get("authorization");
        if (header == null || header.isEmpty() || header.startsWith("APIAuth ")) return;
        String token = header.startsWith("Bearer ") ? header.substring(7) : header;
        Session s = byAccessToken.get(token);
        if (s == null) {
            if (recoveryTokens.containsKey(token)) return;
            throw new HttpError(401, "unknown token");
        }
        if (s.revoked) throw new HttpError(401, "session revoked");
        if (!verifySignature(token)) throw new HttpError(401, "bad token");
        if (Instant.now().isAfter(s.accessExpiresAt)) throw new HttpError(401, "token expired");
        r.session = s;
        r.user = users.get(s.userId);
    }

    private User requireUser(Request r) {
        if (r.user == null) throw new HttpError(401, "sign-in required");
        return r.user;
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tokenSecret, "HmacSHA256"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean verifySignature(String token) {
        int last = token.lastIndexOf('.');
        return last > 0 && sign(token.substring(0, last)).equals(token.substring(last + 1));
    }

    /** Issues a new access/refresh pair for the session; the old pair stops working. */
    private void issueTokens(Session s) {
        if (s.accessToken != null) byAccessToken.remove(s.accessToken);
        if (s.refreshToken != null) byRefreshToken.remove(s.refreshToken);
        User u = users.get(s.userId);
        Instant now = Instant.now();
        s.accessExpiresAt = now.plusSeconds(accessTokenSeconds);
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject payload = new JsonObject();
        payload.addProperty("exp", s.accessExpiresAt.getEpochSecond());
        payload.addProperty("iat", now.getEpochSecond());
        payload.addProperty("user_id", u.id);
        payload.addProperty("sub", s.id);
        payload.addProperty("profile_id", u.profileId);
        payload.addProperty("visitor_id", s.visitorId == null ? "" : s.visitorId);
        payload.addProperty("jti", UUID.randomUUID().toString());
        String unsigned = b64(GSON.toJson(header).getBytes(StandardCharsets.UTF_8)) + "."
                + b64(GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
        s.accessToken = unsigned + "." + sign(unsigned);
        byte[] refresh = new byte[32];
        RANDOM.nextBytes(refresh);
        s.refreshToken = Base64.getUrlEncoder().withoutPadding().encodeToString(refresh);
        s.refreshExpiresAt = now.plusSeconds(refreshTokenSeconds);
        byAccessToken.put(s.accessToken, s);
        byRefreshToken.put(s.refreshToken, s);
    }

    private Session openSession(User u, JsonObject device, String visitorId) {
        Session s = new Session(u.id, device, visitorId);
        sessions.put(s.id, s);
        issueTokens(s);
        log("session " + s.id + " opened for user " + u.id);
        return s;
    }

    private void revoke(Session s) {
        s.revoked = true;
        byAccessToken.remove(s.accessToken);
        byRefreshToken.remove(s.refreshToken);
        log("session " + s.id + " revoked");
    }

    private JsonObject userAuth(User u, Session s, String base) {
        JsonObject auth = new JsonObject();
        auth.addProperty("token", s.accessToken);
        auth.addProperty("refresh_token", s.refreshToken);
        JsonObject o = new JsonObject();
        o.add("user", userJson(u));
        o.add("auth", auth);
        return o;
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("phone_number", u.phone);
        o.addProperty("name", u.name);
        o.addProperty("unconfirmed_email", u.unconfirmedEmail);
        o.addProperty("unconfirmed_phone_number", u.unconfirmedPhone);
        o.addProperty("user_type", "registered");
        JsonArray providers = new JsonArray();
        if (u.email != null) providers.add("email");
        if (u.phone != null) providers.add("phone");
        o.add("auth_providers", providers);
        o.add("subscription", activeSubscription(u) == null ? JsonNull.INSTANCE : u.subscription);
        o.addProperty("current_profile_id", u.profileId);
        return o;
    }

    // ------------------------------------------------------------------ users and passwords

    private static String normEmail(String email) {
        return email == null || email.isBlank() ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    private static String normPhone(String phone) {
        if (phone == null || phone.isBlank()) return null;
        String digits = phone.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? null : "+" + digits;
    }

    /** A login given as email or phone, whichever it looks like. */
    private static String normLogin(String login) {
        if (login == null || login.isBlank()) return null;
        return login.contains("@") ? normEmail(login) : normPhone(login);
    }

    private User findByLogin(String login) {
        String l = normLogin(login);
        if (l == null) return null;
        for (User u : users.values()) {
            if (l.equals(u.email) || l.equals(u.phone)) return u;
        }
        return null;
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return b64(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setPassword(User u, String password) {
        if (password == null || password.length() < 6) throw new HttpError(422, "password must have at least 6 characters");
        byte[] salt = new byte[12];
        RANDOM.nextBytes(salt);
        u.passwordSalt = b64(salt);
        u.passwordHash = hash(u.passwordSalt, password);
    }

    private static boolean checkPassword(User u, String password) {
        return u.passwordHash != null && password != null && u.passwordHash.equals(hash(u.passwordSalt, password));
    }

    /** The login of a body that carries email or phone_number. */
    private static String loginOf(Request r) {
        String email = r.b("email");
        String phone = r.b("phone_number");
        if (email != null && !email.isBlank()) return email;
        return phone;
    }

    /** A new five-digit code, as the app's code fields take it (one-time codes, TV codes). */
    private static String newCode() {
        return String.format("%05d", RANDOM.nextInt(100_000));
    }

    private String issueOtp(String login) {
        String l = normLogin(login);
        if (l == null) throw new HttpError(422, "email or phone_number required");
        String code = newCode();
        otpCodes.put(l, code);
        log("OTP code for " + l + ": " + code);
        return code;
    }

    private boolean consumeOtp(String login, String code) {
        String l = normLogin(login);
        if (l == null || code == null) return false;
        String expected = otpCodes.get(l);
        if (expected != null && expected.equals(code.trim())) {
            otpCodes.remove(l);
            return true;
        }
        return false;
    }

    private static JsonObject device(Request r) {
        JsonElement d = r.body.get("device");
        return d != null && d.isJsonObject() ? d.getAsJsonObject() : null;
    }

    private static String visitor(Request r) {
        String v = r.b("visitor_id");
        return v != null ? v : r.headers.getOrDefault("visitorid", "");
    }

    // ------------------------------------------------------------------ subscriptions

    private JsonObject activeSubscription(User u) {
        if (u == null || u.subscription == null) return null;
        String endsAt = str(u.subscription, "ends_at");
        if (!endsAt.isEmpty() && OffsetDateTime.parse(endsAt).toInstant().isBefore(Instant.now())) {
            u.subscription.addProperty("active", false);
            u.subscription.addProperty("state", "expired");
            return null;
        }
        return u.subscription.get("active").getAsBoolean() ? u.subscription : null;
    }

    /** A paid title or paid channel is locked for anyone without an active subscription. */
    private boolean locked(JsonObject titleOrChannel, User u) {
        boolean free = titleOrChannel.has("free") && titleOrChannel.get("free").getAsBoolean();
        return !free && activeSubscription(u) == null;
    }

    private JsonObject subscribe(User u, JsonObject offer, String platform) {
        boolean trial = offer.get("trial_available").getAsBoolean() && !u.hadTrial && num(offer, "trial_duration", 0) > 0;
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        OffsetDateTime ends = trial
                ? plus(now, num(offer, "trial_duration", 0), str(offer, "trial_duration_unit"))
                : plus(now, num(offer, "duration", 0), str(offer, "duration_unit"));
        JsonObject invoice = new JsonObject();
        invoice.addProperty("created_at", DATE_TIME.format(now));
        invoice.addProperty("price", trial ? 1 : offer.get("price").getAsFloat());
        invoice.addProperty("paid", true);
        JsonArray invoices = u.subscription == null ? new JsonArray() : arr(u.subscription, "invoices");
        invoices.add(invoice);
        JsonObject s = new JsonObject();
        s.addProperty("id", UUID.randomUUID().toString());
        s.add("canceled_at", JsonNull.INSTANCE);
        s.addProperty("platform", platform);
        s.addProperty("state", "active");
        s.addProperty("duration", num(offer, "duration", 0));
        s.addProperty("duration_unit", str(offer, "duration_unit"));
        s.addProperty("trial_duration", num(offer, "trial_duration", 0));
        s.addProperty("trial_duration_unit", str(offer, "trial_duration_unit"));
        s.addProperty("ends_at", DATE_TIME.format(ends));
        s.add("invoices", invoices);
        s.addProperty("active", true);
        s.addProperty("recurrent", true);
        s.addProperty("trial", trial);
        s.addProperty("price", offer.get("price").getAsFloat());
        s.addProperty("price_currency", str(offer, "price_currency"));
        s.addProperty("offer_id", str(offer, "id"));
        u.subscription = s;
        u.hadTrial |= trial;
        log("subscription " + str(offer, "id") + " active for user " + u.id + " until " + ends);
        return s;
    }

    private static OffsetDateTime plus(OffsetDateTime t, int amount, String unit) {
        switch (unit) {
            case "month":
                return t.plusMonths(amount);
            case "year":
                return t.plusYears(amount);
            case "week":
                return t.plusWeeks(amount);
            default:
                return t.plusDays(amount);
        }
    }

    private JsonObject offerJson(JsonObject offer, User u) {
        JsonObject o = offer.deepCopy();
        if (u != null && u.hadTrial) o.addProperty("trial_available", false);
        if (!o.has("alternative_offers")) o.add("alternative_offers", new JsonArray());
        if (!o.has("background_url")) o.add("background_url", JsonNull.INSTANCE);
        if (!o.has("web_benefits")) o.add("web_benefits", new JsonArray());
        return o;
    }

    // ------------------------------------------------------------------ per-user helpers

    private Set<String> collectionOf(User u) {
        return u == null ? Set.of() : collections.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).keySet();
    }

    private Set<String> savedOf(User u) {
        return u == null ? Set.of() : savedMoments.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    private String likeOf(User u, String momentId) {
        return u == null ? null : reactions.getOrDefault(u.id, Map.of()).get(momentId);
    }

    private JsonObject content(JsonObject t, Request r) {
        return catalog.contentJson(t, r.base, collectionOf(r.user));
    }

    private JsonArray contents(List<JsonObject> list, Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : list) out.add(content(t, r));
        return out;
    }

    private JsonObject moment(JsonObject m, Request r) {
        return catalog.momentJson(m, r.base, savedOf(r.user), collectionOf(r.user), likeOf(r.user, str(m, "id")));
    }

    private JsonObject anyMoment(String id) {
        JsonObject m = catalog.moments.get(id);
        return m != null ? m : ownMoments.get(id);
    }

    /** page is 1-based; per_page defaults to 20. limit, when given, caps the result first. */
    private static <T> List<T> page(List<T> list, Integer page, Integer perPage, Integer limit) {
        List<T> l = list;
        if (limit != null && limit >= 0 && limit < l.size()) l = l.subList(0, limit);
        if (page == null && perPage == null) return l;
        int size = perPage == null || perPage <= 0 ? 20 : perPage;
        int p = page == null || page < 1 ? 1 : page;
        int from = (p - 1) * size;
        if (from >= l.size()) return List.of();
        return l.subList(from, Math.min(l.size(), from + size));
    }

    private static <T> List<T> slice(List<T> list, Integer offset, Integer limit) {
        int from = offset == null || offset < 0 ? 0 : offset;
        if (from >= list.size()) return List.of();
        int to = limit == null || limit < 0 ? list.size() : Math.min(list.size(), from + limit);
        return list.subList(from, to);
    }

    private JsonObject watchingJson(WatchingItem w, Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", w.id);
        o.addProperty("updated_at", w.updatedAt);
        JsonObject content = catalog.anyContentJson(w.contentId, r.base, collectionOf(r.user));
        o.add("content", content);
        o.addProperty("offset", w.offset);
        String serial = catalog.episodeSerial.get(w.contentId);
        o.addProperty("serial_id", serial);
        JsonObject owner = catalog.owningTitle(w.contentId);
        o.addProperty("title", owner == null ? "" : str(owner, "title"));
        o.addProperty("title_en", owner == null ? "" : str(owner, "title_en"));
        return o;
    }

    private Map<String, WatchingItem> watchingOf(User u) {
        return watching.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
    }

    private static Instant parseInstant(String s, Instant def) {
        if (s == null || s.isBlank()) return def;
        try {
            return Instant.ofEpochSecond(Long.parseLong(s.trim()));
        } catch (NumberFormatException ignored) {
        }
        try {
            return OffsetDateTime.parse(s.trim()).toInstant();
        } catch (DateTimeParseException ignored) {
        }
        try {
            return LocalDate.parse(s.trim().substring(0, Math.min(10, s.trim().length()))).atStartOfDay(ZoneOffset.UTC).toInstant();
        } catch (DateTimeParseException e) {
            throw new HttpError(422, "bad date " + s);
        }
    }

    // ------------------------------------------------------------------ routes

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void defineRoutes() {
        defineAuthRoutes();
        defineContentRoutes();
        defineMomentRoutes();
        defineTvRoutes();
        defineOfferRoutes();
        defineAnalyticsRoutes();
        defineMediaRoutes();
    }

    private void defineAuthRoutes() {
        route("POST", "/api/v1/passwords/send_otp", r -> {
            issueOtp(loginOf(r));
            return noContent();
        });

        route("POST", "/api/v1/sign_up", r -> {
            String login = loginOf(r);
            if (normLogin(login) == null) throw new HttpError(422, "email or phone_number required");
            if (findByLogin(login) != null) throw new HttpError(422, "user already exists");
            User u = new User();
            if (normLogin(login).startsWith("+")) u.phone = normLogin(login); else u.email = normLogin(login);
            JsonElement params = r.body.get("user_parameters");
            if (params != null && params.isJsonObject() && params.getAsJsonObject().has("name")) {
                u.name = params.getAsJsonObject().get("name").getAsString();
            }
            setPassword(u, r.b("password"));
            users.put(u.id, u);
            log("user " + u.id + " signed up as " + login);
            Session s = openSession(u, device(r), visitor(r));
            return json(userAuth(u, s, r.base));
        });

        route("POST", "/api/v1/sessions", r -> {
            String login = loginOf(r);
            String otp = r.b("otp");
            User u = findByLogin(login);
            if (otp != null) {
                if (!consumeOtp(login, otp)) throw new HttpError(422, "wrong or used code");
                if (u == null) {
                    // A confirmed code for an unknown login registers it.
                    u = new User();
                    if (normLogin(login).startsWith("+")) u.phone = normLogin(login); else u.email = normLogin(login);
                    users.put(u.id, u);
                    log("user " + u.id + " registered by code as " + login);
                }
            } else {
                if (u == null || !checkPassword(u, r.b("password"))) throw new HttpError(422, "wrong login or password");
            }
            Session s = openSession(u, device(r), visitor(r));
            s.otp = otp;
            return json(userAuth(u, s, r.base));
        });

        route("GET", "/api/v1/sessions", r -> {
            User u = requireUser(r);
            boolean activeOnly = "true".equalsIgnoreCase(r.q("active"));
            JsonArray out = new JsonArray();
            for (Session s : sessions.values()) {
                if (!s.userId.equals(u.id)) continue;
                boolean active = !s.revoked && Instant.now().isBefore(s.refreshExpiresAt);
                if (activeOnly && !active) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", s.id);
                o.addProperty("created_at", DATE_TIME.format(s.createdAt.atOffset(ZoneOffset.UTC)));
                o.addProperty("current_session", s == r.session);
                o.add("device", s.device == null ? JsonNull.INSTANCE : s.device);
                out.add(o);
            }
            return json(out);
        });

        route("POST", "/api/v1/sessions/refresh", r -> {
            String token = r.b("refresh_token");
            Session s = token == null ? null : byRefreshToken.get(token);
            if (s == null || s.revoked || Instant.now().isAfter(s.refreshExpiresAt)) throw new HttpError(401, "invalid refresh token");
            issueTokens(s);
            log("session " + s.id + " refreshed");
            return json(userAuth(users.get(s.userId), s, r.base));
        });

        // The session id (the token's "sub") is itself proof enough to end that session: the app
        // revokes after it has already dropped its tokens. A signed-in caller may end any of its
        // own sessions and no other.
        route("DELETE", "/api/v1/sessions/{id}", r -> {
            Session s = sessions.get(r.param("id"));
            if (s == null || s.revoked || (r.user != null && !s.userId.equals(r.user.id))) throw new HttpError(404, "no such session");
            revoke(s);
            return noContent();
        });

        // A TV asks for a code (printed to the log and returned), a signed-in phone confirms it,
        // and the TV then fetches its session by the code.
        route("POST", "/api/v1/smart_tv_sessions", r -> {
            String code = newCode();
            tvCodes.put(code, new TvCode(code, device(r)));
            log("TV confirmation code: " + code);
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            return json(201, o);
        });

        route("POST", "/api/v1/smart_tv_sessions/confirm", r -> {
            User u = requireUser(r);
            TvCode code = tvCodes.get(r.b("code") == null ? "" : r.b("code").trim());
            if (code == null || code.confirmedSessionId != null) throw new HttpError(404, "unknown code");
            Session s = openSession(u, code.device, "");
            code.confirmedSessionId = s.id;
            log("TV code " + code.code + " confirmed by user " + u.id);
            // The app's call declares no result, which its HTTP client reads from a 200 body, not a 204.
            return json(new JsonObject());
        });

        route("GET", "/api/v1/smart_tv_sessions/{code}", r -> {
            TvCode code = tvCodes.get(r.param("code"));
            if (code == null) throw new HttpError(404, "unknown code");
            if (code.confirmedSessionId == null) return json(202, new JsonObject());
            tvCodes.remove(code.code);
            Session s = sessions.get(code.confirmedSessionId);
            return json(userAuth(users.get(s.userId), s, r.base));
        });

        route("GET", "/api/v1/users/current", r -> json(userJson(requireUser(r))));

        route("POST", "/api/v1/passwords/send_token", r -> {
            User u = findByLogin(r.b("email"));
            if (u != null) {
                byte[] t = new byte[18];
                RANDOM.nextBytes(t);
                String token = Base64.getUrlEncoder().withoutPadding().encodeToString(t);
                recoveryTokens.put(token, u.id);
                log("password recovery token for " + r.b("email") + ": " + token);
            }
            // As for the TV code's confirmation: a 200 body for a call that declares no result.
            return json(new JsonObject());
        });

        route("POST", "/api/v1/users/check_reset_password_token", r -> {
            if (r.b("token") != null && recoveryTokens.containsKey(r.b("token"))) return json(new JsonObject());
            throw new HttpError(422, "invalid token");
        });

        route("POST", "/api/v1/passwords", r -> {
            String userId = r.b("token") == null ? null : recoveryTokens.remove(r.b("token"));
            if (userId == null) throw new HttpError(422, "invalid token");
            User u = users.get(userId);
            setPassword(u, r.b("password"));
            for (Session s : sessions.values()) if (s.userId.equals(u.id) && !s.revoked) revoke(s);
            log("password of user " + u.id + " reset");
            return noContent();
        });

        route("POST", "/api/v1/users/presence", r -> {
            User u = findByLogin(r.b("email"));
            if (u == null) u = findByLogin(r.b("phone_number"));
            return u == null ? new Response(404, null, new byte[0]) : noContent();
        });

        route("PUT", "/api/v1/users", r -> {
            String header = r.headers.getOrDefault("authorization", "");
            if (r.user == null && recoveryTokens.containsKey(header)) {
                // Setting a password with a recovery token and the code sent to the login.
                User u = users.get(recoveryTokens.get(header));
                String login = u.email != null ? u.email : u.phone;
                if (!consumeOtp(login, r.b("otp"))) throw new HttpError(422, "wrong or used code");
                recoveryTokens.remove(header);
                setPassword(u, r.b("password"));
                return json(userJson(u));
            }
            User u = requireUser(r);
            if (r.body.has("old_password") || (r.body.has("password") && !r.body.has("otp"))) {
                if (u.passwordHash != null && !checkPassword(u, r.b("old_password"))) throw new HttpError(422, "wrong password");
                setPassword(u, r.b("password"));
            }
            if (r.body.has("otp") && r.body.has("password")) {
                String login = u.email != null ? u.email : u.phone;
                boolean sessionCode = r.session.otp != null && r.session.otp.equals(r.b("otp"));
                if (!sessionCode && !consumeOtp(login, r.b("otp"))) throw new HttpError(422, "wrong or used code");
                setPassword(u, r.b("password"));
            }
            if (r.b("email") != null && !r.body.has("otp")) {
                String email = normEmail(r.b("email"));
                User other = findByLogin(email);
                if (other != null && other != u) throw new HttpError(422, "email taken");
                u.email = email;
                u.unconfirmedEmail = null;
            }
            if (r.b("phone_number") != null && !r.body.has("otp")) {
                String phone = normPhone(r.b("phone_number"));
                User other = findByLogin(phone);
                if (other != null && other != u) throw new HttpError(422, "phone taken");
                u.phone = phone;
                u.unconfirmedPhone = null;
            }
            if (r.b("name") != null) u.name = r.b("name");
            log("user " + u.id + " updated");
            return json(userJson(u));
        });

        route("POST", "/api/v1/push_tokens", r -> {
            String token = r.q("token") != null ? r.q("token") : r.b("token");
            if (token == null || token.isBlank()) throw new HttpError(422, "token required");
            String owner = r.user != null ? r.user.id : "visitor:" + r.headers.getOrDefault("visitorid", "");
            pushTokens.computeIfAbsent(owner, k -> new LinkedHashSet<>()).add(token);
            return noContent();
        });
    }

    private Catalog.Filter filterOf(Request r, String kind) {
        Catalog.Filter f = new Catalog.Filter();
        f.kind = kind;
        f.term = r.q("term");
        f.order = r.q("order");
        f.genres = r.qs("genres[]");
        f.countries = r.qs("countries[]");
        List<String> from = r.qs("years[][from]");
        List<String> to = r.qs("years[][to]");
        List<int[]> years = new ArrayList<>();
        for (int i = 0; i < Math.max(from.size(), to.size()); i++) {
            int a = i < from.size() && !from.get(i).isEmpty() ? Integer.parseInt(from.get(i)) : Integer.MIN_VALUE;
            int b = i < to.size() && !to.get(i).isEmpty() ? Integer.parseInt(to.get(i)) : Integer.MAX_VALUE;
            years.add(new int[]{a, b});
        }
        f.years = years;
        f.withLocked = !"false".equalsIgnoreCase(r.q("with_locked"));
        return f;
    }

    private void defineContentRoutes() {
        route("GET", "/api/v1/genres", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : catalog.genres.values()) out.add(catalog.genreJson(g));
            return json(out);
        });

        route("GET", "/api/v1/countries", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : catalog.countries.values()) out.add(catalog.countryJson(c));
            return json(out);
        });

        for (String kind : new String[]{"movie", "serial"}) {
            String plural = kind + "s";
            route("GET", "/api/v1/content/" + plural, r -> {
                List<JsonObject> list = catalog.filter(filterOf(r, kind), t -> locked(t, r.user));
                return json(contents(page(list, r.qi("page"), r.qi("per_page"), null), r));
            });
            route("GET", "/api/v1/content/" + plural + "/{id}", r -> {
                JsonObject t = catalog.title(r.param("id"));
                if (t == null || !kind.equals(str(t, "content_type"))) throw new HttpError(404, kind + " not found");
                return json(content(t, r));
            });
        }

        route("GET", "/api/v1/contents", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.qs("ids[]")) {
                JsonObject c = catalog.anyContentJson(id, r.base, collectionOf(r.user));
                if (c != null) out.add(c);
            }
            return json(out);
        });

        route("GET", "/api/v1/contents/cold_recommendations", r ->
                json(contents(page(catalog.topRated(), null, null, r.qi("limit")), r)));

        route("GET", "/api/v1/contents/personal_compilation", r -> {
            List<JsonObject> list = personalCompilation(r.user);
            return json(contents(page(list, r.qi("page"), r.qi("per_page"), r.qi("limit")), r));
        });

        route("GET", "/api/v1/contents/{id}/similar", r -> {
            JsonObject t = catalog.title(r.param("id"));
            if (t == null) t = catalog.owningTitle(r.param("id"));
            if (t == null) throw new HttpError(404, "content not found");
            return json(contents(page(catalog.similar(t), r.qi("page"), r.qi("per_page"), r.qi("limit")), r));
        });

        route("GET", "/api/v1/contents/semantic_search", r -> {
            List<JsonObject> found = catalog.search(r.q("term"), r.q("content_type"));
            return json(contents(page(found, r.qi("page"), r.qi("per_page"), null), r));
        });

        route("GET", "/api/v1/contents/search", r -> {
            List<JsonObject> found = catalog.search(r.q("term"), r.q("content_type"));
            if ("false".equalsIgnoreCase(r.q("adult"))) found.removeIf(t -> num(t, "age_limit", 0) >= 18);
            return json(contents(slice(found, r.qi("offset"), r.qi("limit")), r));
        });

        route("GET", "/api/v1/quiz_genres", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : catalog.genres.values()) if (g.has("quiz") && g.get("quiz").getAsBoolean()) out.add(catalog.genreJson(g));
            return json(out);
        });

        route("GET", "/api/v1/quiz_genres/contents", r -> {
            List<String> genres = r.qs("genres[]");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : catalog.topRated()) if (genres.stream().anyMatch(g -> catalog.hasGenre(t, g))) out.add(t);
            return json(contents(out, r));
        });

        // Watch progress, per user.
        route("GET", "/api/v1/content/watching_items/continue_watch", r -> {
            User u = requireUser(r);
            List<WatchingItem> items = new ArrayList<>(watchingOf(u).values());
            items.sort(Comparator.comparingLong((WatchingItem w) -> w.updatedAt).reversed());
            Set<String> seenTitles = new HashSet<>();
            JsonArray out = new JsonArray();
            for (WatchingItem w : items) {
                long duration = catalog.playableDuration(w.contentId);
                if (duration > 0 && w.offset >= duration * 95 / 100) continue;
                JsonObject owner = catalog.owningTitle(w.contentId);
                if (owner == null || !seenTitles.add(str(owner, "id"))) continue;
                out.add(watchingJson(w, r));
            }
            return json(out);
        });

        route("GET", "/api/v1/content/watching_items", r -> {
            User u = requireUser(r);
            String contentId = r.q("content_id");
            List<WatchingItem> out = new ArrayList<>();
            for (WatchingItem w : watchingOf(u).values()) {
                if (contentId == null || contentId.equals(w.contentId) || contentId.equals(catalog.episodeSerial.get(w.contentId))) out.add(w);
            }
            out.sort(Comparator.comparingLong((WatchingItem w) -> w.updatedAt).reversed());
            JsonArray arr = new JsonArray();
            for (WatchingItem w : page(out, r.qi("page"), r.qi("per_page"), null)) arr.add(watchingJson(w, r));
            return json(arr);
        });

        route("POST", "/api/v1/content/watching_items/fetch", r -> {
            User u = requireUser(r);
            String contentId = r.b("content_id");
            if (contentId == null || catalog.playableDuration(contentId) == 0 && catalog.episodes.get(contentId) == null && catalog.titles.get(contentId) == null) {
                throw new HttpError(422, "unknown content_id");
            }
            WatchingItem item = null;
            for (WatchingItem w : watchingOf(u).values()) if (w.contentId.equals(contentId)) item = w;
            if (item == null) {
                item = new WatchingItem(contentId);
                watchingOf(u).put(item.id, item);
            }
            item.offset = Math.max(0, r.body.has("offset") ? r.body.get("offset").getAsLong() : 0);
            item.updatedAt = Instant.now().getEpochSecond();
            return json(watchingJson(item, r));
        });

        route("PUT", "/api/v1/content/watching_items/{id}", r -> {
            User u = requireUser(r);
            WatchingItem item = watchingOf(u).get(r.param("id"));
            if (item == null) throw new HttpError(404, "no such watching item");
            item.offset = Math.max(0, r.body.has("offset") ? r.body.get("offset").getAsLong() : item.offset);
            item.updatedAt = Instant.now().getEpochSecond();
            return json(watchingJson(item, r));
        });

        route("DELETE", "/api/v1/content/watching_items/{id}", r -> {
            User u = requireUser(r);
            if (watchingOf(u).remove(r.param("id")) == null) throw new HttpError(404, "no such watching item");
            return noContent();
        });

        // The user's collection of titles and moments. An entry's id is the id of its title or
        // moment. content_type Content|ContentMoment picks one kind; role current_user lists the
        // moments the user made, otherwise the moments the user saved.
        route("GET", "/api/v1/my_collection", r -> {
            User u = requireUser(r);
            String type = r.q("content_type");
            List<JsonElement> out = new ArrayList<>();
            if (type == null || "Content".equals(type)) {
                List<String> ids = new ArrayList<>(collections.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).keySet());
                Collections.reverse(ids);
                for (String id : ids) {
                    JsonObject e = collectionEntry(id, r);
                    if (e != null) out.add(e);
                }
            }
            if (type == null || "ContentMoment".equals(type)) {
                List<String> ids = new ArrayList<>();
                if ("current_user".equals(r.q("role"))) {
                    for (Map.Entry<String, String> e : ownMomentOwner.entrySet()) if (e.getValue().equals(u.id)) ids.add(e.getKey());
                } else {
                    ids.addAll(savedOf(u));
                }
                Collections.reverse(ids);
                for (String id : ids) {
                    JsonObject e = collectionEntry(id, r);
                    if (e != null) out.add(e);
                }
            }
            // The app pages its collection by offset = the page (1 for the first) and limit = its size.
            JsonArray arr = new JsonArray();
            for (JsonElement e : page(out, r.qi("offset"), r.qi("limit"), null)) arr.add(e);
            return json(arr);
        });

        route("POST", "/api/v1/my_collection", r -> {
            User u = requireUser(r);
            List<String> ids = new ArrayList<>(r.qs("ids[]"));
            if (r.b("content_id") != null) ids.add(r.b("content_id"));
            if (r.b("moment_id") != null) ids.add(r.b("moment_id"));
            if (ids.isEmpty()) throw new HttpError(422, "ids[] required");
            JsonArray added = new JsonArray();
            for (String id : ids) {
                JsonObject t = catalog.title(id);
                if (t != null) {
                    collections.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).put(str(t, "id"), Instant.now().toString());
                    added.add(collectionEntry(str(t, "id"), r));
                } else if (anyMoment(id) != null) {
                    savedOf(u).add(id);
                    added.add(collectionEntry(id, r));
                } else {
                    throw new HttpError(404, "no content or moment " + id);
                }
            }
            return json(added);
        });

        route("DELETE", "/api/v1/my_collection/{id}", r -> {
            User u = requireUser(r);
            String id = r.param("id");
            boolean removed = collections.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).remove(id) != null;
            removed |= savedOf(u).remove(id);
            if (!removed) throw new HttpError(404, "not in collection");
            return noContent();
        });
    }

    /** A collection entry {id, content_type, content} for a title or moment id. */
    private JsonObject collectionEntry(String id, Request r) {
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        JsonObject t = catalog.title(id);
        if (t != null) {
            e.addProperty("content_type", "Content");
            e.add("content", content(t, r));
            return e;
        }
        JsonObject m = anyMoment(id);
        if (m == null) return null;
        e.addProperty("content_type", "ContentMoment");
        e.add("content", moment(m, r));
        return e;
    }

    /**
     * Titles in the genres the user watched or collected, not yet watched, best rated first; the
     * best rated titles when there is nothing to go on.
     */
    private List<JsonObject> personalCompilation(User u) {
        if (u == null) return catalog.topRated();
        Set<String> genres = new HashSet<>();
        Set<String> seen = new HashSet<>();
        for (WatchingItem w : watchingOf(u).values()) {
            JsonObject t = catalog.owningTitle(w.contentId);
            if (t == null) continue;
            seen.add(str(t, "id"));
            for (JsonElement g : arr(t, "genres")) genres.add(g.getAsString());
        }
        for (String id : collectionOf(u)) {
            JsonObject t = catalog.title(id);
            if (t != null) for (JsonElement g : arr(t, "genres")) genres.add(g.getAsString());
        }
        if (genres.isEmpty()) return catalog.topRated();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : catalog.topRated()) {
            if (seen.contains(str(t, "id"))) continue;
            for (JsonElement g : arr(t, "genres")) {
                if (genres.contains(g.getAsString())) {
                    out.add(t);
                    break;
                }
            }
        }
        return out;
    }

    private void defineMomentRoutes() {
        route("GET", "/api/v1/main_pages", r -> {
            List<JsonObject> blocks = new ArrayList<>();
            for (JsonElement e : arr(catalog.root, "main_page")) blocks.add(e.getAsJsonObject());
            blocks.sort(Comparator.comparingInt(b -> num(b, "position", 0)));
            List<JsonObject> chosen = r.q("offset") != null || r.q("limit") != null
                    ? slice(blocks, r.qi("offset"), r.qi("limit"))
                    : page(blocks, r.qi("page"), r.qi("per_page"), null);
            JsonArray out = new JsonArray();
            for (JsonObject b : chosen) out.add(mainPageJson(b, r));
            return json(out);
        });

        route("GET", "/api/v1/playlists/{id}", r -> {
            JsonObject p = catalog.playlists.get(r.param("id"));
            if (p == null) throw new HttpError(404, "playlist not found");
            return json(playlistJson(p, r));
        });

        route("GET", "/api/v1/moments/feed", r -> {
            List<JsonObject> all = new ArrayList<>(catalog.moments.values());
            all.addAll(ownMoments.values());
            if (r.user != null) {
                Set<String> rejected = rejectedMoments.getOrDefault(r.user.id, Set.of());
                Map<String, String> likes = reactions.getOrDefault(r.user.id, Map.of());
                all.removeIf(m -> rejected.contains(str(m, "id")) || "dislike".equals(likes.get(str(m, "id"))));
            }
            // The random offset the app sends for page 1 orders the whole feed, so later pages of
            // the same feed follow on without repeats.
            String seed = r.q("random_offset") == null ? "0" : r.q("random_offset");
            Collections.shuffle(all, new Random(seed.hashCode()));
            JsonArray out = new JsonArray();
            for (JsonObject m : page(all, r.qi("page"), r.qi("per_page"), null)) out.add(moment(m, r));
            return json(out);
        });

        route("GET", "/api/v1/contents/{id}/moments", r -> {
            String id = r.param("id");
            JsonArray out = new JsonArray();
            List<JsonObject> all = new ArrayList<>(catalog.moments.values());
            all.addAll(ownMoments.values());
            for (JsonObject m : all) {
                String owner = ownMomentOwner.get(str(m, "id"));
                if (owner != null && (r.user == null || !owner.equals(r.user.id))) continue;
                String cid = str(m, "content_id");
                if (id.equals(cid) || id.equals(catalog.episodeSerial.get(cid))) out.add(moment(m, r));
            }
            return json(out);
        });

        route("POST", "/api/v1/moments", r -> {
            User u = requireUser(r);
            String contentId = r.b("content_id");
            if (contentId == null || (catalog.titles.get(contentId) == null && catalog.episodes.get(contentId) == null)) {
                throw new HttpError(422, "unknown content_id");
            }
            long own = ownMomentOwner.values().stream().filter(u.id::equals).count();
            if (own >= catalog.limit("own_moments_per_user", 20)) throw new HttpError(403, "too many moments");
            long start = r.body.has("start_offset") ? r.body.get("start_offset").getAsLong() : 0;
            long end = r.body.has("end_offset") ? r.body.get("end_offset").getAsLong() : start + 30;
            long duration = catalog.playableDuration(contentId);
            if (start < 0 || end <= start || (duration > 0 && end > duration)) throw new HttpError(422, "bad offsets");
            JsonObject m = new JsonObject();
            String id = "own-" + UUID.randomUUID();
            m.addProperty("id", id);
            JsonObject owner = catalog.owningTitle(contentId);
            m.addProperty("content_id", catalog.episodeSerial.getOrDefault(contentId, contentId));
            JsonObject ep = catalog.episodes.get(contentId);
            if (ep != null) {
                m.addProperty("season_number", num(ep, "season_number", 0));
                m.addProperty("episode_number", num(ep, "number", 0));
            }
            m.addProperty("title", str(owner, "title") + " " + (start / 60) + ":" + String.format("%02d", start % 60));
            m.addProperty("description", "");
            m.addProperty("start_offset", start);
            m.addProperty("end_offset", end);
            ownMoments.put(id, m);
            ownMomentOwner.put(id, u.id);
            savedOf(u).add(id);
            log("moment " + id + " created by user " + u.id);
            return json(201, moment(m, r));
        });

        route("DELETE", "/api/v1/moments/{id}", r -> {
            User u = requireUser(r);
            String id = r.param("id");
            if (!u.id.equals(ownMomentOwner.get(id))) throw new HttpError(404, "no such own moment");
            ownMoments.remove(id);
            ownMomentOwner.remove(id);
            for (Set<String> saved : savedMoments.values()) saved.remove(id);
            return noContent();
        });

        route("POST", "/api/v1/moments/{id}/reactions", r -> {
            User u = requireUser(r);
            String id = r.param("id");
            if (anyMoment(id) == null) throw new HttpError(404, "moment not found");
            String reaction = r.q("reaction") != null ? r.q("reaction") : r.b("reaction");
            Map<String, String> mine = reactions.computeIfAbsent(u.id, k -> new HashMap<>());
            if ("like".equals(reaction) || "dislike".equals(reaction)) mine.put(id, reaction);
            else if ("cancel".equals(reaction)) mine.remove(id);
            else throw new HttpError(422, "reaction must be like, dislike or cancel");
            return noContent();
        });

        route("POST", "/api/v1/moments/{id}/save", r -> {
            User u = requireUser(r);
            if (anyMoment(r.param("id")) == null) throw new HttpError(404, "moment not found");
            savedOf(u).add(r.param("id"));
            return noContent();
        });

        route("POST", "/api/v1/moments/lists", r -> {
            User u = requireUser(r);
            readMoments.computeIfAbsent(u.id, k -> new HashSet<>()).addAll(r.qs("read[]"));
            rejectedMoments.computeIfAbsent(u.id, k -> new HashSet<>()).addAll(r.qs("rejected[]"));
            for (String id : r.qs("saved[]")) if (anyMoment(id) != null) savedOf(u).add(id);
            return noContent();
        });
    }

    private JsonObject playlistJson(JsonObject p, Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        o.addProperty("title", str(p, "title"));
        JsonArray moments = new JsonArray();
        for (JsonElement id : arr(p, "moment_ids")) {
            JsonObject m = anyMoment(id.getAsString());
            if (m != null) moments.add(moment(m, r));
        }
        o.addProperty("preview", moments.size() == 0 ? "" : str(moments.get(0).getAsJsonObject(), "preview"));
        o.add("moments", moments);
        return o;
    }

    private JsonObject mainPageJson(JsonObject b, Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("playlist_id", b.has("playlist_id") ? str(b, "playlist_id") : null);
        o.addProperty("title", str(b, "title"));
        o.addProperty("category_title", b.has("category_title") ? str(b, "category_title") : null);
        o.addProperty("display_type", str(b, "display_type"));
        o.addProperty("position", num(b, "position", 0));
        JsonObject p = b.has("playlist_id") ? catalog.playlists.get(str(b, "playlist_id")) : null;
        o.add("content_moments_list", p == null ? JsonNull.INSTANCE : playlistJson(p, r).get("moments"));
        if ("belt".equals(str(b, "display_type"))) {
            JsonArray belt = new JsonArray();
            for (JsonElement e : arr(catalog.root, "belt_items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("icon", r.base + "/media/poster/" + str(item, "id") + "-icon.png");
                belt.add(item);
            }
            o.add("belt_items", belt);
        } else {
            o.add("belt_items", JsonNull.INSTANCE);
        }
        if ("offers_list".equals(str(b, "display_type"))) {
            JsonArray ids = new JsonArray();
            for (JsonElement id : arr(b, "offer_ids")) if (catalog.offers.containsKey(id.getAsString())) ids.add(id);
            o.add("offer_ids", ids);
        } else {
            o.add("offer_ids", JsonNull.INSTANCE);
        }
        return o;
    }

    private void defineTvRoutes() {
        route("GET", "/api/v1/tv/categories", r -> {
            JsonArray out = new JsonArray();
            Instant now = Instant.now();
            for (JsonElement e : arr(catalog.root, "tv_categories")) {
                JsonObject cat = e.getAsJsonObject();
                JsonArray chans = new JsonArray();
                for (JsonElement id : arr(cat, "channels")) {
                    JsonObject c = catalog.channels.get(id.getAsString());
                    if (c != null) chans.add(catalog.channelJson(c, r.base, now, null, null));
                }
                JsonObject o = new JsonObject();
                o.addProperty("name", str(cat, "name"));
                o.add("channels", chans);
                out.add(o);
            }
            return json(out);
        });

        route("GET", "/api/v1/tv/channels", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : catalog.channels.values()) out.add(catalog.channelJson(c, r.base, Instant.now(), null, null));
            return json(out);
        });

        route("GET", "/api/v1/tv/channels/{id}/program", r -> {
            JsonObject c = channel(r.param("id"));
            Instant now = Instant.now();
            Instant from = parseInstant(r.q("from"), now.truncatedTo(java.time.temporal.ChronoUnit.DAYS));
            Instant to = parseInstant(r.q("to"), from.plusSeconds(86400));
            if (!to.isAfter(from)) to = from.plusSeconds(86400);
            if (to.getEpochSecond() - from.getEpochSecond() > 14 * 86400L) throw new HttpError(422, "range too long");
            return json(catalog.channelJson(c, r.base, now, from, to));
        });

        route("GET", "/api/v1/tv/channels/{id}/playlist", r -> {
            JsonObject c = channel(r.param("id"));
            if (locked(c, r.user)) throw new HttpError(403, "subscription required");
            JsonObject o = new JsonObject();
            o.addProperty("url", r.base + "/media/live/" + str(c, "id") + "/index.m3u8");
            o.addProperty("dvr_url", c.has("use_dvr") && c.get("use_dvr").getAsBoolean()
                    ? r.base + "/media/live/" + str(c, "id") + "/index.m3u8?dvr=1" : "");
            return json(o);
        });
    }

    private JsonObject channel(String idOrSlug) {
        JsonObject c = catalog.channels.get(idOrSlug);
        if (c == null) for (JsonObject x : catalog.channels.values()) if (idOrSlug.equals(str(x, "slug"))) c = x;
        if (c == null) throw new HttpError(404, "channel not found");
        return c;
    }

    private void defineOfferRoutes() {
        route("GET", "/api/v1/offers", r -> {
            List<JsonObject> list = new ArrayList<>(catalog.offers.values());
            list.sort(Comparator.comparingInt(o -> num(o, "position", 0)));
            JsonArray out = new JsonArray();
            for (JsonObject o : list) out.add(offerJson(o, r.user));
            return json(out);
        });

        route("GET", "/api/v1/offers/{id}", r -> {
            JsonObject o = catalog.offers.get(r.param("id"));
            if (o == null) throw new HttpError(404, "offer not found");
            return json(offerJson(o, r.user));
        });

        route("POST", "/api/v1/subscriptions/process_receipt", r -> {
            User u = requireUser(r);
            String provider = r.b("provider");
            String productId = r.b("google_subscription_id");
            String token = r.b("purchase_token");
            if (!"google".equals(provider) || productId == null || token == null || token.isBlank()) {
                throw new HttpError(422, "provider google, google_subscription_id and purchase_token required");
            }
            JsonObject offer = null;
            for (JsonObject o : catalog.offers.values()) {
                if ("google".equals(str(o, "platform")) && productId.equals(str(o, "platform_subscription_id"))) offer = o;
            }
            if (offer == null) throw new HttpError(422, "unknown subscription id");
            return json(subscribe(u, offer, "google"));
        });

        route("POST", "/api/v1/payture/payment_url", r -> {
            User u = requireUser(r);
            JsonObject offer = r.b("offer_id") == null ? null : catalog.offers.get(r.b("offer_id"));
            if (offer == null) throw new HttpError(404, "offer not found");
            String order = UUID.randomUUID().toString();
            paytureOrders.put(order, new String[]{u.id, str(offer, "id"), r.b("return_url") == null ? "" : r.b("return_url"), "new"});
            JsonObject o = new JsonObject();
            o.addProperty("url", r.base + "/payture/pay/" + order);
            return json(o);
        });

        route("GET", "/api/v1/offers/{id}/payment_link", r -> {
            User u = requireUser(r);
            JsonObject offer = catalog.offers.get(r.param("id"));
            if (offer == null) throw new HttpError(404, "offer not found");
            String order = UUID.randomUUID().toString();
            String method = r.q("payment_method_id") == null ? "card" : r.q("payment_method_id");
            paytureOrders.put(order, new String[]{u.id, str(offer, "id"), "", "new"});
            log("payment link for offer " + str(offer, "id") + " by " + method + ": order " + order);
            return json(new com.google.gson.JsonPrimitive(r.base + "/payture/pay/" + order));
        });

        // The card payment page the payment URL opens, and its confirmation.
        route("GET", "/payture/pay/{order}", r -> {
            String[] order = paytureOrders.get(r.param("order"));
            if (order == null) throw new HttpError(404, "order not found");
            JsonObject offer = catalog.offers.get(order[1]);
            String page = "<!doctype html><html><body><h1>" + str(offer, "title") + "</h1><p>" + offer.get("price").getAsString()
                    + " " + str(offer, "price_currency") + "</p><a href=\"/payture/pay/" + r.param("order") + "/confirm\">Pay</a></body></html>";
            return new Response(200, "text/html; charset=UTF-8", Media.utf8(page));
        });

        route("GET", "/payture/pay/{order}/confirm", r -> {
            String[] order = paytureOrders.get(r.param("order"));
            if (order == null || !"new".equals(order[3])) throw new HttpError(404, "order not found");
            order[3] = "paid";
            subscribe(users.get(order[0]), catalog.offers.get(order[1]), "payture");
            Response resp = new Response(302, null, new byte[0]);
            resp.headers.put("Location", order[2].isEmpty() ? "/" : order[2]);
            return resp;
        });

        route("GET", "/api/v1/bonus_programs/referral", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(catalog.root, "referral_programs")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                if (r.user != null) p.addProperty("referral_url", r.base + "/r/" + r.user.referralCode);
                else p.add("referral_url", JsonNull.INSTANCE);
                out.add(p);
            }
            return json(out);
        });

        route("GET", "/api/v1/frontend_pages/mobile/offers_general_info", r ->
                json(catalog.root.getAsJsonObject("offers_general_info")));

        route("GET", "/api/v1/custom_values", r -> json(arr(catalog.root, "custom_values")));
    }

    /** The analytics (DSML) service: tokens for a partner, and the events sent with them. */
    private void defineAnalyticsRoutes() {
        route("POST", "/api/v1/dsml/tokens", r -> {
            if (r.b("partner_id") == null || r.b("password") == null) throw new HttpError(422, "partner_id and password required");
            return json(dsmlToken());
        });

        route("POST", "/api/v1/dsml/tokens/refresh", r -> {
            String old = r.b("access_token");
            if (old == null || dsmlTokens.remove(old) == null) throw new HttpError(403, "unknown analytics token");
            return json(dsmlToken());
        });

        route("POST", "/api/v1/dsml/events", r -> {
            String header = r.headers.getOrDefault("authorization", "");
            String token = header.startsWith("Bearer ") ? header.substring(7) : header;
            Instant expires = dsmlTokens.get(token);
            if (expires == null || Instant.now().isAfter(expires)) throw new HttpError(403, "analytics token expired");
            if (r.b("event_type_id") == null) throw new HttpError(422, "event_type_id required");
            dsmlEvents.add(r.body);
            log("analytics event " + r.b("event_type_id") + " (" + dsmlEvents.size() + " received)");
            return noContent();
        });
    }

    private JsonObject dsmlToken() {
        byte[] t = new byte[24];
        RANDOM.nextBytes(t);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(t);
        Instant expires = Instant.now().plusSeconds(3600);
        dsmlTokens.put(token, expires);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires", DATE_TIME.format(expires.atOffset(ZoneOffset.UTC)));
        return o;
    }

    private void defineMediaRoutes() {
        route("GET", "/api/v1/content/movies/{id}/stream_manifest", r -> {
            JsonObject t = catalog.title(r.param("id"));
            if (t == null || catalog.isSerial(t)) throw new HttpError(404, "movie not found");
            return json(manifest(t, str(t, "id"), r));
        });

        route("GET", "/api/v1/content/episodes/{id}/stream_manifest", r -> {
            JsonObject ep = catalog.episodes.get(r.param("id"));
            if (ep == null) throw new HttpError(404, "episode not found");
            return json(manifest(catalog.titles.get(catalog.episodeSerial.get(r.param("id"))), r.param("id"), r));
        });

        route("GET", "/media/{kind}/{id}/index.m3u8", r -> {
            String playlist = "live".equals(r.param("kind"))
                    ? Media.livePlaylist(Instant.now().getEpochSecond())
                    : Media.vodPlaylist();
            return new Response(200, "application/vnd.apple.mpegurl", Media.utf8(playlist));
        });

        route("GET", "/media/{kind}/{id}/seg{n}.mp3", r -> new Response(200, "audio/mpeg", Media.silentSegment()));

        route("GET", "/media/{kind}/{id}/subs_{lang}.vtt", r -> {
            JsonObject t = catalog.owningTitle(r.param("id"));
            return new Response(200, "text/vtt; charset=UTF-8", Media.utf8(Media.subtitles(t == null ? r.param("id") : str(t, "title"))));
        });

        route("GET", "/media/poster/{name}.png", r -> new Response(200, "image/png", Media.poster(r.param("name"))));
    }

    /** The manifest of a movie or episode; a locked title answers 403 like the real backend. */
    private JsonObject manifest(JsonObject title, String playableId, Request r) {
        String availability = str(title, "availability");
        if ("unavailable".equals(availability) || "available_soon".equals(availability)) throw new HttpError(403, "not available");
        if (locked(title, r.user)) throw new HttpError(403, "subscription required");
        JsonObject o = new JsonObject();
        o.addProperty("hls", r.base + "/media/vod/" + playableId + "/index.m3u8");
        o.add("sprite", JsonNull.INSTANCE);
        JsonArray subs = new JsonArray();
        JsonObject sub = new JsonObject();
        sub.addProperty("language", "en");
        sub.addProperty("url", r.base + "/media/vod/" + playableId + "/subs_en.vtt");
        subs.add(sub);
        o.add("subs", subs);
        return o;
    }
}
