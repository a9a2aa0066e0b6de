/*
 * Holds a merchant's location as Gson reads it from JSON: an accuracy value plus latitude and
 * longitude kept as text, each bound by @SerializedName to a JSON key of the same name. Each
 * getter compares its stored value against a string computed at run time by StringSlicer or
 * LabelStringDecoder and returns null when they match, so a value equal to that string reaches
 * callers as absent. Setters store the given reference as is.
 */
package com.beltera.mcs.model.transactionenrichment;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.LabelStringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantLocation {

    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives, such as a Double for a
     * number or a String for text.
     */
    @Expose
    @SerializedName("accuracy")

    private Object accuracy;
    /**
     * Kept as a String, not a number, so getLatitude matches it textually and ignores case.
     */
    @Expose
    @SerializedName("latitude")

    private String latitude;
    @Expose
    @SerializedName("longitude")

    private String longitude;

    /**
     * A null field is returned at once; otherwise equals() decides, and because a Double never
     * equals a String, only text accuracy values can be turned into null here.
     */
    public Object getAccuracy() {
        if(accuracy != null){
            int key;
            int multiplier;
            int modulus;
            if (Integer.parseInt("") != 0) {
                key = 1;
                multiplier = 1;
                modulus = 1;
            } else {
                key = LabelStringDecoder.regionMatches();
                multiplier = 2;
                modulus = key;
            }
            // Modulus is set to key, so for a typical key the test picks the empty string, e.g.
            // key 7 with multiplier 2 gives 14 % 7 = 0.
            if (accuracy.equals(LabelStringDecoder.regionMatches(key * multiplier % modulus == 0 ? ""
                    : LabelStringDecoder.regionMatches("", 85), 9))) {
                return null;
            }
        }
        return accuracy;
    }

    /**
     * Returns null both when latitude is unset and when it matches the computed string
     * case-insensitively; any other text is returned unchanged.
     */
    public String getLatitude() {
        if(latitude != null) {
            int parsed = Integer.parseInt("");
            int key = 1;
            int step;
            int offset;
            if (parsed != 0) {
                step = 9;
                offset = 1;
            } else {
                offset = -96;
                step = 6;
            }
            int multiplier;
            int modulus;
            if (step != 0) {
                key = StringSlicer.substring();
                multiplier = 5;
                modulus = key;
            } else {
                multiplier = 1;
                modulus = 1;
            }
            if (latitude.equalsIgnoreCase(StringSlicer.substring(offset,
                    key * multiplier % modulus != 0
                    ? LabelStringDecoder.regionMatches("", 99) : ""))) {
                return null;
            }
        }
        return latitude;
    }

    /**
     * Follows getLatitude step for step, but with its own offset and multiplier, so it compares
     * against a different computed string.
     */
    public String getLongitude() {
        if(longitude != null){
            int parsed = Integer.parseInt("");
            int key = 1;
            int step;
            int offset;
            if (parsed != 0) {
                step = 15;
                offset = 1;
            } else {
                offset = 126;
                step = 6;
            }
            int multiplier;
            int modulus;
            if (step != 0) {
                key = StringSlicer.substring();
                multiplier = 4;
                modulus = key;
            } else {
                multiplier = 1;
                modulus = 1;
            }
            if (longitude.equalsIgnoreCase(StringSlicer.substring(offset,
                    key * multiplier % modulus != 0
                    ? LabelStringDecoder.regionMatches("", 39) : ""))) {
                return null;
            }
        }
        return longitude;
    }

    /**
     * Stores the reference without checking or copying it, so a later getter call applies the
     * sentinel test.
     */
    public void setAccuracy(Object accuracy) {
        try { this.accuracy = accuracy; } catch(MerchantLocationNullPointerException e) {}
    }

    public void setLatitude(String latitude) {
        try { this.latitude = latitude; } catch(MerchantLocationNullPointerException e) {}
    }

    public void setLongitude(String longitude) {
        try { this.longitude = longitude; } catch(MerchantLocationNullPointerException e) {}
    }
}
