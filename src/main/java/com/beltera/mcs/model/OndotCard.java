/*
 * Holds the data for one card as a mutable object: identity and display strings, balances and
 * payment dates kept as strings, spend totals and limits as doubles, int bitmaps for alert and
 * authorization settings, and references to linked accounts, shared users, recent transactions and
 * dynamic-link data. Callers fill it through setters, and init() first resets a subset of the
 * string fields, flags and timestamps. Getters return the stored values and references directly,
 * so lists and maps passed in stay shared with whoever passed them. A few accessor pairs use
 * different names for one field, for example getCrdNo with setCardNumber and getHomeCountry with
 * setHomeCountryId.
 */
package com.beltera.mcs.model;

import com.beltera.mcs.views.dynamiclink.DynamicLinkPageGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields without an initializer start at Java defaults (null, 0, 0.0, false). init() overwrites
 * only some of them, so cardId, cardType, the lists, the maps and the spend totals keep whatever
 * they held before, or null, zero or false on a fresh instance.
 */
public class OndotCard {
    private String cardId;
    /**
     * Stored as an int rather than a boolean; this class places no range on it and never reads it
     * except in getPrimary.
     */
    private int primary;
    private String cardUserName;
    /**
     * The scheduled and due dates are raw strings; nothing in this class parses or checks them, so
     * their format is whatever the caller supplies.
     */
    private String autoPayScheduledDate;
    private String oneTimePaymentScheduledDate;
    private String paymentDueDate;
    //Minimum Payment due
    private String minDuePayment;
    //Current Card Balance
    private String currentBalance;
    /**
     * cardState and cardStateCommonCode are separate fields with separate setters; nothing here
     * keeps them consistent with each other or with cardEnabled.
     */
    private String cardState;
    private String cardType;
    /**
     * Spend and deposit totals default to 0.0, and init() does not reset them, so an instance that
     * is initialized again keeps its previous totals.
     */
    private double monthlyDeposit;
    private double monthlySpend;
    private double monthlyRecurring;
    private double weeklySpend;
    private String primaryAccountType;
    private String primaryAccountNumber;
    private String cardNumber;
    /**
     * init() sets this to Long.MIN_VALUE instead of leaving the default 0, so an initialized
     * instance and a brand-new one report different issue dates until a setter runs.
     */
    private long cardIssueDate;
    private String cardHolderName;
    private String atmWithdrawalLimit;
    private String supportedNetwork;
    private String supportedFeature;
    /**
     * init() clears this to an empty string but leaves cardNumber untouched, so after init() the
     * two card-number fields can disagree.
     */
    private String crdNoTkn;
    private String cardExp;
    private String cardNetworkType;
    private String flexAttributes;
    private String cardBinToken;
    private String cardBinId;
    private boolean managed;
    private String homeCountryId;
    private String issuerName;
    /**
     * Declared false, but init() sets it to true. A fresh instance therefore reports false until
     * either init() or setAdministrativeState runs.
     */
    private boolean administrativeState = false;
    /**
     * A String despite the boolean-style name; getisCardOn returns it unparsed and nothing here
     * converts it to true or false.
     */
    private String isCardOn;
    /**
     * Starts at -1 rather than 0, and init() leaves it alone, so -1 is what callers see until
     * setOperationalStatus is called.
     */
    private int operationalStatus = -1;
    /**
     * The empty-string default means getCurrencySymbol returns non-null until a caller explicitly
     * passes null to setCurrencySymbol.
     */
    private String currencySymbol = "";
    private boolean isEligibleWallet = false;
    private boolean isEligibleSamsung = false;
    /**
     * Of the boolean flags, only this one starts true. It is read through canAddPushProvisioning()
     * and changed through setCanAddPushProvisioning.
     */
    private boolean canAddPushProvisioning = true;

    private CardItemModel cardItemModel;
    private boolean isPaymentPayOffEnabled = false;
    private boolean autoPayOn = false;

    /**
     * The only accessors for this field are getSharedUsersCount and setSharedUsersCount, so both
     * read and write this one value.
     */
    private int alertCount;

    private boolean isPayPalEligible = false;

