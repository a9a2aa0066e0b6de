package com.banking.bankinglibrary.utils;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.datacontainer.AccountDetailsDataContainer;
import com.banking.bankinglibrary.model.datacontainer.common.Account;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the signed-in user's accounts by id (the accounts the session was given, kept in the
 * session's account details).
 */
public final class AccountLookup {
    private static AccountDetailsDataContainer accountDetails = new AccountDetailsDataContainer();

    private AccountLookup() {
    }

    /** Replaces the session's accounts. */
    public static synchronized void setAccounts(List<Account> sessionAccounts) {
        AccountDetailsDataContainer details = new AccountDetailsDataContainer();
        if (sessionAccounts != null) {
            details.getList().addAll(sessionAccounts);
        }
        accountDetails = details;
    }

    /** The session's accounts, in their order. */
    public static synchronized List<Account> getAccounts() {
        return new ArrayList<>(accountDetails.getList());
    }

    /**
     * The session's account details: its accounts and whether their next load may not come from
     * a cached copy. Each load of the accounts replaces it.
     */
    public static synchronized AccountDetailsDataContainer getAccountDetailsContainer() {
        return accountDetails;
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
        for (Account account : accountDetails.getList()) {
            if (accountId.equals(account.getId())) {
                return account;
            }
        }
        return null;
    }
}
