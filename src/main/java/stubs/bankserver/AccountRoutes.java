/*
 * Stand-in for the bank's servers (see BankServer): the signed-in user's accounts (own and at
 * other institutions) as the home page's cards, their history, and the account preferences. The
 * accounts live in the data's "accounts" and "externalAccounts" lists, each with its "owner";
 * an own account keeps its balances and its "history" rows.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import stubs.bankserver.BankServer.Reply;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BankServer server) {
        BankState state = server.state;
        server.route("GET", "v1/epoxy/accounts", false, call -> {
            // Each flag counts only when the query value is exactly "true"; a missing or other
            // value means false, so by default the reply holds the caller's own accounts with
            // hidden ones left out.
            boolean external = "true".equals(call.query("externalAccountsMobileSection"));
            boolean withHidden = "true".equals(call.query("includeAccountsHiddenByUser"));
            // The user may be null here; isTrue then returns false, so groupingEnabled comes out
            // false, as it also does for the external section.
            JsonObject user = state.user(call.user);
            JsonObject reply = new JsonObject();
            JsonArray cards = new JsonArray();
            // Each route reads the shared state only while holding its lock, and hands out deep
            // copies, so a reply is not tied to the stored objects.
            synchronized (state) {
                for (JsonObject account : owned(state.list(external ? "externalAccounts" : "accounts"), call.user)) {
                    if (withHidden || !isTrue(account, "hidden")) {
                        cards.add(card(account, external, state.section("institution").getAsJsonArray("accountActions")));
                    }
                }
                reply.add("accounts", cards);
                reply.addProperty("groupingEnabled", !external && isTrue(user, "groupAccounts"));
            }
            return Reply.json(reply);
        });
        server.route("GET", "v1/epoxy/history/transactions", false, call -> {
            // Both bounds are inclusive and compared as plain strings, so filtering follows text
            // order of the stored "date" values; a null or empty bound leaves that side open.
            String start = call.query("dateRangeStart");
            String end = call.query("dateRangeEnd");
            JsonArray rows = new JsonArray();
            synchronized (state) {
                // find searches only the caller's own "accounts", so an external account's id or
                // another user's id gets the 404 reply.
                JsonObject account = find(state, call.user, call.query("accountId"));
                if (account == null) {
                    return Reply.error(404, "ACC_404", "No such account.");
                }
                for (JsonElement e : account.getAsJsonArray("history")) {
                    String date = e.getAsJsonObject().get("date").getAsString();
                    if ((start == null || start.isEmpty() || date.compareTo(start) >= 0)
                            && (end == null || end.isEmpty() || date.compareTo(end) <= 0)) {
                        rows.add(e.deepCopy());
                    }
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("transactions", rows);
            return Reply.json(reply);
        });
        server.route("GET", "v1/epoxy/user-account-preferences", false, call -> {
            JsonArray preferences = new JsonArray();
            synchronized (state) {
                // Own accounts are listed unless "internal" is exactly "false", while external
                // ones need "external" exactly "true"; a request with neither gives only own
                // accounts, and own ones always come first.
                if (!"false".equals(call.query("internal"))) {
                    owned(state.list("accounts"), call.user).forEach(a -> preferences.add(preference(a)));
                }
                if ("true".equals(call.query("external"))) {
                    owned(state.list("externalAccounts"), call.user).forEach(a -> preferences.add(preference(a)));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("accountPreferences", preferences);
            return Reply.json(reply);
        });
        server.route("GET", "v1/epoxy/user-account-preferences-config", false, call -> {
            synchronized (state) {
                // The preferences config is copied whole from the institution section, under the
                // lock like the other routes.
                return Reply.json(state.section("institution").getAsJsonObject("accountPreferencesConfig").deepCopy());
            }
        });
    }

    /** The user's items of the list, in order. */
    static java.util.List<JsonObject> owned(JsonArray list, String user) {
        // Keeps the list's order; the owner match ignores case, so "Alice" and "alice" pick the
        // same items.
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("owner").getAsString().equalsIgnoreCase(user)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The user's own account with the id, or null. */
    static JsonObject find(BankState state, String user, String accountId) {
        for (JsonObject account : owned(state.list("accounts"), user)) {
            // Ids are matched exactly; a null accountId matches none, so the method falls through
            // to null.
            if (account.get("id").getAsString().equals(accountId)) {
                return account;
            }
        }
        return null;
    }

    /** An amount as the app shows it: US dollars, e.g. "$1,234.50". */
    static String money(BigDecimal amount) {
        // Formats with US grouping and two decimals: 1234.5 becomes "$1,234.50".
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount);
    }

    private static boolean isTrue(JsonObject o, String key) {
        // A missing key or a null object reads as false, so absent flags need not be stored.
        return o != null && o.has(key) && o.get(key).getAsBoolean();
    }

    /** The account as the home page's card: title, favourite, balances as attribute rows, actions. */
    private static JsonObject card(JsonObject account, boolean external, JsonArray actions) {
        JsonObject card = new JsonObject();
        card.add("id", account.get("id"));
        // A nickname, when present, replaces the account's title; preference() picks the name the
        // same way, so both replies show the same name.
        card.addProperty("title", account.has("nickname") ? account.get("nickname").getAsString()
                : account.get("title").getAsString());
        card.addProperty("isFavorite", isTrue(account, "isFavorite"));
        // preferenceId carries the account id, the same value the preferences reply gives as
        // accountId, which ties a card to its preference entry.
        card.add("preferenceId", account.get("id"));
        card.addProperty("mxAccount", external);
        JsonArray attributes = new JsonArray();
        attributes.add(attribute("Account number", account.get("number").getAsString()));
        // Both balances go through money(), so cards show formatted strings rather than raw
        // numbers.
        attributes.add(attribute("Available balance", money(account.get("available").getAsBigDecimal())));
        attributes.add(attribute("Current balance", money(account.get("balance").getAsBigDecimal())));
        card.add("attributes", attributes);
        // External cards get an empty action list; each own card gets its own copy of the
        // institution's actions, so editing one card's actions leaves the stored list and other
        // cards unchanged.
        card.add("actions", external ? new JsonArray() : actions.deepCopy());
        return card;
    }

    private static JsonObject attribute(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject preference(JsonObject account) {
        JsonObject o = new JsonObject();
        o.add("accountId", account.get("id"));
        o.addProperty("nickname", account.has("nickname") ? account.get("nickname").getAsString()
                : account.get("title").getAsString());
        // Hidden and favourite default to false when the account lacks the flag, matching what the
        // accounts route uses to drop hidden cards.
        o.addProperty("hidden", isTrue(account, "hidden"));
        o.addProperty("favorite", isTrue(account, "isFavorite"));
        return o;
    }
}
