package com.banking.bankinglibrary.utils;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.datacontainer.common.Account;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the signed-in user's accounts by id (the accounts the session was given).
 */
public final class AccountLookup {
    private static final List<Account> accounts = new ArrayList<>();

    private AccountLookup() {
    }

    /** Replaces the session's accounts. */
    public static synchronized void setAccounts(List<Account> sessionAccounts) {
        accounts.clear();
        if (sessionAccounts != null) {
            accounts.addAll(sessionAccounts);
        }
    }

    /** The session's accounts, in their order. */
    public static synchronized List<Account> getAccounts() {
        return new ArrayList<>(accounts);
    }

    /** "hostPromotionEnabled": the account details list the promotions the bank's host offers. */
    public static boolean isHostPromotionEnabled() {
        return PreferenceStore.getBoolean("hostPromotionEnabled", false);
    }

    /** "longClickEnabled": rows of the account lists answer a long press. */
    public static boolean isLongClickEnabled(android.content.Context context) {
        return PreferenceStore.getBoolean("longClickEnabled", false);
    }

    public static String getHostPromotionHeader() {
        return Utils.getStringForId(R.string.host_promotion_header);
    }

    public static String getHostPromotionFooter() {
        return Utils.getStringForId(R.string.host_promotion_footer);
    }

    /** The account with the id, or null when the session has no such account. */
    public static synchronized Account findAccount(String accountId) {
        if (accountId == null) {
            return null;
        }
        for (Account account : accounts) {
            if (accountId.equals(account.getId())) {
                return account;
            }
        }
        return null;
    }
}
