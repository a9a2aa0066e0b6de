/*
 * Stand-in for the bank's servers (see BankServer): paying. Pay people (the P2P gateway requests
 * of P2PService under v1/p2p), crypto trading (v1/epoxy/crypto) and bill pay. Each user's data
 * sits in the sections "p2p", "crypto" and "billPay" of bank-data.json, keyed by user name; a
 * payment or trade moves money on the user's accounts (the section "accounts").
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.util.Locale;

import stubs.bankserver.BankServer.Reply;

/**
 * Registers the pay-people, crypto-trading and bill-pay routes, whose handlers mostly run under
 * the lock on the shared BankState. Money leaves or enters an account only through move, which
 * changes balance and available by the same amount and appends a history row; amounts are doubles
 * rounded to cents by round, and request text is read by amount. A user's p2p and billPay entries
 * are created on first use by p2pList and billPayUser, while crypto users must already exist in
 * the data. A crypto trade takes two requests: the trade request prices a quote and stores it on
 * the user with an expiry, and the confirmation consumes that quote, checks the funds or holding
 * again, then moves the money and the bitcoin quantity.
 */
final class PayRoutes {
    private PayRoutes() {
    }

    static void register(BankServer server) {
        BankState state = server.state;
        p2p(server, state);
        crypto(server, state);
        billPay(server, state);
    }

    // ---- accounts ---------------------------------------------------------------------------

