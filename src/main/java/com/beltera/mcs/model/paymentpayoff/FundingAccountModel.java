/*
 * Serves two roles in one class: each instance is one funding account, and a lazily created shared
 * instance holds the list of accounts. processFundingAccounts turns one loosely typed response
 * row, a Map keyed by the constants below, into a new account object; callers can collect these
 * and store them through setFundingAccountList on the shared instance. That parsing never fills
 * the shared instance's own account fields.
 */
package com.beltera.mcs.model.paymentpayoff;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A funding account the card bill can be paid from; the shared instance keeps the list the
 * payment screens loaded last.
 */
public class FundingAccountModel implements Serializable {

    /**
     * Keys looked up in each response row. A key that is absent or maps to null leaves the
     * matching field at its default.
     */
    private static final String FUNDING_ACCOUNT_ID = "fundingAccountId";
    private static final String ACCOUNT_NICK_NAME = "accountNickName";
    private static final String ACCT_LAST4 = "acctLast4";
    private static final String ACCOUNT_FI_NAME = "accountFIName";
    private static final String FUNDING_ACCOUNT_TYPE = "fundingAccountType";
    private static final String BALANCE_PAY_OFF_TYPE = "balancePayOffType";
    private static final String ONE_TIME_PAYMENT_SUPPORTED = "oneTimePaymentSupported";
    private static final String AUTO_PAY_SUPPORTED = "autoPaySupported";
    private static final String PLATFORM_IDENTIFIER = "platformIdentifier";
    private static final String PENDING_PAYMENT_EXISTS = "pendingPaymentExists";
    private static final String USED_IN_AUTO_PAY = "usedInAutoPay";

    /**
     * Created on the first getInstance call and reused after that; because it is static, it is not
     * written when an account object is serialized.
     */
    private static FundingAccountModel instance;

    private String fundingAccountId;
    private String accountNickName;
    private String acctLast4;
    private String accountFIName;
    private String fundingAccountType;
    private String balancePayOffType;
    private boolean oneTimePaymentSupported;
    private boolean autoPaySupported;
    /**
     * Kept as a string, unlike the boolean flags beside it, so it is copied through toString
     * without any parsing.
     */
    private String platformIdentifier;
    private boolean pendingPaymentExists;
    private boolean usedInAutoPay;
    private String routingNumber;
    private String removeAccountWarningMessage;
    private String editAccountWarningMessage;
    /**
     * Starts empty on every instance, including each parsed account. setFundingAccountList
     * replaces the list object rather than copying into it, and a null passed in is stored as is.
     */
    private List<FundingAccountModel> fundingAccountList = new ArrayList<>();

    /**
     * Synchronized so that concurrent first calls create only one shared object; later calls
     * return it.
     */
    public static synchronized FundingAccountModel getInstance() {
        if (instance == null) {
            instance = new FundingAccountModel();
        }
        return instance;
    }

