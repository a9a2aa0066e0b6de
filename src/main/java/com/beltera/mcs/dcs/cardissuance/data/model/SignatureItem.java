/*
 * Holds one agreement item read-only: a numeric id, the id of the terms it belongs to, and its
 * text. Nothing in the class sets these fields, so any left unfilled stay 0 or null.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.io.Serializable;

/**
 * One item of an agreement to sign.
 */
public class SignatureItem implements Serializable {

    private int id;
    private String termsId;
    private String content;

    public int getId() {
        return id;
    }

    public String getTermsId() {
        return termsId;
    }

    public String getContent() {
        return content;
    }
}
