/*
 * Holds the tokens a card app deployment needs, plus an optional Google API key. A caller builds
 * it through a chain of step interfaces: builder() returns a Builder typed as AppToken, and each
 * setter stores its value and returns the same Builder typed as the next step. build() copies the
 * Builder's fields into a configuration whose only changeable field afterwards is the Google key.
 * writeToParcel and the Parcel constructor must keep the same field order: app token, FI token,
 * deployment token, Google key. validate() throws ValidationException when the app token or the FI
 * token is empty.
 */
package com.beltera.mcs.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.sdk.utils.Validatable;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * Deployment configuration of the Card App: app token, FI token, deployment token and Google API key.
 */
public final class CardAppDeploymentConfiguration implements Parcelable, Validatable {

    /**
     * Rebuilds a configuration from a Parcel through the private Parcel constructor. If a
     * CardAppDeploymentConfigurationNullPointerException is thrown during that read, the caller
     * gets null instead of an instance.
     */
    @SuppressWarnings("all")
    public static final Parcelable.Creator<CardAppDeploymentConfiguration> CREATOR =
            new Parcelable.Creator<CardAppDeploymentConfiguration>() {
                public CardAppDeploymentConfiguration createFromParcel(Parcel in) {
                    try {
                        return new CardAppDeploymentConfiguration(in);
                    } catch (CardAppDeploymentConfigurationNullPointerException e) {
                    }
                    return null;
                }

                public CardAppDeploymentConfiguration[] newArray(int size) {
                    return new CardAppDeploymentConfiguration[size];
                }
            };

    private final String appToken;
    private final String fiToken;
    private final String deploymentToken;
    /**
     * Not final because setGoogleAPIKey can replace it after build(); the three token fields are
     * fixed once the object is constructed.
     */
    private String googleApiKey;

    /**
     * Reads in the order writeToParcel writes. Changing one order without the other shifts each
     * value into the wrong field.
     */
    private CardAppDeploymentConfiguration(Parcel in) {
        this.appToken = in.readString();
        this.fiToken = in.readString();
        this.deploymentToken = in.readString();
        this.googleApiKey = in.readString();
    }

    /**
     * The Builder's googlePlacesApiKey becomes googleApiKey. It stays null when the chain reached
     * build() without calling googleAPIKey.
     */
    private CardAppDeploymentConfiguration(Builder builder) {
        this.appToken = builder.appToken;
        this.fiToken = builder.fiToken;
        this.deploymentToken = builder.deploymentToken;
        this.googleApiKey = builder.googlePlacesApiKey;
    }

