/*
 * Stand-in for the bank's servers (see BankServer): the steps around the login. The out-of-band
 * second step of a user with phone numbers on file ("oobPhones"): the login answers with the
 * masked numbers and a pending handle (for a first-time out-of-band user inside a token's
 * stateHandle claim), a number can be added, the check is started at one of them and its status
 * polled; the user counts as having answered on the phone one second after the check started,
 * and the accepted status carries the session's token. The post-login conditions the user's data
 * lists ("postLoginConditions") come with that login's reply; each one the user goes through is
 * dropped from the list (a PIN is kept). The branches and ATMs ("locations") are listed before
 * login. Quick Balance: a device registered by a signed-in user ("quickBalanceDevices") gets that
 * user's account balances before login, by the device's id. Paths invented.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import stubs.bankserver.BankServer.Reply;

final class LoginStepRoutes {
    /** How long after the check starts the user answers it on the phone. */
    static final long ANSWER_MILLIS = 1000;

    private LoginStepRoutes() {
    }

    static void register(BankServer server) {
        BankState state = server.state;
        server.route("POST", "v1/authentications/oob/destinations", true, call -> {
            JsonObject pending = pending(state, call);
            if (pending == null) {
                return Reply.error(401, "UNAUTHORIZED", "Your session has ended. Please log in again.");
            }
            String phone = call.json().has("phoneNumber") ? call.json().get("phoneNumber").getAsString().replaceAll("[^0-9]", "") : "";
            if (phone.length() < 10) {
                return Reply.error(400, "OOB_10001", "Enter a phone number of ten digits.");
            }
            synchronized (state) {
                state.user(pending.get("userName").getAsString()).getAsJsonArray("oobPhones").add(phone);
            }
            JsonObject reply = new JsonObject();
            reply.add("displayNumberList", masked(state.user(pending.get("userName").getAsString())));
            return Reply.json(reply);
        });
        server.route("POST", "v1/authentications/oob", true, call -> {
            JsonObject pending = pending(state, call);
            if (pending == null) {
                return Reply.error(401, "UNAUTHORIZED", "Your session has ended. Please log in again.");
            }
            String number = call.json().has("displayNumber") ? call.json().get("displayNumber").getAsString() : null;
            if (!masked(state.user(pending.get("userName").getAsString())).contains(new JsonPrimitive(String.valueOf(number)))) {
                return Reply.error(400, "OOB_10002", "That number is not on file.");
            }
            synchronized (state) {
                pending.addProperty("status", "PENDING");
                pending.addProperty("displayNumber", number);
                pending.addProperty("started", System.currentTimeMillis());
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("trnxId", pending.get("id").getAsString());
            return Reply.json(reply);
        });
        server.route("GET", "v1/locations", true, call -> {
            JsonObject reply = new JsonObject();
            reply.add("locations", state.list("locations").deepCopy());
            return Reply.json(reply);
        });
        server.route("POST", "v1/quickBalance/devices", false, call -> {
            String id = state.newId() + "-" + java.util.UUID.randomUUID();
            JsonObject device = new JsonObject();
            device.addProperty("userName", call.user);
            synchronized (state) {
                state.section("quickBalanceDevices").add(id, device);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("qbId", id);
            return Reply.json(reply);
        });
        server.route("GET", "v1/quickBalance/devices/([^/]+)/balances", true, call -> {
            synchronized (state) {
                JsonElement device = state.section("quickBalanceDevices").get(call.group(1));
                if (device == null) {
                    return Reply.error(404, "QB_10001", "Quick Balance is not set up for this device.");
                }
                JsonArray accounts = new JsonArray();
                for (JsonElement e : state.list("accounts")) {
                    JsonObject account = e.getAsJsonObject();
                    if (account.has("owner") && account.get("owner").getAsString()
                            .equalsIgnoreCase(device.getAsJsonObject().get("userName").getAsString())) {
                        JsonObject line = new JsonObject();
                        line.add("title", account.get("title"));
                        line.add("number", account.get("number"));
                        line.add("balance", account.get("balance"));
                        accounts.add(line);
                    }
                }
                JsonObject reply = new JsonObject();
                reply.add("accounts", accounts);
                return Reply.json(reply);
            }
        });
        server.route("POST", "v1/authentications/postLoginConditions/([A-Z_]+)", false, call -> conditionDone(state, call));
        server.route("GET", "v1/authentications/oob/([^/]+)", true, call -> {
            JsonObject pending = pending(state, call);
            if (pending == null || !pending.get("id").getAsString().equals(call.group(1))) {
                return Reply.error(404, "OOB_10003", "No such check.");
            }
            synchronized (state) {
                if (!pending.has("status")) {
                    return Reply.error(400, "OOB_10004", "The check has not been started.");
                }
                JsonObject reply = new JsonObject();
                if ("PENDING".equals(pending.get("status").getAsString())
                        && System.currentTimeMillis() - pending.get("started").getAsLong() >= ANSWER_MILLIS) {
                    String userName = pending.get("userName").getAsString();
                    pending.addProperty("status", "ACCEPTED");
                    state.user(userName).addProperty("firstTimeOOBUser", false);
                    reply.addProperty("status", "ACCEPTED");
                    return Reply.json(reply).header("Authorization", state.issueToken(userName));
                }
                reply.addProperty("status", pending.get("status").getAsString());
                return Reply.json(reply);
            }
        });
    }

    /** A post-login condition the user went through is dropped from the user's list. */
    private static Reply conditionDone(BankState state, BankServer.Call call) {
        String type = call.group(1);
        synchronized (state) {
            JsonObject user = state.user(call.user);
            JsonArray conditions = user.has("postLoginConditions") ? user.getAsJsonArray("postLoginConditions") : new JsonArray();
            if (!conditions.contains(new JsonPrimitive(type))) {
                return Reply.error(404, "PLC_10001", "No such condition is open.");
            }
            if ("PIN".equals(type)) {
                String pin = call.json().has("pin") ? call.json().get("pin").getAsString() : "";
                if (!pin.matches("[0-9]{4}")) {
                    return Reply.error(400, "PLC_10002", "Your PIN must be four digits.");
                }
                user.addProperty("pin", pin);
            }
            conditions.remove(new JsonPrimitive(type));
            JsonObject reply = new JsonObject();
            reply.add("postLoginConditions", conditions);
            return Reply.json(reply);
        }
    }

    /**
     * The login's reply for a user with phone numbers on file: the second step is required. The
     * pending login's handle comes in Authorization, for a first-time out-of-band user as the
     * stateHandle claim of an unsigned token.
     */
    static Reply oobLoginReply(BankState state, JsonObject user) {
        String handle = state.newId() + "-" + java.util.UUID.randomUUID();
        boolean firstTime = user.has("firstTimeOOBUser") && user.get("firstTimeOOBUser").getAsBoolean();
        synchronized (state) {
            JsonObject pending = new JsonObject();
            pending.addProperty("id", handle);
            pending.addProperty("userName", user.get("userName").getAsString());
            state.section("oobLogins").add(handle, pending);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("mfaType", "SECONDARY_AUTHENTICATION");
        reply.addProperty("mfaStatus", "SECONDARY_AUTHENTICATION_REQUIRED");
        reply.add("displayNumberList", masked(user));
        reply.addProperty("firstTimeOOBUser", firstTime);
        if (user.has("postLoginConditions")) {
            reply.add("postLoginConditions", user.get("postLoginConditions").deepCopy());
        }
        return Reply.json(reply).header("Authorization", firstTime ? token(handle) : handle);
    }

    /**
     * The pending login the request's handle names: the stateHandle header (a first-time
     * out-of-band user's), else Authorization; a header left from an earlier login names none.
     */
    private static JsonObject pending(BankState state, BankServer.Call call) {
        for (String handle : new String[]{call.header("stateHandle"), call.header("Authorization")}) {
            JsonElement e = handle == null ? null
                    : state.section("oobLogins").get(handle.replaceFirst("(?i)^Bearer\\s+", "").trim());
            if (e != null) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's numbers as the app shows them: all but the last four digits hidden. */
    private static JsonArray masked(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement phone : user.getAsJsonArray("oobPhones")) {
            String digits = phone.getAsString();
            out.add("(***) ***-" + digits.substring(digits.length() - 4));
        }
        return out;
    }

    private static String token(String handle) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"stateHandle\":\"" + handle + "\"}").getBytes(StandardCharsets.UTF_8)) + ".";
    }
}
