/*
 * Stand-in for the bank's servers (see BankServer): the business (BMA) gateway requests and the
 * mobile cash service. A business customer ("businessCustomers", owned by a signed-in user) has
 * TIN accounts with their entitlements, payment approvals, out-of-band destinations, a token
 * security code and users; the companies ("companies") say whether tokens are enforced. Approval
 * decisions, user holds and access codes change the customer's items; out-of-band confirmations
 * are kept as high-risk transactions. Mobile cash ("mobileCash") keeps customers, enrolled
 * accounts and orders per signed-in user.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import stubs.bankserver.BankServer.Call;
import stubs.bankserver.BankServer.Reply;

/**
 * Serves the business gateway's customer requests and the mobile cash requests, all of them only
 * with a signed-in token. Customer routes run through `customer`, which takes the state's lock,
 * finds the customer named by the path and checks that the signed-in user owns it; mobile cash
 * routes run through `mobileCash`, which keys one record by the signed-in user. Handlers change
 * the stored JSON in place under that lock and reply with copies. A payment decision counts only
 * after a confirmation made by other routes first: an out-of-band call started and polled twice,
 * or a token issued by the security code check.
 */
final class BusinessRoutes {
    /**
     * Group 1 is the customer id; routes that append another `([^/]+)` read that segment as group
     * 2, while the segment after `v1/fis/` is matched but not captured.
     */
    private static final String CUSTOMER = "v1/fis/[^/]+/businessCustomers/([^/]+)/";
    private static final String MOBILE_CASH = "mobilecash/";

    private BusinessRoutes() {
    }

    /**
     * Needs `server.state` already built, as the server's constructor does before it registers
     * routes; `dispatch` then takes the first route whose pattern and method match.
     */
    static void register(BankServer server) {
        BankState state = server.state;

        server.route("GET", CUSTOMER + "tinAccounts", false, call -> customer(state, call, c -> {
            JsonObject reply = new JsonObject();
            reply.add("accounts", c.getAsJsonArray("tinAccounts").deepCopy());
            return Reply.json(reply);
        }));
        // Each entitlement in the gateway's shape: {accountId:{value}, action:{id:{value}},
        // resource:{description, productUserGuid:{value}}}.
        server.route("GET", CUSTOMER + "tinAccountEntitlements", false, call -> customer(state, call, c -> {
            // The seed keeps each entitlement flat; e.g. {accountId:"A1", actionId:"X",
            // description:"d", productUserGuid:"g"} becomes {accountId:{value:"A1"},
            // action:{id:{value:"X"}}, resource:{description:"d", productUserGuid:{value:"g"}}}. A
            // flat entry lacking one of these fields throws, which `serve` turns into a 500.
            JsonArray entitlements = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("entitlements")) {
                JsonObject flat = e.getAsJsonObject();
                JsonObject action = new JsonObject();
                action.add("id", value(flat.get("actionId").getAsString()));
                JsonObject resource = new JsonObject();
                resource.addProperty("description", flat.get("description").getAsString());
                resource.add("productUserGuid", value(flat.get("productUserGuid").getAsString()));
                JsonObject entitlement = new JsonObject();
                entitlement.add("accountId", value(flat.get("accountId").getAsString()));
                entitlement.add("action", action);
                entitlement.add("resource", resource);
                entitlements.add(entitlement);
            }
            JsonObject reply = new JsonObject();
            reply.add("entitlements", entitlements);
            return Reply.json(reply);
        }));

