/*
 * Holds a postal address as six independent strings, each with its own getter and setter. Nothing
 * is checked or formatted, so every field is null until set and keeps exactly what its setter
 * receives, null or empty included.
 */
package com.banking.bankinglibrary.model.datacontainer.common;

/**
 * A postal address: two street lines, city, state, postal code and country.
 */
public class Address {
    private String address1;
    private String address2;
    private String city;
    private String state;
    /**
     * The postal code is kept as text, so leading zeros and letters survive as given.
     */
    private String postalCode;
    private String country;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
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

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
