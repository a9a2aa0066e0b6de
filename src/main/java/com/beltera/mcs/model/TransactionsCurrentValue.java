/*
 * Holds one process-wide object that the transaction screens read and write in place. A screen
 * sets the current transaction's id, reference id and time, paging code records whether the server
 * has more results, and ids are gathered for a batch request until clearBatchTxnIds empties the
 * list. Each value stays until it is overwritten, so a reader sees whatever the last writer left.
 */
package com.beltera.mcs.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What the transaction screens share while they are open: the transaction being shown, whether
 * the server has another page of transactions, the filter and search state, and the ids of
 * the transactions whose details are asked for in one batch.
 */
public class TransactionsCurrentValue {

    /**
     * Created lazily by getSharedInstance and kept for the life of the process; because the
     * constructor is private, that method is the only way to get an instance.
     */
    private static TransactionsCurrentValue sharedInstance;

    private String currentTransactionId;
    private String currentTransactionReferenceId;
    private String currentMemo;
    private long currentTransactionTime;
    private boolean haveNext;
    private boolean filteringTransaction;
    private boolean filteringFee;
    private boolean searching;
    private int noOfTransactionReturned;
    private final List<String> transactionIdsForBatchRequest = new ArrayList<>();

    private TransactionsCurrentValue() {
    }

    /**
     * Synchronized so that two first calls cannot each create an object, and every later call
     * returns the same one. Only this lookup is synchronized; the field getters and setters are
     * not.
     */
    public static synchronized TransactionsCurrentValue getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new TransactionsCurrentValue();
        }
        return sharedInstance;
    }

    public String getCurrentTransactionId() {
        return currentTransactionId;
    }

    public String getCurrentTransactionReferenceId() {
        return currentTransactionReferenceId;
    }

    public void setCurrentTransactionId(String currentTransactionId) {
        this.currentTransactionId = currentTransactionId;
    }

    public void setCurrentTransactionReferenceId(String currentTransactionReferenceId) {
        this.currentTransactionReferenceId = currentTransactionReferenceId;
    }

    public String getCurrentMemo() {
        return currentMemo;
    }

    public long getCurrentTransactionTime() {
        return currentTransactionTime;
    }

    public void setCurrentTransactionTime(long currentTransactionTime) {
        this.currentTransactionTime = currentTransactionTime;
    }

    public boolean getHaveNext() {
        return haveNext;
    }

    public void setHaveNext(boolean haveNext) {
        this.haveNext = haveNext;
    }

    public boolean isFilteringTransaction() {
        return filteringTransaction;
    }

    public boolean isFilteringFee() {
        return filteringFee;
    }

    public boolean isSearching() {
        return searching;
    }

    public void setNoOfTransactionReturned(int noOfTransactionReturned) {
        this.noOfTransactionReturned = noOfTransactionReturned;
    }

    /**
     * Appends to the list rather than replacing it. Ids keep the order they were added and
     * duplicates are kept, so adding the same id twice lists it twice until clearBatchTxnIds runs.
     */
    public void setTransactionIdsForBatchRequest(String transactionId) {
        transactionIdsForBatchRequest.add(transactionId);
    }

    public void clearBatchTxnIds() {
        transactionIdsForBatchRequest.clear();
    }
}
