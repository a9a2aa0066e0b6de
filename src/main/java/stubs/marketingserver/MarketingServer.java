/*
 * Stand-in for the marketing SDK's server (com.obvora: PulsateRequestManager's base URL
 * https://backend.example), which cannot be had. It answers the routes of the SDK's
 * PulsateUserApiInterface and PulsateInboxApiInterface that the app's start-up, login and home
 * page reach, with the fields of the SDK's DTOs:
 *   POST session/start   (PulsateStartSessionBody -> PulsateStartSessionDTO)
 *   POST session/end     (PulsateUpdateDataBody), GET session/data?lat&lng (PulsateGetDataDTO)
 *   POST user/update     (PulsateUpdateDataBody), POST user/logout (no fields)
 *   POST user/push_preferences {opt_out}, POST user/location_settings {location_enabled}
 *   GET  inbox?page      (PulsateFeedDTO)
 * A device is known by the guid the SDK sends (device_guid in a body, else the X-Device-Guid
 * header); a session start names the device's user (the alias), every other route acts for the
 * device's user and answers 401 when the device has none. Rules: a device has at most one open
 * session (a start ends the one before; session end and logout end it, logout also lets the user
 * go from the device); a user update applies the profile fields, sets attributes ("update") and
 * counts counters ("increment"/"decrement"), and keeps the actions sent; the inbox lists the
 * campaigns newest first, a page of pageSize items, unread unless the user read them.
 * State is kept in memory, seeded from marketing-data.json beside this file (invented: the
 * geofence and beacon of a branch, the user jdoe, three inbox cards). Plain JDK HTTP server on
 * the loopback address; not part of the app: the start run and the tests start it on a free port
 * and answer the SDK's https host from it through a proxy; `main` runs it on its own.
 */
