/*
 * Groups the four place levels of one transaction, city, state, country and postal code, each as
 * its own Centroid that is null until set. It has the same four fields as LocationClusterData
 * minus the id, and is the value type in LocationCluster's map keyed by transaction reference id.
 */
package com.beltera.mcs.spendinsights.model;

import java.io.Serializable;

/**
 * The centres of the places that one transaction took place in.
 */
public class LocationCentroid implements Serializable {

    private Centroid cityCentroid;
    private Centroid stateCentroid;
    private Centroid countryCentroid;
    private Centroid postalCodeCentroid;

    public Centroid getCityCentroid() {
        return cityCentroid;
    }

    public void setCityCentroid(Centroid cityCentroid) {
        this.cityCentroid = cityCentroid;
    }

    public Centroid getStateCentroid() {
        return stateCentroid;
    }

    public void setStateCentroid(Centroid stateCentroid) {
        this.stateCentroid = stateCentroid;
    }

    public Centroid getCountryCentroid() {
        return countryCentroid;
    }

    public void setCountryCentroid(Centroid countryCentroid) {
        this.countryCentroid = countryCentroid;
    }

    public Centroid getPostalCodeCentroid() {
        return postalCodeCentroid;
    }

    public void setPostalCodeCentroid(Centroid postalCodeCentroid) {
        this.postalCodeCentroid = postalCodeCentroid;
    }
}
