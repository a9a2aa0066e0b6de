/*
 * Represents a subscriber region as Serializable plain fields. Coordinates and radius are held as
 * Strings, so callers parse them before doing any geometry. Getters cover coordinates, name,
 * radius and id, while the card, country, shape, region name, type and state fields are set here
 * but not read back by this class.
 */
package com.beltera.mcs.model;

/**
 * A region the subscriber set for location controls, as stored and shown by the card app.
 */
public class OndotSubscriberRegion implements java.io.Serializable {

    /**
     * Latitude and longitude stay null until set; the class checks neither range nor format.
     */
    private String latitude;
    private String longitude;
    private String name;
    private String radiusOfCircle;
    /**
     * regionId defaults to 0 until set.
     */
    private int regionId;
    private String cardId;
    private String countryId;
    /**
     * poligonData is a String kept as given, spelling included; renaming the field changes the
     * class's serialized form.
     */
    private String poligonData;
    private String regionName;
    private String regionType;
    private String stateCode;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getRadiusOfCircle() {
        return radiusOfCircle;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPoligonData(String poligonData) {
        this.poligonData = poligonData;
    }

    public void setRadiusOfCircle(String radiusOfCircle) {
        this.radiusOfCircle = radiusOfCircle;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
}

