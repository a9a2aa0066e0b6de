package com.beltera.mcs.views.travelplan;

/**
 * The failure that TravelPlanActivity catches around its steps.
 */
public class TravelPlanActivity$ArrayOutOfBoundsException extends RuntimeException {
}
