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
    private String nickName;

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

    /** The name the user gave the account; null when none. */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /** The account number as shown to the user: its last four digits after an asterisk. */
    public String getDisplayAccNumber() {
        String number = accountNumber != null ? accountNumber.getHostValue() : null;
        if (number == null) {
            return "";
        }
        return "*" + (number.length() > 4 ? number.substring(number.length() - 4) : number);
    }
}
