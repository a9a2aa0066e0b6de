package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The answer to the risk assessment of the application.
 */
public class RiskAssessmentResponse extends BaseDcsResponse {
}
