/*
 * Stand-in for the bank's servers (see BankServer): moving money and the home page's extras.
 *
 * Fee rule: a transfer of up to 500.00 is free; a larger one costs 2.50, taken from the account
 * the money leaves together with the amount.
 *
 * Transfers between the signed-in user's own accounts (the "accounts" data AccountRoutes
 * serves, each with its "owner", "balance", "available" and "history"): the fee request checks
 * the accounts and the available funds and keeps a pending action; the transfer confirms it,
 * moves the amount (and fee) and adds a history row to both accounts. Scheduled transfers
 * ("scheduledTransfers", each in the app's Subscription shape: id, the transfer's attributes in
 * its first action, event conditions, fulfillment) are listed, created, changed and deleted
 * (REST, or the legacy cancel request). Favourites ("user-account-preferences", the preference
 * being the account's id) change the account's "isFavorite"; the message centre reads
 * "notifications"; the home page's aspects (web features) come from "aspects", each served as a
 * small page; push destinations are kept in "pushDestinations". The items of each list belong to
 * their "owner". Paths and reply shapes that the app's code does not name are invented.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;

import stubs.bankserver.BankServer.Call;
import stubs.bankserver.BankServer.Reply;

/**
 * Registers the routes that move money between a user's own accounts and serve the home page's
 * extras, each handler holding the lock on the shared BankState while it reads or changes its JSON
 * lists. A transfer takes two requests in order: the fee request validates the body and stores a
 * copy of it as a pending action with a new actionId, and the transfer request must name that
 * actionId in its query and repeat the same accounts and amount before the money moves. Scheduled
 * transfers reuse the same account and amount checks by turning a subscription's first action into
 * a transfer body with transferOf. The helpers mine, find and str do all lookups: mine filters a
 * list by owner and keeps the stored objects, so changes made through its result land in the
 * state.
 */
final class MoneyRoutes {
    /**
     * The limit is compared against the amount after it is scaled to two places, so exactly 500.00
     * is free and 500.01 pays the fee.
     */
    static final BigDecimal FREE_UP_TO = new BigDecimal("500.00");
    /**
     * Flat charge, added to the debit from the source account and counted in the funds check.
     */
    static final BigDecimal FEE = new BigDecimal("2.50");

    private MoneyRoutes() {
    }