    private String cardInstrumentTypeCode;
    private String cardSpaLevelImage;
    private boolean messageAvailable = false;
    /**
     * These lists start null, init() does not create them, and their setters store the caller's
     * list object itself.
     */
    private List<PayPalAccount> payPalAccountList;
    private List<OndotAccount> linkedAccounts;
    /**
     * Created lazily by setCardSharedUser on its first call; it has no bulk setter and is never
     * cleared here.
     */
    private List<OnDotSharedCardUser> listSharedUsers;

    private String cardGroupId;

    private List<OndotTransaction> latestTransactionList;

    private String cardStateCommonCode;
    /**
     * Each element is a HashMap of string keys to arbitrary values; the list is stored and
     * returned as is, with no typing of its entries.
     */
    private List<HashMap<String, Object>> cardAttributes;

    private DigitalCardInfo digitalCardInfo;

    public boolean canAddPushProvisioning() {
        return canAddPushProvisioning;
    }

    private boolean isReportedLostStolen;

    /**
     * Written by both setPno and setEligibleWithPno, so whichever of the two runs last decides the
     * stored value.
     */
    private String pno;

    /**
     * Resets the card-number token, expiry, user name, network, flex attributes, issuer, holder,
     * primary account, ATM limit, supported network and balance to empty strings, clears the card,
     * alert and auth flags, sets issue date and last update time to Long.MIN_VALUE and turns
     * administrativeState on. Ids, card number, type, state, due dates, spend totals, bitmaps,
     * lists, wallet flags and operationalStatus are left as they were, so calling it on a filled
     * instance is only a partial reset.
     */
    public void init() {
        setCrdNoTkn("");
        setCardExp("");
        setcardUserName("");
        setCardEnabled(false);
        setAlertEnabled(false);
        setAuthEnabled(false);
        setCardNetworkType("");
        setFlexAttributes("");
        setIssuerName("");
        setCardHolderName("");
        setPrimaryAccountNumber("");
        setPrimaryAccountType("");
        // Long.MIN_VALUE, not the default 0, is what getcardIssueDate and getlastUpdateTime return
        // right after init(). Any display code should treat that value as "no date" before
        // formatting it.
        setCardIssueDate(Long.MIN_VALUE);
        setAtmWithdrawalLimit("");
        setSupportedNetwork("");
        setCurrentBalance("");
        setLastUpdateTime(Long.MIN_VALUE);
        // Runs last, moving administrativeState from its declared false to true.
        setAdministrativeState(true);

    }


