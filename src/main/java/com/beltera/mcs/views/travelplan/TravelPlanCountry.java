package com.beltera.mcs.views.travelplan;

/**
 * A country that can be picked for a travel plan or as the home country: its name, code, the
 * code its emoji flag is made from, and the flag.
 */
public class TravelPlanCountry {
    private final String countryName;
    private final String countryCode;
    private final String emojiCode;
    private final String countryFlag;

    public TravelPlanCountry(String countryName, String countryCode, String emojiCode, String countryFlag) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.emojiCode = emojiCode;
        this.countryFlag = countryFlag;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    @Override
    public String toString() {
        return countryName;
    }
}
