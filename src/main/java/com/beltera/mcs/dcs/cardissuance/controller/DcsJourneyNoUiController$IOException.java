package com.beltera.mcs.dcs.cardissuance.controller;

/**
 * The failure that DcsJourneyNoUiController catches around its steps.
 */
public class DcsJourneyNoUiController$IOException extends RuntimeException {
}
