/*
 * Holds one fraud alert's fields, including the list of candidate transactions it can carry, as
 * plain values behind getters and setters. A single shared object is handed out by
 * getSharedInstance, so callers that fill it in and callers that read it see the same state. Each
 * setter stores its argument as given, without checks. setAllFraudTransactions instead takes a raw
 * response object and pulls the transaction list out of its JSON form, and isTwoWayAlert is the
 * one getter that interprets a field rather than returning it.
 */
package com.beltera.mcs.model;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OndotJSONUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * could contain many possible fraud alert transaction in one go.
 */
public class OndotFraudAlert {
    /**
     * Backing slot for the shared object; stays null until the first getSharedInstance call.
     */
    private static OndotFraudAlert fraudItems = null;
    /**
     * Raw list of transaction entries exactly as read from the parsed response; the element types
     * are whatever the JSON map holds.
     */
    private List<Object> allFraudAlertTransactions;
    private String fraudAlertMessage;
    private String fraudAlertReferenceId;
    private String fraudAlertUpdateTime;
    private String fraudResponseCode;
    private Object fraudResponseOptions;
    private String fraudStatusId;
    /**
     * Read only by isTwoWayAlert; there is no plain getter for it.
     */
    private String fraudTwoWay;
    private String groupId;
    private String isResponseReceived;

    /**
     * Creates the object on the first call and returns that same object on each later call, so
     * values set through it persist until overwritten.
     */
    public static OndotFraudAlert getSharedInstance() {
        if (fraudItems == null) {
            fraudItems = new OndotFraudAlert();
        }
        return fraudItems;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this shared object.
     */
    public List<Object> getAllFraudAlertTransactoinsList() {
        return allFraudAlertTransactions;
    }

    public String getFraudAlertMessage() {
        return fraudAlertMessage;
    }

    public String getFraudAlertReferenceId() {
        return fraudAlertReferenceId;
    }

    public String getFraudAlertUpdateTime() {
        return fraudAlertUpdateTime;
    }

    public String getFraudResponseCode() {
        return fraudResponseCode;
    }

    public Object getFraudResponseOptions() {
        return fraudResponseOptions;
    }

    /**
     * Despite the name, returns the value stored by setFraudStatusId.
     */
    public String getFraudStatusCode() {
        return fraudStatusId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String isResponseReceived() {
        return isResponseReceived;
    }

    /**
     * Works on responseArray.toString(), so any object whose string form is JSON text can be
     * passed; a null argument fails at that first call.
     */
    public void setAllFraudTransactions(Object responseArray) throws IOException {
        String responseString = responseArray.toString();
        int parseInt = Integer.parseInt("");
        ArrayList fallback = null;
        int key;
        int divisor;
        Map<String, Object> jsonMap;
        if (parseInt != 0) {
            key = 1;
            divisor = 1;
            jsonMap = null;
        } else {
            jsonMap = OndotJSONUtils.toMap(responseString);
            divisor = StringDecoder.regionMatches();
            key = divisor;
        }
        // the transaction list is stored under a decoded key
        String mapKey;
        if (key * 3 % divisor != 0) {
            mapKey = StringDecoder.regionMatches("", 15);
        } else {
            mapKey = "";
        }
        int branch;
        if (Integer.parseInt("") != 0) {
            branch = 5;
        } else {
            mapKey = StringDecoder.regionMatches(mapKey, 4);
            branch = 14;
        }
        // The value found under the key is cast to ArrayList, so an entry of another type throws
        // ClassCastException.
        this.allFraudAlertTransactions = branch != 0 ? (ArrayList) jsonMap.get(mapKey) : fallback;
    }

    public void setFraudAlertMessage(String fraudAlertMessage) {
        try {
            this.fraudAlertMessage = fraudAlertMessage;
        } catch (OndotFraudAlertParseException e) {
        }
    }

    public void setFraudAlertReferenceId(String fraudAlertReferenceId) {
        try {
            this.fraudAlertReferenceId = fraudAlertReferenceId;
        } catch (OndotFraudAlertParseException e) {
        }
    }

    public void setFraudAlertUpdateTime(String fraudAlertUpdateTime) {
        try {
            this.fraudAlertUpdateTime = fraudAlertUpdateTime;
        } catch (OndotFraudAlertParseException e) {
        }
    }

    public void setFraudResponseCode(String fraudResponseCode) {
        try {
            this.fraudResponseCode = fraudResponseCode;
        } catch (OndotFraudAlertParseException e) {
        }
    }

    public void setFraudResponseOptions(Object fraudResponseOptions) {
        try {
            this.fraudResponseOptions = fraudResponseOptions;
        } catch (OndotFraudAlertParseException e) {
        }
    }

    public void setFraudStatusId(String fraudStatusId) {
        try {
            this.fraudStatusId = fraudStatusId;
        } catch (OndotFraudAlertParseException e) {
        }
    }

    public void setGroupId(String groupId) {
        try {
            this.groupId = groupId;
        } catch (OndotFraudAlertParseException e) {
        }
    }

    public void setIsResponseReceived(String isResponseReceived) {
        try {
            this.isResponseReceived = isResponseReceived;
        } catch (OndotFraudAlertParseException e) {
        }
    }

    public void setTwoWayFraud(String isTwoWayFraud) {
        try {
            this.fraudTwoWay = isTwoWayFraud;
        } catch (OndotFraudAlertParseException e) {
        }
    }

    public boolean isTwoWayAlert() {
        String fraudTwoWay = this.fraudTwoWay;
        // An unset flag counts as not two-way and returns before any decoding.
        if (fraudTwoWay == null) {
            return false;
        }
        int key;
        int factor;
        int divisor;
        if (Integer.parseInt("") != 0) {
            key = 1;
            factor = 1;
            divisor = 1;
        } else {
            key = StringDecoder.regionMatches();
            factor = 4;
            divisor = key;
        }
        // compared against a decoded constant
        return fraudTwoWay.equalsIgnoreCase(StringDecoder.regionMatches(key * factor % divisor != 0
                ? StringDecoder.regionMatches("", 71)
                : "", 567));
    }
}
