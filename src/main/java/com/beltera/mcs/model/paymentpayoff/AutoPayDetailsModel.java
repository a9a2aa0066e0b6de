/*
 * Holds one autopay plan as text fields with plain getters and setters: its setup id, amount and
 * amount type, the funding account it draws from, its schedule, its start and end dates, and its
 * status. Nothing is parsed or checked, so amounts and dates keep whatever format the caller set,
 * and unset fields are null.
 */
package com.beltera.mcs.model.paymentpayoff;

import java.io.Serializable;

/** The automatic payment plan of the card as the payment portfolio lists it and its details page shows it. */
public class AutoPayDetailsModel implements Serializable {

    private String autoPaySetupId;
    private String paymentAmount;
    /**
     * Holds a single string, unlike the list of types in AutoPayConfiguration, and nothing here
     * checks that the value is one of those types.
     */
    private String paymentAmountTypes;
    /**
     * These three fields describe the funding account by nickname, institution name and last four
     * digits; the account's id is not kept here.
     */
    private String fundingAccountNickName;
    private String fundingAccountFiName;
    private String fundingAccountLast4;
    /**
     * The frequency and the three day fields are set independently, and nothing here ties which
     * day field is filled to the frequency value.
     */
    private String frequency;
    private String dayOfWeek;
    private String dayOfMonth;
    private String daysBeforeDueDate;
    /**
     * Start and end dates are plain strings, so ordering or comparing them needs parsing outside
     * this class.
     */
    private String planStartDate;
    private String planEndDate;
    private String status;

    public String getAutoPaySetupId() {
        return autoPaySetupId;
    }

    public void setAutoPaySetupId(String autoPaySetupId) {
        this.autoPaySetupId = autoPaySetupId;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentAmountTypes() {
        return paymentAmountTypes;
    }

    public void setPaymentAmountTypes(String paymentAmountTypes) {
        this.paymentAmountTypes = paymentAmountTypes;
    }

    public String getFundingAccountNickName() {
        return fundingAccountNickName;
    }

    public void setFundingAccountNickName(String fundingAccountNickName) {
        this.fundingAccountNickName = fundingAccountNickName;
    }

    public String getFundingAccountFiName() {
        return fundingAccountFiName;
    }

    public void setFundingAccountFiName(String fundingAccountFiName) {
        this.fundingAccountFiName = fundingAccountFiName;
    }

    public String getFundingAccountLast4() {
        return fundingAccountLast4;
    }

    public void setFundingAccountLast4(String fundingAccountLast4) {
        this.fundingAccountLast4 = fundingAccountLast4;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(String dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public String getDaysBeforeDueDate() {
        return daysBeforeDueDate;
    }

    public void setDaysBeforeDueDate(String daysBeforeDueDate) {
        this.daysBeforeDueDate = daysBeforeDueDate;
    }

    public String getPlanStartDate() {
        return planStartDate;
    }

    public void setPlanStartDate(String planStartDate) {
        this.planStartDate = planStartDate;
    }

    public String getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(String planEndDate) {
        this.planEndDate = planEndDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
