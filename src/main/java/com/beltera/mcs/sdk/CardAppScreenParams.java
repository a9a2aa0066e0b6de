/*
 * Carries one screen type and a map of opening values across an Android Parcel. writeToParcel
 * writes the int first and then the map, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.beltera.mcs.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A card app screen (one of the {@link CardAppScreenConstant} values) and the values it opens
 * with; the host app gets it to attach the screen's fragment.
 */
public class CardAppScreenParams implements Parcelable {

    public static final Creator<CardAppScreenParams> CREATOR = new Creator<CardAppScreenParams>() {
        @Override
        public CardAppScreenParams createFromParcel(Parcel in) {
            return new CardAppScreenParams(in);
        }

        @Override
        public CardAppScreenParams[] newArray(int size) {
            return new CardAppScreenParams[size];
        }
    };

    private final int screenType;
    private final HashMap<String, Object> intentParams;

    public CardAppScreenParams(int screenType) {
        this.screenType = screenType;
        this.intentParams = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    protected CardAppScreenParams(Parcel in) {
        screenType = in.readInt();
        // The read order must match writeToParcel (int, then map); this class's loader is used to
        // rebuild the map's values.
        intentParams = in.readHashMap(CardAppScreenParams.class.getClassLoader());
    }

    public int getScreenType() {
        return screenType;
    }

    /**
     * A key that is already present has its earlier value replaced.
     */
    public void addParams(String key, Object value) {
        intentParams.put(key, value);
    }

    /**
     * Returns the live map, so changes made by a caller show up in these params and in any later
     * parcel.
     */
    public Map<String, Object> getIntentParams() {
        return intentParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(screenType);
        dest.writeMap(intentParams);
    }
}
