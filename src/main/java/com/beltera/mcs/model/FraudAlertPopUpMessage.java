/*
 * Read-only holder for a fraud alert pop-up's title, body and initiateFlow flag. It has no
 * setters, so Gson fills the fields from the keys named in @SerializedName.
 */
package com.beltera.mcs.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FraudAlertPopUpMessage implements Serializable {
    @SerializedName("body")
    private String body;

    @SerializedName("initiateFlow")
    private boolean initiateFlow;

    @SerializedName("title")
    private String title;

    public String getBody() {
        return this.body;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isInitiateFlow() {
        return this.initiateFlow;
    }
}
