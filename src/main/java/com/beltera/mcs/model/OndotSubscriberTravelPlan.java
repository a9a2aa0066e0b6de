/*
 * Holds a subscriber travel plan as Serializable fields, set and read through accessors with no
 * validation. The destinations list is stored by reference, so edits made through getDestinations,
 * or to the list passed to setDestinations, change the plan. Dates and status are Strings kept as
 * given. Card id, message code and preference type can only be set here, and countryCode has a
 * getter but no setter.
 */
package com.beltera.mcs.model;

import com.beltera.mcs.model.travelplan.TravelPlanDestination;

import java.io.Serializable;
import java.util.List;

/**
 * A travel plan of the subscriber: destinations, dates, contact number and status.
 */
public class OndotSubscriberTravelPlan implements Serializable {

    private String contactPhonenumber;
    private String countryCode;
    private String countryId;
    private String countryName;
    /**
     * Null until setDestinations is called. For the plan to serialize, every element must be
     * serializable, which depends on TravelPlanDestination.
     */
    private List<TravelPlanDestination> destinations;
    /**
     * startDate and endDate are independent Strings; nothing here orders them or checks their
     * format.
     */
    private String endDate;
    private String startDate;
    private String status;
    private String travelPlanId;
    private String cardId;
    /**
     * messageCode and preferenceType are set but not read through this class.
     */
    private String messageCode;
    private String preferenceType;

    public String getContactPhonenumber() {
        return contactPhonenumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public List<TravelPlanDestination> getDestinations() {
        return destinations;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTravelPlanId() {
        return travelPlanId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setContactPhonenumber(String contactPhonenumber) {
        this.contactPhonenumber = contactPhonenumber;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDestinations(List<TravelPlanDestination> destinations) {
        this.destinations = destinations;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setPreferenceType(String preferenceType) {
        this.preferenceType = preferenceType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTravelPlanId(String travelPlanId) {
        this.travelPlanId = travelPlanId;
    }
}

