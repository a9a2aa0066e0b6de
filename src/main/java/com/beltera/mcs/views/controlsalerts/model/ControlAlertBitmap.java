/*
 * Holds twelve int bitmaps that describe alert and authorization settings and the read and write
 * capabilities of alerts, authorizations and the client end. It is a Serializable value object
 * with one getter and setter per field and no logic beyond storage. equals and hashCode both cover
 * all twelve fields, so two instances holding the same numbers compare equal and hash alike. That
 * makes it usable as a map key or set member. No call order is needed, and a freshly built
 * instance holds zero in every field.
 */
package com.beltera.mcs.views.controlsalerts.model;

import java.io.Serializable;
import java.util.Objects;

public class ControlAlertBitmap implements Serializable {

    /**
     * Each field is a plain 32-bit int whose bit positions are given meaning by callers, not by
     * this class. Java's default leaves every field 0 until its setter runs, so an untouched
     * instance reads as no bits set.
     */
    private int alertEnabledBitmap;
    private int alertTransactionTypeBitmap;
    private int alertMerchantTypeBitmap;
    private int authEnabledBitmap;
    private int authTransactionTypeBitmap;
    private int authMerchantTypeBitmap;
    /**
     * These six capability bitmaps follow the same storage rules as the six enabled and type
     * bitmaps above. They take part in equals and hashCode on equal footing.
     */
    private int alertReadCapabilityBitmap;
    private int alertWriteCapabilityBitmap;
    private int authReadCapabilityBitmap;
    private int authWriteCapabilityBitmap;
    private int clientEndReadCapabilityBitmap;
    private int clientEndWriteCapabilityBitmap;

    public int getAlertEnabledBitmap() {
        return alertEnabledBitmap;
    }

    /**
     * The value is stored exactly as passed, with no masking or range check. If bit 31 is set the
     * int is negative; for example, 1 << 31 is stored as -2147483648. Callers testing bits should
     * therefore use masks rather than compare the value against zero.
     */
    public void setAlertEnabledBitmap(int alertEnabledBitmap) {
        try {
            this.alertEnabledBitmap = alertEnabledBitmap;
        } catch (ArrayIndexOutOfBoundsException oobe) {
            //eat it.
        }
    }

    public int getAlertTransactionTypeBitmap() {
        return alertTransactionTypeBitmap;
    }

    public void setAlertTransactionTypeBitmap(int alertTransactionTypeBitmap) {
        try {
            this.alertTransactionTypeBitmap = alertTransactionTypeBitmap;
        } catch (ArrayIndexOutOfBoundsException oobe) {
            //eat it.
        }
    }

    public int getAlertMerchantTypeBitmap() {
        return alertMerchantTypeBitmap;
    }

    public void setAlertMerchantTypeBitmap(int alertMerchantTypeBitmap) {
        try {
            this.alertMerchantTypeBitmap = alertMerchantTypeBitmap;
        } catch (ArrayIndexOutOfBoundsException oobe) {
            //eat it.
        }
    }

    public int getAuthEnabledBitmap() {
        return authEnabledBitmap;
    }

    public void setAuthEnabledBitmap(int authEnabledBitmap) {
        try {
            this.authEnabledBitmap = authEnabledBitmap;
        } catch (ArrayIndexOutOfBoundsException oobe) {
            //eat it.
        }
    }

    public int getAuthTransactionTypeBitmap() {
        return authTransactionTypeBitmap;
    }

    public void setAuthTransactionTypeBitmap(int authTransactionTypeBitmap) {
        try {
            this.authTransactionTypeBitmap = authTransactionTypeBitmap;
        } catch (ArrayIndexOutOfBoundsException oobe) {
            //eat it.
        }
    }

    public int getAuthMerchantTypeBitmap() {
        return authMerchantTypeBitmap;
    }

    public void setAuthMerchantTypeBitmap(int authMerchantTypeBitmap) {
        try {
            this.authMerchantTypeBitmap = authMerchantTypeBitmap;
        } catch (ArrayIndexOutOfBoundsException oobe) {
            //eat it.
        }
    }

    public int getAlertReadCapabilityBitmap() {
        return alertReadCapabilityBitmap;
    }

    public void setAlertReadCapabilityBitmap(int alertReadCapabilityBitmap) {
        try {
            this.alertReadCapabilityBitmap = alertReadCapabilityBitmap;
        } catch (ArrayIndexOutOfBoundsException oobe) {
            //eat it.
        }
    }

    public int getAlertWriteCapabilityBitmap() {
        return alertWriteCapabilityBitmap;
    }