        // The approvals still pending; decided ones keep their decision in "status".
        server.route("GET", CUSTOMER + "paymentApprovals", false, call -> customer(state, call, c -> {
            // Each stored approval needs a "status"; only those still "PENDING" are listed, with
            // the customer's out-of-band approval types beside them.
            JsonArray pending = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("approvals")) {
                if ("PENDING".equals(e.getAsJsonObject().get("status").getAsString())) {
                    pending.add(e.deepCopy());
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("oobApprovalTypes", c.get("oobApprovalTypes").deepCopy());
            reply.add("approvals", pending);
            return Reply.json(reply);
        }));
        // A decision counts only with its confirmation: an accepted out-of-band transaction for
        // the item, or a token the security code check issued.
        server.route("POST", CUSTOMER + "paymentApprovals/([^/]+)", false, call -> customer(state, call, c -> {
            // Group 2 is the approval item id.
            JsonObject approval = find(c.getAsJsonArray("approvals"), "approvalItemId", call.group(2));
            if (approval == null) {
                return Reply.error(404, "PAYMENTS-APP404", "No such approval.");
            }
            // A decided item still answers 200, with isSuccess false and code PAYMENTS-APP003.
            if (!"PENDING".equals(approval.get("status").getAsString())) {
                return decision(false, "PAYMENTS-APP003", "This item was already processed.");
            }
            JsonObject body = call.json();
            String trnxId = text(body, "trnxId");
            String vipToken = text(body, "vipToken");
            // The out-of-band transaction is looked up only when the body names a trnxId.
            JsonObject oob = trnxId == null ? null : find(c.getAsJsonArray("oobTransactions"), "trnxId", trnxId);
            // `&&` binds before `||`. `JsonArray.remove` takes out the first equal element and
            // returns whether it found one, so each issued vip token confirms one decision only,
            // while an accepted transaction stays in the list.
            boolean confirmed = oob != null && "ACCEPTED".equals(oob.get("status").getAsString())
                    || vipToken != null && c.getAsJsonArray("issuedTokens").remove(new com.google.gson.JsonPrimitive(vipToken));
            if (!confirmed) {
                return decision(false, "PAYMENTS-APP001", "The approval was not confirmed.");
            }
            // Any action other than "APPROVE", a missing one included, declines the item.
            String action = text(body, "action");
            approval.addProperty("status", "APPROVE".equals(action) ? "APPROVED" : "DECLINED");
            approval.addProperty("decidedBy", call.user);
            return decision(true, null, null);
        }));

        server.route("GET", CUSTOMER + "oobDestinations", false, call -> customer(state, call, c -> {
            JsonObject reply = new JsonObject();
            reply.add("destinations", c.getAsJsonArray("oobDestinations").deepCopy());
            return Reply.json(reply);
        }));
        // The call to the chosen number starts; it is answered (the transaction accepted) by the
        // time the app asks for its status the second time.
        server.route("POST", CUSTOMER + "oobHighRisk", false, call -> customer(state, call, c -> {
            JsonObject body = call.json();
            String contactId = text(body, "contactId");
            // The contactId must equal the "iDType" of one of the customer's destinations; a
            // missing contactId finds none and gets 400.
            if (find(c.getAsJsonArray("oobDestinations"), "iDType", contactId) == null) {
                return Reply.error(400, "OOB-400", "Unknown destination.");
            }
            // Starts as PENDING with zero polls; the trnxId is stored as the app sent it and is
            // what the status route and the approval decision look up.
            JsonObject trnx = new JsonObject();
            trnx.addProperty("trnxId", text(body, "trnxId"));
            trnx.addProperty("contactId", contactId);
            trnx.addProperty("status", "PENDING");
            trnx.addProperty("polls", 0);
            c.getAsJsonArray("oobTransactions").add(trnx);
            return Reply.json(new JsonObject());
        }));
        server.route("GET", CUSTOMER + "oobHighRisk/([^/]+)", false, call -> customer(state, call, c -> {
            // The loop has no break, so if the same trnxId was started twice the newest entry is
            // the one polled.
            JsonObject trnx = null;
            for (JsonElement e : c.getAsJsonArray("oobTransactions")) {
                if (call.group(2).equals(text(e.getAsJsonObject(), "trnxId"))) {
                    trnx = e.getAsJsonObject();
                }
            }
            if (trnx == null) {
                return Reply.error(404, "OOB-404", "No such transaction.");
            }
            // First status request: polls 1, still PENDING; second: polls 2, ACCEPTED, and it
            // stays ACCEPTED on later requests.
            int polls = trnx.get("polls").getAsInt() + 1;
            trnx.addProperty("polls", polls);
            if (polls >= 2) {
                trnx.addProperty("status", "ACCEPTED");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", trnx.get("status").getAsString());
            return Reply.json(reply);
        }));
        // The security code of the customer's token; a right one issues a one-use token (XML).
        server.route("POST", "v1/fis/[^/]+/otp/verifications", false, call -> {
            JsonObject body = call.json();
            synchronized (state) {
                JsonObject c = byId(state, text(body, "authId"), call.user);
                if (c == null) {
                    return Reply.error(404, "NOT_FOUND", "No such business customer.");
                }
                // Exact string match against the seeded securityCode; a missing oneTimePasscode
                // compares with null and fails with 400.
                if (!c.get("securityCode").getAsString().equals(text(body, "oneTimePasscode"))) {
                    return Reply.error(400, "OTP_INVALID", "The security code is incorrect.");
                }
                // `newId` makes the token unique in this run; it is kept in issuedTokens until a
                // payment decision uses it up.
                String token = "vip-" + state.newId();
                c.getAsJsonArray("issuedTokens").add(token);
                // The string body is sent as it stands, under the application/json content type
                // that `Reply.status` always sets.
                return Reply.status(200, "<Success><MfaStatus>ACCEPTED</MfaStatus><ShortLivedMfaToken>" + token
                        + "</ShortLivedMfaToken></Success>");
            }
        });

        server.route("GET", CUSTOMER + "users", false, call -> customer(state, call, c -> {
            JsonObject reply = new JsonObject();
            reply.add("landingPageInfo", c.getAsJsonArray("users").deepCopy());
            return Reply.json(reply);
        }));
        server.route("POST", CUSTOMER + "users/([^/]+)/hold", false, call -> customer(state, call, c -> {
            JsonObject user = find(c.getAsJsonArray("users"), "userId", call.group(2));
            if (user == null) {
                return Reply.error(404, "NOT_FOUND", "No such user.");
            }
            // A hold sets all three fields together; the user stays in the list returned by the
            // users route.
            user.addProperty("status", "On Hold");
            user.addProperty("disabled", true);
            user.addProperty("access", false);
            return Reply.json(new JsonObject());
        }));
        // A new access code for the user, valid for 15 minutes (otpAge in seconds).
        server.route("GET", CUSTOMER + "users/([^/]+)/accessCode", false, call -> customer(state, call, c -> {
            JsonObject user = find(c.getAsJsonArray("users"), "userId", call.group(2));
            if (user == null) {
                return Reply.error(404, "NOT_FOUND", "No such user.");
            }
            // `newCode` prints the code on the console; storing it on the user replaces any
            // earlier one. otpAge is the string "900", 15 × 60 seconds; nothing here checks that
            // age later.
            String code = state.newCode("user " + call.group(2));
            user.addProperty("accessCode", code);
            JsonObject reply = new JsonObject();
            reply.addProperty("otp", code);
            reply.addProperty("otpAge", "900");
            return Reply.json(reply);
        }));

        server.route("GET", "v1/fis/[^/]+/companies/([^/]+)/tokenEnforcement", false, call -> {
            synchronized (state) {
                // The company comes from the top-level "companies" list by the path's companyId,
                // and its whole stored record is returned.
                JsonObject company = find(state.list("companies"), "companyId", call.group(1));
                return company == null ? Reply.error(404, "NOT_FOUND", "No such company.") : Reply.json(company.deepCopy());
            }
        });

        registerMobileCash(server, state);
    }

    /** Mobile cash, on the mobile_cash_base_url setting: keyed by the signed-in user. */
    private static void registerMobileCash(BankServer server, BankState state) {
        // Each call makes a new customer with a new id and replaces any earlier one for this user;
        // institutionUserId is taken from the body.
        server.route("POST", MOBILE_CASH + "customers", false, call -> mobileCash(state, call, m -> {
            JsonObject customer = new JsonObject();
            customer.addProperty("id", "mc-" + state.newId());
            customer.addProperty("institutionUserId", text(call.json(), "institutionUserId"));
            m.add("customer", customer);
            return Reply.json(customer);
        }));
        // Answers an array of zero or one customers, since the record holds at most one.
        server.route("GET", MOBILE_CASH + "customers", false, call -> mobileCash(state, call, m -> {
            JsonArray list = new JsonArray();
            if (m.has("customer")) {
                list.add(m.get("customer").deepCopy());
            }
            return Reply.json(list);
        }));
        // The user's checking accounts at the bank ("checkingAccounts" by user) are eligible,
        // with the bank's routing number; the accounts the app sends are those its session shows.
        server.route("POST", MOBILE_CASH + "customers/[^/]*/accounts/eligibility", false, call -> mobileCash(state, call, m -> {
            // The body is ignored: the eligible numbers are the seeded "checkingAccounts" entry
            // for the signed-in user, each paired with the section's one "routingNumber"; a user
            // with no entry gets an empty array.
            JsonObject section = state.section("mobileCash");
            JsonArray eligible = new JsonArray();
            JsonArray checking = section.getAsJsonObject("checkingAccounts").getAsJsonArray(call.user);
            for (JsonElement number : checking == null ? new JsonArray() : checking) {
                JsonObject info = new JsonObject();
                info.addProperty("routingNumber", section.get("routingNumber").getAsString());
                JsonObject out = new JsonObject();
                out.addProperty("accountNumber", number.getAsString());
                out.add("additionalInfo", info);
                eligible.add(out);
            }
            return Reply.json(eligible);
        }));
        server.route("POST", MOBILE_CASH + "customers/[^/]*/accounts", false, call -> mobileCash(state, call, m -> {
            // Enrolling before creating a customer makes one here, with the signed-in user name as
            // institutionUserId.
            if (!m.has("customer")) {
                JsonObject customer = new JsonObject();
                customer.addProperty("id", "mc-" + state.newId());
                customer.addProperty("institutionUserId", call.user);
                m.add("customer", customer);
            }
            String customerId = m.getAsJsonObject("customer").get("id").getAsString();
            // The body must be a JSON array of objects, or parsing throws into a 500. Numbers
            // already enrolled are skipped: sending "111" twice leaves one "111" account, and the
            // reply is the full enrolled list.
            for (JsonElement e : com.google.gson.JsonParser.parseString(call.body).getAsJsonArray()) {
                String number = text(e.getAsJsonObject(), "accountNumber");
                if (find(m.getAsJsonArray("accounts"), "accountNumber", number) == null) {
                    JsonObject account = new JsonObject();
                    account.addProperty("id", "mca-" + state.newId());
                    account.addProperty("mobileCashCustomerId", customerId);
                    account.addProperty("accountNumber", number);
                    m.getAsJsonArray("accounts").add(account);
                }
            }
            return Reply.json(m.getAsJsonArray("accounts").deepCopy());
        }));
        // The customer id in the path is not read; the record is the signed-in user's.
        server.route("GET", MOBILE_CASH + "customers/[^/]*/accounts", false, call -> mobileCash(state, call,
                m -> Reply.json(m.getAsJsonArray("accounts").deepCopy())));
        // A new order from an enrolled account; its access code is good for 30 minutes.
        server.route("POST", "mobilecash/orders", false, call -> mobileCash(state, call, m -> {
            JsonObject body = call.json();
            // cibAccountId is an enrollment id ("mca-…") from the accounts route, not an account
            // number.
            if (find(m.getAsJsonArray("accounts"), "id", text(body, "cibAccountId")) == null) {
                return Reply.error(404, "ACCOUNT_NOT_FOUND", "The account is not enrolled for mobile cash.");
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", "order-" + state.newId());
            // Expiry is now plus 30 minutes, cut to whole seconds, kept as an ISO-8601 UTC string
            // that the orders list parses back with `Instant.parse`.
            order.addProperty("accessCodeExpiresTimeUtc", Instant.now().plus(30, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString());
            order.addProperty("orderStatus", "OPEN");
            order.addProperty("orderType", text(body, "orderType"));
            order.addProperty("cibAccountId", text(body, "cibAccountId"));
            m.getAsJsonArray("orders").add(order);
            return Reply.json(order);
        }));
        // The orders of a status, newest first; an open order whose code ran out is expired.
        server.route("GET", MOBILE_CASH + "customers/[^/]*/orders", false, call -> mobileCash(state, call, m -> {
            JsonArray list = new JsonArray();
            JsonArray orders = m.getAsJsonArray("orders");
            // Walking backwards lists the newest first, because orders are appended. Expiring
            // happens here, when the list is asked for, and is saved on the stored order; without
            // a status query every order is listed, with one only the orders of exactly that
            // status.
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if ("OPEN".equals(text(order, "orderStatus"))
                        && Instant.parse(text(order, "accessCodeExpiresTimeUtc")).isBefore(Instant.now())) {
                    order.addProperty("orderStatus", "EXPIRED");
                }
                if (call.query("status") == null || call.query("status").equals(text(order, "orderStatus"))) {
                    list.add(order.deepCopy());
                }
            }
            return Reply.json(list);
        }));
    }

    /**
     * The handler both helpers run: it gets the owned business customer or the user's mobile cash
     * record.
     */
    private interface CustomerHandler {
        Reply handle(JsonObject customer) throws Exception;
    }

    /** Runs the handler on the path's business customer, which the signed-in user must own. */
    private static Reply customer(BankState state, Call call, CustomerHandler handler) throws Exception {
        // The lock stays held while the handler runs, so its reads and changes of the record
        // happen as one step; the handlers' calls to the state's own synchronized methods reenter
        // the same monitor.
        synchronized (state) {
            JsonObject c = byId(state, call.group(1), call.user);
            return c == null ? Reply.error(404, "NOT_FOUND", "No such business customer.") : handler.handle(c);
        }
    }

    /**
     * Null when no customer has that id or another user owns it, compared without case; a null
     * user also yields null. The two lists are added when missing so handlers can append to them;
     * callers hold the state's lock.
     */
    private static JsonObject byId(BankState state, String id, String user) {
        JsonObject c = find(state.list("businessCustomers"), "id", id);
        if (c == null || !c.get("userName").getAsString().equalsIgnoreCase(user)) {
            return null;
        }
        for (String list : new String[] {"oobTransactions", "issuedTokens"}) {
            if (!c.has(list)) {
                c.add(list, new JsonArray());
            }
        }
        return c;
    }

    /** Runs the handler on the signed-in user's mobile cash record (made when missing). */
    private static Reply mobileCash(BankState state, Call call, CustomerHandler handler) throws Exception {
        // Makes the "users" map and the user's record, with empty accounts and orders, on first
        // use, so handlers can rely on both arrays.
        synchronized (state) {
            JsonObject users = state.section("mobileCash");
            if (!users.has("users")) {
                users.add("users", new JsonObject());
            }
            JsonObject byUser = users.getAsJsonObject("users");
            if (!byUser.has(call.user)) {
                JsonObject m = new JsonObject();
                m.add("accounts", new JsonArray());
                m.add("orders", new JsonArray());
                byUser.add(call.user, m);
            }
            return handler.handle(byUser.getAsJsonObject(call.user));
        }
    }

    /**
     * Success and refusal both answer 200; a null code or message goes out as JSON null, since the
     * shared Gson serializes nulls.
     */
    private static Reply decision(boolean success, String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", success);
        reply.addProperty("errorCode", code);
        reply.addProperty("errorMessage", message);
        return Reply.json(reply);
    }

    /**
     * The first element whose field has that text, or null for a null list or value; each element
     * must be an object.
     */
    static JsonObject find(JsonArray list, String field, String value) {
        if (list == null || value == null) {
            return null;
        }
        for (JsonElement e : list) {
            if (value.equals(text(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Null when the field is missing or JSON null; a number comes back in its text form, while an
     * object or array throws.
     */
    static String text(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    /**
     * Wraps a text as {value:…}, the shape the entitlement reply uses for ids.
     */
    private static JsonObject value(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        return o;
    }
}
