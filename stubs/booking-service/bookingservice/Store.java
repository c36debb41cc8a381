/*
 * Part of the stand-in for the app's booking service (see BookingServer): the in-memory state and
 * the work behind every endpoint. Seeded once from seed.json; nothing is persisted.
 */
package bookingservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Store {

    /** A refused request; answered as HTTP 200 with error=true and this message. */
    static final class Rejected extends RuntimeException {
        Rejected(String message) { super(message); }
    }

    record Result(String message, JsonElement data) {}

    static final class User {
        int id;
        String email, password, firstName, lastName, mobile, avatar, address, description;
        boolean customer, activated;
        JsonObject details;                       // customer details of the last checkout
        final LinkedHashSet<Integer> favourites = new LinkedHashSet<>();
        final List<Note> notes = new ArrayList<>();
    }

    record Session(String token, String cookie, User user) {}

    record Site(String type, int index, double lat, double lng) {}

    static final class Cart {
        JsonObject property;
        LocalDate in, out;
        int adults, children, infants;
        List<String> extras;
        JsonObject coupon;
        Site site;
    }

    static final class Booking {
        int id;
        String token, status, payment, createdAt;
        User buyer;
        JsonObject property, checkout;
        Site site;
        LocalDate in, out;
        int guests;
        double total;
        Review review;
    }

    static final class Review {
        int id, postId, rate;
        User author;
        String title, content;
        long createdAt;
    }

    static final class Channel {
        String channelId, createdAt, lastTime;
        int id, lastUser;
        User created, joined;
        final List<Message> messages = new ArrayList<>();
        final Map<Integer, Integer> unread = new HashMap<>();
        final Set<Integer> hiddenFor = new HashSet<>();

        User other(User u) { return created.id == u.id ? joined : created; }
    }

    record Message(int id, int from, int to, String text, String createdAt) {}

    record Note(String title, String type, String createdAt) {}

    static final String[] MARKER_KEYS = {"campsite_markers", "caravan_markers", "motor_markers"};
    static final String[] MARKER_TYPES = {"Campsite", "Caravan", "Motor_home"};
    static final String[] TERM_KEYS = {"property_types", "campsite_amenities", "caravan_amenities",
            "motor_home_amenities", "land_types", "activities"};
    static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    final JsonObject seed;
    final List<JsonObject> properties = new ArrayList<>();
    final Map<Integer, JsonObject> termsById = new HashMap<>();
    final Map<Integer, User> users = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Integer, Cart> carts = new HashMap<>();
    final List<Booking> bookings = new ArrayList<>();
    final List<Review> reviews = new ArrayList<>();
    final List<Channel> channels = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId, nextId = 1;

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement t : seed.getAsJsonArray("property_types")) termsById.put(id(t), t.getAsJsonObject());
        for (Map.Entry<String, JsonElement> group : seed.getAsJsonObject("terms").entrySet())
            for (JsonElement t : group.getValue().getAsJsonArray()) termsById.put(id(t), t.getAsJsonObject());
        for (JsonElement p : seed.getAsJsonArray("destinations")) properties.add(p.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = id(o);
            u.email = str(o, "email");
            u.password = str(o, "password");
            u.firstName = str(o, "first_name");
            u.lastName = str(o, "last_name");
            u.mobile = str(o, "mobile");
            u.avatar = str(o, "avatar");
            u.address = str(o, "address");
            u.description = str(o, "description");
            u.customer = o.get("customer").getAsBoolean();
            u.activated = true;
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id);
        }
        for (JsonElement e : seed.getAsJsonArray("reviews")) {
            JsonObject o = e.getAsJsonObject();
            Review r = new Review();
            r.id = nextId++;
            r.postId = num(o, "post_id", 0);
            r.author = users.get(num(o, "author", 0));
            r.rate = num(o, "comment_rate", 0);
            r.title = str(o, "comment_title");
            r.content = str(o, "comment_content");
            r.createdAt = o.get("created_at").getAsLong();
            reviews.add(r);
        }
    }

    // ---------------------------------------------------------------- small helpers

    static int id(JsonElement e) {
        JsonObject o = e.getAsJsonObject();
        return o.has("id") ? o.get("id").getAsInt() : o.get("post_id").getAsInt();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key, int fallback) {
        return toInt(str(o, key), fallback);
    }

    static int toInt(String s, int fallback) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static Double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    static String require(String value, String message) {
        if (blank(value)) throw new Rejected(message);
        return value.trim();
    }

    /** Reads yyyy-M-d (the app does not always pad the day); null when unreadable. */
    static LocalDate date(String s) {
        try {
            String[] p = s.trim().split("-");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]),
                    Integer.parseInt(p[2].replaceAll("\\D.*", "")));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String now(DateTimeFormatter format) { return ZonedDateTime.now(ZoneOffset.UTC).format(format); }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static String money(double v) { return String.format(Locale.US, "$%.2f", v); }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static <T> JsonArray page(List<T> items, int page, int size, java.util.function.Function<T, JsonElement> view) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        for (int i = from; i < Math.min(items.size(), from + size); i++) out.add(view.apply(items.get(i)));
        return out;
    }

    JsonObject property(int id) {
        for (JsonObject p : properties) if (id(p) == id) return p;
        throw new Rejected("Property not found.");
    }

    User userByEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    void notify(User u, String type, String title) {
        u.notes.add(0, new Note(title, type, now(ISO)));
    }

    // ---------------------------------------------------------------- JSON views

    JsonObject userJson(User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("email", u.email);
        o.addProperty("mobile", u.mobile);
        o.addProperty("avatar", u.avatar);
        o.addProperty("token_code", token);
        o.addProperty("account_status", u.activated ? "activated" : "pending");
        JsonObject permissions = new JsonObject();
        permissions.addProperty("customer", u.customer);
        o.add("permissions", permissions);
        return o;
    }

    /** The short person form used for chat parties, buyer/owner, authors. */
    static JsonObject person(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("avatar", u.avatar == null ? "" : u.avatar);
        return o;
    }

    String rating(int propertyId) {
        double sum = 0;
        int n = 0;
        for (Review r : reviews) if (r.postId == propertyId) { sum += r.rate; n++; }
        return n == 0 ? null : String.format(Locale.US, "%.1f", sum / n);
    }

    /** A property as the app's Destination model reads it, with the viewer's own is_like. */
    JsonObject destination(JsonObject p, User viewer) {
        int pid = id(p);
        JsonObject d = p.deepCopy();
        User host = users.get(num(p, "author", 0));
        JsonObject author = person(host);
        author.addProperty("address", host.address);
        author.addProperty("description", host.description);
        d.add("author", author);
        d.addProperty("author_name", host.firstName + " " + host.lastName);
        d.remove("closed_dates");
        for (String key : TERM_KEYS) {
            JsonArray terms = new JsonArray();
            for (JsonElement t : p.getAsJsonArray(key)) terms.add(termsById.get(t.getAsInt()));
            d.add(key, terms);
        }
        d.addProperty("thumbnail_url", p.getAsJsonArray("gallery").get(0).getAsString());
        d.addProperty("rating", rating(pid));
        d.addProperty("booking_count", bookings.stream().filter(b -> id(b.property) == pid && !b.status.equals("canceled")).count());
        d.addProperty("is_admin_approved", 1);
        d.addProperty("number_of_camp_sites", p.getAsJsonArray("campsite_markers").size());
        d.addProperty("number_of_caravan_sites", p.getAsJsonArray("caravan_markers").size());
        d.addProperty("number_of_motor_home_sites", p.getAsJsonArray("motor_markers").size());
        d.addProperty("is_like", viewer != null && viewer.favourites.contains(pid) ? 1 : 0);
        return d;
    }

    /** A negative type id (none sent) matches every property. */
    static boolean hasType(JsonObject p, int typeId) {
        if (typeId < 0) return true;
        for (JsonElement t : p.getAsJsonArray("property_types")) if (t.getAsInt() == typeId) return true;
        return false;
    }

    // ---------------------------------------------------------------- sites and availability

    static List<Site> sites(JsonObject p) {
        List<Site> out = new ArrayList<>();
        for (int k = 0; k < MARKER_KEYS.length; k++) {
            JsonArray markers = p.getAsJsonArray(MARKER_KEYS[k]);
            for (int i = 0; i < markers.size(); i++) {
                JsonObject m = markers.get(i).getAsJsonObject();
                out.add(new Site(MARKER_TYPES[k], i, m.get("lat").getAsDouble(), m.get("lng").getAsDouble()));
            }
        }
        return out;
    }

    static boolean closed(JsonObject p, LocalDate day) {
        String md = String.format("%02d-%02d", day.getMonthValue(), day.getDayOfMonth());
        for (JsonElement c : p.getAsJsonArray("closed_dates")) if (c.getAsString().equals(md)) return true;
        return false;
    }

    /** True when no live booking holds this site on any night of [in, out). */
    boolean siteFree(JsonObject p, Site s, LocalDate in, LocalDate out) {
        for (Booking b : bookings)
            if (id(b.property) == id(p) && b.site.type().equals(s.type()) && b.site.index() == s.index()
                    && !b.status.equals("canceled") && !b.status.equals("refunded")
                    && b.in.isBefore(out) && in.isBefore(b.out)) return false;
        return true;
    }

    boolean open(JsonObject p, LocalDate in, LocalDate out) {
        for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) if (closed(p, d)) return false;
        return true;
    }

    Site freeSite(JsonObject p, LocalDate in, LocalDate out) {
        if (!open(p, in, out)) return null;
        for (Site s : sites(p)) if (siteFree(p, s, in, out)) return s;
        return null;
    }

    Result availability(int propertyId, String start, String end) {
        JsonObject p = property(propertyId);
        LocalDate from = date(start), to = date(end);
        if (from == null || to == null || to.isBefore(from)) throw new Rejected("Please give a valid date range.");
        if (from.plusDays(400).isBefore(to)) throw new Rejected("The date range is too long.");
        JsonArray events = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            JsonObject e = new JsonObject();
            e.addProperty("start", d.toString());
            boolean free = !d.isBefore(LocalDate.now()) && freeSite(p, d, d.plusDays(1)) != null;
            e.addProperty("status", free ? "available" : "unavailable");
            events.add(e);
        }
        JsonObject data = new JsonObject();
        data.add("events", events);
        return new Result("Availability", data);
    }

    Result markers(JsonObject body) {
        JsonObject p = property(num(body, "property_id", 0));
        LocalDate in = date(str(body, "check_in")), out = date(str(body, "check_out"));
        if (in == null || out == null || !in.isBefore(out)) throw new Rejected("Please give a valid date range.");
        JsonObject all = new JsonObject(), booked = new JsonObject();
        for (String key : MARKER_KEYS) { all.add(key, new JsonArray()); booked.add(key, new JsonArray()); }
        for (Site s : sites(p)) {
            boolean free = siteFree(p, s, in, out) && open(p, in, out);
            JsonObject m = new JsonObject();
            m.addProperty("lat", s.lat());
            m.addProperty("lng", s.lng());
            m.addProperty("status", free ? "available" : "booked");
            String key = MARKER_KEYS[List.of(MARKER_TYPES).indexOf(s.type())];
            all.getAsJsonArray(key).add(m);
            if (!free) booked.getAsJsonArray(key).add(m);
        }
        JsonObject data = new JsonObject();
        data.add("markers", all);
        JsonArray bookedList = new JsonArray();
        bookedList.add(booked);
        data.add("booked_markers", bookedList);
        return new Result("Property locations", data);
    }

    // ---------------------------------------------------------------- prices, cart, coupons

    /** The PriceResponse of a stay: nights × base price, per-guest prices, extras, coupon, tax. */
    JsonObject price(JsonObject p, LocalDate in, LocalDate out, int adults, int children, int infants,
                     List<String> chosen, JsonObject coupon) {
        int nights = (int) (out.toEpochDay() - in.toEpochDay());
        double base = p.get("base_price").getAsDouble();
        double perNight = base + adults * p.get("adult_price").getAsDouble()
                + children * p.get("child_price").getAsDouble() + infants * p.get("infant_price").getAsDouble();
        double extras = 0;
        for (JsonElement e : p.getAsJsonArray("extra_services")) {
            JsonObject x = e.getAsJsonObject();
            if ("on".equals(str(x, "required")) || chosen.contains(str(x, "name_unique")))
                extras += Double.parseDouble(str(x, "price"));
        }
        double subTotal = round2(nights * perNight + extras);
        JsonObject settings = seed.getAsJsonObject("settings");
        double taxRate = Double.parseDouble(str(settings, "tax"));
        double tax = "yes".equals(str(settings, "tax_included")) ? 0 : round2(subTotal * taxRate / 100);
        double discount = 0;
        JsonObject couponJson = null;
        if (coupon != null) {
            double value = coupon.get("coupon_price").getAsDouble();
            discount = round2(Math.min(subTotal, "percent".equals(str(coupon, "price_type")) ? subTotal * value / 100 : value));
            couponJson = coupon.deepCopy();
            couponJson.addProperty("couponPriceHtml", money(discount));
            couponJson.addProperty("service_type", "property");
        }
        long start = in.atStartOfDay(ZoneOffset.UTC).toEpochSecond(), end = out.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        JsonObject cart = new JsonObject();
        cart.addProperty("propertyID", id(p));
        cart.addProperty("startDate", start);
        cart.addProperty("endDate", end);
        cart.addProperty("numberNight", String.valueOf(nights));
        cart.addProperty("numberAdult", adults);
        cart.addProperty("numberChild", children);
        cart.addProperty("numberInfant", infants);
        cart.addProperty("numberGuest", adults + children + infants);
        cart.addProperty("guest", adults + children + infants);
        cart.addProperty("startTime", start);
        cart.addProperty("endTime", end);
        cart.addProperty("bookingType", str(p, "booking_type"));
        if (couponJson != null) cart.add("coupon", couponJson);
        JsonObject taxJson = new JsonObject();
        taxJson.addProperty("tax", str(settings, "tax"));
        taxJson.addProperty("included", str(settings, "tax_included"));
        JsonObject o = new JsonObject();
        o.add("cartData", cart);
        o.addProperty("amount", round2(subTotal - discount + tax));
        o.addProperty("basePrice", base);
        o.addProperty("extraPrice", extras);
        o.addProperty("subTotal", subTotal);
        o.addProperty("serviceID", id(p));
        o.addProperty("serviceType", str(p, "post_type"));
        o.add("serviceObject", destination(p, null));
        o.add("tax", taxJson);
        return o;
    }

    /** Checks a stay request; returns {check-in, check-out}. */
    static LocalDate[] stay(JsonObject p, String checkIn, String checkOut, int adults, int children, int infants) {
        LocalDate in = date(checkIn), out = date(checkOut);
        if (in == null || out == null || !in.isBefore(out)) throw new Rejected("Please select valid check-in and check-out dates.");
        if (in.isBefore(LocalDate.now())) throw new Rejected("Check-in cannot be in the past.");
        if (adults < 0 || children < 0 || infants < 0 || adults + children + infants < 1)
            throw new Rejected("Please add at least one guest.");
        int limit = p.get("number_of_guest").getAsInt();
        if (adults + children + infants > limit) throw new Rejected("Only " + limit + " guests allowed.");
        return new LocalDate[]{in, out};
    }

    static List<String> list(String commaSeparated) {
        List<String> out = new ArrayList<>();
        if (commaSeparated != null) for (String s : commaSeparated.split(",")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    Result realtimePrice(int propertyId, Map<String, String> q) {
        JsonObject p = property(propertyId);
        int a = toInt(q.get("number_adult"), 0), c = toInt(q.get("number_children"), 0), i = toInt(q.get("number_infants"), 0);
        LocalDate[] stay = stay(p, q.get("check_in"), q.get("check_out"), a, c, i);
        return new Result("Price", price(p, stay[0], stay[1], a, c, i, list(q.get("extra_services")), null));
    }

    Result addCart(User u, JsonObject body) {
        JsonObject p = property(num(body, "post_id", 0));
        int a = num(body, "number_adult", 0), c = num(body, "number_children", 0), i = num(body, "number_infant", 0);
        LocalDate[] stay = stay(p, str(body, "check_in"), str(body, "check_out"), a, c, i);
        if (freeSite(p, stay[0], stay[1]) == null) throw new Rejected("The selected dates are not available.");
        Cart cart = new Cart();
        cart.property = p;
        cart.in = stay[0];
        cart.out = stay[1];
        cart.adults = a;
        cart.children = c;
        cart.infants = i;
        cart.extras = new ArrayList<>();
        if (body.get("extra_service") instanceof JsonArray chosen) for (JsonElement e : chosen) cart.extras.add(e.getAsString());
        carts.put(u.id, cart);
        return new Result("Added to cart.", cartPrice(cart));
    }

    JsonObject cartPrice(Cart c) {
        return price(c.property, c.in, c.out, c.adults, c.children, c.infants, c.extras, c.coupon);
    }

    Cart cart(User u) {
        Cart c = carts.get(u.id);
        if (c == null) throw new Rejected("Your cart is empty.");
        return c;
    }

    Result addCoupon(User u, JsonObject body) {
        Cart cart = cart(u);
        String code = require(str(body, "coupon"), "Please enter a coupon code.");
        if (num(body, "property_id", id(cart.property)) != id(cart.property))
            throw new Rejected("This coupon is not for the property in your cart.");
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "coupon_code").equalsIgnoreCase(code)) continue;
            LocalDate today = LocalDate.now();
            if (!"publish".equals(str(c, "status")) || today.isBefore(date(str(c, "start_time")))
                    || today.isAfter(date(str(c, "end_time"))))
                throw new Rejected("This coupon has expired.");
            if (c.has("property_id") && c.get("property_id").getAsInt() != id(cart.property))
                throw new Rejected("This coupon is not valid for this property.");
            cart.coupon = c;
            return new Result("Coupon applied.", new JsonPrimitive(str(c, "coupon_code")));
        }
        throw new Rejected("Invalid coupon code.");
    }

    Result removeCoupon(User u) {
        Cart cart = cart(u);
        String message = cart.coupon == null ? "No coupon was applied." : "Coupon removed.";
        cart.coupon = null;
        return new Result(message, new JsonPrimitive("removed"));
    }

    Result bookMarker(User u, JsonObject body) {
        Cart cart = cart(u);
        Double lat = toDouble(str(body, "lat")), lng = toDouble(str(body, "lng"));
        String type = str(body, "marker_type");
        for (Site s : sites(cart.property)) {
            if (lat == null || lng == null || !s.type().equalsIgnoreCase(String.valueOf(type))
                    || Math.abs(s.lat() - lat) > 1e-6 || Math.abs(s.lng() - lng) > 1e-6) continue;
            if (!siteFree(cart.property, s, cart.in, cart.out)) throw new Rejected("This site is already booked for your dates.");
            cart.site = s;
            return new Result("Site selected.", new JsonPrimitive(s.type() + " " + (s.index() + 1)));
        }
        throw new Rejected("Site not found.");
    }

    // ---------------------------------------------------------------- checkout and bookings

    Result checkout(User u, JsonObject body) {
        Cart cart = cart(u);
        for (String key : new String[]{"firstName", "lastName", "email", "phone"})
            require(str(body, key), "Please fill in your " + key.replaceAll("([A-Z])", " $1").toLowerCase() + ".");
        String payment = str(body, "payment");
        JsonObject gateway = null;
        for (JsonElement g : seed.getAsJsonArray("payment_gateways"))
            if (str(g.getAsJsonObject(), "id").equals(payment)) gateway = g.getAsJsonObject();
        if (gateway == null) throw new Rejected("Please select a payment method.");
        if (payment.equals("stripe") && blank(str(body, "stripe_token"))) throw new Rejected("The card payment was not authorised.");
        Site site = cart.site;
        if (site == null || !siteFree(cart.property, site, cart.in, cart.out)) site = freeSite(cart.property, cart.in, cart.out);
        if (site == null) throw new Rejected("No site is free for your dates any more.");
        Booking b = new Booking();
        b.id = nextId++;
        b.token = randomHex(16);
        b.buyer = u;
        b.property = cart.property;
        b.site = site;
        b.in = cart.in;
        b.out = cart.out;
        b.guests = cart.adults + cart.children + cart.infants;
        b.checkout = cartPrice(cart);
        b.total = b.checkout.get("amount").getAsDouble();
        b.payment = payment;
        b.status = payment.equals("stripe") ? "completed" : "incomplete";
        b.createdAt = now(DAY_TIME);
        bookings.add(b);
        JsonObject details = new JsonObject();
        for (String key : new String[]{"firstName", "lastName", "email", "phone", "address", "city", "postCode", "country"})
            details.addProperty(key, str(body, key));
        u.details = details;
        carts.remove(u.id);
        notify(u, "booking", "Your booking <b>#" + b.id + "</b> at <b>" + str(b.property, "post_title") + "</b> is "
                + (b.status.equals("completed") ? "confirmed." : "awaiting payment."));
        JsonObject data = new JsonObject();
        data.addProperty("booking_id", b.id);
        data.addProperty("token_code", b.token);
        return new Result("Booking created.", data);
    }

    Result changeBookingStatus(User u, JsonObject body) {
        int id = num(body, "booking_id", -1);
        String status = String.valueOf(str(body, "status"));
        Booking b = bookings.stream().filter(x -> x.id == id && x.buyer == u).findFirst()
                .orElseThrow(() -> new Rejected("Booking not found."));
        if (status.equals("completed") && b.status.equals("incomplete")) b.status = "completed";
        else if (status.equals("canceled") && (b.status.equals("incomplete") || b.status.equals("completed"))) b.status = "canceled";
        else throw new Rejected("A " + b.status + " booking cannot be changed to " + status + ".");
        notify(u, "booking", "Your booking <b>#" + b.id + "</b> is now <b>" + b.status + "</b>.");
        return new Result("Booking " + b.status + ".", null);
    }

    JsonObject bookingJson(Booking b) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", b.id);
        o.addProperty("id", b.id);
        o.addProperty("booking_id", b.id);
        o.addProperty("token_code", b.token);
        o.add("buyer", person(b.buyer));
        o.add("owner", person(users.get(num(b.property, "author", 0))));
        o.add("checkout_data", b.checkout);
        o.addProperty("commision", round2(b.total * seed.getAsJsonObject("settings").get("commission").getAsDouble() / 100));
        o.addProperty("created_date", b.createdAt);
        o.addProperty("start_time", b.in.toString());
        o.addProperty("end_time", b.out.toString());
        o.addProperty("marker_type", b.site.type());
        o.addProperty("number_of_guest", b.guests);
        o.addProperty("payment_method", b.payment);
        o.add("property", destination(b.property, b.buyer));
        o.addProperty("status", b.status);
        o.addProperty("total", b.total);
        o.addProperty("rating", b.review == null ? 0 : b.review.rate);
        if (b.review != null) {
            Review r = b.review;
            JsonObject rj = new JsonObject();
            rj.addProperty("comment_id", r.id);
            rj.addProperty("comment_author", r.author.id);
            rj.addProperty("comment_name", r.author.firstName + " " + r.author.lastName);
            rj.addProperty("comment_email", r.author.email);
            rj.addProperty("comment_title", r.title);
            rj.addProperty("comment_content", r.content);
            rj.addProperty("comment_rate", r.rate);
            rj.addProperty("created_at", java.time.Instant.ofEpochSecond(r.createdAt).atZone(ZoneOffset.UTC).format(DAY_TIME));
            rj.addProperty("parent", 0);
            rj.addProperty("post_id", r.postId);
            rj.addProperty("post_type", "property");
            rj.addProperty("status", "approved");
            o.add("review", rj);
        }
        return o;
    }

    Result bookingHistory(User u, int page) {
        List<Booking> mine = new ArrayList<>();
        for (Booking b : bookings) if (b.buyer == u) mine.add(0, b);
        return new Result("Booking history", page(mine, page, 12, this::bookingJson));
    }

    Result bookingDetail(User u, String token) {
        for (Booking b : bookings) if (b.buyer == u && b.token.equals(token)) return new Result("Booking detail", bookingJson(b));
        throw new Rejected("Booking not found.");
    }

    // ---------------------------------------------------------------- reviews

    Result reviews(int propertyId, int number, int page) {
        property(propertyId);
        List<Review> list = new ArrayList<>();
        for (Review r : reviews) if (r.postId == propertyId) list.add(r);
        list.sort(Comparator.comparingLong((Review r) -> r.createdAt).reversed());
        JsonObject data = new JsonObject();
        data.addProperty("count", list.size());
        data.add("result", page(list, page, number > 0 ? number : 12, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("comment_id", r.id);
            o.addProperty("comment_name", r.author.firstName + " " + r.author.lastName);
            o.addProperty("comment_email", r.author.email);
            o.addProperty("comment_title", r.title);
            o.addProperty("comment_content", r.content);
            o.addProperty("comment_rate", String.valueOf(r.rate));
            o.addProperty("parent", 0);
            o.addProperty("post_id", r.postId);
            o.addProperty("post_type", "property");
            o.addProperty("status", "approved");
            o.addProperty("created_at", r.createdAt);
            JsonObject author = new JsonObject();
            author.addProperty("avatar", r.author.avatar);
            o.add("comment_author", author);
            return o;
        }));
        return new Result("Reviews", data);
    }

    Result addReview(User u, JsonObject body) {
        int rate = num(body, "review_star", 0);
        if (rate < 1 || rate > 5) throw new Rejected("Please give a rating from 1 to 5.");
        Review r = new Review();
        r.content = require(str(body, "comment_content"), "Please enter a review.");
        int postId = num(body, "post_id", -1);
        Booking booking = null;
        if ("booking".equals(str(body, "post_type"))) {
            booking = bookings.stream().filter(b -> b.id == postId && b.buyer == u).findFirst()
                    .orElseThrow(() -> new Rejected("Booking not found."));
            if (!booking.status.equals("completed")) throw new Rejected("Only completed bookings can be reviewed.");
            if (booking.review != null) throw new Rejected("You have already reviewed this booking.");
            r.postId = id(booking.property);
        } else {
            r.postId = id(property(postId));
        }
        r.id = nextId++;
        r.author = u;
        r.rate = rate;
        r.title = blank(str(body, "comment_title")) ? "Review" : str(body, "comment_title");
        r.createdAt = System.currentTimeMillis() / 1000;
        reviews.add(r);
        if (booking != null) booking.review = r;
        return new Result("Thank you for your review.", null);
    }

    // ---------------------------------------------------------------- chat

    Channel channel(User u, String channelId) {
        for (Channel c : channels)
            if (c.channelId.equals(channelId) && (c.created == u || c.joined == u)) return c;
        throw new Rejected("Conversation not found.");
    }

    Channel openChannel(User u, User other) {
        if (other == null || other == u) throw new Rejected("Chat partner not found.");
        for (Channel c : channels)
            if ((c.created == u && c.joined == other) || (c.created == other && c.joined == u)) {
                c.hiddenFor.remove(u.id);
                return c;
            }
        Channel c = new Channel();
        c.id = nextId++;
        c.channelId = "ch-" + randomHex(8);
        c.created = u;
        c.joined = other;
        c.lastUser = u.id;
        c.createdAt = c.lastTime = now(DAY_TIME);
        channels.add(c);
        return c;
    }

    Result createChannel(User u, JsonObject body) {
        int from = num(body, "from_user", -1), to = num(body, "to_user", -1);
        if (from != u.id && to != u.id) throw new Rejected("You can only open your own conversations.");
        Channel c = openChannel(u, users.get(from == u.id ? to : from));
        JsonObject data = new JsonObject();
        data.addProperty("channel_id", c.channelId);
        return new Result("Channel ready.", data);
    }

    void post(User u, Channel c, String text) {
        User other = c.other(u);
        c.messages.add(new Message(nextId++, u.id, other.id, text, now(DAY_TIME)));
        c.lastUser = u.id;
        c.lastTime = now(DAY_TIME);
        c.unread.merge(other.id, 1, Integer::sum);
        c.hiddenFor.clear();
        notify(other, "chat", "New message from <b>" + u.firstName + " " + u.lastName + "</b>");
    }

    Result sendMessage(User u, JsonObject body) {
        Channel c = channel(u, String.valueOf(str(body, "channel_id")));
        post(u, c, require(str(body, "message"), "Please type a message."));
        return new Result("Message sent.", null);
    }

    Result queryVendor(User u, JsonObject body) {
        JsonObject p = property(num(body, "property_id", -1));
        String question = require(str(body, "question"), "Please enter your question.");
        User host = users.get(num(p, "author", 0));
        if (num(body, "partner_id", host.id) != host.id) throw new Rejected("This host does not manage the property.");
        Channel c = openChannel(u, host);
        post(u, c, "About " + str(p, "post_title") + ": " + question);
        JsonObject data = new JsonObject();
        data.addProperty("channel_id", c.channelId);
        return new Result("Your question has been sent to the host.", data);
    }

    JsonObject thread(Channel c, User viewer, boolean withMessages) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", c.id);
        o.addProperty("channel_id", c.channelId);
        o.addProperty("user_created", c.created.id);
        o.addProperty("user_joined", c.joined.id);
        o.addProperty("last_user", c.lastUser);
        o.add("sender", person(viewer));
        o.add("receiver", person(c.other(viewer)));
        o.addProperty("status", "active");
        o.addProperty("created_at", c.createdAt);
        o.addProperty("last_time", c.lastTime);
        o.addProperty("unread_count", c.unread.getOrDefault(viewer.id, 0));
        if (!c.messages.isEmpty()) {
            JsonObject last = new JsonObject();
            last.addProperty("channel_id", c.channelId);
            last.addProperty("message", c.messages.get(c.messages.size() - 1).text());
            o.add("last_message", last);
        }
        if (withMessages) {
            JsonArray list = new JsonArray();
            for (Message m : c.messages) {
                JsonObject mj = new JsonObject();
                mj.addProperty("ID", m.id());
                mj.addProperty("channel_id", c.channelId);
                mj.addProperty("from_user", m.from());
                mj.addProperty("to_user", m.to());
                mj.addProperty("message", m.text());
                mj.add("sender", person(users.get(m.from())));
                mj.add("receiver", person(users.get(m.to())));
                mj.addProperty("created_at", m.createdAt());
                list.add(mj);
            }
            o.add("messages", list);
        }
        return o;
    }

    Result channels(User u) {
        JsonArray out = new JsonArray();
        channels.stream().filter(c -> (c.created == u || c.joined == u) && !c.hiddenFor.contains(u.id))
                .sorted(Comparator.comparing((Channel c) -> c.lastTime).reversed())
                .forEach(c -> out.add(thread(c, u, false)));
        return new Result("Channels", out);
    }

    Result conversation(User u, String channelId) {
        Channel c = channel(u, channelId);
        c.unread.remove(u.id);
        return new Result("Conversation", thread(c, u, true));
    }

    Result deleteChannels(User u, JsonObject body) {
        int n = 0;
        if (body.get("channel_id") instanceof JsonArray ids)
            for (JsonElement e : ids) for (Channel c : channels)
                if (c.channelId.equals(e.getAsString()) && (c.created == u || c.joined == u) && c.hiddenFor.add(u.id)) n++;
        if (n == 0) throw new Rejected("No conversation was deleted.");
        return new Result(n + " conversation(s) deleted.", null);
    }

    // ---------------------------------------------------------------- destinations

    Result destinations(User viewer, int typeId, int page, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : properties) if (hasType(p, typeId)) list.add(p);
        list.sort(order);
        return new Result("Destinations", page(list, page, 12, p -> destination(p, viewer)));
    }

    Comparator<JsonObject> byRating() {
        return Comparator.comparingDouble((JsonObject p) -> rating(id(p)) == null ? 0 : Double.parseDouble(rating(id(p))))
                .thenComparingLong(p -> bookings.stream().filter(b -> b.property == p).count()).reversed();
    }

    static Comparator<JsonObject> byNewest() {
        return Comparator.comparing((JsonObject p) -> str(p, "created_at")).reversed();
    }

    Result favourite(User u, JsonObject body) {
        if (num(body, "user_id", u.id) != u.id) throw new Rejected("You can only change your own favourites.");
        int pid = id(property(num(body, "property_id", -1)));
        if (num(body, "is_like", 0) == 1) {
            u.favourites.add(pid);
            return new Result("Added to favourites.", new JsonPrimitive("liked"));
        }
        u.favourites.remove(pid);
        return new Result("Removed from favourites.", new JsonPrimitive("unliked"));
    }

    Result favourites(User u, int typeId, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (int pid : u.favourites) { JsonObject p = property(pid); if (hasType(p, typeId)) list.add(0, p); }
        return new Result("Favourites", page(list, page, 12, p -> destination(p, u)));
    }

    static double distanceKm(JsonObject p, double lat1, double lng1) {
        double lat2 = p.get("location_lat").getAsDouble(), lng2 = p.get("location_lng").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static boolean hasAll(JsonObject p, String key, String ids) {
        Set<Integer> have = new HashSet<>();
        for (JsonElement e : p.getAsJsonArray(key)) have.add(e.getAsInt());
        for (String s : list(ids)) if (!have.contains(toInt(s, -1))) return false;
        return true;
    }

    Result search(Map<String, String> q) {
        Double lat = toDouble(q.get("lat")), lng = toDouble(q.get("lng"));
        int radius = toInt(q.get("radius"), 0), type = toInt(q.get("property-type"), -1);
        LocalDate in = date(String.valueOf(q.get("checkIn"))), out = date(String.valueOf(q.get("checkOut")));
        String[] price = String.valueOf(q.get("price_filter")).split(";");
        Double min = price.length == 2 ? toDouble(price[0]) : null, max = price.length == 2 ? toDouble(price[1]) : null;
        String address = q.getOrDefault("address", "").trim().toLowerCase();
        Predicate<JsonObject> keep = p -> hasType(p, type)
                && (min == null || p.get("base_price").getAsDouble() >= min)
                && (max == null || p.get("base_price").getAsDouble() <= max)
                && hasAll(p, "campsite_amenities", q.get("property-campsite-amenity"))
                && hasAll(p, "caravan_amenities", q.get("property-caravan-amenity"))
                && hasAll(p, "motor_home_amenities", q.get("property-motor-home-amenity"))
                && hasAll(p, "land_types", q.get("property-land-type"))
                && hasAll(p, "activities", q.get("property-activities"))
                && (in == null || out == null || !in.isBefore(out) || freeSite(p, in, out) != null);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : properties) {
            if (!keep.test(p)) continue;
            if (lat != null && lng != null) {
                if (radius > 0 && radius < 1000 && distanceKm(p, lat, lng) > radius) continue;
            } else if (!address.isEmpty() && !address.equals("null")) {
                String where = (str(p, "post_title") + " " + str(p, "location_address") + " "
                        + str(p, "location_state")).toLowerCase();
                if (!where.contains(address) && !address.contains(str(p, "location_city").toLowerCase())) continue;
            }
            list.add(p);
        }
        if (lat != null && lng != null)
            list.sort(Comparator.comparingDouble(p -> distanceKm(p, lat, lng)));
        else list.sort(byRating());
        int number = toInt(q.get("number"), 10);
        return new Result("Search results", page(list, toInt(q.get("page"), 1), number > 0 ? number : 10, p -> destination(p, null)));
    }

    Result filters() {
        JsonArray filters = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("filters")) {
            JsonObject f = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("title", str(f, "title"));
            o.addProperty("name", str(f, "name"));
            o.add("list", seed.getAsJsonObject("terms").get(str(f, "terms")));
            filters.add(o);
        }
        double min = Double.MAX_VALUE, max = 0;
        for (JsonObject p : properties) {
            min = Math.min(min, p.get("base_price").getAsDouble());
            max = Math.max(max, p.get("base_price").getAsDouble());
        }
        JsonObject range = new JsonObject();
        range.addProperty("min", (int) Math.floor(min));
        range.addProperty("max", (int) Math.ceil(max));
        JsonArray price = new JsonArray();
        price.add(range);
        JsonObject data = new JsonObject();
        data.add("filters", filters);
        data.add("price", price);
        return new Result("Filters", data);
    }

    // ---------------------------------------------------------------- accounts

    Session openSession(User u) {
        Session s = new Session(randomHex(20), randomHex(16), u);
        sessions.put(s.token(), s);
        return s;
    }

    static void checkPassword(String password, String confirmation) {
        if (password == null || password.length() < 6) throw new Rejected("The password must be at least 6 characters.");
        if (!password.equals(confirmation)) throw new Rejected("The password confirmation does not match.");
    }

    Session register(JsonObject body) {
        String first = require(str(body, "first_name"), "The first name is required.");
        String last = require(str(body, "last_name"), "The last name is required.");
        String email = require(str(body, "email"), "The email is required.");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Rejected("The email must be a valid email address.");
        if (userByEmail(email) != null) throw new Rejected("The email has already been taken.");
        checkPassword(str(body, "password"), str(body, "password_confirmation"));
        User u = newCustomer(email, first, last);
        u.password = str(body, "password");
        return openSession(u);
    }

    User newCustomer(String email, String first, String last) {
        User u = new User();
        u.id = ++nextUserId;
        u.email = email;
        u.firstName = first;
        u.lastName = last;
        u.customer = true;
        users.put(u.id, u);
        notify(u, "activity", "Welcome, <b>" + first + "</b>! Your account has been created.");
        return u;
    }

    Session login(JsonObject body) {
        User u = userByEmail(String.valueOf(str(body, "email")));
        if (u == null || u.password == null || !u.password.equals(str(body, "password")))
            throw new Rejected("These credentials do not match our records.");
        return openSession(u);
    }

    Session socialLogin(JsonObject body) {
        String email = require(str(body, "email"), "The email is required.");
        User u = userByEmail(email);
        if (u == null) u = newCustomer(email, require(str(body, "first_name"), "The first name is required."),
                blank(str(body, "last_name")) ? "" : str(body, "last_name"));
        return openSession(u);
    }

    Result approve(Session s, JsonObject body) {
        if (num(body, "user_id", -1) != s.user().id) throw new Rejected("This token does not belong to that user.");
        s.user().mobile = require(str(body, "mobile"), "The mobile number is required.");
        s.user().activated = true;
        return new Result("Your account has been activated.", userJson(s.user(), s.token()));
    }

    Result resetPassword(JsonObject body) {
        User u = userByEmail(String.valueOf(str(body, "email")));
        if (u == null || u.password == null) throw new Rejected("We can't find a user with that email address.");
        return new Result("We have emailed your password reset link to " + u.email + ".", null);
    }

    Result changePassword(User u, JsonObject body) {
        if (u.password == null || !u.password.equals(str(body, "old_password"))) throw new Rejected("The old password is incorrect.");
        checkPassword(str(body, "password"), str(body, "password_confirmation"));
        u.password = str(body, "password");
        return new Result("Your password has been changed.", null);
    }

    Result updateProfile(Session s, String first, String last, String mobile, String fileName, int fileSize) {
        User u = s.user();
        u.firstName = require(first, "The first name is required.");
        u.lastName = require(last, "The last name is required.");
        u.mobile = require(mobile, "The mobile number is required.");
        if (fileName != null && fileSize > 0) {
            String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
            u.avatar = "uploads/avatars/user-" + u.id + "-" + randomHex(4) + ext;
        }
        return new Result("Profile updated.", userJson(u, s.token()));
    }

    Result preload(Session s) {
        User u = s.user();
        JsonObject o = userJson(u, s.token());
        JsonObject d = u.details;
        o.addProperty("firstName", d != null ? str(d, "firstName") : u.firstName);
        o.addProperty("lastName", d != null ? str(d, "lastName") : u.lastName);
        o.addProperty("phone", d != null ? str(d, "phone") : u.mobile);
        if (d != null) {
            o.addProperty("email", str(d, "email"));
            for (String key : new String[]{"address", "city", "postCode", "country"}) o.addProperty(key, str(d, key));
        }
        return new Result("Customer details", o);
    }

    Result notifications(User u, int page) {
        return new Result("Notifications", page(u.notes, page, 12, n -> {
            JsonObject o = new JsonObject();
            o.addProperty("title", n.title());
            o.addProperty("type", n.type());
            o.addProperty("created_at", n.createdAt());
            return o;
        }));
    }

    Result gateways() {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("payment_gateways")) {
            JsonObject g = e.getAsJsonObject(), o = new JsonObject();
            for (String key : new String[]{"id", "name", "logo", "description"}) o.addProperty(key, str(g, key));
            out.add(o);
        }
        return new Result("Payment gateways", out);
    }

    Result gateway(String name) {
        for (JsonElement e : seed.getAsJsonArray("payment_gateways")) {
            JsonObject g = e.getAsJsonObject();
            if (!str(g, "id").equalsIgnoreCase(name) || !g.has("client_id")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("name", str(g, "id"));
            o.addProperty("client_id", str(g, "client_id"));
            o.addProperty("client_secret", str(g, "client_secret"));
            JsonArray out = new JsonArray();
            out.add(o);
            return new Result("Payment gateway", out);
        }
        throw new Rejected("Payment gateway not found.");
    }
}
