/*
 * Holds the card holder's name and postal address as six strings, read-only through getters and
 * Serializable. Nothing in the class sets the fields, so any the server did not fill read as null
 * rather than empty.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.io.Serializable;

/**
 * The card holder as the issuance server knows them.
 */
public class UserDetails implements Serializable {

    private String firstName;
    private String lastName;
    private String address;
    private String city;
    private String state;
    private String zip;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }
}
