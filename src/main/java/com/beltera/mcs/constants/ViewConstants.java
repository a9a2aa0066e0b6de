/*
 * Static holder for the whole app, shared by the screens. The input rules and the asset list are
 * replaced whole by their setters and read as null until set. The search list and the id set are
 * created once and handed out live, so callers change them in place and every screen sees the same
 * collection; none of the access is synchronized.
 */
package com.beltera.mcs.constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Values the screens share while the app runs: the input rules the server sends, the assets of
 * the running asset request and the transaction ids and search terms of the transaction list.
 */
public final class ViewConstants {

    private static String passRule;
    private static String usernameRule;
    private static String fullNameRule;
    private static String txnMemoRule;
    private static List<Object> tempAssetsListOfRequest;
    private static final List<String> tmpSearchList = new ArrayList<>();
    private static final Set<String> tmpTransactionIds = new HashSet<>();

    private ViewConstants() {
    }

    public static String getPassRule() {
        return passRule;
    }

    public static void setPassRule(String rule) {
        passRule = rule;
    }

    public static String getUsernameRule() {
        return usernameRule;
    }

    public static void setUsernameRule(String rule) {
        usernameRule = rule;
    }

    public static void setFullNameRule(String rule) {
        fullNameRule = rule;
    }

    public static String getTxnMemoRule() {
        return txnMemoRule;
    }

    public static void setTxnMemoRule(String rule) {
        txnMemoRule = rule;
    }

    public static List<Object> getTempAssetsListOfRequest() {
        return tempAssetsListOfRequest;
    }

    @SuppressWarnings("unchecked")
    public static void setTempAssetsListOfRequest(List<?> assets) {
        // The unchecked cast stores the caller's list itself, with no copy. Later changes to that
        // list show through the getter.
        tempAssetsListOfRequest = (List<Object>) assets;
    }

    public static List<String> getTmpSearchList() {
        // Returns the same mutable list on each call, so clearing it between searches is left to
        // the callers.
        return tmpSearchList;
    }

    public static Set<String> getTmpTransactionIds() {
        // Being a HashSet, it keeps each id once, and adding an id already present leaves the set
        // unchanged.
        return tmpTransactionIds;
    }
}