    /** The user's own accounts (the "accounts" list, each with its "owner"). */
    static JsonArray accounts(BankState state, String user) {
        // Ownership is matched without regard to case; the array holds the stored account objects,
        // so changes made through them update the state.
        JsonArray out = new JsonArray();
        for (JsonElement e : state.list("accounts")) {
            if (user.equalsIgnoreCase(str(e.getAsJsonObject(), "owner"))) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonObject account(BankState state, String user, String id) {
        // Only the user's own accounts are searched, so another user's account id gives null.
        return find(accounts(state, user), id);
    }

    /** What the account has available to pay with. */
    static double balance(JsonObject account) {
        // Funds checks use available rather than balance.
        return account.get("available").getAsDouble();
    }

    /** Adds the amount (negative: takes it) to the account's balances and records it in its history. */
    static void move(BankState state, JsonObject account, double amount, String description) {
        for (String key : new String[]{"balance", "available"}) {
            // Both fields get the same change, formatted with the US locale so the decimal point
            // is always a dot: 100.00 with -25.5 becomes "74.50".
            account.addProperty(key, String.format(Locale.US, "%.2f", account.get(key).getAsDouble() + amount));
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", "h" + state.newId());
        row.addProperty("date", LocalDate.now().toString());
        row.addProperty("description", description);
        // The row's amount is signed, negative for money taken out.
        row.addProperty("amount", String.format(Locale.US, "%.2f", amount));
        if (!account.has("history")) {
            account.add("history", new JsonArray());
        }
        account.getAsJsonArray("history").add(row);
    }

    // ---- pay people -------------------------------------------------------------------------

    private static void p2p(BankServer server, BankState state) {
        // A user with no p2p entry is reported as UNREGISTERED; registrationStatus is passed on
        // only when the entry holds one.
        server.route("GET", "v1/p2p/user", false, call -> {
            synchronized (state) {
                JsonObject user = p2pUser(state, call.user);
                JsonObject reply = new JsonObject();
                reply.addProperty("id", call.user);
                reply.addProperty("status", user == null ? "UNREGISTERED" : str(user, "status"));
                if (user != null && user.has("registrationStatus")) {
                    reply.add("registrationStatus", user.get("registrationStatus"));
                }
                return Reply.json(reply);
            }
        });
        // Fixed reply: the institution is always reported active.
        server.route("GET", "v1/p2p/fi", false, call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("id", "fi");
            reply.addProperty("active", true);
            return Reply.json(reply);
        });
        // Fixed reply marking both the ACCOUNT and CONTACT data as current.
        server.route("GET", "v1/p2p/data-changes", false, call -> {
            JsonArray changes = new JsonArray();
            for (String entity : new String[]{"ACCOUNT", "CONTACT"}) {
                JsonObject change = new JsonObject();
                change.addProperty("entity", entity);
                change.addProperty("current", true);
                changes.add(change);
            }
            JsonObject reply = new JsonObject();
            reply.add("dataChanges", changes);
            return Reply.json(reply);
        });
        server.route("GET", "v1/p2p/accounts", false, call -> {
            synchronized (state) {
                JsonArray list = new JsonArray();
                // Each row gives the account's available funds as a number under availableBalance
                // and reports every account as ACTIVE.
                for (JsonElement e : accounts(state, call.user)) {
                    JsonObject account = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(account, "id"));
                    row.addProperty("name", str(account, "title"));
                    row.addProperty("status", "ACTIVE");
                    row.addProperty("availableBalance", balance(account));
                    list.add(row);
                }
                JsonObject reply = new JsonObject();
                reply.add("accounts", list);
                return Reply.json(reply);
            }
        });
        server.route("GET", "v1/p2p/contacts", false, call -> {
            synchronized (state) {
                JsonObject reply = new JsonObject();
                // p2pList creates the user's entry and empty contact list on first use, so even
                // this read stores them.
                reply.add("contacts", p2pList(state, call.user, "contacts"));
                return Reply.json(reply);
            }
        });
        server.route("POST", "v1/p2p/contacts", false, call -> {
            synchronized (state) {
                // The new id is drawn from newId before the body is checked, so a refused request
                // still uses one up.
                JsonObject contact = contact(state, call.json(), state.newId());
                if (contact == null) {
                    return p2pError(400, "p2p-INT011", "Enter the payee's name and a phone number or email address.");
                }
                p2pList(state, call.user, "contacts").add(contact);
                return Reply.json(contact);
            }
        });
        server.route("PUT", "v1/p2p/contacts/([^/]+)", false, call -> {
            synchronized (state) {
                JsonArray contacts = p2pList(state, call.user, "contacts");
                for (int i = 0; i < contacts.size(); i++) {
                    if (str(contacts.get(i).getAsJsonObject(), "id").equals(call.group(1))) {
                        // The stored contact is replaced by one rebuilt from the body under the
                        // same id; a token sent without its id is given a new one.
                        JsonObject contact = contact(state, call.json(), call.group(1));
                        if (contact == null) {
                            return p2pError(400, "p2p-INT011", "Enter the payee's name and a phone number or email address.");
                        }
                        contacts.set(i, contact);
                        return Reply.json(contact);
                    }
                }
                return p2pError(404, "p2p-INT012", "No such payee.");
            }
        });
        server.route("GET", "v1/p2p/payments", false, call -> {
            synchronized (state) {
                JsonObject reply = new JsonObject();
                reply.add("payments", p2pList(state, call.user, "payments"));
                return Reply.json(reply);
            }
        });
        server.route("POST", "v1/p2p/payments", false, call -> {
            synchronized (state) {
                JsonObject body = call.json();
                // Both the contact and, among its tokens, the token must be found; an unknown
                // contactId or tokenId gives the same error.
                JsonObject contact = find(p2pList(state, call.user, "contacts"), str(body, "contactId"));
                JsonObject token = contact == null ? null : find(contact.getAsJsonArray("tokens"), str(body, "tokenId"));
                if (token == null) {
                    return p2pError(400, "p2p-BIZ020", "Choose a payee to pay.");
                }
                JsonObject account = account(state, call.user, str(body, "accountId"));
                if (account == null) {
                    return p2pError(400, "p2p-BIZ021", "Choose the account to pay from.");
                }
                // The amount text is cleaned and rounded: "$1,025.50" becomes 1025.5, and
                // unreadable text becomes 0, refused just below.
                double amount = amount(str(body, "amount"));
                if (amount <= 0) {
                    return p2pError(400, "p2p-BIZ023", "Enter an amount greater than zero.");
                }
                // Paying exactly the available amount is allowed.
                if (amount > balance(account)) {
                    return p2pError(400, "p2p-BIZ022", "The amount is more than the account's available balance.");
                }
                // The account is debited before the payment is recorded, with the payee's first
                // and last names in the history row.
                move(state, account, -amount, "Payment to " + str(contact, "firstName") + " " + str(contact, "lastName"));
                JsonObject payment = new JsonObject();
                payment.addProperty("confirmationNumber", "P" + state.newId());
                payment.addProperty("deliverySpeed", "today");
                payment.addProperty("contactId", str(contact, "id"));
                payment.addProperty("tokenId", str(token, "id"));
                payment.addProperty("accountId", str(account, "id"));
                // The payment keeps the amount as a number, and deliverySpeed is always "today".
                payment.addProperty("amount", amount);
                payment.addProperty("createdAt", Instant.now().toString());
                p2pList(state, call.user, "payments").add(payment);
                return Reply.json(payment);
            }
        });
    }

    private static JsonObject p2pUser(BankState state, String user) {
        // Unlike p2pList this only reads, so it returns null for a user with no entry.
        JsonElement e = state.section("p2p").get(user);
        return e == null ? null : e.getAsJsonObject();
    }

    private static JsonArray p2pList(BankState state, String user, String name) {
        JsonObject p2p = state.section("p2p");
        // A missing entry is created with status UNREGISTERED, and a missing list is added empty,
        // so callers can add to the returned array directly.
        if (!p2p.has(user)) {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("status", "UNREGISTERED");
            p2p.add(user, fresh);
        }
        JsonObject entry = p2p.getAsJsonObject(user);
        if (!entry.has(name)) {
            entry.add(name, new JsonArray());
        }
        return entry.getAsJsonArray(name);
    }

    /** The contact a request describes, under the id; null without a name or a token. */
    private static JsonObject contact(BankState state, JsonObject body, String id) {
        // A contact needs a first name and at least one token, and any token without a value makes
        // the whole request invalid.
        JsonArray sent = body.has("tokens") ? body.getAsJsonArray("tokens") : new JsonArray();
        if (str(body, "firstName").isEmpty() || sent.size() == 0) {
            return null;
        }
        JsonArray tokens = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject in = e.getAsJsonObject();
            if (str(in, "value").isEmpty()) {
                return null;
            }
            JsonObject token = new JsonObject();
            // A token keeps the id it was sent with, otherwise it gets a new one.
            token.addProperty("id", str(in, "id").isEmpty() ? state.newId() : str(in, "id"));
            token.addProperty("type", str(in, "type"));
            token.addProperty("value", str(in, "value"));
            // Because && binds tighter than ||, a token is the default when its value equals
            // defaultToken, or when it is the only token sent; two tokens with no matching
            // defaultToken leave neither as default.
            token.addProperty("default", str(in, "value").equals(str(body, "defaultToken")) || tokens.size() == 0 && sent.size() == 1);
            // routingNumber is copied as sent, whatever its type.
            if (in.has("routingNumber")) {
                token.add("routingNumber", in.get("routingNumber"));
            }
            tokens.add(token);
        }
        JsonObject contact = new JsonObject();
        contact.addProperty("id", id);
        contact.addProperty("firstName", str(body, "firstName"));
        contact.addProperty("lastName", str(body, "lastName"));
        contact.add("tokens", tokens);
        return contact;
    }

