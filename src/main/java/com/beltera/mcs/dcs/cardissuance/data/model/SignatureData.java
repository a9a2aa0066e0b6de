package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The signature the user last captured: its image bytes, how it was made and the name signed.
 * One instance is shared by the screens of the signature step.
 */
public class SignatureData {

    private static SignatureData instance;

    private byte[] signatureByteArray;
    private String signatureMethod;
    private String signedName;

    private SignatureData() {
    }

    public static synchronized SignatureData getInstance() {
        if (instance == null) {
            instance = new SignatureData();
        }
        return instance;
    }

    public byte[] getSignatureByteArray() {
        return signatureByteArray;
    }

    public String getSignatureMethod() {
        return signatureMethod;
    }

    public String getSignedName() {
        return signedName;
    }

    /**
     * Forgets the captured signature, when the signature step is left.
     */
    public void clearData() {
        signatureByteArray = null;
        signatureMethod = null;
        signedName = null;
    }
}
