/*
 * Holds one card's control and alert settings as a mutable, serializable bean. It stores the
 * alert-none and alert-always switches, several feature flags, an auth override end time and an
 * int primary marker. It also references a ControlAlertBitmap, a CardSummary and a
 * ControlAlertDynamicAttributeValue. Values come in through the full constructor, or through the
 * no-argument constructor followed by setters, and are read through the matching getters. equals
 * and hashCode cover the same eleven fields, so two instances built from the same values compare
 * equal and hash alike.
 */
package com.beltera.mcs.views.controlsalerts.model;

import com.beltera.mcs.model.CardSummary;

import java.io.Serializable;
import java.util.Objects;

public class ControlAlertData implements Serializable
{
    /**
     * Nothing in this class keeps alertNone and alertAlways exclusive, so both can be set true
     * together.
     */
    private boolean alertNone;
    private boolean alertAlways;
    private boolean isFollowMeEnabled;
    private ControlAlertBitmap controlAlertBitmap;
    private CardSummary cardSummary;
    private ControlAlertDynamicAttributeValue dynamicAttributeValue;

    private boolean isDependentCardEnabled;
    private boolean isOneTimeAllowanceEnabled;
    private boolean isAuthOverrideEnabled;
    /**
     * Kept as a plain String with no parsing or format check; equals compares it by content, and
     * null matches only null.
     */
    private String authOverrideEndTime;
    /**
     * An int rather than a boolean, so any value may be stored; a new instance holds 0 until it is
     * set.
     */
    private int isPrimary;

    /**
     * Default constructor
     */
    public ControlAlertData()
    {}
    /**
     * Copies each argument straight into its field without checks, so null references and any
     * isPrimary value are stored as given; the no-argument form instead leaves the booleans false,
     * the references null and isPrimary 0.
     */
    public ControlAlertData(boolean alertNone, boolean alertAlways, boolean isFollowMeEnabled,
                            ControlAlertBitmap controlAlertBitmap, CardSummary cardSummary,
                            ControlAlertDynamicAttributeValue dynamicAttributeValue,
                            boolean isDependentCardEnabled, boolean isOneTimeAllowanceEnabled,
                            boolean isAuthOverrideEnabled, String authOverrideEndTime, int isPrimary)
    {
        this.alertNone = alertNone;
        this.alertAlways = alertAlways;
        this.isFollowMeEnabled = isFollowMeEnabled;
        this.controlAlertBitmap = controlAlertBitmap;
        this.cardSummary = cardSummary;
        this.dynamicAttributeValue = dynamicAttributeValue;
        this.isDependentCardEnabled = isDependentCardEnabled;
        this.isOneTimeAllowanceEnabled = isOneTimeAllowanceEnabled;
        this.isAuthOverrideEnabled = isAuthOverrideEnabled;
        this.authOverrideEndTime = authOverrideEndTime;
        this.isPrimary = isPrimary;
    }

    public boolean isAlertAlways()
    {
        return alertAlways;
    }

    public boolean isAlertNone()
    {
        return alertNone;
    }

    public void setAlertAlways(boolean alertAlways)
    {
        this.alertAlways = alertAlways;
    }

    public void setAlertNone(boolean alertNone)
    {
        this.alertNone = alertNone;
    }

    public boolean isFollowMeEnabled()
    {
        return isFollowMeEnabled;
    }

    public void setFollowMeEnabled(boolean followMeEnabled)
    {
        isFollowMeEnabled = followMeEnabled;
    }

    public ControlAlertBitmap getControlAlertBitmap()
    {
        return controlAlertBitmap;
    }

    public void setControlAlertBitmap(ControlAlertBitmap controlAlertBitmap)
    {
        this.controlAlertBitmap = controlAlertBitmap;
    }

    public CardSummary getCardSummary()
    {
        return cardSummary;
    }

    public void setCardSummary(CardSummary cardSummary)
    {
        this.cardSummary = cardSummary;
    }

    public ControlAlertDynamicAttributeValue getDynamicAttributeValue()
    {
        return dynamicAttributeValue;
    }

    public void setDynamicAttributeValue(ControlAlertDynamicAttributeValue dynamicAttributeValue)
    {
        this.dynamicAttributeValue = dynamicAttributeValue;
    }

    public boolean isDependentCardEnabled()
    {
        return isDependentCardEnabled;
    }

    public void setDependentCardEnabled(boolean dependentCardEnabled)
    {
        isDependentCardEnabled = dependentCardEnabled;
    }

    public boolean isOneTimeAllowanceEnabled()
    {
        return isOneTimeAllowanceEnabled;
    }

    public void setOneTimeAllowanceEnabled(boolean oneTimeAllowanceEnabled)
    {
        isOneTimeAllowanceEnabled = oneTimeAllowanceEnabled;
    }

    public boolean isAuthOverrideEnabled()
    {
        return isAuthOverrideEnabled;
    }

    public void setAuthOverrideEnabled(boolean authOverrideEnabled)
    {
        isAuthOverrideEnabled = authOverrideEnabled;
    }

    public String getAuthOverrideEndTime()
    {
        return authOverrideEndTime;
    }

    public void setAuthOverrideEndTime(String authOverrideEndTime)
    {
        this.authOverrideEndTime = authOverrideEndTime;
    }

    public int isPrimary()
    {
        return isPrimary;
    }

    public void setPrimary(int primary)
    {
        isPrimary = primary;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The instanceof test also rejects null, and it lets a subclass instance compare equal
        // when its fields match.
        if (!(o instanceof ControlAlertData))
        {
            return false;
        }
        ControlAlertData that = (ControlAlertData) o;
        // Reference fields go through Objects.equals, so two nulls match and a null never matches
        // a non-null; the boolean fields wrapped in Objects.equals are autoboxed and compare the
        // same as ==.
        return isAlertNone() == that.isAlertNone() && isAlertAlways() == that.isAlertAlways() &&
                isFollowMeEnabled() == that.isFollowMeEnabled() &&
                Objects.equals(getControlAlertBitmap(), that.getControlAlertBitmap()) &&
                Objects.equals(getCardSummary(), that.getCardSummary()) &&
                Objects.equals(getDynamicAttributeValue(), that.getDynamicAttributeValue()) &&
                Objects.equals(isDependentCardEnabled(), that.isDependentCardEnabled()) &&
                Objects.equals(isOneTimeAllowanceEnabled(), that.isOneTimeAllowanceEnabled()) &&
                Objects.equals(isAuthOverrideEnabled(), that.isAuthOverrideEnabled()) &&
                Objects.equals(getAuthOverrideEndTime(), that.getAuthOverrideEndTime()) &&
                isPrimary() == that.isPrimary();
    }

    @Override
    public int hashCode()
    {
        // Hashes the same eleven fields that equals checks, so equal objects hash alike even
        // though the auth-override and one-time flags appear here in swapped order. Every field
        // has a setter, so don't change a field while the object is a key in a hash-based
        // collection, or lookups will miss it.
        return Objects.hash(isAlertNone(), isAlertAlways(), isFollowMeEnabled(), getControlAlertBitmap(), getCardSummary(), getDynamicAttributeValue(),
                isDependentCardEnabled(), isAuthOverrideEnabled(), isOneTimeAllowanceEnabled(), getAuthOverrideEndTime(),
                isPrimary());
    }
}
