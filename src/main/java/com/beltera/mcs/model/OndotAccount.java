/*
 * Holds one account's display and status data as a mutable bean: mostly String fields, a few
 * booleans and counters, two maps of DynamicAttribute values and a list of linked OndotCard
 * objects. Each setter assigns its argument directly with no check or conversion, so the maps and
 * the list are shared with whoever passed them in. init() gives most text fields an empty string
 * and the update time Long.MIN_VALUE, so after it those fields read as "" rather than null. Fields
 * it skips keep whatever they held.
 */
package com.beltera.mcs.model;

import java.util.List;
import java.util.Map;

public class OndotAccount {

    private String actName;
    private String actNumber;
    private String issuerName;
    /**
     * Flags such as isActOn, isAuthEnabled, shared, primary and fundsTransferCapable are held as
     * text, not booleans, so callers compare strings. Nothing here restricts which strings are
     * stored.
     */
    private String isActOn;
    private String isAuthEnabled;
    private String frontImg;
    private String backImg;
    private String flexAttributes;
    private String shared;
    private String actHolderName;
    private String actBalance;
    private String currentBalance;
    private String currencySymbol;
    private String primary;
    private String creditAvailable;
    private String atmWithdrawalLimit;
    private String principal;
    private String nextPaymentDueAmount;
    private String minimumPaymentDueAmount;
    private String nextPaymentDueDate;
    private String nextStatementDate;
    private String alertAlways;
    private String creditLimit;
    /**
     * A primitive long, so it reads 0 until set, or Long.MIN_VALUE after init().
     */
    private long lastUpdateTime;
    /**
     * Like managed, isAlertEnabled and the other booleans here, it starts false and changes only
     * through its own setter.
     */
    private boolean isActEnabled;
    private String actGroupId;
    private String accountReferenceId;
    private String actState;
    private boolean isAlertEnabled;
    private String actThresholdState;
    private String actThresholdValue;
    private String fundsTransferCapable;
    private String actType;
    private boolean managed;
    private int alertCount;

    /**
     * Starts false and changes only through setAccountThresholdStatusEditable.
     * isAccountThreholdStatusEditable returns it as is.
     */
    boolean isAccountThresholdStatusEditable=false;

    public boolean isAccountThreholdStatusEditable() {
        return isAccountThresholdStatusEditable;
    }

    public void setAccountThresholdStatusEditable(boolean accountThresholdStatusEditable) {
        isAccountThresholdStatusEditable = accountThresholdStatusEditable;
    }


    /**
     * Stores the argument in primary, the value getprimary returns. init() calls it with an empty
     * string to clear that field.
     */
    public void isAccountPrimary(String primary) {
        try {
            this.primary = primary;
        } catch (Exception e) {
        }
    }

    /**
     * Both maps are null until setAttribute or setThresholdAttribute runs, and init() leaves them
     * alone, so callers must check for null before looking up keys.
     */
    Map<String,DynamicAttribute> attributes;
    Map<String,DynamicAttribute> thresholdattributes;
    /**
     * Null until setLinkedCard stores a list; getLinkedCard hands back that same list object.
     */
    private List<OndotCard> ondotCard;

    /**
     * Resets 25 text fields to "" and lastUpdateTime to Long.MIN_VALUE. It does not touch
     * actNumber, actType, actState, actGroupId, accountReferenceId, any boolean, alertCount, the
     * two maps or the linked card list. Calling it on a filled object therefore keeps those values
     * while blanking the rest.
     */
    public void init() {
        setactName("");
        setIssuerName("");
        setisActOn("");
        setisAuthEnabled("");
        setFrontImg("");
        setBackImg("");
        setFlexAttributes("");
        setShared("");
        setactHolderName("");
        setAccountBalance("");
        setCurrentBalance("");
        setCurrencySymbol("");
        // primary is cleared through isAccountPrimary, which is the only method that writes that
        // field.
        isAccountPrimary("");
        setCreditAvailable("");
        setAtmWithdrawalLimit("");
        setPrincipal("");
        setNextPaymentDueAmount("");
        setMinimumPaymentDueAmount("");
        setNextPaymentDueDate("");
        setNextStatementDate("");
        setAlertAlways("");
        setCreditLimit("");
        // Long.MIN_VALUE is the smallest long, so a reset account compares as older than any real
        // stored time. A check for 0 will not detect a reset.
        setLastUpdateTime(Long.MIN_VALUE);
        setActThresholdState("");
        setActThresholdValue("");
        setFundsTransferCapable("");


    }

