/*
 * Parcels the two strings that say when a scheduled transfer stops, so the end setting can travel
 * inside SRTConfigurationData. writeToParcel writes the key and then the value, and the Parcel
 * constructor reads them in that order. Changing the order on only one side swaps the two fields.
 */
package com.banking.bankinglibrary.model.datacontainer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * When a scheduled transfer ends: the kind of end (an EventConditionValueEnum name: no end date,
 * an end date, a number of transfers) and its value as shown.
 */
public class SRTEndConfigurationData implements Parcelable {
    private String endsConfigKey;
    private String endsConfigValue;

    public SRTEndConfigurationData() {
    }

    /**
     * Either string may be null. Parcel's string calls carry a null through, so an unset end comes
     * back unset.
     */
    protected SRTEndConfigurationData(Parcel in) {
        endsConfigKey = in.readString();
        endsConfigValue = in.readString();
    }

    public String getEndsConfigKey() {
        return endsConfigKey;
    }

    public void setEndsConfigKey(String endsConfigKey) {
        this.endsConfigKey = endsConfigKey;
    }

    public String getEndsConfigValue() {
        return endsConfigValue;
    }

    public void setEndsConfigValue(String endsConfigValue) {
        this.endsConfigValue = endsConfigValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endsConfigKey);
        dest.writeString(endsConfigValue);
    }

    /**
     * Android rebuilds the object through this field when SRTConfigurationData reads it as a child
     * parcelable.
     */
    public static final Creator<SRTEndConfigurationData> CREATOR = new Creator<SRTEndConfigurationData>() {
        @Override
        public SRTEndConfigurationData createFromParcel(Parcel in) {
            return new SRTEndConfigurationData(in);
        }

        @Override
        public SRTEndConfigurationData[] newArray(int size) {
            return new SRTEndConfigurationData[size];
        }
    };
}
