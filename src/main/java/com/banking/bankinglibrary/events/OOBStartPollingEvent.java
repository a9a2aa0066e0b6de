package com.banking.bankinglibrary.events;

import com.banking.bankinglibrary.model.datacontainer.common.ContactInfo;

/**
 * Posted once the server has reached out to the chosen destination: the screen then waits for the
 * customer's answer there.
 */
public class OOBStartPollingEvent {
    public final ContactInfo contactInfo;

    public OOBStartPollingEvent(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }
}
