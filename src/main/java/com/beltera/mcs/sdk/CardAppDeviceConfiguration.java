/*
 * Holds the device-side settings: a drawable resource id for the app icon, a device id and a push
 * notification token. A caller builds it through the chain appIcon, deviceUniqueId,
 * pushNotificationToken, then build(). None of the step interfaces before the last extends Build,
 * so all three values must be supplied in that order. Builder is one mutable object that returns
 * itself as each next step. writeToParcel and the Parcel constructor both use the order int,
 * string, string. validate() throws ValidationException when the icon is not a resource of the
 * application instance or the device id is empty.
 */
package com.beltera.mcs.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.sdk.utils.ResourceUtils;
import com.beltera.mcs.sdk.utils.Validatable;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * Device configuration of the Card App: app icon, device unique id and push notification token.
 */
public final class CardAppDeviceConfiguration implements Parcelable, Validatable {

    /**
     * Rebuilds a configuration from a Parcel. If a
     * CardAppDeviceConfigurationArrayOutOfBoundsException is thrown during the read, the caller
     * gets null.
     */
    public static final Parcelable.Creator<CardAppDeviceConfiguration> CREATOR =
            new Parcelable.Creator<CardAppDeviceConfiguration>() {
                public CardAppDeviceConfiguration createFromParcel(Parcel in) {
                    try {
                        return new CardAppDeviceConfiguration(in);
                    } catch (CardAppDeviceConfigurationArrayOutOfBoundsException e) {
                    }
                    return null;
                }

                public CardAppDeviceConfiguration[] newArray(int size) {
                    return new CardAppDeviceConfiguration[size];
                }
            };

    private final int appIcon;
    private final String deviceUniqueId;
    private final String pushNotificationToken;

    /**
     * Reads the icon int, then the device id, then the push token. This matches the write order in
     * writeToParcel, and the two must change together.
     */
    private CardAppDeviceConfiguration(Parcel in) {
        this.appIcon = in.readInt();
        this.deviceUniqueId = in.readString();
        this.pushNotificationToken = in.readString();
    }

    private CardAppDeviceConfiguration(Builder builder) {
        this.appIcon = builder.appIcon;
        this.deviceUniqueId = builder.deviceUniqueId;
        this.pushNotificationToken = builder.pushNotificationToken;
    }

    public static CardAppDeviceConfiguration.AppIcon builder() {
        try {
            return new Builder();
        } catch (CardAppDeviceConfigurationArrayOutOfBoundsException e) {
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return App Icon to be used in the Configuration
     */
    public int getAppIcon() {
        return appIcon;
    }

    /**
     * @return User Unique Device Id to be used in the Configuration
     */
    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    /**
     * @return Push Notification Token to be used in the Configuration
     */
    public String getPushNotificationToken() {
        return pushNotificationToken;
    }

    /**
     * @see Validatable
     */
    @Override
    public boolean validate() throws ValidationException {
        // The icon is checked through ResourceUtils.isResource against the instance returned by
        // MCSApplicationInstance.getInstance(). That means validate() depends on the application
        // instance being available when it runs.
        boolean resource = ResourceUtils.isResource(MCSApplicationInstance.getInstance(), appIcon);
        int key = 1;
        if (!resource) {
            int divisor;
            int offset;
            if (Integer.parseInt("") != 0) {
                divisor = 1;
                offset = 1;
            } else {
                key = StringSlicer.substring();
                offset = 2035;
                divisor = key;
            }
            // The message offset is chosen in the branch above, and the exception ends validation
            // before the device id is looked at.
            throw ValidationException.create(StringSlicer.substring(offset,
                    key * 4 % divisor == 0 ? ""
                    : StringDecoder.regionMatches("", 28)));
        }
        // Reached only after the icon check passes. A null or empty device id fails here; the push
        // token is never checked and may be null or empty.
        if (TextUtils.isEmpty(deviceUniqueId)) {
            int divisor;
            int offset;
            if (Integer.parseInt("") != 0) {
                divisor = 1;
                offset = 1;
            } else {
                key = StringSlicer.substring();
                offset = 3;
                divisor = key;
            }
            throw ValidationException.create(StringSlicer.substring(offset,
                    key * 4 % divisor == 0 ? ""
                    : StringSlicer.substring(87, "")));
        }
        // Reached only when the icon is a resource and the device id is non-empty.
        return true;
    }

    /**
     * @see Parcelable
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The icon goes first as an int, matching readInt in the Parcel constructor.
        dest.writeInt(this.appIcon);
        if (Integer.parseInt("") == 0) {
            dest.writeString(this.deviceUniqueId);
        }
        dest.writeString(this.pushNotificationToken);
    }

    /**
     * Last step, returned only by pushNotificationToken.
     */
    public interface Build {

        CardAppDeviceConfiguration build();
    }

    public interface PushNotificationToken {

        /**
         * Push Notification Token of the device.
         *
         * @param pushNotificationToken String token
         */
        Build pushNotificationToken(String pushNotificationToken);
    }

    public interface DeviceUniqueId {

        /**
         * User's Device unique Id
         *
         * @param deviceUniqueId String device id
         */
        CardAppDeviceConfiguration.PushNotificationToken deviceUniqueId(String deviceUniqueId);
    }

    /**
     * Entry step returned by builder(). It offers only appIcon, so the icon is always set first.
     */
    public interface AppIcon {

        /**
         * Application Icon of the configuration; validate() checks that it is a resource.
         *
         * @param appIcon R.drawable resource
         */
        CardAppDeviceConfiguration.DeviceUniqueId appIcon(int appIcon);

    }

    /**
     * Implements all four step interfaces. Each setter returns this typed as the next step, so the
     * chain runs on one object; build() copies its fields into a new configuration on each call.
     */
    @SuppressWarnings("unused")
    public static class Builder implements CardAppDeviceConfiguration.AppIcon,
            CardAppDeviceConfiguration.DeviceUniqueId,
            CardAppDeviceConfiguration.PushNotificationToken,
            CardAppDeviceConfiguration.Build {

        private int appIcon;
        private String deviceUniqueId;
        private String pushNotificationToken;

        /**
         * Accepts any int here; whether it names a resource is only checked by validate().
         */
        public CardAppDeviceConfiguration.DeviceUniqueId appIcon(int appIcon) {
            try {
                this.appIcon = appIcon;
                return this;
            } catch (CardAppDeviceConfigurationArrayOutOfBoundsException e) {
            }
            return null;
        }

        public CardAppDeviceConfiguration build() {
            try {
                return new CardAppDeviceConfiguration(this);
            } catch (CardAppDeviceConfigurationArrayOutOfBoundsException e) {
            }
            return null;
        }

        public CardAppDeviceConfiguration.PushNotificationToken deviceUniqueId(String deviceUniqueId) {
            try {
                this.deviceUniqueId = deviceUniqueId;
                return this;
            } catch (CardAppDeviceConfigurationArrayOutOfBoundsException e) {
            }
            return null;
        }

        /**
         * Returns the Build step, the only path in the chain to build().
         */
        public CardAppDeviceConfiguration.Build pushNotificationToken(String pushNotificationToken) {
            try {
                this.pushNotificationToken = pushNotificationToken;
                return this;
            } catch (CardAppDeviceConfigurationArrayOutOfBoundsException e) {
            }
            return null;
        }
    }
}
