package com.banking.bankinglibrary.events;

/** Posted when the customer has no destination (phone number) to confirm out of band with. */
public class OOBNoDestinationsEvent {
    private final boolean oobSuccessful;

    public OOBNoDestinationsEvent(boolean oobSuccessful) {
        this.oobSuccessful = oobSuccessful;
    }

    public boolean isOOBSuccessful() {
        return oobSuccessful;
    }
}
