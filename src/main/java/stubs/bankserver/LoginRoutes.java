/*
 * Stand-in for the bank's servers (see BankServer): sign-in. The user name and password are
 * checked against the seeded users; an accepted login issues the token later calls carry. A user
 * with "oneTimeCode" gets a token that counts only once a one-time code (made per request and
 * printed on the console) has been checked. Also the session check, the code check of the
 * business screens, the profile switch (initiation, nonce authentication, linking), and the
 * logout, after which the session's token authorizes nothing.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.bankserver.BankServer.Reply;

final class LoginRoutes {
    /** The Authorization header of a code check: OTP code="…", contactActionId="…". */
    private static final Pattern OTP_HEADER =
            Pattern.compile("OTP code=\"([^\"]*)\", contactActionId=\"([^\"]*)\"");

    private LoginRoutes() {
    }

    static void register(BankServer server) {
        BankState state = server.state;
        server.route("POST", "v1/authentications", true, call -> {
            if ("INITIATE".equals(call.query("mfaOperation"))) {
                return initiateCode(state, call);
            }
            if ("nonce".equals(call.query("type"))) {
                return nonce(state, call);
            }
            JsonObject body = call.json();
            String name = body.has("userName") ? body.get("userName").getAsString() : null;
            JsonObject user = state.user(name);
            if (user == null || !body.has("password")
                    || !user.get("password").getAsString().equals(body.get("password").getAsString())) {
                return Reply.error(400, "AUTH_10001", "The user ID or password is incorrect.");
            }
            if (user.has("oobPhones")) {
                return LoginStepRoutes.oobLoginReply(state, user);
            }
            boolean secondStep = user.has("oneTimeCode") && user.get("oneTimeCode").getAsBoolean();
            String token = secondStep ? state.issuePendingToken(user.get("userName").getAsString())
                    : state.issueToken(user.get("userName").getAsString());
            JsonObject reply = new JsonObject();
            if (secondStep) {
                // A second step: the code goes to one of the user's numbers, masked.
                reply.addProperty("mfaType", "SECONDARY_AUTHENTICATION");
                reply.addProperty("mfaStatus", "SECONDARY_AUTHENTICATION_REQUIRED");
                JsonArray numbers = new JsonArray();
                for (JsonElement phone : user.getAsJsonArray("phones")) {
                    String digits = phone.getAsString();
                    numbers.add("(***) ***-" + digits.substring(digits.length() - 4));
                }
                reply.add("displayNumberList", numbers);
            } else {
                reply.addProperty("mfaStatus", "ACCEPTED");
            }
            reply.add("postLoginConditions", user.has("postLoginConditions")
                    ? user.get("postLoginConditions") : new JsonArray());
            return Reply.json(reply).header("Authorization", token);
        });
        // The code check of a login's second step: the code and the contact it went to.
        server.route("POST", "v3/fis/([^/]+)/identity/oauth/clientCredentials", true, call -> {
            String header = call.header("Authorization");
            Matcher otp = OTP_HEADER.matcher(header == null ? "" : header);
            String token = otp.matches() ? state.checkCode(otp.group(2), otp.group(1)) : null;
            if (token == null) {
                return Reply.error(400, "AUTH_10017", "The verification code is incorrect.");
            }
            state.confirmToken(token);
            JsonObject reply = new JsonObject();
            reply.addProperty("consumerKey", UUID.randomUUID().toString());
            reply.addProperty("consumerSecret", UUID.randomUUID().toString());
            return Reply.json(reply);
        });
        server.route("GET", "v1/verifytoken", false, call -> Reply.json(new JsonObject()));
        server.route("DELETE", "v1/authentications", false, call -> {
            state.revoke(call.header("Authorization").replaceFirst("(?i)^Bearer\\s+", "").trim());
            return Reply.noContent();
        });
        // A profile switch: the signed-in user asks for a passcode for a profile linked to it.
        server.route("POST", "v2/authentications", false, call -> {
            JsonObject body = call.json();
            String target = entry(body, "targetUserName");
            JsonObject user = state.user(call.user);
            JsonObject targetUser = state.user(target);
            if (targetUser == null || !linked(user, targetUser)) {
                return Reply.error(400, "AUTH_10090", "That profile is not linked to yours.");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("oneTimePasscode", state.issueCode("switch:" + target.toLowerCase(), null,
                    "the switch from " + call.user + " to " + target));
            reply.addProperty("userName", targetUser.get("userName").getAsString());
            return Reply.json(reply);
        });
        // The businessCustomers update: the business profile links or unlinks retail profiles.
        server.route("PUT", "v1/fis/([^/]+)/businessCustomers/([^/]+)", false, call -> {
            String action = String.valueOf(call.query("profileAction"));
            JsonObject user = state.user(call.user);
            synchronized (state) {
                if (!user.get("authId").getAsString().equals(call.group(2))) {
                    return Reply.error(403, "AUTH_10091", "Not your profile.");
                }
                JsonArray links = user.getAsJsonArray("linkedProfiles");
                for (JsonElement e : call.json().getAsJsonObject("linkedUserProfiles").getAsJsonArray("linkedUserProfile")) {
                    JsonElement id = e.getAsJsonObject().get("fiCustomerId");
                    links.remove(id);
                    if (action.equals("LINK")) {
                        links.add(id);
                    }
                }
                JsonArray profiles = new JsonArray();
                for (JsonElement e : state.list("users")) {
                    JsonObject other = e.getAsJsonObject();
                    if (links.contains(other.get("authId"))) {
                        profiles.add(profile(other));
                    }
                }
                JsonObject list = new JsonObject();
                list.add("linkedUserProfile", profiles);
                JsonObject reply = new JsonObject();
                reply.add("linkedUserProfiles", list);
                return Reply.json(reply);
            }
        });
    }

    /**
     * Sends a new code to the contact the request names (the id of one of the login reply's
     * masked numbers, or an e-mail); the reply names the contact the code went to.
     */
    private static Reply initiateCode(BankState state, BankServer.Call call) {
        String token = call.header("Authorization") == null ? null
                : call.header("Authorization").replaceFirst("(?i)^Bearer\\s+", "").trim();
        String user = state.pendingUser(token);
        if (user == null) {
            return Reply.error(401, "AUTH_10024", "Your session has ended. Please log in again.");
        }
        JsonObject body = call.json();
        JsonObject contact = body.has("phoneNumber") && !body.get("phoneNumber").isJsonNull()
                ? body.getAsJsonObject("phoneNumber").getAsJsonArray("values").get(0).getAsJsonObject()
                : body.getAsJsonObject("email");
        String contactId = contact.has("id") && !contact.get("id").isJsonNull()
                ? contact.get("id").getAsString() : contact.get("contact").getAsString();
        state.issueCode(contactId, token, user + " at " + contactId);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", contactId);
        return Reply.json(reply);
    }

    /** The value of the key among the body's additionalInfo entries, or "". */
    private static String entry(JsonObject body, String key) {
        for (JsonElement e : body.getAsJsonObject("additionalInfo").getAsJsonArray("entry")) {
            if (key.equals(e.getAsJsonObject().get("key").getAsString())) {
                return e.getAsJsonObject().get("value").getAsString();
            }
        }
        return "";
    }

    private static boolean linked(JsonObject a, JsonObject b) {
        return a.getAsJsonArray("linkedProfiles").contains(b.get("authId"))
                || b.getAsJsonArray("linkedProfiles").contains(a.get("authId"));
    }

    /** A linked profile as the businessCustomers reply lists it. */
    private static JsonObject profile(JsonObject user) {
        JsonObject p = new JsonObject();
        p.add("id", user.get("authId"));
        p.add("displayName", user.get("displayName"));
        p.addProperty("customerType", user.get("kind").getAsString().toUpperCase());
        p.add("firstName", user.get("firstName"));
        p.add("lastName", user.get("lastName"));
        p.add("loginId", user.get("userName"));
        p.add("companyId", user.get("companyId"));
        p.add("companyName", user.get("companyName"));
        return p;
    }

    /**
     * The nonce authentication that ends a profile switch: the passcode the switch gave signs the
     * target user in; the reply tells the user's previous login date.
     */
    private static Reply nonce(BankState state, BankServer.Call call) {
        JsonObject body = call.json();
        String name = body.get("userName").getAsString();
        JsonObject user = state.user(name);
        if (user == null || state.checkCode("switch:" + name.toLowerCase(), body.get("oneTimePasscode").getAsString()) == null) {
            return Reply.error(400, "AUTH_10001", "The profile switch could not be confirmed.");
        }
        JsonObject lastLogin = new JsonObject();
        lastLogin.addProperty("key", "lastLoginDate");
        JsonArray entries = new JsonArray();
        synchronized (state) {
            lastLogin.add("value", user.get("lastLoginDate"));
            user.addProperty("lastLoginDate", java.time.LocalDate.now().toString());
        }
        entries.add(lastLogin);
        JsonObject info = new JsonObject();
        info.add("entry", entries);
        JsonObject reply = new JsonObject();
        reply.add("additionalInfo", info);
        return Reply.json(reply).header("Authorization", state.issueToken(user.get("userName").getAsString()));
    }
}
