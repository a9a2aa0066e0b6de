/*
 * Holds one payment history entry as a mutable bean of thirteen fields, twelve of them strings and
 * one boolean. Setters store values unchanged and getters return them, with no parsing of dates or
 * amounts. No rule ties status, cancel date and cancel permission together. A new instance has
 * every string null and cancelPaymentAllowed false until set.
 */
package com.beltera.mcs.model.paymentpayoff;

import java.io.Serializable;

/** One payment of the card bill as the payment history lists it. */
public class PaymentHistoryModel implements Serializable {

    private String paymentId;
    private String paymentPostedDate;
    /**
     * Posted, scheduled and cancel dates are three independent fields; any of them may be null
     * while the others are set, since nothing here requires one before another.
     */
    private String paymentScheduledDate;
    private String paymentCancelDate;
    private String paymentAmount;
    private String paymentStatus;
    private String paymentTransactionType;
    /**
     * Primitive boolean, so it reads false when never set; its getter uses the get prefix rather
     * than is.
     */
    private boolean cancelPaymentAllowed;
    /**
     * The funding account nickname and fiName are plain strings stored as given; nothing here
     * checks them against each other.
     */
    private String fundingAccountNickName;
    private String confirmationNumber;
    private String paymentMemo;
    private String fiName;
    /**
     * The currency symbol is kept apart from paymentAmount; no code here joins the two for
     * display.
     */
    private String currencySymbol;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentPostedDate() {
        return paymentPostedDate;
    }

    public void setPaymentPostedDate(String paymentPostedDate) {
        this.paymentPostedDate = paymentPostedDate;
    }

    public String getPaymentScheduledDate() {
        return paymentScheduledDate;
    }

    public void setPaymentScheduledDate(String paymentScheduledDate) {
        this.paymentScheduledDate = paymentScheduledDate;
    }

    public String getPaymentCancelDate() {
        return paymentCancelDate;
    }

    public void setPaymentCancelDate(String paymentCancelDate) {
        this.paymentCancelDate = paymentCancelDate;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentTransactionType() {
        return paymentTransactionType;
    }

    public void setPaymentTransactionType(String paymentTransactionType) {
        this.paymentTransactionType = paymentTransactionType;
    }

    public boolean getCancelPaymentAllowed() {
        return cancelPaymentAllowed;
    }

    public void setCancelPaymentAllowed(boolean cancelPaymentAllowed) {
        this.cancelPaymentAllowed = cancelPaymentAllowed;
    }

    public String getFundingAccountNickName() {
        return fundingAccountNickName;
    }

    public void setFundingAccountNickName(String fundingAccountNickName) {
        this.fundingAccountNickName = fundingAccountNickName;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public String getPaymentMemo() {
        return paymentMemo;
    }

    public void setPaymentMemo(String paymentMemo) {
        this.paymentMemo = paymentMemo;
    }

    public String getFiName() {
        return fiName;
    }

    public void setFiName(String fiName) {
        this.fiName = fiName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }
}
