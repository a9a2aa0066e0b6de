package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The encrypted card data (JWE) a wallet needs to add the issued card.
 */
public class PushProvisioningPayloadResponse extends BaseDcsResponse {

    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {

        private String encryptedPaymentInstrumentJWE;

        public String getEncryptedPaymentInstrumentJWE() {
            return encryptedPaymentInstrumentJWE;
        }
    }
}
