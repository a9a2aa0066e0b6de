/*
 * Makes a NEW_FEATURE message-centre entry that also carries the feature's name. When parcelled,
 * that one extra string is written after the base fields and read back from the same place, so
 * writeToParcel and the Parcel constructor must stay in step.
 */
package com.banking.bankinglibrary.model.datacontainer.common;

import android.os.Parcel;

import com.banking.bankinglibrary.utils.AppConstants;

/** A message-centre entry announcing a new feature; the feature is named as in "user_new_feature". */
public class NewFeatureMessage extends BaseMessage {
    /**
     * Stays null until set; a null is written to the parcel and read back as null.
     */
    private String notificationFeature;

    public NewFeatureMessage() {
        super(AppConstants.MessageTypeEnum.NEW_FEATURE);
    }

    protected NewFeatureMessage(Parcel in) {
        super(in);
        // Read after super(in) has consumed the base fields, matching the write order below.
        notificationFeature = in.readString();
    }

    public String getNotificationFeature() {
        return notificationFeature;
    }

    public void setNotificationFeature(String notificationFeature) {
        this.notificationFeature = notificationFeature;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(notificationFeature);
    }

    public static final Creator<NewFeatureMessage> CREATOR = new Creator<NewFeatureMessage>() {
        @Override
        public NewFeatureMessage createFromParcel(Parcel in) {
            return new NewFeatureMessage(in);
        }

        @Override
        public NewFeatureMessage[] newArray(int size) {
            return new NewFeatureMessage[size];
        }
    };
}
