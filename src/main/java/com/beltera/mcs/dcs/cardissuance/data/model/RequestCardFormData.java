/*
 * Collects the card request form's fields through setters. Getters exist only for the address
 * lines, zip and the three date parts, so name, city, state, social security number and dob can be
 * set but not read back here.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The user's details as the card request form sends them: name, home address, social security
 * number and date of birth (also as its day, month and year).
 */
public class RequestCardFormData {

    /**
     * Every field is a string, including zip and the date parts, so leading zeros such as "07" are
     * kept as typed.
     */
    private String firstName;
    private String lastName;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zip;
    /**
     * Has a setter but no getter in this class.
     */
    private String socialSecurityNumber;
    /**
     * dd, mm and yyyy are stored separately from dob, and no setter derives one from the other, so
     * the caller must keep the parts and the whole date consistent.
     */
    private String dd;
    private String mm;
    private String yyyy;
    private String dob;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Only the address lines and zip have getters among the address fields; city and state are
     * set-only.
     */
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

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setSocialSecurityNumber(String socialSecurityNumber) {
        this.socialSecurityNumber = socialSecurityNumber;
    }

    public String getDd() {
        return dd;
    }

    public void setDd(String dd) {
        this.dd = dd;
    }

    public String getMm() {
        return mm;
    }

    public void setMm(String mm) {
        this.mm = mm;
    }

    public String getYyyy() {
        return yyyy;
    }

    public void setYyyy(String yyyy) {
        this.yyyy = yyyy;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
}
