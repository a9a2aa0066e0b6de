/*
 * Holds four double amounts, two for alert thresholds and two for authorization limits, as a
 * serializable bean. It has no constructor of its own, so a new instance starts with every amount
 * at 0.0 until the setters fill it. Its equals and hashCode let a containing ControlAlertData
 * compare these amounts by value.
 */
package com.beltera.mcs.views.controlsalerts.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Class for the Values of the Dynamic Attributes
 */
public class ControlAlertDynamicAttributeValue implements Serializable
{
    private double alertMonthlySpend;
    private double alertMinimumTransactionAmount;
    private double authMonthlySpend;
    private double authMaxTransactionAmount;

    public double getAlertMonthlySpend()
    {
        return alertMonthlySpend;
    }

    public void setAlertMonthlySpend(double alertMonthlySpend)
    {
        this.alertMonthlySpend = alertMonthlySpend;
    }

    public double getAlertMinimumTransactionAmount()
    {
        return alertMinimumTransactionAmount;
    }

    public void setAlertMinimumTransactionAmount(double alertMinimumTransactionAmount)
    {
        this.alertMinimumTransactionAmount = alertMinimumTransactionAmount;
    }

    public double getAuthMonthlySpend()
    {
        return authMonthlySpend;
    }

    public void setAuthMonthlySpend(double authMonthlySpend)
    {
        this.authMonthlySpend = authMonthlySpend;
    }

    public double getAuthMaxTransactionAmount()
    {
        return authMaxTransactionAmount;
    }

    public void setAuthMaxTransactionAmount(double authMaxTransactionAmount)
    {
        this.authMaxTransactionAmount = authMaxTransactionAmount;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof ControlAlertDynamicAttributeValue))
        {
            return false;
        }
        ControlAlertDynamicAttributeValue that = (ControlAlertDynamicAttributeValue) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. For
        // example, two instances whose alertMonthlySpend values are 0.0 and -0.0 are unequal.
        return Double.compare(that.getAlertMonthlySpend(), getAlertMonthlySpend()) == 0 &&
                Double.compare(that.getAlertMinimumTransactionAmount(), getAlertMinimumTransactionAmount()) == 0 &&
                Double.compare(that.getAuthMonthlySpend(), getAuthMonthlySpend()) == 0 &&
                Double.compare(that.getAuthMaxTransactionAmount(), getAuthMaxTransactionAmount()) == 0;
    }

    @Override
    public int hashCode()
    {
        // Objects.hash boxes each double, and Double.hashCode follows the same NaN and signed-zero
        // rules as Double.compare, so equal instances always hash alike.
        return Objects.hash(getAlertMonthlySpend(), getAlertMinimumTransactionAmount(), getAuthMonthlySpend(), getAuthMaxTransactionAmount());
    }
}
