package com.beltera.mcs.views;

/**
 * The failure that InternationalTravelPlan catches around its steps.
 */
public class InternationalTravelPlan$NullPointerException extends NullPointerException {
}
