/*
 * Stand-in for the bank's servers (see BankServer): the card app's sessions. Each call opens a new
 * session for the signed-in user's card-app subscriber (made on the user's first call when the
 * seed has none) with a new single sign-on payload; it replaces the user's earlier session. The
 * reply carries the institution's card-app tokens and, as the card app's domain, this server.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import stubs.bankserver.BankServer.Reply;

final class CardRoutes {
    private CardRoutes() {
    }

    static void register(BankServer server) {
        BankState state = server.state;
        server.route("GET", "v1/epoxy/ondot/sessions", false, call -> {
            JsonObject session = new JsonObject();
            JsonObject cardApp = state.section("cardApp");
            synchronized (state) {
                JsonObject subscriber = find(array(cardApp, "subscribers"), call.user);
                if (subscriber == null) {
                    subscriber = new JsonObject();
                    subscriber.addProperty("userName", call.user);
                    subscriber.addProperty("subscriberReferenceId", "SUB-" + state.newId());
                    array(cardApp, "subscribers").add(subscriber);
                }
                JsonArray sessions = array(cardApp, "sessions");
                JsonObject earlier = find(sessions, call.user);
                if (earlier != null) {
                    sessions.remove(earlier);
                }
                session.addProperty("userName", call.user);
                session.add("subscriberReferenceId", subscriber.get("subscriberReferenceId"));
                session.addProperty("ssoPayload", UUID.randomUUID().toString());
                sessions.add(session);
            }
            JsonObject data = new JsonObject();
            data.add("subscriberReferenceId", session.get("subscriberReferenceId"));
            data.add("ssoPayload", session.get("ssoPayload"));
            JsonArray list = new JsonArray();
            list.add(data);
            JsonObject reply = new JsonObject();
            reply.add("appToken", cardApp.get("appToken"));
            reply.add("fiToken", cardApp.get("fiToken"));
            reply.addProperty("domain", "http://" + call.header("Host"));
            reply.add("responseDataList", list);
            return Reply.json(reply);
        });
    }

    private static JsonArray array(JsonObject section, String name) {
        if (!section.has(name)) {
            section.add(name, new JsonArray());
        }
        return section.getAsJsonArray(name);
    }

    private static JsonObject find(JsonArray items, String userName) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("userName").getAsString().equalsIgnoreCase(userName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
