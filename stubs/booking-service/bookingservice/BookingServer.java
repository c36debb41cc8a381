/*
 * Stand-in for the app's booking service: the REST API that api/ApiInterface.kt talks to (Retrofit
 * base URL ApiClient.BASE_URL, ".../api/v1/"). That server is not available here, so this one
 * serves every endpoint ApiInterface declares, on loopback only, with in-memory state seeded from
 * stubs/booking-service/seed.json (system property booking.seed).
 *
 * Every answer is {"error", "message", "data"}; a refused request is HTTP 200 with error=true.
 * register/login/social-login return the user with token_code and set a booking_session cookie;
 * authenticated calls need "Authorization: Bearer <token_code>" and that cookie.
 *
 * Run: java -cp <gson.jar>:<classes> bookingservice.BookingServer [port]  (or -Dbooking.port=...)
 */
package bookingservice;

import bookingservice.Store.Rejected;
import bookingservice.Store.Result;
import bookingservice.Store.Session;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BookingServer {

    private static final String BASE_PATH = "/api/v1/";
    private static final String COOKIE = "booking_session";
    private static final Gson GSON = new Gson();

    /** One request as the routes see it. */
    static final class Call {
        HttpExchange exchange;
        String[] params;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        Map<String, Part> parts = new HashMap<>();
        String setCookie;

        String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        String param(int i) { return params[i]; }

        int number(String queryKey, int fallback) { return Store.toInt(query.get(queryKey), fallback); }

        int intParam(int i) {
            int v = Store.toInt(params[i], -1);
            if (v < 0) throw new Rejected("Not found.");
            return v;
        }

        String part(String name) {
            Part p = parts.get(name);
            return p == null ? null : new String(p.bytes(), StandardCharsets.UTF_8);
        }
    }

    record Part(String fileName, byte[] bytes) {}

    interface Route {
        Result handle(Call c);
    }

    /** How long each answer waits, as over a real network (-Dbooking.latency, in ms; none by default). */
    private static final long LATENCY_MS = Long.getLong("booking.latency", 0);

    private final HttpServer http;
    final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();

    private BookingServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        defineRoutes();
        http.createContext(BASE_PATH, this::serve);
    }

    public static BookingServer start(int port) {
        try {
            String seedPath = System.getProperty("booking.seed", "stubs/booking-service/seed.json");
            Store store = new Store(JsonParser.parseString(Files.readString(Path.of(seedPath))).getAsJsonObject());
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BookingServer server = new BookingServer(http, store);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("booking-service could not start: " + e.getMessage(), e);
        }
    }

    public String url() {
        InetSocketAddress a = http.getAddress();
        String host = a.getAddress().getHostAddress();
        if (a.getAddress() instanceof Inet6Address) host = "[" + host + "]";
        return "http://" + host + ":" + a.getPort() + BASE_PATH;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        String port = args.length > 0 ? args[0] : System.getProperty("booking.port", "8080");
        BookingServer server = start(Integer.parseInt(port.trim()));
        System.out.println("booking-service listening on " + server.url());
    }

    // ---------------------------------------------------------------- routes

    private void route(String method, String path, Route r) {
        routes.put(method + " " + path, r);
    }

    private void defineRoutes() {
        Store s = store;
        route("POST", "register", c -> signedIn(c, s.register(c.body), "Registration successful. Please verify your phone number."));
        route("POST", "login", c -> signedIn(c, s.login(c.body), "Login successful."));
        route("POST", "social-login", c -> signedIn(c, s.socialLogin(c.body), "Login successful."));
        route("POST", "approve-user", c -> s.approve(session(c, false), c.body));
        route("POST", "reset-password", c -> s.resetPassword(c.body));
        route("POST", "logout", c -> {
            s.sessions.remove(session(c, false).token());
            return new Result("Logged out.", null);
        });
        route("GET", "current-user", c -> {
            Session ses = session(c, true);
            return new Result("Current user", s.userJson(ses.user(), ses.token()));
        });
        route("POST", "update-profile", c -> {
            Part file = c.parts.get("file");
            return s.updateProfile(session(c, true), c.part("first_name"), c.part("last_name"), c.part("mobile"),
                    file == null ? null : file.fileName(), file == null ? 0 : file.bytes().length);
        });
        route("POST", "change-password", c -> s.changePassword(user(c), c.body));
        route("GET", "property-types", c -> new Result("Property types", s.seed.get("property_types")));
        route("GET", "property/filters", c -> s.filters());
        route("GET", "property/search", c -> s.search(c.query));
        route("GET", "property/price-realtime/{}", c -> s.realtimePrice(c.intParam(0), c.query));
        route("GET", "property/availability/{}",
                c -> s.availability(c.intParam(0), c.query.get("start_time"), c.query.get("end_time")));
        route("GET", "property/{}", c -> new Result("Property", s.destination(s.property(c.intParam(0)), viewer(c))));
        route("GET", "top-destinations", c -> s.destinations(viewer(c), c.number("property-type", -1), page(c), s.byRating()));
        route("GET", "new-destinations", c -> s.destinations(viewer(c), c.number("property-type", -1), page(c), Store.byNewest()));
        route("POST", "get-property-locations", c -> s.markers(c.body));
        route("POST", "favourite", c -> s.favourite(user(c), c.body));
        route("GET", "favourite-properties", c -> s.favourites(user(c), c.number("property_type", -1), page(c)));
        route("GET", "reviews", c -> s.reviews(c.number("post_id", -1), c.number("number", 12), page(c)));
        route("POST", "add-review", c -> s.addReview(user(c), c.body));
        route("POST", "create-query", c -> s.queryVendor(user(c), c.body));
        route("GET", "countries", c -> {
            user(c);
            return new Result("Countries", s.seed.get("countries"));
        });
        route("POST", "add-cart", c -> s.addCart(user(c), c.body));
        route("GET", "get-cart", c -> new Result("Cart", s.cartPrice(s.cart(user(c)))));
        route("POST", "add-coupon", c -> s.addCoupon(user(c), c.body));
        route("POST", "remove-coupon", c -> s.removeCoupon(user(c)));
        route("POST", "book-marker", c -> s.bookMarker(user(c), c.body));
        route("GET", "preload-customer-details", c -> s.preload(session(c, true)));
        route("GET", "payment-gateways", c -> s.gateways());
        route("GET", "payment-gateway/{}", c -> {
            user(c);
            return s.gateway(c.param(0));
        });
        route("POST", "checkout", c -> s.checkout(user(c), c.body));
        route("POST", "change-booking-status", c -> s.changeBookingStatus(user(c), c.body));
        route("GET", "booking-history", c -> s.bookingHistory(user(c), page(c)));
        route("GET", "booking-detail/{}", c -> s.bookingDetail(user(c), c.param(0)));
        route("GET", "channels", c -> s.channels(user(c)));
        route("GET", "conversion", c -> s.conversation(user(c), String.valueOf(c.query.get("channel_id"))));
        route("POST", "create-channel", c -> s.createChannel(user(c), c.body));
        route("POST", "send-message", c -> s.sendMessage(user(c), c.body));
        route("POST", "delete-conversion", c -> s.deleteChannels(user(c), c.body));
        route("GET", "notifications", c -> s.notifications(user(c), page(c)));
    }

    private static int page(Call c) {
        return c.number("page", 1);
    }

    private Result signedIn(Call c, Session s, String message) {
        c.setCookie = COOKIE + "=" + s.cookie() + "; Path=/; HttpOnly";
        return new Result(message, store.userJson(s.user(), s.token()));
    }

    /** The session named by "Authorization: Bearer <token>" whose cookie the request also carries. */
    private Session findSession(Call c) {
        String auth = c.header("Authorization");
        Session s = auth != null && auth.startsWith("Bearer ") ? store.sessions.get(auth.substring(7).trim()) : null;
        if (s == null) return null;
        String cookie = c.header("Cookie");
        if (cookie != null)
            for (String pair : cookie.split(";"))
                if (pair.trim().equals(COOKIE + "=" + s.cookie())) return s;
        throw new Rejected("Your session cookie is missing or does not match. Please log in again.");
    }

    private Session session(Call c, boolean mustBeActivated) {
        Session s = findSession(c);
        if (s == null) throw new Rejected("Unauthenticated.");
        if (mustBeActivated && !s.user().activated) throw new Rejected("Please verify your phone number to activate your account.");
        return s;
    }

    private Store.User user(Call c) {
        return session(c, true).user();
    }

    /** Guest-form endpoints: a valid session only adds the viewer's own state. */
    private Store.User viewer(Call c) {
        try {
            Session s = findSession(c);
            return s == null ? null : s.user();
        } catch (Rejected e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        Call c = new Call();
        c.exchange = exchange;
        JsonObject reply = new JsonObject();
        try {
            String path = exchange.getRequestURI().getRawPath().substring(BASE_PATH.length());
            Route route = match(exchange.getRequestMethod(), path.split("/", -1), c);
            readQuery(exchange.getRequestURI().getRawQuery(), c.query);
            readBody(exchange, c);
            Result r = route.handle(c);
            reply.addProperty("error", false);
            reply.addProperty("message", r.message());
            reply.add("data", r.data());
        } catch (Rejected e) {
            reply.addProperty("error", true);
            reply.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("error", true);
            reply.addProperty("message", "Server error: " + e);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        if (LATENCY_MS > 0) {
            try {
                Thread.sleep(LATENCY_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (c.setCookie != null) exchange.getResponseHeaders().set("Set-Cookie", c.setCookie);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Route match(String method, String[] segments, Call c) {
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String[] key = e.getKey().split(" ", 2);
            String[] pattern = key[1].split("/");
            if (!key[0].equals(method) || pattern.length != segments.length) continue;
            String[] params = new String[pattern.length];
            int n = 0;
            boolean ok = true;
            for (int i = 0; i < pattern.length && ok; i++) {
                if (pattern[i].equals("{}")) params[n++] = URLDecoder.decode(segments[i], StandardCharsets.UTF_8);
                else ok = pattern[i].equals(segments[i]);
            }
            if (ok) {
                c.params = params;
                return e.getValue();
            }
        }
        throw new Rejected("No endpoint " + method + " " + String.join("/", segments) + ".");
    }

    private static void readQuery(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    private static void readBody(HttpExchange exchange, Call c) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (bytes.length == 0) return;
        if (type.startsWith("multipart/form-data")) {
            Matcher b = BOUNDARY.matcher(type);
            if (!b.find()) throw new Rejected("Malformed multipart request.");
            // ISO-8859-1 maps every byte to one char, so file bytes survive the split unchanged.
            String all = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split(Pattern.quote("--" + b.group(1)))) {
                int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = chunk.substring(0, split), content = chunk.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher name = NAME.matcher(head), file = FILE_NAME.matcher(head);
                if (name.find()) c.parts.put(name.group(1),
                        new Part(file.find() ? file.group(1) : null, content.getBytes(StandardCharsets.ISO_8859_1)));
            }
            return;
        }
        try {
            JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (e.isJsonObject()) c.body = e.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Rejected("The request body is not valid JSON.");
        }
    }
}
