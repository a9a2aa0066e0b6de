/*
 * Stand-in for the family SDK's servers (me.greenlight: the partner API, the tech-io platform and
 * the legacy API, in GreenlightSDKEnvironment and GreenlightApiUrlMapper), which cannot be had.
 * It answers what the SDK's code sends from the banking app's family menu item, with the fields
 * the SDK reads:
 *   legacy   GET user, GET user/{id}/avatar
 *   partner  GET families/{familyUid}?fields=children.recentActivity,children.balances,children.cardDetails
 *   tech-io  GET v1/partner-enablement-bff/partner-sdk/referrals,
 *            GET/POST v1/money-movement-bff/transfer, GET v1/money-movement-bff/instant-funds,
 *            POST v1/observability/logs, POST learn/graphql (see LearnGraphQL)
 * A path may carry its host's base path (api/v1/, hpp/api/v1/) or not (the SDK's LocalHost
 * environment). A request without Authorization is refused with 401, which makes the SDK fetch
 * its token and ask again. The family is kept in memory (FamilyState), seeded from
 * family-data.json beside this file. Plain JDK HTTP server on the loopback address; not part of
 * the app: the start run and the tests start it on a free port and answer the SDK's https hosts
 * from it through a proxy; `main` runs it on its own.
 */
package stubs.familyserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the family SDK's HTTP calls from one FamilyState. The constructor seeds the state and
 * binds the socket, and start opens it. serve checks the token and hands the request to answer,
 * which routes by method and path to a builder that returns JSON. Every read or change of the
 * state goes under the state's lock, either a synchronized block here or in LearnGraphQL, or one
 * of FamilyState's synchronized methods, so requests on different handler threads see whole
 * updates.
 */
public final class FamilyServer {
    /**
     * serializeNulls keeps JSON null members in the replies. A field copied from the seed data
     * that is missing or null still appears as null instead of being dropped from the object.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /**
     * These patterns are matched with matches() against the whole path after its leading slashes
     * are stripped. The base path is optional, so "api/v1/user/7/avatar" and "user/7/avatar" both
     * give group 7, while "v2/user" matches none of them.
     */
    private static final Pattern USER = Pattern.compile("(?:api/v1/)?user");
    private static final Pattern AVATAR = Pattern.compile("(?:api/v1/)?user/(\\d+)/avatar");
    private static final Pattern FAMILY = Pattern.compile("(?:hpp/api/v1/)?families/([^/]*)");

    /**
     * Public so that code outside the server can read and change the same family that the replies
     * are built from.
     */
    public final FamilyState state;
    private final LearnGraphQL learn;
    /**
     * Gets the token with the scheme already stripped and never sees an empty one. main passes a
     * check that accepts everything.
     */
    private final Predicate<String> acceptsToken;
    private final HttpServer http;

