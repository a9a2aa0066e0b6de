package com.beltera.mcs.model.multichannel;

/**
 * A phone number the user can receive text alerts on, as the contact channels list gives it, with
 * the number formatted for display.
 */
public class PhoneData {

    private String phoneNumber;
    private String phoneNumberFormatted;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumberFormatted() {
        return phoneNumberFormatted;
    }

    public void setPhoneNumberFormatted(String phoneNumberFormatted) {
        this.phoneNumberFormatted = phoneNumberFormatted;
    }

    /** The spinner shows the formatted number, or the number as stored. */
    @Override
    public String toString() {
        return phoneNumberFormatted != null ? phoneNumberFormatted : phoneNumber;
    }
}
