/*
 * Stand-in for the bank's servers (see BankServer): the deposit framework's deposit server
 * (ConnectionMonitor, on the rdc_base_url setting, under "rdc/") and the banking side's remote
 * deposits request (RDCGetRemoteDepositsRequest). Section "deposits": the members' registration
 * ("registrations", by member), the amount above which a deposit is held for review, and the
 * deposits with their items. A deposit is made by its first uploaded check side, submitted once
 * each check has both sides, and then listed with its status ("Accepted", "Held for Review",
 * "Deleted"). The framework's client sends no token, so its routes are open; the member and
 * account travel in the query or the body.
 */
package stubs.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubs.bankserver.BankServer.Call;
import stubs.bankserver.BankServer.Reply;

import static stubs.bankserver.BusinessRoutes.find;
import static stubs.bankserver.BusinessRoutes.text;

/**
 * Every route here runs its handler through deposits(), so each one sees the "deposits" section
 * with its "registrations" object and "list" array already present, and runs under the state's
 * lock.
 */
final class DepositRoutes {
    /**
     * The format of a deposit's "submitted" value: two-digit month and day, then the four-digit
     * year, separated by slashes.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private DepositRoutes() {
    }

    static void register(BankServer server) {
        BankState state = server.state;

        // The member comes from the query string; when it is absent, registration() skips the
        // lookup and reports UNREGISTERED.
        server.route("GET", "rdc/registration", true, call -> deposits(state, d -> registration(d, call.query("member"))));
        server.route("POST", "rdc/registration", true, call -> deposits(state, d -> {
            String member = text(call.json(), "member");
            // A registration needs a member and an "accepted" flag that is true; checking has()
            // first keeps getAsBoolean from being called on a missing key.
            if (member == null || !call.json().has("accepted") || !call.json().get("accepted").getAsBoolean()) {
                return Reply.error(400, "RDC-400", "The terms were not accepted.");
            }
            // Registrations are keyed by member name, so registering again just writes the same
            // value.
            d.getAsJsonObject("registrations").addProperty(member, "REGISTERED");
            return registration(d, member);
        }));

        // One side of a check: the first side of a new deposit makes the deposit (PENDING).
        server.route("PUT", "rdc/deposits/items/([^/]+)", true, call -> deposits(state, d -> {
            JsonObject body = call.json();
            // REGISTERED is on the left of equals, so a missing registration simply fails the
            // check.
            if (!"REGISTERED".equals(text(d.getAsJsonObject("registrations"), text(body, "member")))) {
                return Reply.error(403, "RDC-403", "The member is not registered for deposits.");
            }
            // At least one of the two image fields must be present; the image data itself is not
            // stored anywhere.
            if (text(body, "imageBW") == null && text(body, "imageColor") == null) {
                return Reply.error(400, "RDC-400", "The image of the check is missing.");
            }
            // The body's depositId picks the deposit to add to. When nothing matches or the match
            // is no longer PENDING, a new pending deposit is made, so an upload never changes a
            // submitted deposit.
            JsonObject deposit = find(d.getAsJsonArray("list"), "id", text(body, "depositId"));
            if (deposit == null || !"PENDING".equals(text(deposit, "status"))) {
                deposit = new JsonObject();
                // The new id is parsed as a long and stored as a number; the replies here read it
                // back with getAsLong.
                deposit.addProperty("id", Long.parseLong(state.newId()));
                deposit.addProperty("member", text(body, "member"));
                deposit.addProperty("account", text(body, "account"));
                deposit.addProperty("status", "PENDING");
                deposit.add("items", new JsonArray());
                d.getAsJsonArray("list").add(deposit);
            }
            // Path group 1 is the check's guid; uploads that share a guid collect their front and
            // back flags on one item.
            JsonObject item = find(deposit.getAsJsonArray("items"), "itemGuid", call.group(1));
            if (item == null) {
                item = new JsonObject();
                item.addProperty("itemGuid", call.group(1));
                deposit.getAsJsonArray("items").add(item);
            }
            // The side's name becomes a true flag on the item; submission only accepts items that
            // carry both a "front" and a "back" flag.
            item.addProperty(text(body, "side"), true);
            JsonObject reply = new JsonObject();
            reply.addProperty("depositId", deposit.get("id").getAsLong());
            // The status reflects only the side uploaded in this call: a back upload reports Ready
            // without checking for a front.
            reply.addProperty("status", "back".equals(text(body, "side")) ? "Ready" : "Front captured");
            reply.add("frontErrors", new JsonArray());
            reply.add("backErrors", new JsonArray());
            return Reply.json(reply);
        }));

        server.route("POST", "rdc/deposits", true, call -> deposits(state, d -> {
            JsonObject body = call.json();
            JsonObject deposit = find(d.getAsJsonArray("list"), "id", text(body, "depositId"));
            // Only a pending deposit can be submitted, so submitting the same id a second time
            // gets 404 because its status has already changed.
            if (deposit == null || !"PENDING".equals(text(deposit, "status"))) {
                return Reply.error(404, "RDC-404", "No such deposit in progress.");
            }
            JsonArray items = deposit.getAsJsonArray("items");
            // Every check must have both sides; a deposit with no items passes this loop
            // unchanged.
            for (JsonElement e : items) {
                if (!e.getAsJsonObject().has("front") || !e.getAsJsonObject().has("back")) {
                    return Reply.error(400, "RDC-400", "Each check needs its front and back.");
                }
            }
            double amount = body.get("amount").getAsDouble();
            if (amount <= 0) {
                return Reply.error(400, "RDC-400", "The deposit has no amount.");
            }
            // The threshold is strict. With reviewAbove at 1000, an amount of 1500 is Held for
            // Review, while exactly 1000 is Accepted.
            String status = amount > d.get("reviewAbove").getAsDouble() ? "Held for Review" : "Accepted";
            deposit.addProperty("status", status);
            deposit.addProperty("amount", amount);
            // Stamping the date here is what gives a submitted deposit its "submitted" value,
            // which the history rows and the receipt use.
            deposit.addProperty("submitted", LocalDate.now().format(DATE));
            deposit.addProperty("memo", text(body, "memo"));
            JsonObject reply = new JsonObject();
            reply.addProperty("referenceId", deposit.get("id").getAsLong());
            reply.addProperty("status", status);
            reply.addProperty("reference", "Accepted".equals(status) ? "Thank you, your deposit was received."
                    : "Your deposit is being reviewed.");
            return Reply.json(reply);
        }));

        // The member's account's submitted deposits, newest first.
        server.route("GET", "rdc/deposits", true, call -> deposits(state, d -> {
            JsonObject reply = new JsonObject();
            // A null account lists the member's deposits on all accounts; see history().
            reply.add("deposits", history(d, call.query("member"), call.query("account")));
            return Reply.json(reply);
        }));

        // A deposit in progress is dropped; a held one is deleted (and listed as such).
        server.route("DELETE", "rdc/deposits/([^/]+)", true, call -> deposits(state, d -> {
            JsonObject deposit = find(d.getAsJsonArray("list"), "id", call.group(1));
            if (deposit == null) {
                return Reply.error(404, "RDC-404", "No such deposit.");
            }
            // A pending deposit is removed from the list entirely and never appears in any
            // history. A held one stays in the list as Deleted. Accepted and already-deleted
            // deposits get 409.
            if ("PENDING".equals(text(deposit, "status"))) {
                d.getAsJsonArray("list").remove(deposit);
            } else if ("Held for Review".equals(text(deposit, "status"))) {
                deposit.addProperty("status", "Deleted");
            } else {
                return Reply.error(409, "RDC-409", "Only a deposit held for review can be deleted.");
            }
            return Reply.noContent();
        }));
        server.route("DELETE", "rdc/deposits/([^/]+)/items/([^/]+)", true, call -> deposits(state, d -> {
            JsonObject deposit = find(d.getAsJsonArray("list"), "id", call.group(1));
            // The item is looked up only when the deposit exists. A missing deposit, a missing
            // item and a submitted deposit all produce the same 404.
            JsonObject item = deposit == null ? null : find(deposit.getAsJsonArray("items"), "itemGuid", call.group(2));
            if (item == null || !"PENDING".equals(text(deposit, "status"))) {
                return Reply.error(404, "RDC-404", "No such check in a deposit in progress.");
            }
            deposit.getAsJsonArray("items").remove(item);
            return Reply.noContent();
        }));

        // The reply points at the relative PDF route below. Pending deposits are refused because
        // they have no amount or submission date yet.
        server.route("GET", "rdc/deposits/([^/]+)/receipt", true, call -> deposits(state, d -> {
            JsonObject deposit = find(d.getAsJsonArray("list"), "id", call.group(1));
            if (deposit == null || "PENDING".equals(text(deposit, "status"))) {
                return Reply.error(404, "RDC-404", "No such deposit.");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("URL", "deposits/" + call.group(1) + "/receipt.pdf");
            return Reply.json(reply);
        }));
        // The dot is escaped so that only the literal ".pdf" suffix matches, and this route does
        // not collide with the JSON receipt route above.
        server.route("GET", "rdc/deposits/([^/]+)/receipt\\.pdf", true, call -> deposits(state, d -> {
            JsonObject deposit = find(d.getAsJsonArray("list"), "id", call.group(1));
            if (deposit == null || "PENDING".equals(text(deposit, "status"))) {
                return Reply.error(404, "RDC-404", "No such deposit.");
            }
            // The raw PDF bytes are sent with their content type instead of being wrapped in JSON.
            return new Reply(200, receipt(deposit), "application/pdf");
        }));

        // The banking side's history of a business location (the product user), or of the
        // signed-in user's own deposits.
        server.route("GET", "v1/rdc/remoteDeposits(?:/productUsers/([^/]+))?", false, call -> deposits(state, d -> {
            // Group 1 is null when the optional productUsers segment is absent, and the signed-in
            // user is used instead.
            String member = call.group(1) != null ? call.group(1) : call.user;
            JsonArray accounts = new JsonArray();
            JsonArray list = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("list")) {
                JsonObject deposit = e.getAsJsonObject();
                if (!member.equals(text(deposit, "member"))) {
                    continue;
                }
                // Accounts are de-duplicated by number. An account appears here even when its only
                // deposits are pending, although pending deposits are left out of the deposit
                // rows.
                if (find(accounts, "number", text(deposit, "account")) == null) {
                    JsonObject account = new JsonObject();
                    account.addProperty("number", text(deposit, "account"));
                    accounts.add(account);
                }
                if (!"PENDING".equals(text(deposit, "status"))) {
                    list.add(row(deposit));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("accounts", accounts);
            reply.add("deposits", list);
            return Reply.json(reply);
        }));
    }

    /**
     * Lets a handler throw checked exceptions, which deposits() passes on to its caller.
     */
    private interface DepositsHandler {
        Reply handle(JsonObject deposits) throws Exception;
    }

