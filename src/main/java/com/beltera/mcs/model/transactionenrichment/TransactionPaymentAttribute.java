/*
 * Gson model for a transaction's payment attributes: six lists, each written to and read from the
 * JSON key in its @SerializedName. The two entry-mode lists are typed List<Object> so Gson keeps
 * whatever element types arrive, while the rest hold strings. Getters hand back the stored list
 * itself and setters keep the passed reference, so caller and object share one list.
 */
package com.beltera.mcs.model.transactionenrichment;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionPaymentAttribute{

    /**
     * Starts as null, and a JSON document without this key leaves it null, so callers must check
     * before iterating.
     */
    @Expose
    @SerializedName("panEntryMode")

    private List<Object> panEntryMode = null;
    @Expose
    @SerializedName("pinEntryMode")

    private List<Object> pinEntryMode = null;
    @Expose
    @SerializedName("presentationType")

    private List<String> presentationType = null;
    @Expose
    @SerializedName("terminalClass")

    private List<String> terminalClass = null;
    @Expose
    @SerializedName("terminalType")

    private List<String> terminalType = null;
    @Expose
    @SerializedName("securityCondition")

    private List<String> securityCondition = null;

    /**
     * Returns the live list, so changes made through it alter this object.
     */
    public List<Object> getPanEntryMode() {
        return panEntryMode;
    }

    public List<Object> getPinEntryMode() {
        return pinEntryMode;
    }

    public List<String> getPresentationType() {
        return presentationType;
    }

    public List<String> getSecurityCondition() {
        return securityCondition;
    }

    public List<String> getTerminalClass() {
        return terminalClass;
    }

    public List<String> getTerminalType() {
        return terminalType;
    }

    /**
     * Keeps the caller's list without copying; later changes by the caller show through the
     * getter.
     */
    public void setPanEntryMode(List<Object> panEntryMode) {
        try { this.panEntryMode = panEntryMode; } catch(TransactionPaymentAttributeArrayOutOfBoundsException e) {}
    }

    public void setPinEntryMode(List<Object> pinEntryMode) {
        try { this.pinEntryMode = pinEntryMode; } catch(TransactionPaymentAttributeArrayOutOfBoundsException e) {}
    }

    public void setPresentationType(List<String> presentationType) {
        try { this.presentationType = presentationType; } catch(TransactionPaymentAttributeArrayOutOfBoundsException e) {}
    }

    public void setSecurityCondition(List<String> securityCondition) {
        try { this.securityCondition = securityCondition; } catch(TransactionPaymentAttributeArrayOutOfBoundsException e) {}
    }

    public void setTerminalClass(List<String> terminalClass) {
        try { this.terminalClass = terminalClass; } catch(TransactionPaymentAttributeArrayOutOfBoundsException e) {}
    }

    public void setTerminalType(List<String> terminalType) {
        try { this.terminalType = terminalType; } catch(TransactionPaymentAttributeArrayOutOfBoundsException e) {}
    }
}