    private static Reply p2pError(int status, String code, String message) {
        // Pay-people errors use errorCode and errorMessage fields and go out through Reply.status
        // instead of Reply.error.
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", message);
        return Reply.status(status, o);
    }

    // ---- crypto -----------------------------------------------------------------------------

    private static void crypto(BankServer server, BankState state) {
        server.route("GET", "v1/epoxy/crypto/users/eligibility", false, call -> {
            synchronized (state) {
                JsonObject crypto = state.section("crypto");
                JsonObject user = cryptoUser(state, call.user);
                JsonObject reply = new JsonObject();
                // A user missing from the crypto data is not eligible; otherwise the stored
                // eligible flag decides.
                boolean eligible = user != null && user.get("eligible").getAsBoolean();
                reply.addProperty("eligible", eligible);
                if (user != null && user.has("holding")) {
                    reply.add("cryptoUser", holding(crypto, call.user, user));
                }
                // The registration config is deep-copied so adding disallowedStateText for an
                // ineligible user does not change the stored config.
                JsonObject registration = crypto.getAsJsonObject("registrationWidgetConfigs").deepCopy();
                if (!eligible) {
                    registration.addProperty("disallowedStateText", str(crypto, "disallowedStateText"));
                }
                reply.add("registrationWidgetConfigs", registration);
                reply.add("tradeWidgetConfigs", crypto.get("tradeWidgetConfigs"));
                JsonArray checking = new JsonArray();
                for (JsonElement e : accounts(state, call.user)) {
                    JsonObject account = e.getAsJsonObject();
                    // Only accounts whose type is CHECKING, in any case, are offered for trading.
                    if ("CHECKING".equalsIgnoreCase(str(account, "type"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("accountId", str(account, "id"));
                        row.addProperty("accountName", str(account, "title"));
                        String number = str(account, "number");
                        // Only the last four digits are shown: "123456789" gives "6789", and a
                        // number shorter than four digits is shown whole.
                        row.addProperty("accountNumber", number.substring(Math.max(0, number.length() - 4)));
                        row.addProperty("availableBalance", balance(account));
                        checking.add(row);
                    }
                }
                JsonObject configs = new JsonObject();
                configs.add("checkingAccounts", checking);
                reply.add("userTradeConfigs", configs);
                reply.addProperty("regSupportText", str(crypto, "regSupportText"));
                return Reply.json(reply);
            }
        });
        server.route("POST", "v1/epoxy/crypto/users", false, call -> {
            synchronized (state) {
                JsonObject crypto = state.section("crypto");
                JsonObject user = cryptoUser(state, call.user);
                JsonObject reply = new JsonObject();
                // An ineligible user gets a normal reply with a message rather than an error
                // status.
                if (user == null || !user.get("eligible").getAsBoolean()) {
                    reply.addProperty("title", "Not available");
                    reply.addProperty("subtext", str(crypto, "disallowedStateText"));
                    reply.addProperty("buttonText", "OK");
                    return Reply.json(reply);
                }
                // The holding is created once with quantity 0; repeating the request keeps the
                // existing holding.
                if (!user.has("holding")) {
                    JsonObject holding = new JsonObject();
                    holding.addProperty("id", "BTC-" + state.newId());
                    holding.addProperty("quantity", 0.0);
                    user.add("holding", holding);
                }
                reply.add("cryptoUser", holding(crypto, call.user, user));
                reply.addProperty("title", "You're all set");
                reply.addProperty("subtext", "You can now buy and sell bitcoin from your checking account.");
                reply.addProperty("buttonText", "Start trading");
                return Reply.json(reply);
            }
        });
        server.route("POST", "v1/epoxy/crypto/trades", false, call -> {
            synchronized (state) {
                JsonObject crypto = state.section("crypto");
                JsonObject user = cryptoUser(state, call.user);
                if (user == null || !user.has("holding")) {
                    return Reply.error(403, "CRYPTO_NOT_REGISTERED", "Sign up for bitcoin trading first.");
                }
                JsonObject body = call.json();
                // The side is read case-insensitively, and the account may be any of the user's
                // own accounts.
                String side = str(body, "side").toUpperCase(Locale.US);
                JsonObject account = account(state, call.user, str(body, "accountId"));
                if (account == null || !("BUY".equals(side) || "SELL".equals(side))) {
                    return Reply.error(400, "CRYPTO_BAD_TRADE", "Choose to buy or sell and the checking account.");
                }
                double price = crypto.get("price").getAsDouble();
                double held = user.getAsJsonObject("holding").get("quantity").getAsDouble();
                // The quantity comes from the body's quantity, else from its amount divided by the
                // price, else 0: an amount of 100 at a price of 50000 gives 0.002.
                double quantity = body.has("quantity") && !body.get("quantity").isJsonNull()
                        ? body.get("quantity").getAsDouble()
                        : body.has("amount") && !body.get("amount").isJsonNull() ? body.get("amount").getAsDouble() / price : 0;
                // The quantity is rounded to eight decimal places.
                quantity = Math.round(quantity * 1e8) / 1e8;
                if (quantity <= 0) {
                    return Reply.error(400, "CRYPTO_BAD_AMOUNT", "Enter an amount greater than zero.");
                }
                // Subtotal and fee are rounded to cents: 0.002 at 50000 gives 100.00, and at
                // feesPercentage 1.5 a fee of 1.50, so a buy totals 101.50 and a sell pays out
                // 98.50.
                double subtotal = round(quantity * price);
                double fee = round(subtotal * crypto.get("feesPercentage").getAsDouble() / 100);
                double total = "BUY".equals(side) ? round(subtotal + fee) : round(subtotal - fee);
                if ("BUY".equals(side) && total > balance(account)) {
                    return Reply.error(400, "CRYPTO_FUNDS", str(crypto.getAsJsonObject("tradeWidgetConfigs"), "amountExceedsBalanceErrorText"));
                }
                // The small tolerance lets a sell of the whole holding pass when double rounding
                // leaves the held quantity a hair below the request.
                if ("SELL".equals(side) && quantity > held + 1e-9) {
                    return Reply.error(400, "CRYPTO_HOLDING", "You can't sell more bitcoin than you hold.");
                }
                JsonObject quote = new JsonObject();
                quote.addProperty("id", "Q" + state.newId());
                quote.addProperty("side", side);
                quote.addProperty("quantity", quantity);
                quote.addProperty("price", price);
                quote.addProperty("timeToLive", crypto.get("quoteSeconds").getAsInt());
                JsonObject receipt = new JsonObject();
                receipt.addProperty("subtotal", subtotal);
                receipt.addProperty("fee", fee);
                receipt.addProperty("feesPercentage", crypto.get("feesPercentage").getAsDouble());
                receipt.addProperty("total", total);
                quote.add("receipt", receipt);
                // The stored quote adds the account and an expiry in milliseconds to the copy the
                // user sees, and it replaces any earlier quote, so only the latest quote can be
                // confirmed.
                JsonObject pending = quote.deepCopy();
                pending.addProperty("accountId", str(account, "id"));
                pending.addProperty("expiresAt", System.currentTimeMillis() + 1000L * crypto.get("quoteSeconds").getAsInt());
                user.add("quote", pending);
                return Reply.json(quote);
            }
        });
        server.route("POST", "v1/epoxy/crypto/trades/([^/]+)/confirmations", false, call -> {
            synchronized (state) {
                JsonObject user = cryptoUser(state, call.user);
                JsonObject quote = user == null || !user.has("quote") ? null : user.getAsJsonObject("quote");
                // The path's id must be the stored quote's id.
                if (quote == null || !str(quote, "id").equals(call.group(1))) {
                    return Reply.error(404, "CRYPTO_NO_QUOTE", "This quote is no longer available. Get a new quote.");
                }
                // The quote is removed before the expiry check, so an expired quote answers 410
                // once and 404 on any later try.
                user.remove("quote");
                if (System.currentTimeMillis() > quote.get("expiresAt").getAsLong()) {
                    return Reply.error(410, "CRYPTO_QUOTE_EXPIRED", "The quote expired. Get a new quote.");
                }
                // The stored account id is looked up again, and funds or holding are checked again
                // because they may have changed since the quote.
                JsonObject account = account(state, call.user, str(quote, "accountId"));
                JsonObject holding = user.getAsJsonObject("holding");
                double quantity = quote.get("quantity").getAsDouble();
                double total = quote.getAsJsonObject("receipt").get("total").getAsDouble();
                boolean buy = "BUY".equals(str(quote, "side"));
                if (buy ? total > balance(account) : quantity > holding.get("quantity").getAsDouble() + 1e-9) {
                    return Reply.error(400, "CRYPTO_FUNDS", "The trade can no longer be made. Get a new quote.");
                }
                // A buy debits the total including the fee; a sell credits the total after the
                // fee.
                move(state, account, buy ? -total : total, (buy ? "Bitcoin purchase " : "Bitcoin sale ") + str(quote, "id"));
                // The new holding is rounded to eight decimal places.
                holding.addProperty("quantity", Math.round((holding.get("quantity").getAsDouble() + (buy ? quantity : -quantity)) * 1e8) / 1e8);
                JsonObject trade = new JsonObject();
                trade.addProperty("id", "T" + state.newId());
                trade.addProperty("side", str(quote, "side"));
                trade.addProperty("quantity", quantity);
                trade.addProperty("price", quote.get("price").getAsDouble());
                trade.addProperty("total", total);
                trade.addProperty("createdAt", Instant.now().toString());
                trade.add("receipt", quote.get("receipt"));
                JsonObject info = new JsonObject();
                info.addProperty("name", str(user, "name"));
                String number = str(account, "number");
                info.addProperty("source", str(account, "title") + " *" + number.substring(Math.max(0, number.length() - 4)));
                trade.add("receiptInfo", info);
                trade.addProperty("transactionReceiptId", "R" + state.newId());
                if (!user.has("transactions")) {
                    user.add("transactions", new JsonArray());
                }
                // Newest first, as the trades list shows them.
                JsonArray transactions = user.getAsJsonArray("transactions");
                // The new trade is put first, followed by the earlier trades, and the new array
                // replaces the stored one.
                JsonArray sorted = new JsonArray();
                sorted.add(trade);
                sorted.addAll(transactions);
                user.add("transactions", sorted);
                return Reply.json(trade);
            }
        });
        server.route("GET", "v1/epoxy/crypto/transactions", false, call -> {
            synchronized (state) {
                JsonObject user = cryptoUser(state, call.user);
                JsonArray rows = new JsonArray();
                if (user != null && user.has("transactions")) {
                    for (JsonElement e : user.getAsJsonArray("transactions")) {
                        JsonObject t = e.getAsJsonObject();
                        JsonObject row = new JsonObject();
                        // The list shows only these fields of each stored trade, skipping any the
                        // trade lacks.
                        for (String key : new String[]{"id", "side", "quantity", "total", "createdAt", "voidedTransactionId"}) {
                            if (t.has(key)) {
                                row.add(key, t.get(key));
                            }
                        }
                        rows.add(row);
                    }
                }
                JsonObject reply = new JsonObject();
                reply.add("transactions", rows);
                return Reply.json(reply);
            }
        });
        server.route("GET", "v1/epoxy/crypto/transactions/([^/]+)", false, call -> {
            synchronized (state) {
                JsonObject user = cryptoUser(state, call.user);
                JsonObject trade = user == null || !user.has("transactions") ? null : find(user.getAsJsonArray("transactions"), call.group(1));
                // A single trade is returned whole, receipt and receiptInfo included.
                return trade == null ? Reply.error(404, "CRYPTO_NO_TRADE", "No such trade.") : Reply.json(trade);
            }
        });
    }

    private static JsonObject cryptoUser(BankState state, String user) {
        JsonObject users = state.section("crypto").getAsJsonObject("users");
        // Crypto users are never created here; an unknown user gives null.
        return users.has(user) ? users.getAsJsonObject(user) : null;
    }

    /** The crypto user with their holding, worth its quantity at the current price. */
    private static JsonObject holding(JsonObject crypto, String name, JsonObject user) {
        JsonObject stored = user.getAsJsonObject("holding");
        JsonObject account = new JsonObject();
        account.addProperty("id", str(stored, "id"));
        account.addProperty("quantity", stored.get("quantity").getAsDouble());
        // The holding's balance is its quantity at the current price, rounded to cents: 0.002 at
        // 50000 gives 100.0.
        account.addProperty("balance", round(stored.get("quantity").getAsDouble() * crypto.get("price").getAsDouble()));
        JsonArray accounts = new JsonArray();
        accounts.add(account);
        JsonObject out = new JsonObject();
        out.addProperty("id", name);
        out.add("accounts", accounts);
        return out;
    }

    // ---- bill pay ---------------------------------------------------------------------------

    private static void billPay(BankServer server, BankState state) {
        server.route("GET", "v1/billpay/payees", false, call -> {
            synchronized (state) {
                // billPayUser creates a fresh unregistered entry on first use, so this read always
                // finds one.
                JsonObject user = billPayUser(state, call.user);
                JsonObject reply = new JsonObject();
                reply.addProperty("registered", user.get("registered").getAsBoolean());
                reply.add("payees", user.get("payees"));
                JsonArray from = new JsonArray();
                for (JsonElement e : accounts(state, call.user)) {
                    JsonObject account = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(account, "id"));
                    row.addProperty("name", str(account, "title"));
                    row.addProperty("availableBalance", balance(account));
                    from.add(row);
                }
                reply.add("accounts", from);
                return Reply.json(reply);
            }
        });
        server.route("POST", "v1/billpay/registrations", false, call -> {
            synchronized (state) {
                // Enrolment needs acceptedDisclosures set to true; the registered flag then stays
                // on the user's entry.
                if (!call.json().has("acceptedDisclosures") || !call.json().get("acceptedDisclosures").getAsBoolean()) {
                    return Reply.error(400, "BILLPAY_DISCLOSURES", "Accept the bill pay disclosures to enroll.");
                }
                billPayUser(state, call.user).addProperty("registered", true);
                JsonObject reply = new JsonObject();
                reply.addProperty("registered", true);
                return Reply.json(reply);
            }
        });
        server.route("GET", "v1/billpay/payments", false, call -> {
            synchronized (state) {
                JsonArray rows = new JsonArray();
                for (JsonElement e : billPayUser(state, call.user).getAsJsonArray("payments")) {
                    // Without a payeeId query all payments are listed; with one, only payments
                    // whose payeeId equals it exactly.
                    if (call.query("payeeId") == null || call.query("payeeId").equals(str(e.getAsJsonObject(), "payeeId"))) {
                        rows.add(e);
                    }
                }
                JsonObject reply = new JsonObject();
                reply.add("payments", rows);
                return Reply.json(reply);
            }
        });
        server.route("POST", "v1/billpay/payments", false, call -> {
            synchronized (state) {
                JsonObject user = billPayUser(state, call.user);
                JsonObject body = call.json();
                // Enrolment is checked before the payee, account and amount.
                if (!user.get("registered").getAsBoolean()) {
                    return Reply.error(403, "BILLPAY_NOT_ENROLLED", "Enroll in bill pay first.");
                }
                JsonObject payee = find(user.getAsJsonArray("payees"), str(body, "payeeId"));
                JsonObject account = account(state, call.user, str(body, "accountId"));
                double amount = amount(str(body, "amount"));
                // A new payment holds nothing yet, so old is 0 and the whole amount must fit in
                // the available funds.
                Reply refused = billPayRefusal(payee, account, amount, 0);
                if (refused != null) {
                    return refused;
                }
                // The money is taken at once even though the payment is marked SCHEDULED.
                move(state, account, -amount, "Bill payment to " + str(payee, "name"));
                JsonObject payment = new JsonObject();
                payment.addProperty("id", "BP" + state.newId());
                payment.addProperty("payeeId", str(payee, "id"));
                payment.addProperty("payeeName", str(payee, "name"));
                payment.addProperty("accountId", str(account, "id"));
                payment.addProperty("accountName", str(account, "title"));
                payment.addProperty("amount", amount);
                payment.addProperty("status", "SCHEDULED");
                payment.addProperty("confirmationNumber", "C" + state.newId());
                payment.addProperty("createdAt", Instant.now().toString());
                user.getAsJsonArray("payments").add(payment);
                return Reply.json(payment);
            }
        });
        server.route("PUT", "v1/billpay/payments/([^/]+)", false, call -> {
            synchronized (state) {
                JsonObject user = billPayUser(state, call.user);
                JsonObject payment = find(user.getAsJsonArray("payments"), call.group(1));
                // Only a payment still marked SCHEDULED can be changed; others give 404 like an
                // unknown id.
                if (payment == null || !"SCHEDULED".equals(str(payment, "status"))) {
                    return Reply.error(404, "BILLPAY_NO_PAYMENT", "This payment can no longer be changed.");
                }
                JsonObject account = account(state, call.user, str(payment, "accountId"));
                double amount = amount(str(call.json(), "amount"));
                double old = payment.get("amount").getAsDouble();
                // The payee is found again by the payment's stored payeeId, and the amount the
                // payment already holds is passed as old.
                Reply refused = billPayRefusal(find(user.getAsJsonArray("payees"), str(payment, "payeeId")), account, amount, old);
                if (refused != null) {
                    return refused;
                }
                // Only the difference moves: raising 50.00 to 65.00 takes 15.00 more, and lowering
                // it gives the money back.
                move(state, account, old - amount, "Bill payment to " + str(payment, "payeeName") + " changed");
                payment.addProperty("amount", amount);
                return Reply.json(payment);
            }
        });
    }

    /** Why a payment of the amount to the payee from the account (holding old already) can't be made; null if it can. */
    private static Reply billPayRefusal(JsonObject payee, JsonObject account, double amount, double old) {
        // The payee and account are checked first, then the amount, then the funds.
        if (payee == null || account == null) {
            return Reply.error(400, "BILLPAY_PAYEE_ACCOUNT", "Choose the payee and the account to pay from.");
        }
        if (amount <= 0) {
            return Reply.error(400, "BILLPAY_AMOUNT", "Enter an amount greater than zero.");
        }
        // Only the extra above what the payment already holds must be available: with 20.00
        // available, 50.00 can become 65.00, but not 75.00.
        if (amount - old > balance(account)) {
            return Reply.error(400, "BILLPAY_FUNDS", "The amount is more than the account's available balance.");
        }
        return null;
    }

    private static JsonObject billPayUser(BankState state, String user) {
        JsonObject billPay = state.section("billPay");
        // A missing entry is created unregistered with no payees.
        if (!billPay.has(user)) {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("registered", false);
            fresh.add("payees", new JsonArray());
            billPay.add(user, fresh);
        }
        JsonObject entry = billPay.getAsJsonObject(user);
        // The payments list is added when missing, for new and stored entries alike.
        if (!entry.has("payments")) {
            entry.add("payments", new JsonArray());
        }
        return entry;
    }

    // ---- helpers ----------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        // A null object, a missing key and a JSON null all read as "".
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            // Ids are compared exactly as strings.
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An amount as the app sends it ("25", "25.50", "$1,025.50"); 0 when unreadable. */
    static double amount(String text) {
        try {
            // Dollar signs, commas and whitespace are removed before parsing, and the result is
            // rounded to cents.
            return round(Double.parseDouble(text.replaceAll("[$,\\s]", "")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double value) {
        // Rounds to the nearest cent with Math.round on the value times 100: 10.126 becomes
        // 1012.6, then 1013, then 10.13.
        return Math.round(value * 100) / 100.0;
    }
}
