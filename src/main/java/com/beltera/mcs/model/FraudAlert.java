package com.beltera.mcs.model;

import java.io.Serializable;
import java.util.List;

import sl.a_2;
import sl.c_2;

public class FraudAlert implements Serializable {
    @a_2
    @c_2("alertTypeCode")
    private String alertTypeCode;

    @a_2
    @c_2("cardReferenceId")
    private int cardReferenceId;

    @a_2
    @c_2("deleteOnTime")
    private long deleteOnTime;

    @a_2
    @c_2("description")
    private String description;

    @a_2
    @c_2("fraudAlertPopUpMessage")
    private FraudAlertPopUpMessage fraudAlertPopUpMessage;

    @a_2
    @c_2("fraudAlertReferenceId")
    private int fraudAlertReferenceId;

    @a_2
    @c_2("fraudResponseOptions")
    private List<String> fraudResponseOptions;

    @a_2
    @c_2("fraudStatusId")
    private int fraudStatusId;

    @a_2
    @c_2("messageDate")
    private long messageDate;

    @a_2
    @c_2("read")
    private boolean read;

    @a_2
    @c_2("responseReceived")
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