    private FamilyServer(int port, Predicate<String> acceptsToken) throws IOException {
        state = FamilyState.seeded();
        learn = new LearnGraphQL(state);
        this.acceptsToken = acceptsToken;
        // Bound to the loopback address only, so other hosts cannot connect. A backlog of 0 lets
        // the system pick its default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Handler threads are daemons, so they do not keep the JVM alive once the caller is done
        // with the server; main has to block on its own for that reason.
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "family-server");
            t.setDaemon(true);
            return t;
        }));
        // One context on "/" catches every path; all routing happens in answer.
        http.createContext("/", this::serve);
    }

    /**
     * Starts the server on the port (0: a free one) of this machine's loopback address; a request
     * counts as signed in when its Authorization token passes the check.
     */
    public static FamilyServer start(int port, Predicate<String> acceptsToken) throws IOException {
        // The constructor only binds the socket; start is what begins accepting requests.
        FamilyServer server = new FamilyServer(port, acceptsToken);
        server.http.start();
        return server;
    }

    /** The server's address, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        // A delay of 0 means exchanges still in progress are not waited for.
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status;
        String body;
        try {
            // Leading slashes are removed so that "/user" and "//user" both become "user", the
            // form the patterns and the switch keys expect.
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            // Strips a "Bearer" scheme in any letter case, for example "bearer abc " becomes
            // "abc". A missing header becomes empty and is refused before the check is asked.
            token = token == null ? "" : token.replaceFirst("(?i)^Bearer\\s+", "").trim();
            if (token.isEmpty() || !acceptsToken.test(token)) {
                status = 401;
                body = error("Unauthorized");
            } else {
                // The body is read as UTF-8 for every method, GET included, but only the POST
                // handlers parse it.
                String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Object answer = answer(exchange.getRequestMethod(), path, query(exchange.getRequestURI().getRawQuery()), request);
                // answer has three kinds of result. null gives 404 with a message, and an Integer
                // gives that status with an empty body (the log endpoint's 204, the 405 for other
                // methods). Any other value gives 200 with the element as JSON, so a REJECTED
                // transfer or a GraphQL error still goes out as 200.
                status = answer == null ? 404 : answer instanceof Integer ? (Integer) answer : 200;
                body = answer == null ? error("No such resource: /" + path)
                        : answer instanceof Integer ? "" : GSON.toJson(answer);
            }
            System.out.println("[family] " + exchange.getRequestMethod() + " /" + path + " -> " + status);
        } catch (Exception e) {
            e.printStackTrace();
            // IllegalArgumentException gives 400. It covers the NumberFormatException of a bad id
            // or amount and the handlers' own refusals, such as an unknown transfer intent or
            // lesson. Other exceptions give 500. The message may be null, hence String.valueOf.
            status = e instanceof IllegalArgumentException ? 400 : 500;
            body = error(String.valueOf(e.getMessage()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // sendResponseHeaders takes -1 for "no body". A 204 must not carry one, and the empty body
        // of an Integer answer is sent the same way, although Content-Type is still set.
        boolean empty = status == 204 || bytes.length == 0;
        exchange.sendResponseHeaders(status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        // Closing ends the exchange in both branches, including the -1 case where no body stream
        // was opened.
        exchange.close();
    }

    /**
     * 401, 404 and exception replies all share this {"message": ...} shape.
     */
    private static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return GSON.toJson(o);
    }

    /** The reply body (a JSON element), a bare status (Integer), or null for an unknown path. */
    private Object answer(String method, String path, Map<String, String> query, String body) {
        // Matching order: first the GET-only patterns, then the exact "METHOD path" keys of the
        // switch.
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        Matcher m;
        if (get && USER.matcher(path).matches()) {
            JsonObject reply = new JsonObject();
            reply.add("user", user());
            return reply;
        }
        // The assignment inside the condition keeps the matcher so that group(1) can be read. The
        // pattern allows digits only, and an id with no child gives null, which becomes 404.
        if (get && (m = AVATAR.matcher(path)).matches()) {
            JsonObject child = state.child(Integer.parseInt(m.group(1)));
            if (child == null) {
                return null;
            }
            JsonObject reply = new JsonObject();
            reply.add("signed_request", child.get("avatar"));
            return reply;
        }
        if (get && (m = FAMILY.matcher(path)).matches()) {
            // The uid is percent-decoded before the compare. A different uid gives 404 rather than
            // an empty family, and a missing fields parameter gives the family without any
            // optional child fields.
            String uid = URLDecoder.decode(m.group(1), StandardCharsets.UTF_8);
            return uid.equals(state.familyUid()) ? family(query.getOrDefault("fields", "")) : null;
        }
        // The tech-io keys carry no base path, so these paths match only when the request has
        // none.
        switch (method + " " + path) {
            case "GET v1/partner-enablement-bff/partner-sdk/referrals":
                return referrals();
            case "GET v1/money-movement-bff/transfer":
                return transferSummary(query.get("intent"), query.get("target_user_id"));
            case "POST v1/money-movement-bff/transfer":
                return transfer(JsonParser.parseString(body).getAsJsonObject());
            case "GET v1/money-movement-bff/instant-funds":
                // A non-numeric amount makes BigDecimal throw NumberFormatException, which serve
                // turns into 400.
                return instantFunds(new BigDecimal(query.get("amount")));
            case "POST v1/observability/logs":
                state.log(JsonParser.parseString(body).getAsJsonObject());
                // The entry is kept in the state's log list, and the reply is a bare 204 with no
                // body.
                return 204;
            case "POST learn/graphql":
                return learn.answer(JsonParser.parseString(body).getAsJsonObject());
            default:
                // An unknown path under GET or POST gives 404. Any other method gives 405 for
                // every path, because the patterns above apply to GET only.
                return get || post ? null : 405;
        }
    }

    /**
     * The name object shape shared by the parent and the children in the partner family reply.
     */
    private static JsonObject name(JsonObject person) {
        JsonObject name = new JsonObject();
        name.add("firstName", person.get("firstName"));
        name.add("lastName", person.get("lastName"));
        return name;
    }

    /** The signed-in parent as the legacy API describes a user, with the children. */
    private JsonObject user() {
        // Holding the lock over the whole build keeps parent and children from one moment.
        // FamilyState's methods lock the same object, and Java locks are reentrant, so calling
        // them here does not block.
        synchronized (state) {
            JsonObject parent = state.parent();
            // legacyUser renames the seed's camelCase fields to the legacy API's snake_case names
            // and adds role and family_uid. Only the parent also gets the contact fields below.
            JsonObject user = legacyUser(parent, "parent");
            user.add("email", parent.get("email"));
            user.add("legal_first_name", parent.get("legalFirstName"));
            user.add("phone_number", parent.get("phone"));
            user.add("username", parent.get("username"));
            JsonArray children = new JsonArray();
            for (JsonElement e : state.children()) {
                children.add(legacyUser(e.getAsJsonObject(), "child"));
            }
            user.add("children", children);
            return user;
        }
    }

    private JsonObject legacyUser(JsonObject person, String role) {
        JsonObject user = new JsonObject();
        user.add("id", person.get("id"));
        user.addProperty("role", role);
        user.add("first_name", person.get("firstName"));
        user.add("last_name", person.get("lastName"));
        user.addProperty("family_uid", state.familyUid());
        user.add("dob", person.get("dob"));
        user.add("gender", person.get("gender"));
        user.add("created_at", person.get("createdAt"));
        user.add("updated_at", person.get("updatedAt"));
        return user;
    }

    private static JsonObject balance(String type, String name, BigDecimal amount) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.addProperty("balance", amount);
        return o;
    }

    /** The family with the children's fields that the request names. */
    private JsonObject family(String fields) {
        // The fields value is split on commas and each entry matched whole. For example
        // "children.balances,children.cardDetails" adds balances and cardDetails but not
        // recentActivity. Each child always gets id and name, and the parent always gets id, role,
        // phone and name.
        List<String> wanted = Arrays.asList(fields.split(","));
        synchronized (state) {
            JsonObject parent = state.parent();
            JsonObject p = new JsonObject();
            p.add("id", parent.get("id"));
            p.addProperty("role", "PARENT");
            p.add("phone", parent.get("phone"));
            p.add("name", name(parent));
            JsonArray parents = new JsonArray();
            parents.add(p);
            JsonArray children = new JsonArray();
            for (JsonElement e : state.children()) {
                JsonObject child = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.add("id", child.get("id"));
                c.add("name", name(child));
                if (wanted.contains("children.recentActivity")) {
                    JsonArray rows = new JsonArray();
                    // Each seed row's date is sent twice, as transactionDate and as date. The
                    // other fields are renamed to the names the SDK reads.
                    for (JsonElement r : child.getAsJsonArray("recentActivity")) {
                        JsonObject row = r.getAsJsonObject();
                        JsonObject t = new JsonObject();
                        t.add("id", row.get("id"));
                        t.add("message", row.get("message"));
                        t.add("transactionDate", row.get("date"));
                        t.add("date", row.get("date"));
                        t.add("amount", row.get("amount"));
                        t.add("store_name", row.get("storeName"));
                        t.add("status", row.get("status"));
                        t.add("transaction_type", row.get("type"));
                        t.add("is_debit", row.get("debit"));
                        rows.add(t);
                    }
                    c.add("recentActivity", rows);
                }
                if (wanted.contains("children.balances")) {
                    JsonObject b = child.getAsJsonObject("balances");
                    // money rounds each balance to two places with HALF_UP before the sum. For
                    // example spend 10.5, save 2 and give 0.255 become 10.50 + 2.00 + 0.26, so
                    // totalBalance is 12.76.
                    BigDecimal spend = FamilyState.money(b, "spend");
                    BigDecimal save = FamilyState.money(b, "save");
                    BigDecimal give = FamilyState.money(b, "give");
                    JsonObject balances = new JsonObject();
                    balances.addProperty("totalBalance", spend.add(save).add(give));
                    balances.add("spend", balance("SPEND", "Spending", spend));
                    balances.add("save", balance("SAVE", "Savings", save));
                    balances.add("give", balance("GIVE", "Giving", give));
                    c.add("balances", balances);
                }
                if (wanted.contains("children.cardDetails")) {
                    // The seed's card object is passed through unchanged.
                    c.add("cardDetails", child.get("card"));
                }
                children.add(c);
            }
            JsonObject family = new JsonObject();
            family.addProperty("id", state.familyUid());
            family.add("parents", parents);
            family.add("children", children);
            return family;
        }
    }

    private JsonObject referrals() {
        synchronized (state) {
            // The referral section's fields are renamed to the partner names. The enabled flag and
            // the sharing text sit at the top level of the reply rather than inside
            // partnerReferral.
            JsonObject r = state.data.getAsJsonObject("referral");
            JsonObject partner = new JsonObject();
            partner.add("referralTitle", r.get("title"));
            partner.add("referralText", r.get("text"));
            partner.add("referralCtaText", r.get("cta"));
            partner.add("referralBodyLogo", r.get("bodyLogo"));
            partner.add("referralHeaderLogo", r.get("headerLogo"));
            JsonObject reply = new JsonObject();
            reply.add("isPartnerReferralEnabled", r.get("enabled"));
            reply.add("partnerReferral", partner);
            reply.add("sharingText", r.get("sharingText"));
            return reply;
        }
    }

    private static JsonObject amount(BigDecimal value) {
        JsonObject a = new JsonObject();
        a.addProperty("currency_code", "USD");
        a.addProperty("value", value);
        return a;
    }

    /**
     * The same title and subtitle appear on both the summary and the selection screen. external is
     * true for funding accounts and false for children.
     */
    private static JsonObject account(String id, String type, String title, String subtitle, BigDecimal balance, boolean external) {
        JsonObject summary = new JsonObject();
        summary.addProperty("title", title);
        summary.addProperty("description", subtitle);
        JsonObject selection = new JsonObject();
        selection.addProperty("title", title);
        selection.addProperty("subtitle", subtitle);
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("type", type);
        a.add("summary_screen", summary);
        a.add("selection_screen", selection);
        a.addProperty("selectable", true);
        a.addProperty("external", external);
        a.add("balance", amount(balance));
        return a;
    }

    private static JsonObject section(String title, JsonArray items) {
        JsonObject s = new JsonObject();
        s.addProperty("title", title);
        s.add("items", items);
        return s;
    }

    /** The transfer screen: the parent's funding accounts to the children (one chosen by target_user_id). */
    private Object transferSummary(String intent, String targetUserId) {
        // "add" is the only intent handled. Anything else, including a missing intent, throws, and
        // serve answers 400.
        if (!"add".equals(intent)) {
            throw new IllegalArgumentException("Unknown transfer intent " + intent);
        }
        synchronized (state) {
            // A non-numeric target id throws NumberFormatException (400). A numeric id with no
            // child gives null (404). With no target, every child is offered as a destination.
            JsonObject target = targetUserId == null ? null : state.child(Integer.parseInt(targetUserId));
            if (targetUserId != null && target == null) {
                return null;
            }
            JsonArray sources = new JsonArray();
            for (JsonElement e : state.data.getAsJsonArray("fundingAccounts")) {
                JsonObject f = e.getAsJsonObject();
                BigDecimal balance = FamilyState.money(f, "balance");
                // The subtitle shows the rounded balance, for example 120.5 becomes "$120.50
                // available".
                sources.add(account(f.get("id").getAsString(), f.get("type").getAsString(), f.get("name").getAsString(),
                        FamilyState.dollars(balance) + " available", balance, true));
            }
            JsonArray destinations = new JsonArray();
            for (JsonElement e : state.children()) {
                JsonObject child = e.getAsJsonObject();
                BigDecimal spend = FamilyState.money(child.getAsJsonObject("balances"), "spend");
                // The destination id "child-{id}" is the form that FamilyState.transfer resolves
                // back to the child. The id the SDK posts back with the transfer therefore reaches
                // that child's spend balance.
                destinations.add(account(FamilyState.childAccountId(child), "CHILD", child.get("firstName").getAsString(),
                        "Spending " + FamilyState.dollars(spend), spend, false));
            }
            JsonObject s = new JsonObject();
            s.addProperty("type", "SUMMARY");
            // A source is preselected only when there is exactly one funding account; with two or
            // more, the user picks one.
            if (sources.size() == 1) {
                s.add("selected_source_id", sources.get(0).getAsJsonObject().get("id"));
            }
            if (target != null) {
                s.addProperty("selected_destination_id", FamilyState.childAccountId(target));
            }
            s.addProperty("source_selectable", true);
            // With a target, the destination is fixed and the page title names that child.
            s.addProperty("destination_selectable", target == null);
            s.addProperty("page_title", target == null ? "Send money" : "Send to " + target.get("firstName").getAsString());
            s.addProperty("cta_text", "Send");
            s.addProperty("add_note_cta_text", "Add note");
            s.addProperty("unselected_balance_text", "Choose an account");
            s.addProperty("keypad_page_title", "Amount");
            s.addProperty("keypad_cta_text", "Done");
            // The keypad limit is the same transferLimit that FamilyState.transfer enforces, so
            // the keypad and the refusal agree.
            s.add("keypad_allowed_amount", state.data.get("transferLimit"));
            s.addProperty("source_page_title", "From");
            s.addProperty("destination_page_title", "To");
            s.addProperty("disclaimer_text_instant_load", "The money is available right away.");
            s.addProperty("disclaimer_text_good_funds_load", "The money is available once your bank has sent it.");
            s.addProperty("disclaimer_text_withdrawal", "The money reaches your bank in 1-3 business days.");
            JsonArray sourceSections = new JsonArray();
            sourceSections.add(section("Funding accounts", sources));
            JsonArray destinationSections = new JsonArray();
            destinationSections.add(section("Children", destinations));
            s.add("source_sections", sourceSections);
            s.add("destination_sections", destinationSections);
            return s;
        }
    }

    /** Sends money: moves it and answers COMPLETED, or REJECTED with the reason. */
    private JsonObject transfer(JsonObject request) {
        // No lock is taken here because state.transfer is synchronized itself. The destination's
        // display name in the message is taken from the request, not from the state.
        BigDecimal value = request.getAsJsonObject("amount").get("value").getAsBigDecimal();
        String source = request.getAsJsonObject("source").get("id").getAsString();
        String destination = request.getAsJsonObject("destination").get("id").getAsString();
        String refused = state.transfer(source, destination, value);
        JsonObject reply = new JsonObject();
        // The type is SUCCESS and the HTTP status 200 even for a refusal. The outcome is in
        // status, and the refusal reason becomes the message.
        reply.addProperty("type", "SUCCESS");
        reply.addProperty("status", refused == null ? "COMPLETED" : "REJECTED");
        reply.addProperty("message", refused == null ? "Sent " + FamilyState.dollars(value)
                + " to " + request.getAsJsonObject("destination").get("name").getAsString() : refused);
        return reply;
    }

    /** Whether the funding accounts can cover the amount at once. */
    private JsonObject instantFunds(BigDecimal amount) {
        JsonObject reply = new JsonObject();
        synchronized (state) {
            // Picks the first funding account in seed order whose balance covers the amount, with
            // an equal balance counting. For balances 50 and 200, an amount of 100 picks the
            // second and an amount of 50 picks the first.
            for (JsonElement e : state.data.getAsJsonArray("fundingAccounts")) {
                JsonObject f = e.getAsJsonObject();
                if (FamilyState.money(f, "balance").compareTo(amount) >= 0) {
                    JsonObject funds = new JsonObject();
                    funds.addProperty("title", "Add " + FamilyState.dollars(amount) + " instantly");
                    funds.addProperty("message", "From " + f.get("name").getAsString());
                    funds.addProperty("primary_cta_text", "Add money");
                    funds.addProperty("secondary_cta_text", "Not now");
                    funds.add("parent_wallet_financial_instrument_id", f.get("id"));
                    funds.add("items", new JsonArray());
                    reply.addProperty("status", "SUCCESS");
                    reply.add("instant_funds", funds);
                    return reply;
                }
            }
        }
        // When no account covers the amount, the reply is FAILURE inside an ordinary 200.
        reply.addProperty("status", "FAILURE");
        reply.addProperty("message", "No funding account can cover " + FamilyState.dollars(amount) + ".");
        return reply;
    }

    /** The query string's parameters, decoded (the marketing stand-in reads its queries with it too). */
    public static Map<String, String> query(String raw) {
        // A LinkedHashMap keeps parameter order. A repeated key keeps its first position, but its
        // later value replaces the earlier one.
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without '=' becomes a key with an empty value, and URLDecoder turns "+" into
            // a space. For example "fields=children.balances%2Cchildren.cardDetails&x" gives
            // fields "children.balances,children.cardDetails" and x "".
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Runs the server on its own: port from the first argument (default 8090); any token counts. */
    public static void main(String[] args) throws Exception {
        // Port 8090 unless the first argument gives one; a non-numeric argument throws before the
        // server starts.
        FamilyServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, token -> true);
        System.out.println("Family server stand-in on " + server.url());
        // A thread joining itself waits until it is interrupted. This is what keeps the JVM
        // running, since the server's threads are daemons.
        Thread.currentThread().join();
    }
}
