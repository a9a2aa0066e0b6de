/*
 * Keeps one process-wide record of the off-network transaction being viewed, reached through
 * getSharedInstance. A screen that sets the current id, time, memo or attachment flag changes what
 * every other reader sees. Values persist until overwritten, and no method here clears them.
 */
package com.beltera.mcs.model;

/**
 * The off-network transaction the detail screen shows (id, time, memo, whether it has an
 * attachment) and whether the server has another page of off-network transactions.
 */
public class OFWTransactoinsCurrentValue {

    private static OFWTransactoinsCurrentValue sharedInstance;

    private String currentTransactionId;
    private long currentTransactionTime;
    private String currentMemo;
    private boolean haveAttachment;
    private boolean haveNext;

    private OFWTransactoinsCurrentValue() {
    }

    /**
     * Creates the instance on the first call. The method lock makes that creation happen once even
     * across threads, but the getters and setters take no lock.
     */
    public static synchronized OFWTransactoinsCurrentValue getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new OFWTransactoinsCurrentValue();
        }
        return sharedInstance;
    }

    public String getCurrentTransactionId() {
        return currentTransactionId;
    }

    public void setCurrentTransactionId(String currentTransactionId) {
        this.currentTransactionId = currentTransactionId;
    }

    public long getCurrentTransactionTime() {
        return currentTransactionTime;
    }

    /**
     * The time is a long that reads 0 until it is set.
     */
    public void setCurrentTransactionTime(long currentTransactionTime) {
        this.currentTransactionTime = currentTransactionTime;
    }

    public void setCurrentMemo(String currentMemo) {
        this.currentMemo = currentMemo;
    }

    public void setHaveAttachment(boolean haveAttachment) {
        this.haveAttachment = haveAttachment;
    }

    /**
     * On a fresh instance this returns false, the field's default.
     */
    public boolean getHaveNext() {
        return haveNext;
    }
}
