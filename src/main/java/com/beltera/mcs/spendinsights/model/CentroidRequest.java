/*
 * Plain holder for one place lookup: the place's address parts and the references of the
 * transactions there, bundled into CentroidRequestRoot as a request body. It has no JSON
 * annotations and is not Serializable, unlike the answer types.
 */
package com.beltera.mcs.spendinsights.model;

import java.util.Set;

/**
 * A request for the centre of a place, and the transactions that took place there.
 */
public class CentroidRequest {

    /**
     * An id string kept as given; LocationClusterData carries an id field too.
     */
    private String id;
    private String city;
    private String state;
    private String country;
    private String postalCode;
    /**
     * A Set, so a reference added twice is held once.
     */
    private Set<String> transactionReferenceIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public Set<String> getTransactionReferenceIds() {
        return transactionReferenceIds;
    }

    public void setTransactionReferenceIds(Set<String> transactionReferenceIds) {
        this.transactionReferenceIds = transactionReferenceIds;
    }
}
