package com.beltera.mcs.model;

import java.io.Serializable;

import sl.c_2;

public class FraudAlertPopUpMessage implements Serializable {
    @c_2("body")
    private String body;

    @c_2("initiateFlow")
    private boolean initiateFlow;

    @c_2("title")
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
