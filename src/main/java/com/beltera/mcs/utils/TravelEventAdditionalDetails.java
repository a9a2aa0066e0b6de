package com.beltera.mcs.utils;

/**
 * Holds the additional information the card list response carries about travel events, for the
 * screens that show it.
 */
public class TravelEventAdditionalDetails {

    private static TravelEventAdditionalDetails sharedInstance;

    private Object additionalInfo;

    private TravelEventAdditionalDetails() {
    }

    public static synchronized TravelEventAdditionalDetails getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new TravelEventAdditionalDetails();
        }
        return sharedInstance;
    }

    public Object getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(Object additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
}
