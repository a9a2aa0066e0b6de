package com.beltera.mcs.dcs.cardissuance.views.model;

/**
 * A date of birth as the card request form sends it: day, month and year, each formatted.
 */
public class DateOfBirth {

    private final String day;
    private final String month;
    private final String year;

    public DateOfBirth(String day, String month, String year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }
}
