/*
 * Describes the server a card app talks to: an endpoint URL, a flag to disable SSL, public keys
 * and a web URL path. Instances come from a staged builder whose interfaces force the order
 * endPoint, disableSSL, publicKeys, then an optional cardAppWebUrlPath, before build. As a
 * Parcelable it writes and reads the four fields in one fixed order. As a Validatable it lets
 * callers check the endpoint before use.
 */
package com.beltera.mcs.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.URLUtil;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.sdk.utils.Validatable;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public final class CardAppServerConfiguration implements Parcelable, Validatable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. createFromParcel delegates to the
     * Parcel constructor and returns null if CardAppServerConfiguration$ArrayOutOfBoundsException
     * is thrown.
     */
    public static final Parcelable.Creator<CardAppServerConfiguration> CREATOR;
    static {
        CREATOR = new Parcelable.Creator<CardAppServerConfiguration>() {
            @Override
            public CardAppServerConfiguration createFromParcel(Parcel source) {
                try {
                    return new CardAppServerConfiguration(source);
                } catch (CardAppServerConfiguration$ArrayOutOfBoundsException e) {
                    return null;
                }
            }

            @Override
            public CardAppServerConfiguration[] newArray(int size) {
                return new CardAppServerConfiguration[size];
            }
        };
    }

    /**
     * These fields are package-private and final, set once by either constructor. publicKeys
     * refers to the array handed to the builder or the one created from the parcel.
     */
    final String endPoint;
    final boolean disableSSL;
    final String[] publicKeys;
    final String webURLPath;

    private CardAppServerConfiguration(Builder builder) {
        endPoint = builder.endPoint;
        disableSSL = builder.disableSSL;
        publicKeys = builder.publicKeys;
        webURLPath = builder.webURLPath;
    }

    /**
     * The return type is the first stage, so the only call available next is endPoint(...).
     */
    public static CardAppEndpoint builder() {
        try {
            return new Builder();
        } catch (CardAppServerConfiguration$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Fields are read in the exact order writeToParcel writes them, and changing either order
     * breaks unparceling. disableSSL is stored as one byte, and any nonzero byte reads as true.
     */
    public CardAppServerConfiguration(Parcel in) {
        endPoint = in.readString();
        disableSSL = in.readByte() != 0;
        publicKeys = in.createStringArray();
        webURLPath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCardAppURLPath() {
        return webURLPath;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String[] getPublicKeys() {
        return publicKeys;
    }

    public boolean isDisableSSL() {
        return disableSSL;
    }

    @Override
    public boolean validate() throws ValidationException {
        if (!URLUtil.isValidUrl(endPoint)) {
            int q = StringDecoder.regionMatches();
            throw ValidationException.create(StringDecoder.regionMatches((q * 2) % q == 0 ? "" : StringSlicer.substring(124, ""), 16));
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endPoint);
        // The flag is written as 1 or 0 so that the Parcel constructor's nonzero test restores it.
        dest.writeByte((byte) (disableSSL ? 1 : 0));
        dest.writeStringArray(publicKeys);
        dest.writeString(webURLPath);
    }

    /**
     * Each stage interface exposes one setter that returns the next stage, so the compiler
     * enforces the call order.
     */
    public interface CardAppEndpoint {
        DisableSSL endPoint(String endPoint);
    }

    public interface DisableSSL {
        PublicKey disableSSL(boolean disableSSL);
    }

    public interface PublicKey {
        CardAppWebUrlPath publicKeys(String[] publicKeys);
    }

    /**
     * Because this stage extends Build, callers can skip the web URL path and call build()
     * directly, which leaves webURLPath null.
     */
    public interface CardAppWebUrlPath extends Build {
        Build cardAppWebUrlPath(String webURLPath);
    }

    public interface Build {
        CardAppServerConfiguration build();
    }

    /**
     * Builder implements every stage and returns itself from each setter, so one mutable object
     * sits behind the whole chain.
     */
    public static class Builder implements CardAppEndpoint, DisableSSL, PublicKey, CardAppWebUrlPath, Build {
        private String endPoint;
        private boolean disableSSL;
        private String[] publicKeys;
        private String webURLPath;

        @Override
        public DisableSSL endPoint(String endPoint) {
            try {
                this.endPoint = endPoint;
                return this;
            } catch (CardAppServerConfiguration$ArrayOutOfBoundsException e) {
                return null;
            }
        }

        @Override
        public PublicKey disableSSL(boolean disableSSL) {
            try {
                this.disableSSL = disableSSL;
                return this;
            } catch (CardAppServerConfiguration$ArrayOutOfBoundsException e) {
                return null;
            }
        }

        @Override
        public CardAppWebUrlPath publicKeys(String[] publicKeys) {
            try {
                this.publicKeys = publicKeys;
                return this;
            } catch (CardAppServerConfiguration$ArrayOutOfBoundsException e) {
                return null;
            }
        }

        @Override
        public Build cardAppWebUrlPath(String webUrlPath) {
            try {
                this.webURLPath = webUrlPath;
                return this;
            } catch (CardAppServerConfiguration$ArrayOutOfBoundsException e) {
                return null;
            }
        }

        @Override
        public CardAppServerConfiguration build() {
            try {
                return new CardAppServerConfiguration(this);
            } catch (CardAppServerConfiguration$ArrayOutOfBoundsException e) {
                return null;
            }
        }
    }
}
