/*
 * Parcels the repeat days of a scheduled transfer so they can travel inside SRTConfigurationData.
 * writeToParcel writes the "on" value before the "and" value, and the Parcel constructor reads
 * them in that same order. The two sequences of calls must stay in step, or the fields come back
 * swapped.
 */
package com.banking.bankinglibrary.model.datacontainer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * When a scheduled transfer repeats: the "on" value (a day of the week or of the month) and, for
 * twice a month, the "and" value (the second day).
 */
public class SRTRepeatsConfigurationData implements Parcelable {
    private String repeatsOnValue;
    /**
     * Left null when no second day is set; the parcel writes the null and reads it back as null.
     */
    private String repeatsAndValue;

    public SRTRepeatsConfigurationData() {
    }

    protected SRTRepeatsConfigurationData(Parcel in) {
        repeatsOnValue = in.readString();
        repeatsAndValue = in.readString();
    }

    public String getRepeatsOnValue() {
        return repeatsOnValue;
    }

    public void setRepeatsOnValue(String repeatsOnValue) {
        this.repeatsOnValue = repeatsOnValue;
    }

    public String getRepeatsAndValue() {
        return repeatsAndValue;
    }

    public void setRepeatsAndValue(String repeatsAndValue) {
        this.repeatsAndValue = repeatsAndValue;
    }

    @Override
    public int describeContents() {
        // This is 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(repeatsOnValue);
        dest.writeString(repeatsAndValue);
    }

    public static final Creator<SRTRepeatsConfigurationData> CREATOR = new Creator<SRTRepeatsConfigurationData>() {
        @Override
        public SRTRepeatsConfigurationData createFromParcel(Parcel in) {
            return new SRTRepeatsConfigurationData(in);
        }

        @Override
        public SRTRepeatsConfigurationData[] newArray(int size) {
            return new SRTRepeatsConfigurationData[size];
        }
    };
}
