/*
 * Carries a scheduled transfer's schedule between screens as a parcel, with the repeat and end
 * settings nested as two child parcelables. writeToParcel writes the frequency's enum name, the
 * repeat settings, the end settings and the start date, in that order. The Parcel constructor
 * reads them back in the same order, so the two must change together. A fresh instance starts with
 * empty child objects rather than nulls.
 */
package com.banking.bankinglibrary.model.datacontainer;

import android.os.Parcel;
import android.os.Parcelable;

import com.banking.bankinglibrary.model.datacontainer.subscription.SubscriptionFrequencyCondition;

/**
 * The schedule of a scheduled transfer: how often it repeats, on which days, when it ends and
 * its start date (as shown).
 */
public class SRTConfigurationData implements Parcelable {
    private SubscriptionFrequencyCondition.RepeatFrequency repeatFrequency;
    /**
     * These start as empty objects, so a fresh schedule can be filled through getRepeatsConfig()
     * and getEndConfig() right away. A setter may still replace them with null.
     */
    private SRTRepeatsConfigurationData repeatsConfig = new SRTRepeatsConfigurationData();
    private SRTEndConfigurationData endConfig = new SRTEndConfigurationData();
    private String startDate;

    public SRTConfigurationData() {
    }

    protected SRTConfigurationData(Parcel in) {
        String frequency = in.readString();
        // A null name stands for no frequency. Any other string must be the name of a
        // RepeatFrequency constant, or valueOf throws.
        repeatFrequency = frequency == null ? null : SubscriptionFrequencyCondition.RepeatFrequency.valueOf(frequency);
        // readParcelable gives back null when a null child was written, so a parcelled copy can
        // hold null configs where a fresh instance holds empty ones.
        repeatsConfig = in.readParcelable(SRTRepeatsConfigurationData.class.getClassLoader());
        endConfig = in.readParcelable(SRTEndConfigurationData.class.getClassLoader());
        startDate = in.readString();
    }

    public SubscriptionFrequencyCondition.RepeatFrequency getRepeatFrequency() {
        return repeatFrequency;
    }

    public void setRepeatFrequency(SubscriptionFrequencyCondition.RepeatFrequency repeatFrequency) {
        this.repeatFrequency = repeatFrequency;
    }

    public SRTRepeatsConfigurationData getRepeatsConfig() {
        return repeatsConfig;
    }

    public void setRepeatsConfig(SRTRepeatsConfigurationData repeatsConfig) {
        this.repeatsConfig = repeatsConfig;
    }

    public SRTEndConfigurationData getEndConfig() {
        return endConfig;
    }

    public void setEndConfig(SRTEndConfigurationData endConfig) {
        this.endConfig = endConfig;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(repeatFrequency == null ? null : repeatFrequency.name());
        dest.writeParcelable(repeatsConfig, flags);
        dest.writeParcelable(endConfig, flags);
        dest.writeString(startDate);
    }

    public static final Creator<SRTConfigurationData> CREATOR = new Creator<SRTConfigurationData>() {
        @Override
        public SRTConfigurationData createFromParcel(Parcel in) {
            return new SRTConfigurationData(in);
        }

        @Override
        public SRTConfigurationData[] newArray(int size) {
            return new SRTConfigurationData[size];
        }
    };
}
