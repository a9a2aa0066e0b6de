package com.beltera.mcs.model.multichannel;

/**
 * A destination alerts go to (an email address or a phone number): its address, the bit of its
 * channel (email, SMS, ...) and whether it is the primary one of that channel.
 */
public class DestinationAddress {

    private String address;
    private String bitPosition;
    private boolean primaryFlag;

    public String getAddress() {
        return address;
    }

    public String getBitPosition() {
        return bitPosition;
    }

    public boolean isPrimaryFlag() {
        return primaryFlag;
    }
}
