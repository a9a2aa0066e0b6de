/*
 * Holds one card transaction as a large set of fields, filled through setters and read through
 * getters with no validation. Most fields are Strings kept exactly as given. A few are typed:
 * DynamicAttribute for amount, balances, fee, surcharge and off-network; Centroid for city and
 * state; CofStatus; EnrichmentData; and longs for the transaction and posted dates. Only two
 * methods derive a value: setalertGenerated turns a bitmap into display text, and haveAttachment
 * parses the stored attachment text as a boolean. OndotPushTransaction extends this class.
 */
package com.beltera.mcs.model;

import android.text.TextUtils;

import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.spendinsights.model.Centroid;

/**
 * A card transaction as the card app stores it and its transaction screens show it.
 */
public class OndotTransaction {

    /**
     * The balance, fee, surcharge, amount and off-network values arrive as DynamicAttribute
     * objects stored by reference, not copied. Each stays null until its setter runs.
     */
    private DynamicAttribute balance1Attribute;
    private DynamicAttribute balance2Attribute;
    private String cardReferenceId;
    private String cardType;
    private String cardTypeLabel;
    private String city;
    /**
     * The city and state centroids are kept beside the city and state names, and nothing keeps a
     * name and its centroid in step.
     */
    private Centroid cityCentroid;
    private CofStatus cofStatus;
    private String country;
    private String countryCode;
    /**
     * crdNoMask and cardNumberMask are separate fields: setCardNumberMask fills cardNumberMask,
     * while getCrdNoMask reads crdNoMask, so a value stored through one is not returned by the
     * other.
     */
    private String crdNoMask;
    private EnrichmentData enrichmentData;
    private DynamicAttribute feeAttribute;
    private String insights;
    /**
     * The boolean and isOffNetworkAttribute are independent, so setting one does not touch the
     * other; the boolean defaults to false.
     */
    private boolean isOffNetwork;
    private DynamicAttribute isOffNetworkAttribute;
    private String keyData;
    private String mccCode;
    private String memo;
    private String merchantName;
    private String merchantPostalCode;
    private String merchantType;
    private String region;
    private String rejectionReason;
    private String secAccountNumberMask;
    /**
     * shimmerEnable and noDataAvailable both default to false.
     */
    private boolean shimmerEnable;
    private String state;
    private Centroid stateCentroid;
    /**
     * Subscriber, postal-code and transaction coordinates and accuracies are all Strings, so
     * callers parse them; no range check happens here.
     */
    private String subscriberLat;
    private String subscriberLocationAccuracy;
    private String subscriberLong;
    private String terminalId;
    private String totalSpend;
    private String traceId;
    /**
     * transDate and postedDate are longs defaulting to 0. transDateString is a separate String
     * that setTransDate does not derive or update.
     */
    private long transDate;
    private String transDateString;
    private String transMerchant;
    private DynamicAttribute transactionAmountAttribute;
    private String transactionGroupId;
    private String transactionId;
    private String transactionReferenceId;
    private String transactionSubTypeDisplay;
    private String transactionTypeDisplay;
    /**
     * tag, tranCurrency, tranType, transAmount and transStatus use lower-case accessor names such
     * as gettag and settranType; callers use these names exactly as spelled.
     */
    private String tag;
    private String tranCurrency;
    private String tranType;
    private String transAmount;
    private String transStatus;
    private boolean noDataAvailable;
    private String accountNumberMask;
    private String accountType;
    private String cardNumberMask;
    private String deniedReasonCode;
    private String alertGeneratedBitmap;
    /**
     * Only setalertGenerated writes this: it holds the yes or no text that method chose.
     */
    private String alertGenerated;
    private boolean disputable;
    private String disputableInfo;
    private boolean dispute;
    private String generatedAlert;
    /**
     * Stored as text; haveAttachment() turns it into a boolean when read.
     */
    private String haveAttachment;
    private String merchantDisplayableType;
    /**
     * The oto fields (messages, button labels, popup flag, valid timestamp) are Strings set one at
     * a time; the class does not relate them to one another.
     */
    private String otoActionMessage;
    private String otoAuthorizeBtnLabel;
    private String otoCancelBtnLabel;
    private String otoIntroMessage;
    private String otoPopupIsShown;
    private String otoValidTimestamp;
    private String postalCodeLatitude;
    private String postalCodeLocationAccuracy;
    private String postalCodeLongitude;
    private String secAccountType;
    private DynamicAttribute surchargeAttribute;
    private String tranDescription;
    private String transactionLatitude;
    private String transactionLongitude;
    private String actNumber;
    private String alertStatus;
    private String cardUsed;
    private long postedDate;
    private String tranSubType;
    private String transMerchantAddress;
    private String size;

