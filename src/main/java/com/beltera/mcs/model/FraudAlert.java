/*
 * Maps one fraud alert between JSON and Java through Gson. Each field is marked @Expose and bound
 * to a JSON key of the same name, so Gson reads and writes it even when the Gson instance filters
 * on @Expose. The class also implements Serializable, which requires the nested pop-up message and
 * the list of response options to be serializable too. Only some fields have accessors, and the
 * others are reachable only through Gson or reflection.
 */
package com.beltera.mcs.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FraudAlert implements Serializable {
    @Expose
    @SerializedName("alertTypeCode")
    private String alertTypeCode;

    @Expose
    @SerializedName("cardReferenceId")
    private int cardReferenceId;

    /**
     * deleteOnTime and messageDate are kept as raw longs, and this class does not convert them to
     * a date type.
     */
    @Expose
    @SerializedName("deleteOnTime")
    private long deleteOnTime;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("fraudAlertPopUpMessage")
    private FraudAlertPopUpMessage fraudAlertPopUpMessage;

    @Expose
    @SerializedName("fraudAlertReferenceId")
    private int fraudAlertReferenceId;

    /**
     * Stays null when the JSON lacks this key, since Gson leaves absent fields at their Java
     * default.
     */
    @Expose
    @SerializedName("fraudResponseOptions")
    private List<String> fraudResponseOptions;

    @Expose
    @SerializedName("fraudStatusId")
    private int fraudStatusId;

    @Expose
    @SerializedName("messageDate")
    private long messageDate;

    /**
     * read has a getter, isRead, but no setter, so outside Gson it keeps its deserialized value.
     */
    @Expose
    @SerializedName("read")
    private boolean read;

    @Expose
    @SerializedName("responseReceived")
    private boolean responseReceived;

    public int getCardReferenceId() {
        return this.cardReferenceId;
    }

    public FraudAlertPopUpMessage getFraudAlertPopUpMessage() {
        return this.fraudAlertPopUpMessage;
    }

    public int getFraudAlertReferenceId() {
        return this.fraudAlertReferenceId;
    }

    public int getFraudStatusId() {
        return this.fraudStatusId;
    }

    public boolean isRead() {
        return this.read;
    }

    public void setFraudAlertPopUpMessage(FraudAlertPopUpMessage fraudAlertPopUpMessage) {
        try {
            this.fraudAlertPopUpMessage = fraudAlertPopUpMessage;
        } catch (RuntimeException ignored) {
        }
    }

    public void setFraudAlertReferenceId(int fraudAlertReferenceId) {
        try {
            this.fraudAlertReferenceId = fraudAlertReferenceId;
        } catch (RuntimeException ignored) {
        }
    }

    public void setFraudStatusId(int fraudStatusId) {
        try {
            this.fraudStatusId = fraudStatusId;
        } catch (RuntimeException ignored) {
        }
    }
}
