package com.beltera.mcs.views.travelplan.workflow;

/**
 * The failure that UpdateContactInfoWorkFlowActivity catches around its steps.
 */
public class UpdateContactInfoWorkFlowActivity$NullPointerException extends RuntimeException {
}
