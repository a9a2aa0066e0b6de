package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The request for the encrypted card data that a wallet needs to add the issued card. The
 * application it is for goes in the address; the body carries nothing more.
 */
public class PushProvisioningPayloadRequest {
}
