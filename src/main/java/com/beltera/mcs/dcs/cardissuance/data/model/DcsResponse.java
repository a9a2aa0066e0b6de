package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * A card issuance answer that carries only its status.
 */
public class DcsResponse extends BaseDcsResponse {
}