    public void setManaged(boolean managed)
    {
        this.managed = managed;
    }
    public boolean getManaged()
    {
        return managed;
    }


    public String getactName() {
        return actName;
    }

    public void setactName(String actName) {
        try {
            this.actName = actName;
        } catch (Exception e) {
        }
    }

    public String getactNumber() {
        return actNumber;
    }

    public void setactNumber(String actNumber) {
        try {
            this.actNumber = actNumber;
        } catch (Exception e) {
        }
    }

    public String getissuerName() {
        return issuerName;
    }

    public void setIssuerName(String issuerName) {
        try {
            this.issuerName = issuerName;
        } catch (Exception e) {
        }
    }

    public String getisActOn() {
        return isActOn;
    }

    public void setisActOn(String isActOn) {
        try {
            this.isActOn = isActOn;
        } catch (Exception e) {
        }
    }

    public String getisAuthEnabled() {
        return isAuthEnabled;
    }

    public void setisAuthEnabled(String isAuthEnabled) {
        try {
            this.isAuthEnabled = isAuthEnabled;
        } catch (Exception e) {
        }
    }

    public String getfrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        try {
            this.frontImg = frontImg;
        } catch (Exception e) {
        }
    }

    public String getbackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        try {
            this.backImg = backImg;
        } catch (Exception e) {
        }
    }

    public String getflexAttributes() {
        return flexAttributes;
    }

    public void setFlexAttributes(String flexAttributes) {
        try {
            this.flexAttributes = flexAttributes;
        } catch (Exception e) {
        }
    }

    public String getshared() {
        return shared;
    }

    public void setShared(String shared) {
        try {
            this.shared = shared;
        } catch (Exception e) {
        }
    }

    public String getactHolderName() {
        return actHolderName;
    }

    public void setactHolderName(String actHolderName) {
        try {
            this.actHolderName = actHolderName;
        } catch (Exception e) {
        }
    }

    public String getactBalance() {
        return actBalance;
    }

    /**
     * Writes actBalance, the field getactBalance reads, even though the setter's name spells the
     * field differently.
     */
    public void setAccountBalance(String actBalance) {
        try {
            this.actBalance = actBalance;
        } catch (Exception e) {
        }

    }

    public String getcurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        try {
            this.currentBalance = currentBalance;
        } catch (Exception e) {
        }

    }

    public String getcurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        try {
            this.currencySymbol = currencySymbol;
        } catch (Exception e) {
        }
    }

    public String getprimary() {
        return primary;
    }

    public String getcreditAvailable() {
        return creditAvailable;
    }

    public void setCreditAvailable(String creditAvailable) {
        try {
            this.creditAvailable = creditAvailable;
        } catch (Exception e) {
        }

    }

    public String getatmWithdrawalLimit() {
        return atmWithdrawalLimit;
    }

    public void setAtmWithdrawalLimit(String atmWithdrawalLimit) {
        try {
            this.atmWithdrawalLimit = atmWithdrawalLimit;
        } catch (Exception e) {
        }
    }

    public String getprincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        try {
            this.principal = principal;
        } catch (Exception e) {
        }

    }

    public String getnextPaymentDueAmount() {
        return nextPaymentDueAmount;
    }

    public void setNextPaymentDueAmount(String nextPaymentDueAmount) {
        try {
            this.nextPaymentDueAmount = nextPaymentDueAmount;
        } catch (Exception e) {
        }

    }

    public String getminimumPaymentDueAmount() {
        return minimumPaymentDueAmount;
    }

    public void setMinimumPaymentDueAmount(String minimumPaymentDueAmount) {
        try {
            this.minimumPaymentDueAmount = minimumPaymentDueAmount;
        } catch (Exception e) {
        }

    }

    public String getnextPaymentDueDate() {
        return nextPaymentDueDate;
    }

    public void setNextPaymentDueDate(String nextPaymentDueDate) {
        try {
            this.nextPaymentDueDate = nextPaymentDueDate;
        } catch (Exception e) {
        }
    }

    public String getnextStatementDate() {
        return nextStatementDate;
    }

    public void setNextStatementDate(String nextStatementDate) {
        try {
            this.nextStatementDate = nextStatementDate;
        } catch (Exception e) {
        }

    }

    public String getalertAlways() {
        return alertAlways;
    }

    public void setAlertAlways(String alertAlways) {
        try {
            this.alertAlways = alertAlways;
        } catch (Exception e) {
        }

    }

    public String getcreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        try {
            this.creditLimit = creditLimit;
        } catch (Exception e) {

        }

    }

    public long getlastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Takes a boxed Long that is unboxed into the primitive field. A null argument throws
     * NullPointerException during unboxing, which the empty catch absorbs, so the previous time
     * stays in place.
     */
    public void setLastUpdateTime(Long lastUpdateTime) {
        try {
            this.lastUpdateTime = lastUpdateTime;
        } catch (Exception e) {
        }

    }

    public boolean getisActEnabled() {
        return isActEnabled;
    }

    public void setisActEnabled(boolean Enabled) {
        try {
            this.isActEnabled = Enabled;
        } catch (Exception e) {
        }

    }

    public String getActGroupId() {
        return actGroupId;
    }

    /**
     * Any string, including null, is stored as the group id, and init() never resets it.
     */
    public void setActGroupId(String actgroupid) {
        try {
            this.actGroupId = actgroupid;
        } catch (Exception e) {
        }

    }

    public String getAccountReferenceId() {
        return accountReferenceId;
    }

    public void setAccountReferenceId(String id) {
        try {
            this.accountReferenceId = id;
        } catch (Exception e) {
        }

    }


    public String getactState() {
        return actState;
    }

    public void setactState(String actstate) {
        try {
            this.actState = actstate;
        } catch (Exception e) {
        }

    }

    public boolean getisAlertEnabled() {
        return isAlertEnabled;
    }

    public void setAlertEnabled(boolean isEnabled) {
        try {
            this.isAlertEnabled = isEnabled;
        } catch (Exception e) {
        }

    }

    /**
     * Stores the caller's map itself, not a copy, so later changes to that map show through
     * getAttributes.
     */
    public void setAttribute(Map<String,DynamicAttribute> attributes) {
        try {
            this.attributes = attributes;
        } catch (Exception e) {
        }
    }

    public Map<String, DynamicAttribute> getAttributes() {
        return attributes;
    }

    /**
     * Fills thresholdattributes, which is separate from attributes. getThresholdAttributes returns
     * this same map object.
     */
    public void setThresholdAttribute(Map<String,DynamicAttribute> attributes) {
        try {
            this.thresholdattributes = attributes;
        } catch (Exception e) {
        }
    }

    public Map<String, DynamicAttribute> getThresholdAttributes() {
        return thresholdattributes;
    }

    public String getactThresholdState() {
        return actThresholdState;
    }

    public void setActThresholdState(String thresholdState) {
        try {
            this.actThresholdState = thresholdState;
        } catch (Exception e) {
        }
    }

    public String getactThresholdValue() {
        return actThresholdValue;
    }

    public void setActThresholdValue(String thresholdValue) {
        try {
            this.actThresholdValue = thresholdValue;
        } catch (Exception e) {
        }
    }


    public String getfundsTransferCapable() {
        return fundsTransferCapable;
    }

    public void setFundsTransferCapable(String fundsTransferCapable) {
        try {
            this.fundsTransferCapable = fundsTransferCapable;
        } catch (Exception e) {
        }
    }

    public String getactType() {
        return actType;
    }

    public void setactType(String actType) {
        try {
            this.actType = actType;
        } catch (Exception e) {
        }
    }


    /**
     * Returns 0 until setAlertCount is called. There is no range check, so a negative count is
     * kept as given.
     */
    public int getAlertCount()
    {
        return alertCount;
    }
    public void setAlertCount(int Count)
    {
        try {
            this.alertCount = Count;
        } catch (Exception e) {
        }
    }
    /**
     * Starts false. The isCommonCard(boolean) overload writes it and the no-argument isCommonCard
     * reads it.
     */
    private boolean isCommonCardForFundTransfer = false;
    public void isCommonCard(boolean isCommon) {
        try {
            this.isCommonCardForFundTransfer = isCommon;
        } catch (Exception e) {

        }
    }
    public boolean isCommonCard() {
        return isCommonCardForFundTransfer;
    }

    /**
     * Keeps the given list reference, null included, so later edits to that list appear through
     * getLinkedCard.
     */
    public void setLinkedCard(List<OndotCard> cardId)
    {
        try {
            this.ondotCard = cardId;
        } catch (Exception e) {
        }
    }
    public List<OndotCard> getLinkedCard()
    {
        return ondotCard;
    }
}