    public DynamicAttribute getBalance1Attribute() {
        return balance1Attribute;
    }

    public DynamicAttribute getBalance2Attribute() {
        return balance2Attribute;
    }

    public String getCardReferenceId() {
        return cardReferenceId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardTypeLabel() {
        return cardTypeLabel;
    }

    public String getCity() {
        return city;
    }

    public Centroid getCityCentroid() {
        return cityCentroid;
    }

    /**
     * Null until setCofStatus runs.
     */
    public CofStatus getCofStatus() {
        return cofStatus;
    }

    public String getPostalCodeLatitude() {
        return postalCodeLatitude;
    }

    public String getPostalCodeLongitude() {
        return postalCodeLongitude;
    }

    public String getTransactionLatitude() {
        return transactionLatitude;
    }

    public String getTransactionLongitude() {
        return transactionLongitude;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCrdNoMask() {
        return crdNoMask;
    }

    public EnrichmentData getEnrichmentData() {
        return enrichmentData;
    }

    public DynamicAttribute getFeeAttribute() {
        return feeAttribute;
    }

    public String getInsights() {
        return insights;
    }

    /**
     * Reads the plain boolean. The getter is named getIsOffNetwork rather than isOffNetwork, which
     * matters to any code that finds properties by accessor name.
     */
    public boolean getIsOffNetwork() {
        return isOffNetwork;
    }

    public DynamicAttribute getIsOffNetworkAttribute() {
        return isOffNetworkAttribute;
    }

    public String getKeyData() {
        return keyData;
    }

    public String getMccCode() {
        return mccCode;
    }

    public String getMemo() {
        return memo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPostalCode() {
        return merchantPostalCode;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public String getRegion() {
        return region;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public String getSecAccountNumberMask() {
        return secAccountNumberMask;
    }

    public boolean getShimmerEnable() {
        return shimmerEnable;
    }

    public String getState() {
        return state;
    }

    public Centroid getStateCentroid() {
        return stateCentroid;
    }

    public String getSubscriberLat() {
        return subscriberLat;
    }

    public String getSubscriberLocationAccuracy() {
        return subscriberLocationAccuracy;
    }

    public String getSubscriberLong() {
        return subscriberLong;
    }

    /**
     * Returns surchargeAttribute, the value setSurchargeAttribute stores; the getter's spelling
     * differs from the setter's.
     */
    public DynamicAttribute getSurchangeAttribute() {
        return surchargeAttribute;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTotalSpend() {
        return totalSpend;
    }

    public String getTraceId() {
        return traceId;
    }

    public long getTransDate() {
        return transDate;
    }

    public String getTransDateString() {
        return transDateString;
    }

    public String getTransMerchant() {
        return transMerchant;
    }

    public DynamicAttribute getTransactionAmountAttribute() {
        return transactionAmountAttribute;
    }

    public String getTransactionGroupId() {
        return transactionGroupId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionReferenceId() {
        return transactionReferenceId;
    }

    public String getTransactionSubTypeDisplay() {
        return transactionSubTypeDisplay;
    }

    public String getTransactionTypeDisplay() {
        return transactionTypeDisplay;
    }

    /**
     * Returns the value settag stored, unchanged.
     */
    public String gettag() {
        return tag;
    }

    public String gettranCurrency() {
        return tranCurrency;
    }

    public String gettranType() {
        return tranType;
    }

    /**
     * transAmount is the amount as text and is separate from transactionAmountAttribute; setting
     * one leaves the other as it was.
     */
    public String gettransAmount() {
        return transAmount;
    }

    public String gettransStatus() {
        return transStatus;
    }

    public boolean isNoDataAvailable() {
        return noDataAvailable;
    }

    public void setAccountNumberMask(String accountNumberMask) {
        this.accountNumberMask = accountNumberMask;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Stores the given attribute object itself, so later changes to that object show up through
     * getBalance1Attribute.
     */
    public void setBalance1Attribute(DynamicAttribute balance1Attribute) {
        this.balance1Attribute = balance1Attribute;
    }

    public void setBalance2Attribute(DynamicAttribute balance2Attribute) {
        this.balance2Attribute = balance2Attribute;
    }

    public void setCardNumberMask(String cardNumberMask) {
        this.cardNumberMask = cardNumberMask;
    }

    public void setCardReferenceId(String cardReferenceId) {
        this.cardReferenceId = cardReferenceId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeLabel(String cardTypeLabel) {
        this.cardTypeLabel = cardTypeLabel;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCentroid(Centroid cityCentroid) {
        this.cityCentroid = cityCentroid;
    }

    /**
     * CofStatus and EnrichmentData are stored by reference; passing null clears them.
     */
    public void setCofStatus(CofStatus cofStatus) {
        this.cofStatus = cofStatus;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getDeniedReasonCode() {
        return deniedReasonCode;
    }

    public String getMerchantDisplayableType() {
        return merchantDisplayableType;
    }

    public String getalertGeneratedBitmap() {
        return alertGeneratedBitmap;
    }

    /**
     * Keeps the bitmap of the alerts the transaction raised and, for display, whether it raised
     * any (the given yes or no text).
     */
    public void setalertGenerated(String alertGeneratedBitmap, String yesText, String noText) {
        // The raw bitmap is kept unchanged, null included, and getalertGeneratedBitmap returns it.
        this.alertGeneratedBitmap = alertGeneratedBitmap;
        // The bitmap counts as raising alerts unless it is null, empty or exactly "0". So "0", ""
        // and null give noText, while "4" gives yesText, and so do "00" and " 0", because only the
        // exact string "0" counts as none.
        this.alertGenerated = !TextUtils.isEmpty(alertGeneratedBitmap) && !"0".equals(alertGeneratedBitmap) ? yesText : noText;
    }

    /**
     * deniedReasonCode and rejectionReason are independent Strings; setting one leaves the other
     * unchanged.
     */
    public void setDeniedReasonCode(String deniedReasonCode) {
        this.deniedReasonCode = deniedReasonCode;
    }

    public boolean isDisputable() {
        return disputable;
    }

    /**
     * disputable and disputableInfo are set separately, and nothing here requires info when the
     * flag is true.
     */
    public void setDisputable(boolean disputable) {
        this.disputable = disputable;
    }

    public String getDisputableInfo() {
        return disputableInfo;
    }

    public void setDisputableInfo(String disputableInfo) {
        this.disputableInfo = disputableInfo;
    }

    /**
     * dispute is a separate flag from disputable; it has a setter but no getter here.
     */
    public void setDispute(boolean dispute) {
        this.dispute = dispute;
    }

    public void setEnrichmentData(EnrichmentData enrichmentData) {
        this.enrichmentData = enrichmentData;
    }

    public void setFeeAttribute(DynamicAttribute feeAttribute) {
        this.feeAttribute = feeAttribute;
    }

    /**
     * generatedAlert is a third String, separate from alertGenerated and alertGeneratedBitmap;
     * setGeneratedAlert changes neither of them.
     */
    public void setGeneratedAlert(String generatedAlert) {
        this.generatedAlert = generatedAlert;
    }

    public void setHaveAttachment(String haveAttachment) {
        this.haveAttachment = haveAttachment;
    }

    public void setIsOffNetwork(boolean isOffNetwork) {
        this.isOffNetwork = isOffNetwork;
    }

    public void setIsOffNetworkAttribute(DynamicAttribute isOffNetworkAttribute) {
        this.isOffNetworkAttribute = isOffNetworkAttribute;
    }

    /**
     * mccCode, merchantType and merchantDisplayableType are independent Strings; none is derived
     * from another.
     */
    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMerchantDisplayableType(String merchantDisplayableType) {
        this.merchantDisplayableType = merchantDisplayableType;
    }

    public void setMerchantPostalCode(String merchantPostalCode) {
        this.merchantPostalCode = merchantPostalCode;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setOtoActionMessage(String otoActionMessage) {
        this.otoActionMessage = otoActionMessage;
    }

    public void setOtoAuthorizeBtnLabel(String otoAuthorizeBtnLabel) {
        this.otoAuthorizeBtnLabel = otoAuthorizeBtnLabel;
    }

    public void setOtoCancelBtnLabel(String otoCancelBtnLabel) {
        this.otoCancelBtnLabel = otoCancelBtnLabel;
    }

    public void setOtoIntroMessage(String otoIntroMessage) {
        this.otoIntroMessage = otoIntroMessage;
    }

    public void setOtoPopupIsShown(String otoPopupIsShown) {
        this.otoPopupIsShown = otoPopupIsShown;
    }

    public void setOtoValidTimestamp(String otoValidTimestamp) {
        this.otoValidTimestamp = otoValidTimestamp;
    }

    public void setPostalCodeLatitude(String postalCodeLatitude) {
        this.postalCodeLatitude = postalCodeLatitude;
    }

    public void setPostalCodeLocationAccuracy(String postalCodeLocationAccuracy) {
        this.postalCodeLocationAccuracy = postalCodeLocationAccuracy;
    }

    public void setPostalCodeLongitude(String postalCodeLongitude) {
        this.postalCodeLongitude = postalCodeLongitude;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public void setSecAccountNumberMask(String secAccountNumberMask) {
        this.secAccountNumberMask = secAccountNumberMask;
    }

    public void setSecAccountType(String secAccountType) {
        this.secAccountType = secAccountType;
    }

    public void setShimmerEnable(boolean shimmerEnable) {
        this.shimmerEnable = shimmerEnable;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateCentroid(Centroid stateCentroid) {
        this.stateCentroid = stateCentroid;
    }

    public void setSubscriberLat(String subscriberLat) {
        this.subscriberLat = subscriberLat;
    }

    public void setSubscriberLocationAccuracy(String subscriberLocationAccuracy) {
        this.subscriberLocationAccuracy = subscriberLocationAccuracy;
    }

    public void setSubscriberLong(String subscriberLong) {
        this.subscriberLong = subscriberLong;
    }

    public void setSurchargeAttribute(DynamicAttribute surchargeAttribute) {
        this.surchargeAttribute = surchargeAttribute;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setTranDescription(String tranDescription) {
        this.tranDescription = tranDescription;
    }

    public void setTransDate(long transDate) {
        this.transDate = transDate;
    }

    public void setTransMerchant(String transMerchant) {
        this.transMerchant = transMerchant;
    }

    public void setTransactionAmountAttribute(DynamicAttribute transactionAmountAttribute) {
        this.transactionAmountAttribute = transactionAmountAttribute;
    }

    public void setTransactionGroupId(String transactionGroupId) {
        this.transactionGroupId = transactionGroupId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionLatitude(String transactionLatitude) {
        this.transactionLatitude = transactionLatitude;
    }

    public void setTransactionLongitude(String transactionLongitude) {
        this.transactionLongitude = transactionLongitude;
    }

    public void setTransactionReferenceId(String transactionReferenceId) {
        this.transactionReferenceId = transactionReferenceId;
    }

    public void setTransactionSubTypeDisplay(String transactionSubTypeDisplay) {
        this.transactionSubTypeDisplay = transactionSubTypeDisplay;
    }

    public void setTransactionTypeDisplay(String transactionTypeDisplay) {
        this.transactionTypeDisplay = transactionTypeDisplay;
    }

    public void setactNumber(String actNumber) {
        this.actNumber = actNumber;
    }

    public void setalertStatus(String alertStatus) {
        this.alertStatus = alertStatus;
    }

    public void setcardUsed(String cardUsed) {
        this.cardUsed = cardUsed;
    }

    public void setpostedDate(long postedDate) {
        this.postedDate = postedDate;
    }

    public void settag(String tag) {
        this.tag = tag;
    }

    public void settranCurrency(String tranCurrency) {
        this.tranCurrency = tranCurrency;
    }

    public void settranSubType(String tranSubType) {
        this.tranSubType = tranSubType;
    }

    public void settranType(String tranType) {
        this.tranType = tranType;
    }

    public void settransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public void settransMerchantAddress(String transMerchantAddress) {
        this.transMerchantAddress = transMerchantAddress;
    }

    public void settransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    /**
     * Returns the size field as stored, a String rather than a count computed from anything.
     */
    public String size() {
        return size;
    }

    public String getTranDescription() {
        return tranDescription;
    }

    /**
     * Returns what setAccountNumberMask stored. It is separate from secAccountNumberMask, the mask
     * of the second account.
     */
    public String getAccountNumberMask() {
        return accountNumberMask;
    }

    /** The stored flag says whether the transaction has an attachment. */
    public boolean haveAttachment() {
        // Boolean.parseBoolean gives true only for "true" in any letter case: "TRUE" reads as
        // true, while null, "", "1" or "yes" read as false, so a stored "1" means no attachment.
        return Boolean.parseBoolean(haveAttachment);
    }
}

