package com.banking.bankinglibrary.model.request.beans;

/**
 * The data of the request that logs a receipt the user captured (request type 1099): its id.
 */
public class LogReceiptIdInfoObj extends BaseInfoObj {
    private final String receiptId;

    public LogReceiptIdInfoObj(String receiptId) {
        this.receiptId = receiptId;
        setRequestType(1099);
    }

    public String getReceiptId() {
        return receiptId;
    }
}
