/*
 * Records one WebView resource load error, an error code paired with a resource URL, that callers
 * can treat as ignorable, and is Parcelable so it can be passed between Android components.
 */
package com.banking.bankinglibrary.model.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class WebViewResourceIgnorableErrors implements Parcelable {

    private int mErrorCode;
    private String mResourceUrl;

    public WebViewResourceIgnorableErrors(int errorCode, String resourceUrl) {
        mErrorCode = errorCode;
        mResourceUrl = resourceUrl;
    }

    private WebViewResourceIgnorableErrors(Parcel parcel) {
        mErrorCode = parcel.readInt();
        mResourceUrl = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Matches only when the stored URL is non-null, equals the given URL ignoring case, and the
     * error codes are equal. A null URL argument also yields false, because equalsIgnoreCase
     * returns false for null.
     */
    public boolean shouldIgnoreErrorForResource(int errorCode, String resourceUrl) {
        return null != mResourceUrl && mResourceUrl.equalsIgnoreCase(resourceUrl) && mErrorCode == errorCode;
    }

    /**
     * Writes the int first and then the string, the same order in which the Parcel constructor
     * reads them back.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mErrorCode);
        dest.writeString(mResourceUrl);
    }

    public static final Parcelable.Creator<WebViewResourceIgnorableErrors> CREATOR = new Parcelable.Creator<WebViewResourceIgnorableErrors>() {
        @Override
        public WebViewResourceIgnorableErrors createFromParcel(Parcel source) {
            return new WebViewResourceIgnorableErrors(source);
        }

        @Override
        public WebViewResourceIgnorableErrors[] newArray(int size) {
            return new WebViewResourceIgnorableErrors[size];
        }
    };
}