package stubs.marketingserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import stubs.familyserver.FamilyServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class MarketingServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String[] PROFILE = {"first_name", "last_name", "email", "phone", "age", "gender", "privacy"};
    private static final List<String> DEVICE_ROUTES = List.of("POST session/end", "GET session/data", "POST user/update",
            "POST user/logout", "POST user/push_preferences", "POST user/location_settings", "GET inbox");

    /** The live data: the seed's sections, the devices and the sessions, changed by the requests. */
    public final JsonObject data;
    private final HttpServer http;
    private long nextId = 1000;

    private MarketingServer(int port) throws IOException {
        try (InputStream in = MarketingServer.class.getResourceAsStream("marketing-data.json")) {
            if (in == null) {
                throw new IOException("marketing-data.json is not on the class path");
            }
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        data.add("devices", new JsonObject());
        data.add("sessions", new JsonArray());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "marketing-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
    }

    /** Starts the server on the port (0: a free one) of this machine's loopback address. */
    public static MarketingServer start(int port) throws IOException {
        MarketingServer server = new MarketingServer(port);
        server.http.start();
        return server;
    }

    /** The server's address, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The sessions started for the alias, oldest first (each with started_at, ended_at). */
    public synchronized List<JsonObject> sessions(String alias) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("sessions")) {
            if (e.getAsJsonObject().get("alias").getAsString().equals(alias)) {
                out.add(e.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status;
        String body;
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject json = request.isBlank() ? new JsonObject() : JsonParser.parseString(request).getAsJsonObject();
            Object answer;
            synchronized (this) {
                answer = answer(exchange.getRequestMethod() + " " + path, FamilyServer.query(exchange.getRequestURI().getRawQuery()),
                        json, exchange.getRequestHeaders().getFirst("X-Device-Guid"));
            }
            status = answer == null ? 404 : answer instanceof Integer ? (Integer) answer : 200;
            body = answer == null ? error("No such resource: /" + path)
                    : answer instanceof Integer ? error(status == 401 ? "No user on this device" : "Bad request") : GSON.toJson(answer);
        } catch (RuntimeException e) {
            status = 400;
            body = error(String.valueOf(e.getMessage()));
        }
        String query = exchange.getRequestURI().getRawQuery();
        System.out.println("[marketing] " + exchange.getRequestMethod() + " /" + path + (query == null ? "" : "?" + query) + " -> " + status);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return GSON.toJson(o);
    }

    /** The reply body, a bare status (Integer), or null for an unknown route. */
    private Object answer(String route, Map<String, String> query, JsonObject body, String headerGuid) {
        String guid = body.has("device_guid") ? body.get("device_guid").getAsString() : headerGuid;
        if (route.equals("POST session/start")) {
            return startSession(guid, body);
        }
        if (!DEVICE_ROUTES.contains(route)) {
            return null;
        }
        JsonObject device = guid == null ? null : data.getAsJsonObject("devices").getAsJsonObject(guid);
        JsonObject user = device == null || device.get("alias").isJsonNull() ? null : user(device.get("alias").getAsString());
        if (user == null) {
            return 401;
        }
        switch (route) {
            case "POST session/end": {
                apply(user, body);
                JsonObject ended = endSession(guid);
                return ended == null ? new JsonObject() : ended;
            }
            case "GET session/data":
                device.addProperty("lat", Double.parseDouble(query.get("lat")));
                device.addProperty("lng", Double.parseDouble(query.get("lng")));
                return sessionData(user);
            case "POST user/update":
                apply(user, body);
                return profile(device.get("alias").getAsString(), user);
            case "POST user/logout": {
                JsonObject ended = endSession(guid);
                device.add("alias", JsonNull.INSTANCE);
                return ended == null ? new JsonObject() : ended;
            }
            case "POST user/push_preferences":
                user.addProperty("push_opt_out", body.get("opt_out").getAsBoolean());
                return profile(device.get("alias").getAsString(), user);
            case "POST user/location_settings":
                user.addProperty("location_enabled", body.get("location_enabled").getAsBoolean());
                return profile(device.get("alias").getAsString(), user);
            default:
                return inbox(user, Integer.parseInt(query.getOrDefault("page", "1")));
        }
    }

    /** The user of the alias, made with the defaults the first time it is named. */
    private JsonObject user(String alias) {
        JsonObject users = data.getAsJsonObject("users");
        if (!users.has(alias)) {
            JsonObject user = new JsonObject();
            user.addProperty("push_opt_out", false);
            user.add("read", new JsonArray());
            users.add(alias, user);
        }
        return users.getAsJsonObject(alias);
    }

    private Object startSession(String guid, JsonObject body) {
        String alias = body.has("alias") ? body.get("alias").getAsString() : "";
        if (guid == null || alias.isEmpty()) {
            return 400;
        }
        endSession(guid);
        JsonObject user = user(alias);
        user.addProperty("in_app_opted_in", body.get("opted_in").getAsBoolean());
        JsonObject device = body.has("device") ? body.getAsJsonObject("device").deepCopy() : new JsonObject();
        device.addProperty("alias", alias);
        device.add("lat", body.get("lat"));
        device.add("lng", body.get("lng"));
        data.getAsJsonObject("devices").add(guid, device);
        JsonObject session = new JsonObject();
        session.addProperty("id", "ses-" + (++nextId));
        session.addProperty("alias", alias);
        session.addProperty("device_guid", guid);
        session.addProperty("started_at", Instant.now().toString());
        session.add("ended_at", JsonNull.INSTANCE);
        data.getAsJsonArray("sessions").add(session);
        return sessionData(user);
    }

    /** Ends the device's open session; the ended session, or null when none was open. */
    private JsonObject endSession(String guid) {
        for (JsonElement e : data.getAsJsonArray("sessions")) {
            JsonObject session = e.getAsJsonObject();
            if (session.get("device_guid").getAsString().equals(guid) && session.get("ended_at").isJsonNull()) {
                session.addProperty("ended_at", Instant.now().toString());
                return session.deepCopy();
            }
        }
        return null;
    }

    /** What a session start and a data request give: the user's push choice and avatar, the places. */
    private JsonObject sessionData(JsonObject user) {
        JsonObject reply = new JsonObject();
        reply.add("opted_out_of_push", user.get("push_opt_out"));
        reply.add("avatar_url", user.has("avatar_url") ? user.get("avatar_url") : JsonNull.INSTANCE);
        reply.add("geofences", data.get("geofences"));
        reply.add("beacons", data.get("beacons"));
        reply.add("in_app_notification", JsonNull.INSTANCE);
        return reply;
    }

    /** A user update's profile fields, attribute and counter changes, and actions. */
    private static void apply(JsonObject user, JsonObject body) {
        JsonObject sent = body.has("user") ? body.getAsJsonObject("user") : new JsonObject();
        for (String field : PROFILE) {
            if (sent.has(field)) {
                user.add(field, sent.get(field));
            }
        }
        if (!user.has("attributes")) {
            user.add("attributes", new JsonObject());
            user.add("actions", new JsonArray());
        }
        JsonObject attributes = user.getAsJsonObject("attributes");
        for (JsonElement e : body.has("data") ? body.getAsJsonArray("data") : new JsonArray()) {
            JsonObject update = e.getAsJsonObject();
            String name = update.get("name").getAsString();
            String type = update.get("type").getAsString();
            if (type.equals("update")) {
                attributes.add(name, update.get("value"));
            } else {
                long now = attributes.has(name) ? attributes.get(name).getAsLong() : 0L;
                long by = Long.parseLong(update.get("value").getAsString());
                attributes.addProperty(name, type.equals("decrement") ? now - by : now + by);
            }
        }
        for (JsonElement e : body.has("actions") ? body.getAsJsonArray("actions") : new JsonArray()) {
            user.getAsJsonArray("actions").add(e);
        }
    }

    private static JsonObject profile(String alias, JsonObject user) {
        JsonObject reply = user.deepCopy();
        reply.addProperty("alias", alias);
        return reply;
    }

    /** One page of the inbox, newest first, with the user's unread count over all of it. */
    private JsonObject inbox(JsonObject user, int page) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("inbox")) {
            items.add(e.getAsJsonObject());
        }
        items.sort(Comparator.comparing((JsonObject o) -> o.get("created_at").getAsString()).reversed());
        JsonArray read = user.getAsJsonArray("read");
        int size = data.get("pageSize").getAsInt();
        JsonArray feed = new JsonArray();
        int unread = 0;
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).deepCopy();
            item.addProperty("unread", !read.contains(item.get("guid")));
            unread += item.get("unread").getAsBoolean() ? 1 : 0;
            if (i >= (page - 1) * size && i < page * size) {
                feed.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("feed", feed);
        reply.addProperty("unread_count", unread);
        return reply;
    }

    /** Runs the server on its own: port from the first argument (default 8091). */
    public static void main(String[] args) throws Exception {
        MarketingServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("Marketing server stand-in on " + server.url());
        Thread.currentThread().join();
    }
}