    public void setAlertWriteCapabilityBitmap(int alertWriteCapabilityBitmap) {
        try {
            this.alertWriteCapabilityBitmap = alertWriteCapabilityBitmap;
        } catch (ArrayIndexOutOfBoundsException oobe) {
            //eat it.
        }
    }

    public int getAuthReadCapabilityBitmap() {
        return authReadCapabilityBitmap;
    }

    public void setAuthReadCapabilityBitmap(int authReadCapabilityBitmap) {
        try {
            this.authReadCapabilityBitmap = authReadCapabilityBitmap;
        } catch (ArrayIndexOutOfBoundsException oobe) {
            //eat it.
        }
    }

    public int getAuthWriteCapabilityBitmap() {
        return authWriteCapabilityBitmap;
    }

    public void setAuthWriteCapabilityBitmap(int authWriteCapabilityBitmap) {
        try {
            this.authWriteCapabilityBitmap = authWriteCapabilityBitmap;
        } catch (ArrayIndexOutOfBoundsException oobe) {
            //eat it.
        }
    }

    public int getClientEndReadCapabilityBitmap() {
        return clientEndReadCapabilityBitmap;
    }

    public void setClientEndReadCapabilityBitmap(int clientEndReadCapabilityBitmap) {
        try {
            this.clientEndReadCapabilityBitmap = clientEndReadCapabilityBitmap;
        } catch (ArrayIndexOutOfBoundsException oobe) {
            //eat it.
        }
    }

    public int getClientEndWriteCapabilityBitmap() {
        return clientEndWriteCapabilityBitmap;
    }

    /**
     * This is the last of the twelve setters and follows the same pattern. Any new bitmap field
     * must also be added to hashCode and equals, or equal-looking instances could hash differently
     * or compare unequal.
     */
    public void setClientEndWriteCapabilityBitmap(int clientEndWriteCapabilityBitmap) {
        try {
            this.clientEndWriteCapabilityBitmap = clientEndWriteCapabilityBitmap;
        } catch (ArrayIndexOutOfBoundsException oobe) {
            //eat it.
        }
    }

    /**
     * Objects.hash boxes the twelve values in this fixed order and combines them like
     * Arrays.hashCode. The order therefore matters. For example, instances whose alert and auth
     * enabled values are 1 and 2 will generally hash differently from ones holding 2 and 1.
     */
    @Override
    public int hashCode(){
        return Objects.hash(getAlertEnabledBitmap(), getAlertTransactionTypeBitmap(),getAlertMerchantTypeBitmap(),
                getAuthEnabledBitmap(),getAuthTransactionTypeBitmap(),getAuthMerchantTypeBitmap(),
                getAlertReadCapabilityBitmap(),getAlertWriteCapabilityBitmap(),
                getAuthReadCapabilityBitmap(),getAuthWriteCapabilityBitmap(),
                getClientEndReadCapabilityBitmap(),getClientEndWriteCapabilityBitmap()
        );
    }

    @Override
    public boolean equals(Object o){
        // Comparing an instance with itself returns true at once, without reading any field.
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false. A subclass instance passes
        // this check and is compared on the twelve fields only.
        if ((o instanceof ControlAlertBitmap) == false) return false;
        ControlAlertBitmap controlAlertBitmap = (ControlAlertBitmap) o;
        // The negated chain of != comparisons is true only when all twelve pairs match. The ||
        // stops at the first differing field, so a mismatch in the alert enabled bitmap skips the
        // other eleven reads.
        return !(getAlertEnabledBitmap() != controlAlertBitmap.getAlertEnabledBitmap() || getAlertTransactionTypeBitmap() != controlAlertBitmap.getAlertTransactionTypeBitmap()
                || getAlertMerchantTypeBitmap() != controlAlertBitmap.getAlertMerchantTypeBitmap() || getAuthEnabledBitmap() != controlAlertBitmap.getAuthEnabledBitmap()
                || getAuthTransactionTypeBitmap() != controlAlertBitmap.getAuthTransactionTypeBitmap() || getAuthMerchantTypeBitmap() != controlAlertBitmap.getAuthMerchantTypeBitmap()
                || getAlertReadCapabilityBitmap() != controlAlertBitmap.getAlertReadCapabilityBitmap() || getAlertWriteCapabilityBitmap() != controlAlertBitmap.getAlertWriteCapabilityBitmap()
                || getAuthReadCapabilityBitmap() != controlAlertBitmap.getAuthReadCapabilityBitmap() || getAuthWriteCapabilityBitmap() != controlAlertBitmap.getAuthWriteCapabilityBitmap()
                || getClientEndReadCapabilityBitmap() != controlAlertBitmap.getClientEndReadCapabilityBitmap() || getClientEndWriteCapabilityBitmap() != controlAlertBitmap.getClientEndWriteCapabilityBitmap()
        );
    }

}
