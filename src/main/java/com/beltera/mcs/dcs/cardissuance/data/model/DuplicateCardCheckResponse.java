package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The answer to the check for a card the user already holds.
 */
public class DuplicateCardCheckResponse extends BaseDcsResponse {
}
