package com.beltera.mcs.views.travelplan.workflow;

/**
 * The failure that TravelPlanReviewActivity catches around its steps.
 */
public class TravelPlanReviewActivity$ArrayOutOfBoundsException extends RuntimeException {
}
