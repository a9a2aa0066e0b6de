/*
 * Carries the user identity the SDK works with: a subscriber reference id, an optional session id
 * and an optional SSO payload. A two-stage builder requires subscriberReferenceId first. After
 * that, ondotSessionId, ssoPayload and build can be called in any order. The three strings go into
 * a Parcel and come back out in one fixed order. validate checks only that the subscriber
 * reference id is non-empty, and the SSO payload is the one field that can change after
 * construction.
 */
package com.beltera.mcs.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.sdk.utils.Validatable;

public final class CardAppUserConfiguration implements Parcelable, Validatable {

    /**
     * createFromParcel delegates to the private Parcel constructor and returns null if
     * CardAppUserConfiguration$Exception is thrown.
     */
    public static final Parcelable.Creator<CardAppUserConfiguration> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<CardAppUserConfiguration>() {
            @Override
            public CardAppUserConfiguration createFromParcel(Parcel source) {
                try {
                    return new CardAppUserConfiguration(source);
                } catch (CardAppUserConfiguration$Exception e) {
                    return null;
                }
            }

            @Override
            public CardAppUserConfiguration[] newArray(int size) {
                return new CardAppUserConfiguration[size];
            }
        };
    }

    private final String subscriberReferenceId;
    private final String ondotSessionId;
    /**
     * ssoPayload is not final so that clearSsoPayload can null it later, while the two ids stay
     * fixed.
     */
    private String ssoPayload;

    private CardAppUserConfiguration(Builder b) {
        subscriberReferenceId = b.subscriberReferenceId;
        ondotSessionId = b.ondotSessionId;
        ssoPayload = b.ssoPayload;
    }

    /**
     * Fields are read in the same order writeToParcel writes them. The constructor is private, so
     * only CREATOR builds instances from a parcel.
     */
    private CardAppUserConfiguration(Parcel in) {
        subscriberReferenceId = in.readString();
        ondotSessionId = in.readString();
        ssoPayload = in.readString();
    }

    /**
     * The first stage exposes only subscriberReferenceId, which makes it the required first call.
     */
    public static SubscriberReferenceId builder() {
        try {
            return new Builder();
        } catch (CardAppUserConfiguration$Exception e) {
            return null;
        }
    }

    /**
     * After this call getSsoPayload returns null, and any later writeToParcel writes null in the
     * payload's place.
     */
    public void clearSsoPayload() {
        try {
            ssoPayload = null;

        } catch (CardAppUserConfiguration$Exception e) {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOndotSessionId() {
        return ondotSessionId;
    }

    public String getSsoPayload() {
        return ssoPayload;
    }

    public String getSubscriberReferenceId() {
        return subscriberReferenceId;
    }

    @Override
    public boolean validate() throws ValidationException {
        if (TextUtils.isEmpty(subscriberReferenceId)) {
            int q = StringDecoder.regionMatches();
            throw ValidationException.create(StringDecoder.regionMatches((q * 3) % q == 0 ? "" : StringDecoder.regionMatches("", 69), 31));
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subscriberReferenceId);
        dest.writeString(ondotSessionId);
        dest.writeString(ssoPayload);
    }

    public interface SubscriberReferenceId {
        Build subscriberReferenceId(String s);
    }

    /**
     * Every method here returns Build, so the optional setters can be chained repeatedly. Setting
     * the same field twice keeps the last value.
     */
    public interface Build {
        Build ondotSessionId(String s);

        Build ssoPayload(String s);

        CardAppUserConfiguration build();
    }

    /**
     * Builder implements both stages and returns itself, so the chain mutates this one object.
     */
    public static class Builder implements SubscriberReferenceId, Build {
        private String subscriberReferenceId;
        private String ondotSessionId;
        private String ssoPayload;

        @Override
        public Build ondotSessionId(String i) {
            try {
                this.ondotSessionId = i;
                return this;
            } catch (CardAppUserConfiguration$Exception e) {
                return null;
            }
        }

        @Override
        public Build ssoPayload(String i) {
            try {
                this.ssoPayload = i;
                return this;
            } catch (CardAppUserConfiguration$Exception e) {
                return null;
            }
        }

        @Override
        public Build subscriberReferenceId(String subscriberReferenceId) {
            try {
                this.subscriberReferenceId = subscriberReferenceId;
                return this;
            } catch (CardAppUserConfiguration$Exception e) {
                return null;
            }
        }

        @Override
        public CardAppUserConfiguration build() {
            try {
                return new CardAppUserConfiguration(this);
            } catch (CardAppUserConfiguration$Exception e) {
                return null;
            }
        }
    }
}