    static void register(BankServer server) {
        BankState state = server.state;
        // First step of a transfer: it refuses the body if check finds a problem, and otherwise
        // stores the pending action that the transfer route will look up by actionId.
        server.route("POST", "v1/epoxy/transfers/fee", false, call -> {
            synchronized (state) {
                JsonObject body = call.json();
                Reply refused = check(state, call.user, body);
                if (refused != null) {
                    return refused;
                }
                // The action is a deep copy, so it does not share any JSON object with the request
                // body it came from.
                JsonObject action = body.deepCopy();
                action.addProperty("actionId", state.newId());
                action.addProperty("owner", call.user);
                // The stored fee uses the scaled amount: "600" becomes 600.00 and fee "2.50";
                // "100" gives fee "0.00".
                action.addProperty("fee", fee(amount(body)).toPlainString());
                state.list("transferActions").add(action);
                JsonObject reply = new JsonObject();
                // The reply names a fee only when one is charged, so a transfer of 500.00 or less
                // gets a reply holding just the actionId.
                if (fee(amount(body)).signum() > 0) {
                    reply.addProperty("fee", fee(amount(body)).toPlainString());
                }
                reply.addProperty("actionId", action.get("actionId").getAsString());
                return Reply.json(reply);
            }
        });
        // Second step of a transfer: the actionId comes from the query, and the stored action must
        // belong to the user and carry the same from and to account ids and an equal amount as
        // this body.
        server.route("POST", "v1/epoxy/transfers", false, call -> {
            synchronized (state) {
                JsonObject body = call.json();
                // With no actionId in the query the value is null, find matches nothing, and the
                // request is refused as not confirmed.
                JsonObject action = find(state.list("transferActions"), "actionId", call.query("actionId"));
                if (action == null || !call.user.equals(str(action, "owner"))
                        || !str(action, "fromAccountId").equals(str(body, "fromAccountId"))
                        || !str(action, "toAccountId").equals(str(body, "toAccountId"))
                        || amount(action).compareTo(amount(body)) != 0) {
                    return Reply.error(400, "TRANSFER_ACTION", "This transfer was not confirmed. Please start again.");
                }
                // Funds are checked again because the balances may have changed since the fee
                // request.
                Reply refused = check(state, call.user, body);
                if (refused != null) {
                    return refused;
                }
                // The action is removed before any money moves, so each confirmed action can be
                // used for only one transfer.
                state.list("transferActions").remove(action);
                JsonObject from = account(state, call.user, str(body, "fromAccountId"));
                JsonObject to = account(state, call.user, str(body, "toAccountId"));
                BigDecimal amount = amount(body);
                BigDecimal fee = fee(amount);
                // One confirmation number goes into both history rows, so the two rows of a
                // transfer also share the row id built from it.
                String confirmation = "T" + state.newId();
                // The source pays the amount plus the fee: 600.00 leaves as -602.50 while the
                // destination gets 600.00.
                move(from, amount.add(fee).negate(), "Transfer to " + str(to, "title"), confirmation);
                move(to, amount, "Transfer from " + str(from, "title"), confirmation);
                JsonObject reply = new JsonObject();
                reply.addProperty("confirmationNumber", confirmation);
                return Reply.json(reply);
            }
        });

        // The reply carries the stored subscription objects themselves, including their owner and
        // id fields.
        server.route("GET", "v1/epoxy/transfers/scheduledTransfers", false, call -> {
            synchronized (state) {
                JsonObject reply = new JsonObject();
                reply.add("subscriptions", mine(state.list("scheduledTransfers"), call.user));
                return Reply.json(reply);
            }
        });
        // Creating a schedule checks only the accounts and the amount through checkAccounts; it
        // does not check the available funds.
        server.route("POST", "v1/epoxy/transfers/scheduledTransfers", false, call -> {
            synchronized (state) {
                JsonObject body = call.json();
                Reply refused = checkAccounts(state, call.user, transferOf(body));
                if (refused != null) {
                    return refused;
                }
                JsonObject subscription = body.deepCopy();
                // Any id the body sent is replaced by a new one, and the owner is set from the
                // signed-in user.
                subscription.addProperty("id", state.newId());
                subscription.addProperty("owner", call.user);
                state.list("scheduledTransfers").add(subscription);
                return Reply.json(subscriptions(subscription));
            }
        });
        // The body must name the subscription's id and also carry its subscriptionActions with
        // attributes; without them transferOf yields empty account ids and the change is refused.
        server.route("PUT", "v1/epoxy/transfers/scheduledTransfers", false, call -> {
            synchronized (state) {
                JsonObject body = call.json();
                JsonObject subscription = subscription(state, call.user, str(body, "id"));
                if (subscription == null) {
                    return Reply.error(404, "SRT_NOT_FOUND", "This scheduled transfer no longer exists.");
                }
                Reply refused = checkAccounts(state, call.user, transferOf(body));
                if (refused != null) {
                    return refused;
                }
                // Each top-level key of the body replaces the stored value whole, so a new
                // subscriptionActions array replaces the old one entirely; owner is skipped so it
                // stays with the user who created the schedule.
                for (String key : body.keySet()) {
                    if (!key.equals("owner")) {
                        subscription.add(key, body.get(key));
                    }
                }
                return Reply.json(subscriptions(subscription));
            }
        });
        // Both cancel routes share cancel: this one takes subscriptionId from the query, the
        // legacy one from the JSON body, and the wildcard path segments of the legacy route are
        // not read.
        server.route("DELETE", "v1/epoxy/transfers/scheduledTransfers", false,
                call -> cancel(state, call.user, call.query("subscriptionId")));
        server.route("POST", "v1/fis/[^/]*/customers/[^/]*/scheduledTransfers/cancellations", false,
                call -> cancel(state, call.user, str(call.json(), "subscriptionId")));

        // The preferenceId is taken as an account id among the user's own accounts, and the body
        // must carry isFavorite.
        server.route("PUT", "v1/epoxy/user-account-preferences", false, call -> {
            synchronized (state) {
                JsonObject body = call.json();
                JsonObject account = account(state, call.user, str(body, "preferenceId"));
                if (account == null || !body.has("isFavorite")) {
                    return Reply.error(400, "PREFERENCE", "This account's preference cannot be changed.");
                }
                account.addProperty("isFavorite", body.get("isFavorite").getAsBoolean());
                return Reply.json(new JsonObject());
            }
        });

        // Each aspect is listed with only its id and a url pointing at the page route below, built
        // on server.url(), which serves the aspect's title and text.
        server.route("GET", "nxg-ui/v1/aspects", false, call -> {
            synchronized (state) {
                JsonArray aspects = new JsonArray();
                for (JsonElement e : state.list("aspects")) {
                    JsonObject aspect = new JsonObject();
                    String id = str(e.getAsJsonObject(), "mobileAspectId");
                    aspect.addProperty("mobileAspectId", id);
                    aspect.addProperty("url", server.url() + "nxg-ui/v1/aspects/" + id + "/page");
                    aspects.add(aspect);
                }
                JsonObject reply = new JsonObject();
                reply.add("aspects", aspects);
                return Reply.json(reply);
            }
        });
        server.route("GET", "nxg-ui/v1/aspects/([^/]+)/page", true, call -> {
            synchronized (state) {
                JsonObject aspect = find(state.list("aspects"), "mobileAspectId", call.group(1));
                if (aspect == null) {
                    return Reply.error(404, "ASPECT", "No such aspect.");
                }
                // A missing title or text gives an empty string in the page because str returns ""
                // for it.
                String page = "<html><body><h3>" + str(aspect, "title") + "</h3><p>" + str(aspect, "text") + "</p></body></html>";
                // The page is built directly as a Reply with its bytes and the text/html content
                // type rather than through Reply.json.
                return new Reply(200, page.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html");
            }
        });

        server.route("GET", "v1/epoxy/notifications", false, call -> {
            synchronized (state) {
                // The reply is the filtered array itself, not wrapped in an object.
                return Reply.json(mine(state.list("notifications"), call.user));
            }
        });
        // contactInfo is required; protocol defaults to PUSH only when the key is absent, and a
        // JSON null protocol is stored as "".
        server.route("POST", "v1/epoxy/notifications/destinations", false, call -> {
            synchronized (state) {
                JsonObject body = call.json();
                if (str(body, "contactInfo").isEmpty()) {
                    return Reply.error(400, "DESTINATION", "A destination needs its address.");
                }
                JsonObject destination = new JsonObject();
                destination.addProperty("contactId", state.newId());
                destination.addProperty("contactInfo", str(body, "contactInfo"));
                destination.addProperty("protocol", body.has("protocol") ? str(body, "protocol") : "PUSH");
                destination.addProperty("owner", call.user);
                state.list("pushDestinations").add(destination);
                // The reply is the stored destination, owner included.
                return Reply.json(destination);
            }
        });
        server.route("DELETE", "v1/epoxy/notifications/destinations/([^/]+)", false, call -> {
            synchronized (state) {
                // The search runs only over the user's own destinations, so another user's
                // contactId gets 404.
                JsonObject destination = find(mine(state.list("pushDestinations"), call.user), "contactId", call.group(1));
                if (destination == null) {
                    return Reply.error(404, "DESTINATION", "No such destination.");
                }
                // Removing from the full list works because mine returned the same stored objects.
                state.list("pushDestinations").remove(destination);
                return Reply.noContent();
            }
        });
    }

    /** Deletes the user's scheduled transfer. */
    private static Reply cancel(BankState state, String user, String subscriptionId) {
        // An unknown or missing subscriptionId, or one owned by another user, gives 404; otherwise
        // the reply has no content.
        synchronized (state) {
            JsonObject subscription = subscription(state, user, subscriptionId);
            if (subscription == null) {
                return Reply.error(404, "SRT_NOT_FOUND", "This scheduled transfer no longer exists.");
            }
            state.list("scheduledTransfers").remove(subscription);
            return Reply.noContent();
        }
    }

    private static JsonObject subscription(BankState state, String user, String subscriptionId) {
        // A null subscriptionId matches nothing because find skips null values.
        return find(mine(state.list("scheduledTransfers"), user), "id", subscriptionId);
    }

    /** The scheduled transfers reply holding the one subscription. */
    private static JsonObject subscriptions(JsonObject subscription) {
        JsonObject reply = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(subscription);
        reply.add("subscriptions", list);
        return reply;
    }

    /** A subscription's transfer (its first action's FROMACCT, TOACCT, TXNAMOUNT) as a transfer body. */
    private static JsonObject transferOf(JsonObject subscription) {
        // Missing or empty subscriptionActions give empty attributes, and a first action with no
        // attributes object leaves the transfer empty; either way str later reads "" for the
        // account ids and checkAccounts refuses the body.
        JsonObject transfer = new JsonObject();
        JsonArray actions = subscription.has("subscriptionActions") ? subscription.getAsJsonArray("subscriptionActions") : new JsonArray();
        JsonObject attributes = actions.size() == 0 ? new JsonObject() : actions.get(0).getAsJsonObject().getAsJsonObject("attributes");
        if (attributes != null) {
            transfer.addProperty("fromAccountId", str(attributes, "FROMACCT"));
            transfer.addProperty("toAccountId", str(attributes, "TOACCT"));
            transfer.addProperty("amount", str(attributes, "TXNAMOUNT"));
        }
        return transfer;
    }

    /** Why a transfer cannot be made (accounts, amount, funds), or null. */
    private static Reply check(BankState state, String user, JsonObject body) {
        // The account check runs first, so from is known to be non-null when its available funds
        // are read below.
        Reply refused = checkAccounts(state, user, body);
        if (refused != null) {
            return refused;
        }
        BigDecimal amount = amount(body);
        JsonObject from = account(state, user, str(body, "fromAccountId"));
        // The available funds must cover the amount plus the fee: with 602.49 available a transfer
        // of 600.00 needing 602.50 is refused, and with 602.50 it passes.
        if (from.get("available").getAsBigDecimal().compareTo(amount.add(fee(amount))) < 0) {
            return Reply.error(400, "INSUFFICIENT_FUNDS", "The account does not hold enough money for this transfer.");
        }
        return null;
    }

    private static Reply checkAccounts(BankState state, String user, JsonObject body) {
        // Both accounts must be the user's own; an empty or unknown id gives null.
        JsonObject from = account(state, user, str(body, "fromAccountId"));
        JsonObject to = account(state, user, str(body, "toAccountId"));
        // The same id finds the same stored object, so the reference comparison refuses a transfer
        // from an account to itself.
        if (from == null || to == null || from == to) {
            return Reply.error(400, "TRANSFER_ACCOUNTS", "Choose two different accounts of yours.");
        }
        // An unreadable or missing amount parses to zero and is refused here.
        if (amount(body).signum() <= 0) {
            return Reply.error(400, "TRANSFER_AMOUNT", "Enter an amount above zero.");
        }
        return null;
    }

    /** Changes the account's balance and adds the row to its history. */
    private static void move(JsonObject account, BigDecimal change, String description, String confirmation) {
        // Both balance and available change by the same signed amount and are stored back as plain
        // decimal strings.
        account.addProperty("balance", account.get("balance").getAsBigDecimal().add(change).toPlainString());
        account.addProperty("available", account.get("available").getAsBigDecimal().add(change).toPlainString());
        if (!account.has("history")) {
            account.add("history", new JsonArray());
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", "h" + confirmation);
        row.addProperty("date", LocalDate.now().toString());
        row.addProperty("description", description);
        row.addProperty("amount", change.toPlainString());
        row.addProperty("confirmationNumber", confirmation);
        account.getAsJsonArray("history").add(row);
    }

    static BigDecimal fee(BigDecimal amount) {
        // The zero has scale 2 so that toPlainString gives "0.00" like the fee.
        return amount.compareTo(FREE_UP_TO) > 0 ? FEE : BigDecimal.ZERO.setScale(2);
    }

    private static BigDecimal amount(JsonObject body) {
        try {
            // The amount is rounded half up to cents, so "10.005" becomes 10.01; a missing field
            // reads as "" and, like any unreadable text, gives zero.
            return new BigDecimal(str(body, "amount")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The user's own account with the id, or null. */
    private static JsonObject account(BankState state, String user, String id) {
        return find(mine(state.list("accounts"), user), "id", id);
    }

    /** The items of the list that belong to the user, its "owner" (same list items, not copies). */
    private static JsonArray mine(JsonArray list, String user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            // Ownership is matched without regard to case, and an item with no owner reads as ""
            // and is left out.
            if (user.equalsIgnoreCase(str(e.getAsJsonObject(), "owner"))) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            // Values are compared exactly, and a null value never matches.
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        // A missing key or a JSON null both read as "", so callers compare strings without null
        // checks.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
