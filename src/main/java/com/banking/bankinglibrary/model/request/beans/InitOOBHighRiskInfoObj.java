package com.banking.bankinglibrary.model.request.beans;

import com.banking.bankinglibrary.model.datacontainer.common.ContactInfo;

/**
 * The data of the request that starts the out-of-band confirmation of a high-risk transaction
 * (InitOOBHighRiskRequest): the transaction, the business customer and the destination chosen.
 */
public class InitOOBHighRiskInfoObj extends BaseInfoObj {
    private String trnxId;
    private String fiCustomerId;
    private ContactInfo contactInfo;

    public InitOOBHighRiskInfoObj() {
        setRequestType(1122);
    }

    public String getTrnxId() {
        return trnxId;
    }

    public void setTrnxId(String trnxId) {
        this.trnxId = trnxId;
    }

    public String getFICustomerId() {
        return fiCustomerId;
    }

    public void setFICustomerId(String fiCustomerId) {
        this.fiCustomerId = fiCustomerId;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }
}
