package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * The centre of a place (city, state, country or postal code) that transactions are grouped on in the map.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Centroid implements Serializable {

    private String name;
    private String resolvedName;
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResolvedName() {
        return resolvedName;
    }

    public void setResolvedName(String resolvedName) {
        this.resolvedName = resolvedName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Whether the centre has a position: both coordinates given.
     */
    public boolean hasCentroidData() {
        return latitude != null && !latitude.isEmpty() && longitude != null && !longitude.isEmpty();
    }
}
