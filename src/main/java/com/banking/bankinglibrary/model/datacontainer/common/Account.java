package com.banking.bankinglibrary.model.datacontainer.common;

import com.banking.bankinglibrary.model.datacontainer.account.AccountNumber;

/**
 * One of the user's accounts as the session holds it.
 */
public class Account {

    public enum AccountTypeEnum {
        CHECKING
    }

    private AccountNumber accountNumber;
    private String routingNumber;
    private AccountTypeEnum accountType;

    public Account(AccountNumber accountNumber, String routingNumber, AccountTypeEnum accountType) {
        this.accountNumber = accountNumber;
        this.routingNumber = routingNumber;
        this.accountType = accountType;
    }

    public AccountNumber getAccountNumber() {
        return accountNumber;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public AccountTypeEnum getAccountType() {
        return accountType;
    }
}
