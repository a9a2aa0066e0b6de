package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Spend figures of a month or a merchant type: the total spent, how many transactions and which.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Insights implements Serializable {

    private float totalSpend;
    private int numberOfTransactions;
    private List<Long> transactionIds;

    /**
     * The total spent, rounded to cents.
     */
    public float getTotalSpend() {
        return new BigDecimal(Float.toString(totalSpend)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * The total spent as stored.
     */
    public float getTotalSpendNoFormat() {
        return totalSpend;
    }

    /**
     * Whether nothing was spent: no amount and no transactions.
     */
    public boolean isEmptyValue() {
        return totalSpend == 0 && numberOfTransactions == 0;
    }

    public void setTotalSpend(float totalSpend) {
        this.totalSpend = totalSpend;
    }

    public int getNumberOfTransactions() {
        return numberOfTransactions;
    }

    public void setNumberOfTransactions(int numberOfTransactions) {
        this.numberOfTransactions = numberOfTransactions;
    }

    public List<Long> getTransactionIds() {
        return transactionIds;
    }

    public void setTransactionIds(List<Long> transactionIds) {
        this.transactionIds = transactionIds;
    }
}
