package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The answer to accepting the terms and conditions.
 */
public class TermsUpdateResponse extends BaseDcsResponse {
}
