/*
 * Carries six card balance values as unvalidated strings, each set and read on its own through its
 * own setter and getter. Nothing here parses them, compares them or keeps them consistent with one
 * another.
 */
package com.beltera.mcs.model.paymentpayoff;

import java.io.Serializable;

/**
 * Balances of the card account as the payment profile response gives them (amounts and dates as
 * the server formats them).
 */
public class PaymentBalances implements Serializable {

    /**
     * The minimum due amount and its date are separate fields, so setting one leaves the other as
     * it was.
     */
    private String minDueAmount;
    private String minDueDate;
    private String lastStatementDate;
    private String statementBalance;
    private String currentBalance;
    /**
     * Date the current balance refers to, held apart from the last statement date; both are null
     * until set.
     */
    private String balanceAsOfDate;

    public String getMinDueAmount() {
        return minDueAmount;
    }

    public void setMinDueAmount(String minDueAmount) {
        this.minDueAmount = minDueAmount;
    }

    public String getMinDueDate() {
        return minDueDate;
    }

    public void setMinDueDate(String minDueDate) {
        this.minDueDate = minDueDate;
    }

    public String getLastStatementDate() {
        return lastStatementDate;
    }

    public void setLastStatementDate(String lastStatementDate) {
        this.lastStatementDate = lastStatementDate;
    }

    public String getStatementBalance() {
        return statementBalance;
    }

    public void setStatementBalance(String statementBalance) {
        this.statementBalance = statementBalance;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getBalanceAsOfDate() {
        return balanceAsOfDate;
    }

    public void setBalanceAsOfDate(String balanceAsOfDate) {
        this.balanceAsOfDate = balanceAsOfDate;
    }
}
