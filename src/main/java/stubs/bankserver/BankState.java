/*
 * Stand-in for the bank's servers (see BankServer): the state they keep, seeded from
 * bank-data.json. Each part of the server keeps its own section of `data` and changes it in
 * place, holding this object's lock.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class BankState {
    /** The live data: the seed file's sections, changed by the requests. */
    public final JsonObject data;
    private final Map<String, String> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    private BankState(JsonObject data) {
        this.data = data;
    }

    static BankState seeded() throws IOException {
        try (InputStream in = BankState.class.getResourceAsStream("bank-data.json")) {
            if (in == null) {
                throw new IOException("bank-data.json is not on the class path");
            }
            return new BankState(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /** A section of the data (an object), made when missing. */
    public synchronized JsonObject section(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** A list of the data, made when missing. */
    public synchronized JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The seeded user with that name (case-insensitive), or null. */
    public synchronized JsonObject user(String userName) {
        if (userName == null) {
            return null;
        }
        for (JsonElement e : list("users")) {
            if (e.getAsJsonObject().get("userName").getAsString().equalsIgnoreCase(userName)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Issues a new token for the user; later calls carry it in Authorization. */
    public synchronized String issueToken(String userName) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userName);
        return token;
    }

    public synchronized String userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized void revoke(String token) {
        tokens.remove(token);
    }

    /** A new id, unique in this server's run. */
    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** A new six-digit one-time code, printed on the server's console. */
    public synchronized String newCode(String forWhat) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        System.out.println("[bank] one-time code for " + forWhat + ": " + code);
        return code;
    }
}
