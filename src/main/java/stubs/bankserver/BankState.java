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
    /** Tokens of logins waiting for their one-time code: they count for nothing else yet. */
    private final Map<String, String> pendingTokens = new HashMap<>();
    /** One-time codes by the contact (or destination) they went to: the code and the token it confirms. */
    private final Map<String, String[]> codes = new HashMap<>();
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

    /** Issues a token that counts only after the login's one-time code was checked. */
    public synchronized String issuePendingToken(String userName) {
        String token = UUID.randomUUID().toString();
        pendingTokens.put(token, userName);
        return token;
    }

    /** The user of a login waiting for its one-time code, or null. */
    public synchronized String pendingUser(String token) {
        return token == null ? null : pendingTokens.get(token);
    }

    /** The one-time code was checked: the waiting token now counts. */
    public synchronized void confirmToken(String token) {
        String user = pendingTokens.remove(token);
        if (user != null) {
            tokens.put(token, user);
        }
    }

    /**
     * Makes a new code for the contact (printed on the console), replacing an earlier one; the
     * token is the one the code confirms.
     */
    public synchronized String issueCode(String contact, String token, String forWhat) {
        String code = newCode(forWhat);
        codes.put(contact, new String[] {code, token});
        return code;
    }

    /** The code last sent to the contact and not yet used, or null (what the user would read). */
    public synchronized String codeSentTo(String contact) {
        String[] entry = codes.get(contact);
        return entry == null ? null : entry[0];
    }

    /**
     * Checks a code sent to the contact (any contact when none is named); a right code is used up
     * and gives the token it confirms ("" for none), a wrong one null.
     */
    public synchronized String checkCode(String contact, String code) {
        for (Map.Entry<String, String[]> e : codes.entrySet()) {
            if ((contact == null || contact.isEmpty() || e.getKey().equals(contact)) && e.getValue()[0].equals(code)) {
                codes.remove(e.getKey());
                return e.getValue()[1] == null ? "" : e.getValue()[1];
            }
        }
        return null;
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
