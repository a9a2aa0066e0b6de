package com.banking.bankinglibrary.model.datacontainer.p2p;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's accounts that can pay: {"accounts": [{"id", "name", "status", "availableBalance"}],
 * "minimumBalance"}.
 */
public class P2PAccountsDataContainer extends P2PCommonObj {
    private JSONArray accounts;
    private double minimumBalance;

    public static P2PAccountsDataContainer fromJson(JSONObject json) {
        P2PAccountsDataContainer container = new P2PAccountsDataContainer();
        container.accounts = json.optJSONArray("accounts");
        container.minimumBalance = json.optDouble("minimumBalance", 0.0);
        return container;
    }

    @Override
    public boolean hasValidData() {
        return accounts != null;
    }

    /** The number of ACTIVE accounts. */
    public int activeAccountCount() {
        return getActiveAccounts().size();
    }

    /** The ACTIVE accounts, as the service lists them. */
    public java.util.List<JSONObject> getActiveAccounts() {
        java.util.List<JSONObject> active = new java.util.ArrayList<>();
        for (int i = 0; accounts != null && i < accounts.length(); i++) {
            if ("ACTIVE".equalsIgnoreCase(accounts.optJSONObject(i).optString("status"))) {
                active.add(accounts.optJSONObject(i));
            }
        }
        return active;
    }

    /** No active account has more than the minimum balance available. */
    public boolean hasLowBalance() {
        for (int i = 0; accounts != null && i < accounts.length(); i++) {
            JSONObject account = accounts.optJSONObject(i);
            if ("ACTIVE".equalsIgnoreCase(account.optString("status"))
                    && account.optDouble("availableBalance", 0.0) > minimumBalance) {
                return false;
            }
        }
        return true;
    }
}
