package com.beltera.mcs.dcs.cardissuance.manager;

/**
 * The failure that DcsJourneyFlowManager catches around its steps.
 */
public class DcsJourneyFlowManager$ParseException extends RuntimeException {
}
