package com.banking.bankinglibrary.model.request.beans;

/**
 * The data of the request for the destinations (phone numbers) the business customer can confirm
 * out of band with (OOBDestinationsRequest).
 */
public class OOBDestinationsInfoObj extends BaseInfoObj {
    private String fiCustomerId;

    public OOBDestinationsInfoObj() {
        setRequestType(1121);
    }

    public String getFICustomerId() {
        return fiCustomerId;
    }

    public void setFICustomerId(String fiCustomerId) {
        this.fiCustomerId = fiCustomerId;
    }
}
