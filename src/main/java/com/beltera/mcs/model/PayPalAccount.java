/*
 * Value object for one linked PayPal account: a commerce id, an email and a selection flag. equals
 * and hashCode both look only at commerceId, so two objects with the same id but different emails
 * or selection states count as the same account.
 */
package com.beltera.mcs.model;

import java.io.Serializable;

/**
 * stores various components of a paypal account model
 */
public class PayPalAccount implements Serializable {
    String commerceId;
    String email;
    /**
     * Starts false and is ignored by equals and hashCode.
     */
    boolean isSelected = false;

    public PayPalAccount(String commerceId, String email) {
        this.commerceId = commerceId;
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        try {
            this.email = email;
        } catch (PayPalAccountNullException e) {
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance never equals a PayPalAccount.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PayPalAccount account = (PayPalAccount) obj;
        String str;
        if (Integer.parseInt("0") != 0) {
            str = null;
            account = null;
        } else {
            str = this.commerceId;
        }
        // Ignores letter case, so ids "Ab12" and "ab12" compare equal.
        return str.equalsIgnoreCase(account.commerceId);
    }

    public String getCommerceId() {
        return this.commerceId;
    }

    public void setCommerceId(String commerceId) {
        try {
            this.commerceId = commerceId;
        } catch (PayPalAccountNullException e) {
        }
    }

    @Override
    public int hashCode() {
        try {
            // A missing id hashes to 0 instead of throwing.
            if (this.commerceId != null) {
                return this.commerceId.hashCode();
            }
            return 0;
        } catch (PayPalAccountNullException e) {
            return 0;
        }
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean isSelected) {
        try {
            this.isSelected = isSelected;
        } catch (PayPalAccountNullException e) {
        }
    }
}