    /**
     * The handler runs inside the lock, so a lookup followed by a change, such as finding a
     * pending deposit and then updating it, cannot interleave with other code synchronized on the
     * state. Missing containers are created first so that handlers can use them directly.
     */
    private static Reply deposits(BankState state, DepositsHandler handler) throws Exception {
        synchronized (state) {
            JsonObject d = state.section("deposits");
            if (!d.has("registrations")) {
                d.add("registrations", new JsonObject());
            }
            if (!d.has("list")) {
                d.add("list", new JsonArray());
            }
            return handler.handle(d);
        }
    }

    /**
     * Returns the stored status, or UNREGISTERED with a hint when the member is null or unknown;
     * for a registered member, Gson writes the message as a JSON null.
     */
    private static Reply registration(JsonObject d, String member) {
        String status = member == null ? null : text(d.getAsJsonObject("registrations"), member);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status == null ? "UNREGISTERED" : status);
        reply.addProperty("message", status == null ? "Accept the deposit terms to make deposits." : null);
        return Reply.json(reply);
    }

    private static JsonArray history(JsonObject d, String member, String account) {
        JsonArray list = new JsonArray();
        JsonArray all = d.getAsJsonArray("list");
        // The list is walked from its end because deposits are appended as they are made, so the
        // newest comes first.
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject deposit = all.get(i).getAsJsonObject();
            // A null member matches nothing, so that request gets an empty list instead of every
            // member's deposits.
            if (!"PENDING".equals(text(deposit, "status")) && member != null && member.equals(text(deposit, "member"))
                    && (account == null || account.equals(text(deposit, "account")))) {
                list.add(row(deposit));
            }
        }
        return list;
    }

    /**
     * A row carries the number of checks, not the checks themselves.
     */
    private static JsonObject row(JsonObject deposit) {
        JsonObject row = new JsonObject();
        row.add("id", deposit.get("id"));
        row.add("status", deposit.get("status"));
        row.add("submitted", deposit.get("submitted"));
        row.add("amount", deposit.get("amount"));
        row.addProperty("items", deposit.getAsJsonArray("items").size());
        return row;
    }

    /** A one-page PDF receipt naming the deposit, its amount and status. */
    private static byte[] receipt(JsonObject deposit) {
        // The amount is formatted to two decimals, so 125.5 prints as 125.50.
        String line = "Deposit " + deposit.get("id").getAsString() + "  " + text(deposit, "submitted") + "  "
                + String.format("%.2f", deposit.get("amount").getAsDouble()) + "  " + text(deposit, "status");
        // Parentheses are removed because they delimit a PDF string literal, and an unmatched one
        // would end or break the string early.
        String content = "BT /F1 12 Tf 50 750 Td (" + line.replace("(", "").replace(")", "") + ") Tj ET";
        // The objects are numbered 1 to 5 by their position in this array, and references such as
        // "2 0 R" and "4 0 R" rely on that order.
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        // Each object's start offset is recorded for the cross-reference table; pdf.length()
        // serves as the byte offset, matching the one-byte-per-character US-ASCII output for ASCII
        // text.
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        // The table begins with the required free entry 0, so its size is objects.length + 1,
        // which is 6 here.
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Each offset is zero-padded to ten digits (an offset of 9 becomes 0000000009), giving
            // the fixed-width entries that readers expect.
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        // startxref gives the table's own offset, so a reader can find the table from the end of
        // the file.
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
