/*
 * Stand-in for the family SDK's servers (see FamilyServer): the family they keep, seeded from
 * family-data.json beside this file. A parent with the funding accounts that money is sent from,
 * the children with their spend/save/give balances, cards and recent activity, and the learn
 * progress of each family member. Every method holds this object's lock.
 */
package stubs.familyserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class FamilyState {
    /** The live data: the seed file's sections, changed by the requests. */
    public final JsonObject data;
    /** The SDK's log entries, as they were sent, oldest first. */
    public final List<JsonObject> logs = new ArrayList<>();
    private long nextId = 1000;

    private FamilyState(JsonObject data) {
        this.data = data;
    }

    static FamilyState seeded() throws IOException {
        try (InputStream in = FamilyState.class.getResourceAsStream("family-data.json")) {
            if (in == null) {
                throw new IOException("family-data.json is not on the class path");
            }
            return new FamilyState(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /** The time in the format the SDK reads (UTC, milliseconds). */
    static synchronized String timestamp(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** A time in that format, in milliseconds. */
    static synchronized long parseTime(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("Not a time: " + text, e);
        }
    }

    synchronized String newId(String prefix) {
        return prefix + (++nextId);
    }

    public synchronized JsonObject parent() {
        return data.getAsJsonObject("parent");
    }

    public synchronized String familyUid() {
        return data.get("familyUid").getAsString();
    }

    synchronized JsonArray children() {
        return data.getAsJsonArray("children");
    }

    /** The child with that id, or null. */
    public synchronized JsonObject child(int id) {
        for (JsonElement e : children()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The funding account with that id, or null. */
    public synchronized JsonObject fundingAccount(String id) {
        for (JsonElement e : data.getAsJsonArray("fundingAccounts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A child's spend balance as a transfer account: "child-{id}". */
    static String childAccountId(JsonObject child) {
        return "child-" + child.get("id").getAsInt();
    }

    /** The child that a transfer account id names, or null. */
    synchronized JsonObject childForAccount(String accountId) {
        if (accountId == null || !accountId.matches("child-\\d+")) {
            return null;
        }
        return child(Integer.parseInt(accountId.substring("child-".length())));
    }

    static BigDecimal money(JsonObject holder, String name) {
        return holder.get(name).getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
    }

    static String dollars(BigDecimal amount) {
        return "$" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Moves the amount between a funding account and a child's spend balance (either way). The
     * child gets a recent-activity row. Returns null when done, else why it was refused.
     */
    public synchronized String transfer(String sourceId, String destinationId, BigDecimal amount) {
        if (amount == null || amount.signum() <= 0) {
            return "Enter an amount greater than $0.00.";
        }
        amount = amount.setScale(2, RoundingMode.HALF_UP);
        JsonObject fromBank = fundingAccount(sourceId);
        JsonObject toBank = fundingAccount(destinationId);
        JsonObject fromChild = childForAccount(sourceId);
        JsonObject toChild = childForAccount(destinationId);
        if (fromBank == null && fromChild == null || toBank == null && toChild == null) {
            return "This account is not available.";
        }
        if (fromChild != null && toChild != null || fromBank != null && toBank != null) {
            return "Money moves between a funding account and a child.";
        }
        BigDecimal limit = data.get("transferLimit").getAsBigDecimal();
        if (amount.compareTo(limit) > 0) {
            return "You can send up to " + dollars(limit) + " at a time.";
        }
        if (fromBank != null) {
            if (money(fromBank, "balance").compareTo(amount) < 0) {
                return "Not enough money in " + fromBank.get("name").getAsString() + ".";
            }
            fromBank.addProperty("balance", money(fromBank, "balance").subtract(amount));
            JsonObject balances = toChild.getAsJsonObject("balances");
            balances.addProperty("spend", money(balances, "spend").add(amount));
            addActivity(toChild, "You sent " + toChild.get("firstName").getAsString() + " " + dollars(amount),
                    amount, "CREDIT", false);
        } else {
            JsonObject balances = fromChild.getAsJsonObject("balances");
            if (money(balances, "spend").compareTo(amount) < 0) {
                return "Not enough money in " + fromChild.get("firstName").getAsString() + "'s Spending.";
            }
            balances.addProperty("spend", money(balances, "spend").subtract(amount));
            toBank.addProperty("balance", money(toBank, "balance").add(amount));
            addActivity(fromChild, "You moved " + dollars(amount) + " from " + fromChild.get("firstName").getAsString()
                    + " to " + toBank.get("name").getAsString(), amount, "SETTLE", true);
        }
        return null;
    }

    private void addActivity(JsonObject child, String message, BigDecimal amount, String type, boolean debit) {
        JsonObject row = new JsonObject();
        row.addProperty("id", newId("t-"));
        row.addProperty("message", message);
        row.addProperty("date", timestamp(new Date()));
        row.addProperty("amount", amount);
        row.addProperty("storeName", "");
        row.addProperty("status", "SETTLED");
        row.addProperty("type", type);
        row.addProperty("debit", debit);
        // Newest first.
        JsonArray rows = new JsonArray();
        rows.add(row);
        rows.addAll(child.getAsJsonArray("recentActivity"));
        child.add("recentActivity", rows);
    }

    /** Keeps one of the SDK's log entries. */
    public synchronized void log(JsonObject entry) {
        logs.add(entry);
        System.out.println("[family] log " + entry);
    }
}
