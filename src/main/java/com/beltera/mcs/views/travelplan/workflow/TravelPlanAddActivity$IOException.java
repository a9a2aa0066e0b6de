package com.beltera.mcs.views.travelplan.workflow;

/**
 * The failure that TravelPlanAddActivity catches around its steps.
 */
public class TravelPlanAddActivity$IOException extends RuntimeException {
}
