/*
 * Stand-in for the bank's servers (see BankServer): sign-in. The user name and password are
 * checked against the seeded users; an accepted login issues the token later calls carry.
 */
package stubs.bankserver;

import com.google.gson.JsonObject;

import stubs.bankserver.BankServer.Reply;

final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(BankServer server) {
        BankState state = server.state;
        server.route("POST", "v1/authentications", true, call -> {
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
            String token = state.issueToken(user.get("userName").getAsString());
            JsonObject reply = new JsonObject();
            reply.addProperty("mfaType", "SECONDARY_AUTHENTICATION");
            reply.addProperty("mfaStatus", "ACCEPTED");
            return Reply.json(reply).header("Authorization", token);
        });
    }
}
