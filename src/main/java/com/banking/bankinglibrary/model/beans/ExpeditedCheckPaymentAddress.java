/*
 * Holds a US mailing address and phone number for an expedited check payment, which callers fill
 * in through the setters and pass between Android components as a Parcelable. getAddress copies
 * the fields into a common Address, running the state through AppDataStore.normalizeState and
 * fixing the country to the US code. getFormattedAddress builds a multi-line display string from
 * whichever parts are non-empty. writeToParcel and the private Parcel constructor must handle the
 * six strings in the same order.
 */
package com.banking.bankinglibrary.model.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.banking.bankinglibrary.model.datacontainer.common.Address;
import com.banking.bankinglibrary.utils.AppDataStore;

import java.util.Locale;

public class ExpeditedCheckPaymentAddress implements Parcelable {
    private String mAddress1;
    private String mAddress2;
    private String mCity;
    private String mPhoneNumber;
    private String mState;
    private String mZipCode;

    public ExpeditedCheckPaymentAddress() {}

    /**
     * Reads the fields in the order writeToParcel writes them: address1, address2, city, state,
     * zip, phone. The phone comes last here even though it is declared earlier among the fields,
     * so reordering either side would shift values into the wrong fields.
     */
    private ExpeditedCheckPaymentAddress(Parcel parcel) {
        mAddress1 = parcel.readString();
        mAddress2 = parcel.readString();
        mCity = parcel.readString();
        mState = parcel.readString();
        mZipCode = parcel.readString();
        mPhoneNumber = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a new Address on each call, so changes to the returned object do not flow back into
     * this one. Only the state is transformed, and the phone number is not carried over.
     */
    public Address getAddress() {
        Address address = new Address();
        address.setAddress1(mAddress1);
        address.setAddress2(mAddress2);
        address.setCity(mCity);
        address.setState(AppDataStore.normalizeState(mState));
        address.setPostalCode(mZipCode);
        address.setCountry(getCountry());
        return address;
    }

    public String getAddress1() {
        return mAddress1;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public String getCity() {
        return mCity;
    }

    /**
     * Locale.US.getCountry() yields the two-letter code "US", which is also the region passed to
     * PhoneNumberUtils.formatNumber in getFormattedAddress.
     */
    public String getCountry() {
        // This will always be US.
        return Locale.US.getCountry();
    }

    /**
     * Joins the non-empty parts line by line. Each street line ends with a comma and a newline,
     * then comes one city/state/zip line whose punctuation depends on which of the three are
     * present, then the formatted phone with no trailing newline. For example, address1 "1 Main
     * St", empty address2, city "Springfield", normalized state S, zip "12345" and no phone give
     * "1 Main St,\nSpringfield, S 12345\n".
     */
    public String getFormattedAddress() {
        StringBuilder formattedAddress = new StringBuilder();
        String state = "";
        if (!TextUtils.isEmpty(mAddress1)) {
            formattedAddress.append(mAddress1);
            formattedAddress.append(',');
            formattedAddress.append('\n');
        }
        if (!TextUtils.isEmpty(mAddress2)) {
            formattedAddress.append(mAddress2);
            formattedAddress.append(',');
            formattedAddress.append('\n');
        }
        // The state is normalized only when it is non-null; a null state stays the empty string,
        // so the branches below treat it as absent.
        if(mState != null) {
            state = AppDataStore.normalizeState(mState);
        }
            // The seven branches cover every combination in which at least one of city, state and
            // zip is non-empty; with all three empty, no locality line is written. A comma follows
            // the city only when a state or zip comes after it, so city plus zip gives
            // "Springfield, 12345\n".
            if (!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(state) && !TextUtils.isEmpty(mZipCode)) {
                formattedAddress.append(mCity);
                formattedAddress.append(',');
                formattedAddress.append(' ');
                formattedAddress.append(state);
                formattedAddress.append(' ');
                formattedAddress.append(mZipCode);
                formattedAddress.append('\n');
            } else if (!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(state)
                    && TextUtils.isEmpty(mZipCode)) {
                formattedAddress.append(mCity);
                formattedAddress.append(',');
                formattedAddress.append(' ');
                formattedAddress.append(state);
                formattedAddress.append('\n');
            } else if (!TextUtils.isEmpty(mCity) && TextUtils.isEmpty(state)
                    && !TextUtils.isEmpty(mZipCode)) {
                formattedAddress.append(mCity);
                formattedAddress.append(',');
                formattedAddress.append(' ');
                formattedAddress.append(mZipCode);
                formattedAddress.append('\n');
            } else if (TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(state)
                    && !TextUtils.isEmpty(mZipCode)) {
                formattedAddress.append(state);
                formattedAddress.append(' ');
                formattedAddress.append(mZipCode);
                formattedAddress.append('\n');
            } else if (!TextUtils.isEmpty(mCity) && TextUtils.isEmpty(state)
                    && TextUtils.isEmpty(mZipCode)) {
                formattedAddress.append(mCity);
                formattedAddress.append('\n');
            } else if (TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(state)
                    && TextUtils.isEmpty(mZipCode)) {
                formattedAddress.append(state);
                formattedAddress.append('\n');
            } else if (TextUtils.isEmpty(mCity) && TextUtils.isEmpty(state)
                    && !TextUtils.isEmpty(mZipCode)) {
                formattedAddress.append(mZipCode);
                formattedAddress.append('\n');
            }
        // The phone is formatted for the US region and appended right after the last newline, so
        // it forms the final line.
        if (!TextUtils.isEmpty(mPhoneNumber)) {
            formattedAddress.append(PhoneNumberUtils.formatNumber(mPhoneNumber, getCountry()));
        }
        return formattedAddress.toString();
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getState() {
        return mState;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public void setAddress1(String address1) {
        mAddress1 = address1;
    }

    public void setAddress2(String address2) {
        mAddress2 = address2;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setState(String state) {
        mState = state;
    }

    public void setZipCode(String zipCode) {
        mZipCode = zipCode;
    }

    /**
     * Must write in the same order the Parcel constructor reads; the flags argument is not used.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAddress1);
        dest.writeString(mAddress2);
        dest.writeString(mCity);
        dest.writeString(mState);
        dest.writeString(mZipCode);
        dest.writeString(mPhoneNumber);
    }

    /**
     * Required by Parcelable so the Android framework can recreate single instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<ExpeditedCheckPaymentAddress> CREATOR = new Parcelable.Creator<ExpeditedCheckPaymentAddress>() {
        @Override
        public ExpeditedCheckPaymentAddress createFromParcel(Parcel source) {
            return new ExpeditedCheckPaymentAddress(source);
        }

        @Override
        public ExpeditedCheckPaymentAddress[] newArray(int size) {
            return new ExpeditedCheckPaymentAddress[size];
        }
    };
}
