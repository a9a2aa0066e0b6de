package com.banking.bankinglibrary.data;

import com.banking.bankinglibrary.model.datacontainer.common.Account;
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashEligibleAccount;
import com.banking.bankinglibrary.utils.AccountLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import session.SessionManager;

/** The signed-in session as the mobile cash view models read it: its ids, headers and accounts. */
public class SessionRepository {

    /** The signed-in user's FI customer id. */
    public String getCustomerId() {
        return SessionManager.getInstance().getCustomerId();
    }

    /** The signed-in user's account (member) number at the FI: its customer id. */
    public String getAccountNumber() {
        return getCustomerId();
    }

    /** The session's id at the server: the session token. */
    public String getSessionId() {
        return SessionManager.getInstance().getSessionToken();
    }

    /** The user's id at the mobile cash service: the session's id, as the other requests send it. */
    public String getInstitutionUserId() {
        return getSessionId();
    }

    /** The headers every request of the session carries (the authorization token). */
    public Map<String, String> getSessionHeaders() {
        return new HashMap<>(SessionManager.getDataStore().getHeaderMap());
    }

    /** The session's accounts of the type, in their order. */
    public List<Account> getAccountsByType(Account.AccountTypeEnum type) {
        List<Account> accounts = new ArrayList<>();
        for (Account account : AccountLookup.getAccounts()) {
            if (account.getAccountType() == type) {
                accounts.add(account);
            }
        }
        return accounts;
    }

    /** The session's account with the number, or null. */
    public Account getAccount(String accountNumber) {
        for (Account account : AccountLookup.getAccounts()) {
            if (account.getAccountNumber() != null && accountNumber.equals(account.getAccountNumber().getHostValue())) {
                return account;
            }
        }
        return null;
    }

    /** The session's accounts that the eligible accounts name by number, in the eligible order. */
    public List<Account> mapAccounts(List<MobileCashEligibleAccount> mobileCashAccounts) {
        List<Account> sessionAccounts = AccountLookup.getAccounts();
        List<Account> accounts = new ArrayList<>();
        for (MobileCashEligibleAccount eligible : mobileCashAccounts) {
            for (Account account : sessionAccounts) {
                if (account.getAccountNumber() != null
                        && eligible.getAccountNumber().equals(account.getAccountNumber().getHostValue())) {
                    accounts.add(account);
                    break;
                }
            }
        }
        return accounts;
    }
}