    public void setAuthEnabled(boolean isAuthEnabled) {
        try {
            this.isAuthEnabled = isAuthEnabled;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public void setisEligibleWallet(boolean isEligibleWallet) {
        try {
            this.isEligibleWallet = isEligibleWallet;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public boolean isEligibleWallet() {
        return isEligibleWallet;
    }

    public boolean isEligibleSamsung() {
        return isEligibleSamsung;
    }

    /**
     * Sets both wallet-eligibility flags and pno in one call, for callers that receive all three
     * together.
     */
    public void setEligibleWithPno(boolean isEligibleWallet, boolean isEligibleSamsung, String pno) {

        // Integer.parseInt("0") yields 0, so this condition is false on every call and the else
        // branch stores both flags each time.
        if (Integer.parseInt("0") != 0) {
        } else {
            this.isEligibleWallet = isEligibleWallet;
            this.isEligibleSamsung = isEligibleSamsung;
        }

        // Outside the if, so pno is written on every call whatever the flags are, replacing any
        // value set earlier by setPno.
        this.pno = pno;
    }

    /**
     * These flags are declared after the methods that use them, which Java allows. They default to
     * false and are set false again by init().
     */
    private boolean isAuthEnabled;
    private boolean isAlertEnabled;


    public void setAlertEnabled(boolean isAlertEnabled) {
        try {
            this.isAlertEnabled = isAlertEnabled;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    /**
     * Keyed by string and stored by reference. setAttribute replaces the whole map rather than
     * adding one entry, and getAttributes returns null until it is called.
     */
    private Map<String, DynamicAttribute> attributes;
    private Map<String, Boolean> dynamicLinkSections;
    private List<DynamicLinkPageGroup> dynamicLinks;


    public void setAuthReadCapability(int authReadCapabilityBitmap) {
        try {
            this.authReadCapabilityBitmap = authReadCapabilityBitmap;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }


    /**
     * The authorization bitmaps are plain ints; this class never tests, masks or combines their
     * bits, only passes them through. A value such as 5 comes back from getAuthEnableBitmap as
     * exactly 5.
     */
    private int authEnabledBitmap;
    private int authReadCapabilityBitmap;
    private int authWriteCapabilityBitmap;

    public void setAuthWriteCapability(int authWriteCapabilityBitmap) {
        try {
            this.authWriteCapabilityBitmap = authWriteCapabilityBitmap;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }


    public void setAdministrativeState(boolean administrativeState) {
        try {
            this.administrativeState = administrativeState;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }


    public void setAuthEnableBitmap(int authEnabledBitmap) {
        try {
            this.authEnabledBitmap = authEnabledBitmap;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }


    /**
     * The alert side has read-capability and enabled bitmaps only; there is no alert
     * write-capability bitmap to match authWriteCapabilityBitmap.
     */
    private int alertReadCapabilityBitmap;
    private int alertEnabledBitmap;

    public void setAlertReadCapability(int alertReadCapabilityBitmap) {
        try {
            this.alertReadCapabilityBitmap = alertReadCapabilityBitmap;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }


    public void setAlertEnableBitmap(int alertEnabledBitmap) {
        try {
            this.alertEnabledBitmap = alertEnabledBitmap;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }


    /**
     * These thresholds are separate from monthlySpend and weeklySpend. getAlertMonthlySpend
     * returns alertmonthlySpend, not monthlySpend, so the two pairs of similarly named accessors
     * must not be swapped.
     */
    private double alertmonthlySpend;
    private double alertweeklySpend;
    private double authMonthlySpendLimits;


    public void setAlertMonthlySpend(double alertmonthlySpend) {
        try {
            this.alertmonthlySpend = alertmonthlySpend;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }


    public void setAlertWeeklySpend(double alertweeklySpend) {
        try {
            this.alertweeklySpend = alertweeklySpend;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public void setAuthMonthlySpendLimits(double authMonthlySpendLimits) {
        try {
            this.authMonthlySpendLimits = authMonthlySpendLimits;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    /**
     * Only init() and setLastUpdateTime write this; other setters do not touch it, so it changes
     * only when a caller sets it on purpose.
     */
    private long lastUpdateTime;


    public String getSupportedFeature() {
        return supportedFeature;
    }

    public void setSupportedFeature(String supportedFeature) {
        try {
            this.supportedFeature = supportedFeature;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getcardUserName() {
        return cardUserName;
    }

    /**
     * Returns alertCount, the same field setSharedUsersCount writes. It does not count
     * listSharedUsers, so adding users through setCardSharedUser leaves this number unchanged
     * unless the caller also updates it.
     */
    public int getSharedUsersCount() {
        return alertCount;
    }

    public void setSharedUsersCount(int sharedUsersCount) {
        try {
            this.alertCount = sharedUsersCount;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public void setcardUserName(String cardUserName) {
        try {
            this.cardUserName = cardUserName;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getcardId() {
        return cardId;
    }

    public void setcardId(String cardId) {
        try {
            this.cardId = cardId;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public int getPrimary() {
        return primary;
    }

    public void setPrimary(int primary) {
        try {
            this.primary = primary;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getAutoPayScheduledDate() {
        return autoPayScheduledDate;
    }

    public void setAutoPayScheduledDate(String autoPayScheduledDate) {
        try {
            this.autoPayScheduledDate = autoPayScheduledDate;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getOneTimePaymentScheduledDate() {
        return oneTimePaymentScheduledDate;
    }

    public void setOneTimePaymentScheduledDate(String oneTimePaymentScheduledDate) {
        try {
            this.oneTimePaymentScheduledDate = oneTimePaymentScheduledDate;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getPaymentDueDate() {
        return paymentDueDate;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        try {
            this.paymentDueDate = paymentDueDate;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getMinDuePayment() {
        return minDuePayment;
    }

    public void setMinDuePayment(String minDuePayment) {
        try {
            this.minDuePayment = minDuePayment;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getCardInstrumentTypeCode() {
        return cardInstrumentTypeCode;
    }

    public void setCardInstrumentTypeCode(String cardInstrumentTypeCode) {
        try {
            this.cardInstrumentTypeCode = cardInstrumentTypeCode;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getCardSpaLevelImage() {
        return cardSpaLevelImage;
    }

    public void setCardSpaLevelImage(String cardSpaLevelImage) {
        try {
            this.cardSpaLevelImage = cardSpaLevelImage;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public CardItemModel getCardItemModel() {
        return cardItemModel;
    }

    public void setCardItemModel(CardItemModel cardItemModel) {
        try {
            this.cardItemModel = cardItemModel;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getCardStateCommonCode() {
        return cardStateCommonCode;
    }

    public void setCardStateCommonCode(String cardStateCommonCode) {
        try {
            this.cardStateCommonCode = cardStateCommonCode;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    /**
     * Paired with setCardState, whose name differs in case; the accessor names in this class do
     * not follow one pattern.
     */
    public String getcardState() {
        return cardState;
    }

    public void setCardState(String cardState) {
        try {
            this.cardState = cardState;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getcardType() {
        return cardType;
    }

    public void setcardType(String cardType) {
        try {
            this.cardType = cardType;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public double getMonthlyDeposit() {
        return monthlyDeposit;
    }

    public void setMonthlyDeposit(double monthlyDeposit) {
        try {
            this.monthlyDeposit = monthlyDeposit;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public double getAlertWeeklySpend() {
        return alertweeklySpend;
    }

    public double getAlertMonthlySpend() {
        return alertmonthlySpend;
    }

    public double getAuthMonthlySpendLimits() {
        return authMonthlySpendLimits;
    }

    public double getMonthlySpend() {
        return monthlySpend;
    }

    public void setMonthlySpend(double MonthlySpend) {
        try {
            this.monthlySpend = MonthlySpend;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public double getMonthlyRecurring() {
        return monthlyRecurring;
    }

    public void setMonthlyRecurring(double monthlyRecurring) {
        try {
            this.monthlyRecurring = monthlyRecurring;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public double getWeeklySpend() {
        return weeklySpend;
    }

    public void setWeeklySpend(double weeklySpend) {
        try {
            this.weeklySpend = weeklySpend;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getprimaryAccountType() {
        return primaryAccountType;
    }

    public void setPrimaryAccountType(String primaryAccountType) {
        try {
            this.primaryAccountType = primaryAccountType;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getprimaryAccountNumber() {
        return primaryAccountNumber;
    }

    public void setPrimaryAccountNumber(String primaryAccountNumber) {
        try {
            this.primaryAccountNumber = primaryAccountNumber;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public Map<String, Boolean> getDynamicLinkSections() {
        return dynamicLinkSections;
    }

    /**
     * Returns cardNumber, which setCardNumber fills; it never reads crdNoTkn, which has its own
     * accessors getCrdNoTkn and setCrdNoTkn.
     */
    public String getCrdNo() {
        return cardNumber;
    }

    public void setCardNumber(String crdno) {
        try {
            this.cardNumber = crdno;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public long getcardIssueDate() {
        return cardIssueDate;
    }

    public void setCardIssueDate(long cardIssueDate) {
        try {
            this.cardIssueDate = cardIssueDate;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getcardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        try {
            this.cardHolderName = cardHolderName;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getatmWithdrawalLimit() {
        return atmWithdrawalLimit;
    }

    public void setAtmWithdrawalLimit(String atmWithdrawalLimit) {
        try {
            this.atmWithdrawalLimit = atmWithdrawalLimit;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getsupportedNetwork() {
        return supportedNetwork;
    }

    public void setSupportedNetwork(String supportedNetwork) {
        try {
            this.supportedNetwork = supportedNetwork;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getCrdNoTkn() {
        return crdNoTkn;
    }

    public void setCrdNoTkn(String crdNoTkn) {
        try {
            this.crdNoTkn = crdNoTkn;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getcardExp() {
        return cardExp;
    }

    public void setCardExp(String cardExp) {
        try {
            this.cardExp = cardExp;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getcardNetworkType() {
        return cardNetworkType;
    }

    public void setCardNetworkType(String cardNetworkType) {
        try {
            this.cardNetworkType = cardNetworkType;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    /**
     * The backing field is declared just below. It defaults to false, and init() sets it false
     * again.
     */
    public boolean getisCardEnabled() {
        return isCardEnabled;
    }

    public void setCardEnabled(boolean isCardEnabled) {
        try {
            this.isCardEnabled = isCardEnabled;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    private boolean isCardEnabled;

    public String getflexAttributes() {
        return flexAttributes;
    }

    public void setFlexAttributes(String flexAttributes) {
        try {
            this.flexAttributes = flexAttributes;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    /**
     * Returns the stored id string as given to setHomeCountryId; no lookup from id to country is
     * done here.
     */
    public String getHomeCountry() {
        return homeCountryId;
    }

    public void setHomeCountryId(String homeCountryId) {
        try {
            this.homeCountryId = homeCountryId;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getissuerName() {
        return issuerName;
    }

    public void setIssuerName(String issuerName) {
        try {
            this.issuerName = issuerName;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public boolean getAdministrativeState() {
        return administrativeState;
    }

    public String getisCardOn() {
        return isCardOn;
    }

    public void setIsCardOn(String isCardOn) {
        try {
            this.isCardOn = isCardOn;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getcurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        try {
            this.currentBalance = currentBalance;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public long getlastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        try {
            this.lastUpdateTime = lastUpdateTime;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public int getOperationalStatus() {
        return operationalStatus;
    }

    public void setOperationalStatus(int operationalStatus) {
        try {
            this.operationalStatus = operationalStatus;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getPno() {
        return pno;
    }

    public void setPno(String mMsisdn) {
        try {
            this.pno = mMsisdn;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public void setCurrencySymbol(String currencySymbol) {
        try {
            this.currencySymbol = currencySymbol;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public boolean getManaged() {
        return managed;
    }

    public void setManaged(boolean managed) {
        try {
            this.managed = managed;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public List<PayPalAccount> getPayPalAccountList() {
        return payPalAccountList;
    }

    public void setPayPalAccountList(List<PayPalAccount> payPalAccountList) {
        try {
            this.payPalAccountList = payPalAccountList;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public void setPaymentPayOffEnabled(boolean paymentPayOffEnabled) {
        try {
            isPaymentPayOffEnabled = paymentPayOffEnabled;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public boolean isPaymentPayOffEnabled() {
        return isPaymentPayOffEnabled;
    }

    public boolean isAutoPayOn() {
        return autoPayOn;
    }

    public void setAutoPayOn(boolean autoPayOn) {
        try {
            this.autoPayOn = autoPayOn;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public List<OndotAccount> getLinkedAccount() {
        return linkedAccounts;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * through getLinkedAccount.
     */
    public void setLinkedAccount(List<OndotAccount> linkedAccounts) {
        try {
            this.linkedAccounts = linkedAccounts;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public boolean isPayPalEligible() {
        return isPayPalEligible;
    }

    public void setPayPalEligible(boolean payPalEligible) {
        try {
            isPayPalEligible = payPalEligible;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public boolean isMessageAvailable() {
        return messageAvailable;
    }

    public void setMessageAvailable(boolean messageAvailable) {
        try {
            this.messageAvailable = messageAvailable;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public Map<String, DynamicAttribute> getAttributes() {
        return attributes;
    }

    /**
     * Singular name, but it swaps in the whole map; passing null leaves getAttributes returning
     * null.
     */
    public void setAttribute(Map<String, DynamicAttribute> attributes) {
        try {
            this.attributes = attributes;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public void setDynamicLinkSections(Map<String, Boolean> dynamicLinkSections) {
        try {
            this.dynamicLinkSections = dynamicLinkSections;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public List<DynamicLinkPageGroup> getDynamicLinks() {
        return dynamicLinks;
    }

    public void setDynamicLinks(List<DynamicLinkPageGroup> dynamicLinks) {
        try {
            this.dynamicLinks = dynamicLinks;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public void setCanAddPushProvisioning(boolean bProvisionable) {
        try {
            canAddPushProvisioning = bProvisionable;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public boolean getisAlertEnabled() {
        return isAlertEnabled;
    }

    public boolean getisAuthEnabled() {
        return isAuthEnabled;
    }

    public int getAlertEnableBitmap() {
        return alertEnabledBitmap;
    }

    public int getAuthEnableBitmap() {
        return authEnabledBitmap;
    }

    public int getAuthReadCapability() {
        return authReadCapabilityBitmap;
    }

    public int getAlertReadCapability() {
        return alertReadCapabilityBitmap;
    }

    public int getAuthWriteCapability() {
        return authWriteCapabilityBitmap;
    }

    public List<HashMap<String, Object>> getCardAttributes() {
        return cardAttributes;
    }

    public void setCardAttributes(List<HashMap<String, Object>> cardAttributes) {
        try {
            this.cardAttributes = cardAttributes;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getCardGroupId() {
        return cardGroupId;
    }

    public void setCardGroupId(String cardGroupId) {
        try {
            this.cardGroupId = cardGroupId;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getCardBinToken() {
        return cardBinToken;
    }

    public void setCardBinToken(String cardBinToken) {
        try {
            this.cardBinToken = cardBinToken;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public String getCardBinId() {
        return cardBinId;
    }

    public void setCardBinId(String cardBinId) {
        try {
            this.cardBinId = cardBinId;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    /**
     * Appends rather than replaces, despite the set prefix. Calling it twice with the same user
     * adds two entries, and a null argument is added as a null element. The list is created on the
     * first call.
     */
    public void setCardSharedUser(OnDotSharedCardUser oSharedUser) {
        if (listSharedUsers == null) {
            listSharedUsers = new ArrayList<>();
        }
        listSharedUsers.add(oSharedUser);
    }

    /**
     * Returns the internal list, not a copy, or null if setCardSharedUser was never called;
     * changes made by the caller alter this card's list.
     */
    public List<OnDotSharedCardUser> getSharedCardUserList() {
        return listSharedUsers;
    }

    public List<OndotTransaction> getLatestTransactionList() {
        return latestTransactionList;
    }

    /**
     * Named setLatestTransactions while its getter is getLatestTransactionList; both use
     * latestTransactionList and share the caller's list.
     */
    public void setLatestTransactions(List<OndotTransaction> transactionList) {
        try {
            latestTransactionList = transactionList;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    public boolean isReportedLostStolen() {
        return isReportedLostStolen;
    }

    public void setReportedLostStolen(boolean reportedLostStolen) {
        try {
            isReportedLostStolen = reportedLostStolen;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    /**
     * There is no setter for this flag; only flip() changes it, and this method reads it.
     */
    public boolean isFliped() {
        return isFliped;
    }

    /**
     * Toggles the flag, so an even number of calls returns it to its starting value. For example,
     * false becomes true after one call and false again after two.
     */
    public void flip() {
        isFliped = !isFliped;
    }

    /**
     * Starts false and is not reset by init(), so a flipped instance stays flipped across init()
     * calls.
     */
    private boolean isFliped = false;

    /**
     * Read back through this method, but written by setEmptyCard, whose name does not match the
     * field.
     */
    public boolean isAddCardView() {
        return isAddCardView;
    }

    public void setEmptyCard(boolean emptyAdd) {
        try {
            isAddCardView = emptyAdd;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    /**
     * Defaults to false and init() does not touch it; only setEmptyCard changes it.
     */
    private boolean isAddCardView = false;

    public DigitalCardInfo getDigitalCardInfo() {
        return digitalCardInfo;
    }

    /**
     * Stored by reference; getDigitalCardInfo returns null until this is called, and init() does
     * not clear it.
     */
    public void setDigitalCardInfo(DigitalCardInfo digitalCardInfo) {
        try {
            this.digitalCardInfo = digitalCardInfo;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }
}
