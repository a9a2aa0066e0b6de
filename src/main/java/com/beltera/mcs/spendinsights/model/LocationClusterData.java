/*
 * Read from the server's centroid answer; Jackson skips properties it does not know, so extra
 * fields do not fail the read. Each of the four Centroid levels can be null, and a present one may
 * still lack coordinates, which Centroid.hasCentroidData checks.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The centres the server gives for one centroid request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationClusterData {

    /**
     * Unlike LocationCentroid, this type carries an id string alongside the four levels.
     */
    private String id;
    private Centroid cityCentroid;
    private Centroid stateCentroid;
    private Centroid countryCentroid;
    private Centroid postalCodeCentroid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
