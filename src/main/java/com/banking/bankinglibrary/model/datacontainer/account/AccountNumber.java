package com.banking.bankinglibrary.model.datacontainer.account;

/**
 * An account's number; the host value is the number as the bank's host system knows it.
 */
public class AccountNumber {

    private String hostValue;

    public AccountNumber(String hostValue) {
        this.hostValue = hostValue;
    }

    public String getHostValue() {
        return hostValue;
    }
}