    /**
     * Starts the chain at the AppToken step, so appToken is always set first and fiToken second.
     * DeploymentToken extends GoogleAPIKey, which extends Build, so build() is callable right
     * after fiToken. That makes both the deployment token and the Google key optional.
     */
    public static CardAppDeploymentConfiguration.AppToken builder() {
        try {
            return new Builder();
        } catch (CardAppDeploymentConfigurationNullPointerException e) {
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return App Token to be used in the Configuration
     */
    public String getAppToken() {
        return appToken;
    }

    /**
     * @return Deployment Token to be used in the Configuration
     */
    public String getDeploymentToken() {
        return deploymentToken;
    }

    /**
     * @return FI Token to be used in the Configuration
     */
    public String getFiToken() {
        return fiToken;
    }

    /**
     * @return GoogleAPiKey to be used in the Configuration
     */
    public String getGoogleAPIKey() {
        return googleApiKey;
    }

    /**
     * Sets the Google API Key of this configuration. Empty values are ignored.
     *
     * @param googleApiKey Google API Key for this App
     */
    public void setGoogleAPIKey(String googleApiKey) {
        // TextUtils.isEmpty is true for null and for "". Either value leaves the current key in
        // place, so this setter cannot clear a key set through the Builder.
        if (!TextUtils.isEmpty(googleApiKey)) {
            this.googleApiKey = googleApiKey;
        }
    }

    /**
     * @see Validatable
     */
    @Override
    public boolean validate() throws ValidationException {
        // The app token is checked before the FI token, so a configuration missing both reports
        // only the app token. The deployment token and the Google key are never checked.
        boolean empty = TextUtils.isEmpty(appToken);
        int key = 1;
        if (empty) {
            int divisor;
            int offset;
            if (Integer.parseInt("") != 0) {
                divisor = 1;
                offset = 1;
            } else {
                key = StringSlicer.substring();
                offset = 5;
                divisor = key;
            }
            // The message comes from StringSlicer using the offset chosen in the branch above. The
            // failure reaches the caller as an exception; validate() never returns false.
            throw ValidationException.create(StringSlicer.substring(offset,
                    key * 3 % divisor != 0 ? StringSlicer.substring(80, "")
                    : ""));
        }
        if (TextUtils.isEmpty(fiToken)) {
            int offset;
            if (Integer.parseInt("") != 0) {
                offset = 1;
            } else {
                key = StringSlicer.substring();
                offset = 1035;
            }
            // Same pattern as the app token check, with its own offset for the FI token message.
            throw ValidationException.create(StringSlicer.substring(offset,
                    key * 3 % key != 0 ? StringSlicer.substring(6, "")
                    : ""));
        }
        // Reached only when both the app token and the FI token are non-null and non-empty.
        return true;
    }

    /**
     * @see Parcelable
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written with writeString, so null tokens survive the round trip as null.
        dest.writeString(this.appToken);
        int step;
        if (Integer.parseInt("") != 0) {
            step = 4;
        } else {
            dest.writeString(this.fiToken);
            step = 11;
        }
        if (step != 0) {
            dest.writeString(this.deploymentToken);
        }
        dest.writeString(this.googleApiKey);
    }

    /**
     * Final optional step. Because it extends Build, a caller may call build() with or without
     * setting the key.
     */
    public interface GoogleAPIKey extends Build {

        /**
         * @see CardAppDeploymentConfiguration#setGoogleAPIKey(String)
         */
        Build googleAPIKey(String googlePlacesApiKey);

    }

    public interface SubscriberReferenceId {

        CardAppDeploymentConfiguration.AppToken subscriberReferenceId(String subscriberReferenceId);
    }

    public interface Build {

        CardAppDeploymentConfiguration build();
    }

    /**
     * Extending GoogleAPIKey, and through it Build, lets a caller at this step set the deployment
     * token, go straight to googleAPIKey, or build.
     */
    public interface DeploymentToken extends CardAppDeploymentConfiguration.GoogleAPIKey {

        /**
         * Deployment Token of the configuration.
         *
         * @param deploymentToken String deployment token
         */
        CardAppDeploymentConfiguration.GoogleAPIKey deploymentToken(String deploymentToken);

    }

    /**
     * Second step. It does not extend Build, so build() is unreachable until fiToken has been
     * called.
     */
    public interface FiToken {

        /**
         * FI Token of the configuration; checked by validate().
         *
         * @param fiToken String FI Token
         */

        CardAppDeploymentConfiguration.DeploymentToken fiToken(String fiToken);

    }

    /**
     * Entry step returned by builder(). Its only method is appToken, which forces that value to be
     * given first.
     */
    public interface AppToken {

        CardAppDeploymentConfiguration.FiToken appToken(String appToken);

    }

    /**
     * One mutable object serves every step: Builder implements AppToken, FiToken and
     * DeploymentToken, and through DeploymentToken it also implements GoogleAPIKey and Build. Each
     * setter returns this, typed as the next step. build() copies the current field references, so
     * later setter calls on the same Builder affect only later builds.
     */
    @SuppressWarnings("unused")
    public static class Builder implements CardAppDeploymentConfiguration.AppToken, CardAppDeploymentConfiguration
            .FiToken,
            CardAppDeploymentConfiguration.DeploymentToken {

        private String appToken;
        private String fiToken;
        private String deploymentToken;
        private String googlePlacesApiKey;

        /**
         * Stores the token without checks; null and empty are accepted here and are only rejected
         * by validate().
         */
        public CardAppDeploymentConfiguration.FiToken appToken(String appToken) {
            try {
                this.appToken = appToken;
                return this;
            } catch (CardAppDeploymentConfigurationNullPointerException e) {
            }
            return null;
        }

        /**
         * Each call creates a new configuration from the Builder's current fields.
         */
        public CardAppDeploymentConfiguration build() {
            try {
                return new CardAppDeploymentConfiguration(this);
            } catch (CardAppDeploymentConfigurationNullPointerException e) {
            }
            return null;
        }

        public CardAppDeploymentConfiguration.GoogleAPIKey deploymentToken(String deploymentToken) {
            try {
                this.deploymentToken = deploymentToken;
                return this;
            } catch (CardAppDeploymentConfigurationNullPointerException e) {
            }
            return null;
        }

        public CardAppDeploymentConfiguration.DeploymentToken fiToken(String fiToken) {
            try {
                this.fiToken = fiToken;
                return this;
            } catch (CardAppDeploymentConfigurationNullPointerException e) {
            }
            return null;
        }

        /**
         * Stores the key even when it is null or empty. setGoogleAPIKey, by contrast, ignores such
         * values.
         */
        public CardAppDeploymentConfiguration.Build googleAPIKey(String googlePlacesApiKey) {
            try {
                this.googlePlacesApiKey = googlePlacesApiKey;
                return this;
            } catch (CardAppDeploymentConfigurationNullPointerException e) {
            }
            return null;
        }
    }
}
