/*
 * Stand-in for the bank's servers (see BankServer): the configurations. One path,
 * `v1/epoxy/configurations`, answers by its filter:
 * - PRELOGIN (invented): the institution's pre-login configuration, open to all: its sections
 *   (by the app's section class names) and its settings (switches and texts by preference key);
 * - USER (invented): the signed-in user's configuration: the business customer id, the user's
 *   settings and the navigation (menu items and bottom-bar items; an item with "audience" is
 *   only for those user kinds, retail or business);
 * - PAGE: the home page's title and toolbar actions (each names a menu item).
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.bankserver.BankServer.Reply;

final class ConfigRoutes {
    private ConfigRoutes() {
    }

    static void register(BankServer server) {
        BankState state = server.state;
        server.route("GET", "v1/epoxy/configurations", true, call -> {
            JsonObject institution = state.section("institution");
            String filter = String.valueOf(call.query("filter"));
            if (filter.equals("PRELOGIN")) {
                synchronized (state) {
                    return Reply.json(institution.getAsJsonObject("preLogin").deepCopy());
                }
            }
            JsonObject user = state.user(call.user);
            if (user == null) {
                return Reply.error(401, "UNAUTHORIZED", "Your session has ended. Please log in again.");
            }
            synchronized (state) {
                if (filter.equals("USER")) {
                    String kind = user.get("kind").getAsString();
                    JsonObject navigation = new JsonObject();
                    navigation.add("items", forKind(institution.getAsJsonObject("navigation").getAsJsonArray("items"), kind));
                    navigation.add("bottomNavItems",
                            forKind(institution.getAsJsonObject("navigation").getAsJsonArray("bottomNavItems"), kind));
                    JsonObject reply = new JsonObject();
                    reply.add("authId", user.get("authId"));
                    reply.add("settings", user.getAsJsonObject("settings").deepCopy());
                    reply.add("navigation", navigation);
                    return Reply.json(reply);
                }
                if (filter.equals("PAGE")) {
                    JsonObject page = institution.getAsJsonObject("homePage").deepCopy();
                    page.add("actions", forKind(page.getAsJsonArray("actions"), user.get("kind").getAsString()));
                    return Reply.json(page);
                }
            }
            return Reply.error(404, "NOT_FOUND", "No configuration for the filter " + filter);
        });
    }

    /** The items for the user kind, without their audience. */
    private static JsonArray forKind(JsonArray items, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonElement audience = item.remove("audience");
            if (audience == null || audience.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(kind))) {
                out.add(item);
            }
        }
        return out;
    }
}
