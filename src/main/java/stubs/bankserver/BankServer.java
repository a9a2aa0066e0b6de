/*
 * Stand-in for the bank's servers (the REST API on the app's `base_url` setting, the gateway
 * requests of NetworkService/LoginService, P2P, mobile cash and the deposit framework's
 * server), which cannot be had. Plain JDK HTTP server, state kept in memory and seeded from
 * bank-data.json beside this file. Not part of the app: the start run and the tests start it on a
 * free port of this machine and point the app's settings at it; `main` runs it on its own.
 */
package stubs.bankserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BankServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Answers one request. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean open;
        final Handler handler;

        Route(String method, Pattern path, boolean open, Handler handler) {
            this.method = method;
            this.path = path;
            this.open = open;
            this.handler = handler;
        }
    }

    /** One request: method, path (no leading slash), its matched groups, query, headers, body. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;
        /** The signed-in user name, for a route that needs the token. */
        public final String user;
        private final Matcher match;
        private final HttpExchange exchange;

        Call(HttpExchange exchange, String path, Matcher match, String body, String user) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.match = match;
            this.body = body;
            this.user = user;
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
        }

        /** The path's n-th group of the route's pattern. */
        public String group(int n) {
            return match.group(n);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The body as a JSON object (an empty one when there is none). */
        public JsonObject json() {
            if (body == null || body.isBlank()) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public String query(String name) {
            return query.get(name);
        }
    }

    /** A reply: status, body and headers. Each reply carries is_Valid_Response: true. */
    public static final class Reply {
        public final int status;
        public final byte[] body;
        public final String type;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        public static Reply json(Object value) {
            return status(200, value);
        }

        public static Reply status(int status, Object value) {
            String text = value == null ? "" : value instanceof String ? (String) value : GSON.toJson(value);
            return new Reply(status, text.getBytes(StandardCharsets.UTF_8), "application/json");
        }

        /** A refusal in the shape the app's error parsing reads: code and message. */
        public static Reply error(int status, String code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("message", message);
            return status(status, o);
        }

        public static Reply noContent() {
            return new Reply(204, new byte[0], null);
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    public final BankState state;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    private BankServer(int port) throws IOException {
        state = BankState.seeded();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "bank-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        // Each part of the server registers its routes here.
        LoginRoutes.register(this);
        CardRoutes.register(this);
        LoginStepRoutes.register(this);
        PayRoutes.register(this);
        ConfigRoutes.register(this);
        AccountRoutes.register(this);
        MoneyRoutes.register(this);
        BusinessRoutes.register(this);
        DepositRoutes.register(this);
    }

    /** Starts the server on the port (0: a free one) of this machine's loopback address. */
    public static BankServer start(int port) throws IOException {
        BankServer server = new BankServer(port);
        server.http.start();
        return server;
    }

    /** The server's address, ending in a slash: what the app's base_url setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a route: method, path pattern (whole path, no leading slash), open (no token needed). */
    public void route(String method, String pathPattern, boolean open, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathPattern), open, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply = dispatch(exchange, path, body);
            System.out.println("[bank] " + exchange.getRequestMethod() + " /" + path + " -> " + reply.status);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "SERVER_ERROR", String.valueOf(e.getMessage()));
        }
        exchange.getResponseHeaders().set("is_Valid_Response", "true");
        if (reply.type != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.type);
        }
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        boolean empty = reply.status == 204 || reply.body.length == 0;
        exchange.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange, String path, String body) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) {
                continue;
            }
            String user = state.userForToken(tokenOf(exchange));
            if (!route.open && user == null) {
                return Reply.error(401, "UNAUTHORIZED", "Your session has ended. Please log in again.");
            }
            return route.handler.handle(new Call(exchange, path, m, body, user));
        }
        return pathKnown ? Reply.error(405, "METHOD", "Method not allowed")
                : Reply.error(404, "NOT_FOUND", "No such resource: /" + path);
    }

    /** The token a request carries: the Authorization header's value, with or without "Bearer ". */
    private static String tokenOf(HttpExchange exchange) {
        String value = exchange.getRequestHeaders().getFirst("Authorization");
        return value == null ? null : value.replaceFirst("(?i)^Bearer\\s+", "").trim();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Runs the server on its own: port from the first argument (default 8080). */
    public static void main(String[] args) throws Exception {
        BankServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Bank server stand-in on " + server.url());
        Thread.currentThread().join();
    }
}