    /** Builds one funding account from a row of the funding accounts response. */
    public FundingAccountModel processFundingAccounts(Object account) {
        // A new object is built on each call, so parsing never changes this instance or its list
        // and can run safely on the shared one.
        FundingAccountModel model = new FundingAccountModel();
        // Any input that is not a Map, null included, yields an account with every field null or
        // false instead of an error.
        if (!(account instanceof Map)) {
            return model;
        }
        Map<?, ?> map = (Map<?, ?>) account;
        if (map.get(FUNDING_ACCOUNT_ID) != null) {
            model.setFundingAccountId(map.get(FUNDING_ACCOUNT_ID).toString());
        }
        if (map.get(ACCOUNT_NICK_NAME) != null) {
            model.setAccountNickName(map.get(ACCOUNT_NICK_NAME).toString());
        }
        if (map.get(ACCT_LAST4) != null) {
            // Each value is taken as text through toString, so a number such as 1234 under
            // acctLast4 becomes the string "1234".
            model.setAcctLast4(map.get(ACCT_LAST4).toString());
        }
        if (map.get(ACCOUNT_FI_NAME) != null) {
            model.setAccountFIName(map.get(ACCOUNT_FI_NAME).toString());
        }
        if (map.get(FUNDING_ACCOUNT_TYPE) != null) {
            model.setFundingAccountType(map.get(FUNDING_ACCOUNT_TYPE).toString());
        }
        if (map.get(BALANCE_PAY_OFF_TYPE) != null) {
            model.setBalancePayOffType(map.get(BALANCE_PAY_OFF_TYPE).toString());
        }
        if (map.get(ONE_TIME_PAYMENT_SUPPORTED) != null) {
            // Boolean.parseBoolean gives true only for the text "true" in any letter case.
            // Boolean.TRUE and "TRUE" give true, while "yes", "1" or 1 give false, the same result
            // as a missing key.
            model.setOneTimePaymentSupported(Boolean.parseBoolean(map.get(ONE_TIME_PAYMENT_SUPPORTED).toString()));
        }
        if (map.get(AUTO_PAY_SUPPORTED) != null) {
            model.setAutoPaySupported(Boolean.parseBoolean(map.get(AUTO_PAY_SUPPORTED).toString()));
        }
        if (map.get(PLATFORM_IDENTIFIER) != null) {
            model.setPlatformIdentifier(map.get(PLATFORM_IDENTIFIER).toString());
        }
        if (map.get(PENDING_PAYMENT_EXISTS) != null) {
            model.setPendingPaymentExists(Boolean.parseBoolean(map.get(PENDING_PAYMENT_EXISTS).toString()));
        }
        if (map.get(USED_IN_AUTO_PAY) != null) {
            model.setUsedInAutoPay(Boolean.parseBoolean(map.get(USED_IN_AUTO_PAY).toString()));
        }
        // routingNumber and the two warning messages are never read from the row, so they stay
        // null on a parsed account until set.
        return model;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes show up in the shared state.
     */
    public List<FundingAccountModel> getFundingAccountList() {
        return fundingAccountList;
    }

    public void setFundingAccountList(List<FundingAccountModel> fundingAccountList) {
        this.fundingAccountList = fundingAccountList;
    }

    public String getFundingAccountId() {
        return fundingAccountId;
    }

    public void setFundingAccountId(String fundingAccountId) {
        this.fundingAccountId = fundingAccountId;
    }

    public String getAccountNickName() {
        return accountNickName;
    }

    public void setAccountNickName(String accountNickName) {
        this.accountNickName = accountNickName;
    }

    public String getAcctLast4() {
        return acctLast4;
    }

    public void setAcctLast4(String acctLast4) {
        this.acctLast4 = acctLast4;
    }

    public String getAccountFIName() {
        return accountFIName;
    }

    public void setAccountFIName(String accountFIName) {
        this.accountFIName = accountFIName;
    }

    public String getFundingAccountType() {
        return fundingAccountType;
    }

    public void setFundingAccountType(String fundingAccountType) {
        this.fundingAccountType = fundingAccountType;
    }

    public String getBalancePayOffType() {
        return balancePayOffType;
    }

    public void setBalancePayOffType(String balancePayOffType) {
        this.balancePayOffType = balancePayOffType;
    }

    public boolean isOneTimePaymentSupported() {
        return oneTimePaymentSupported;
    }

    public void setOneTimePaymentSupported(boolean oneTimePaymentSupported) {
        this.oneTimePaymentSupported = oneTimePaymentSupported;
    }

    public boolean isAutoPaySupported() {
        return autoPaySupported;
    }

    public void setAutoPaySupported(boolean autoPaySupported) {
        this.autoPaySupported = autoPaySupported;
    }

    /** The platform the account is held on, as the server names it. */
    public String isPlatformIdentifier() {
        return platformIdentifier;
    }

    public void setPlatformIdentifier(String platformIdentifier) {
        this.platformIdentifier = platformIdentifier;
    }

    public boolean getPendingPaymentExists() {
        return pendingPaymentExists;
    }

    public void setPendingPaymentExists(boolean pendingPaymentExists) {
        this.pendingPaymentExists = pendingPaymentExists;
    }

    public boolean getUsedInAutoPay() {
        return usedInAutoPay;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public void setRemoveAccountWarningMessage(String removeAccountWarningMessage) {
        this.removeAccountWarningMessage = removeAccountWarningMessage;
    }

    public void setEditAccountWarningMessage(String editAccountWarningMessage) {
        this.editAccountWarningMessage = editAccountWarningMessage;
    }

    public void setUsedInAutoPay(boolean usedInAutoPay) {
        this.usedInAutoPay = usedInAutoPay;
    }
}
