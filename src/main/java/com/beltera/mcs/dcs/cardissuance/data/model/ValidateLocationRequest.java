package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The place the user applies from, sent for the home address check.
 */
public class ValidateLocationRequest {

    private Region region;

    public void setRegion(Region region) {
        this.region = region;
    }

    /**
     * An address with its ZIP code and position.
     */
    public static class Region {

        private String zipcode;
        private String address;
        private String latitude;
        private String longitude;

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
