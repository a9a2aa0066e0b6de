/*
 * Carries one card's onboarding data (reference id, number, image, type, group id, a follow-me
 * flag and eight int bitmaps) and lets Android copy it between components as a Parcelable.
 * writeToParcel puts a fixed sequence of values into a Parcel, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence. Only ten of the fields take part in that
 * round trip. The rest come back with their defaults on the receiving side.
 */
package com.beltera.mcs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OnboardingCards implements Parcelable {
    String cardRefId;
    String cardNumber;
    private String cardImage;
    /**
     * Each bitmap is stored as a plain int and returned unchanged by its accessors. No bit meaning
     * is checked here, and a fresh object holds 0 in all eight.
     */
    int authEnabledBitmap;
    int authReadCapabilityBitmap;
    int authWriteCapabilityBitmap;
    int authTransactionTypeBitmap;
    int alertEnabledBitmap;
    int alertReadCapabilityBitmap;
    int alertWriteCapabilityBitmap;
    int primaryBitmap;
    /**
     * cardType, like cardGroupId below, is never written to the parcel, so a copy rebuilt through
     * CREATOR has it null even when the sender had set it.
     */
    private String cardType;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }





    public int getAuthEnabledBitmap() {
        return authEnabledBitmap;
    }

    public void setAuthEnabledBitmap(int authEnabledBitmap) {
        this.authEnabledBitmap = authEnabledBitmap;
    }

    public int getAuthReadCapabilityBitmap() {
        return authReadCapabilityBitmap;
    }

    public void setAuthReadCapabilityBitmap(int authReadCapabilityBitmap) {
        this.authReadCapabilityBitmap = authReadCapabilityBitmap;
    }

    public int getAuthWriteCapabilityBitmap() {
        return authWriteCapabilityBitmap;
    }

    public void setAuthWriteCapabilityBitmap(int authWriteCapabilityBitmap) {
        this.authWriteCapabilityBitmap = authWriteCapabilityBitmap;
    }

    public int getAuthTransactionTypeBitmap() {
        return authTransactionTypeBitmap;
    }

    public void setAuthTransactionTypeBitmap(int authTransactionTypeBitmap) {
        this.authTransactionTypeBitmap = authTransactionTypeBitmap;
    }

    public int getAlertEnabledBitmap() {
        return alertEnabledBitmap;
    }

    public void setAlertEnabledBitmap(int alertEnabledBitmap) {
        this.alertEnabledBitmap = alertEnabledBitmap;
    }

    public int getAlertReadCapabilityBitmap() {
        return alertReadCapabilityBitmap;
    }

    public void setAlertReadCapabilityBitmap(int alertReadCapabilityBitmap) {
        this.alertReadCapabilityBitmap = alertReadCapabilityBitmap;
    }

    public int getAlertWriteCapabilityBitmap() {
        return alertWriteCapabilityBitmap;
    }

    public void setAlertWriteCapabilityBitmap(int alertWriteCapabilityBitmap) {
        this.alertWriteCapabilityBitmap = alertWriteCapabilityBitmap;
    }

    public int getPrimaryBitmap() {
        return primaryBitmap;
    }

    public void setPrimaryBitmap(int primaryBitmap) {
        this.primaryBitmap = primaryBitmap;
    }



    private String cardGroupId;

    public String getCardGroupId() {
        return cardGroupId;
    }

    public void setCardGroupId(String cardGroupId) {
        this.cardGroupId = cardGroupId;
    }

    /**
     * Leaves every field at its default (null strings, 0 bitmaps, false follow-me), so the object
     * is filled only through the setters.
     */
    public OnboardingCards() {
    }

    public String getCardRefId() {
        return cardRefId;
    }

    public void setCardRefId(String cardRefId) {
        this.cardRefId = cardRefId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardImage() {
        return cardImage;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }


    /**
     * Crosses the parcel as a single byte, 1 for true and 0 for false, because it is sent with
     * writeByte.
     */
    boolean followMeEnabled;



    public boolean isFollowMeEnabled() {
        return followMeEnabled;
    }

    public void setFollowMeEnabled(boolean followMeEnabled) {
        this.followMeEnabled = followMeEnabled;
      }



    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format: the Parcel constructor must read the same types in
     * the same sequence. Adding a field means adding it at the same position in both places, or
     * every later read takes the wrong bytes. alertReadCapabilityBitmap,
     * alertWriteCapabilityBitmap, cardType and cardGroupId are not written.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(cardRefId);
        dest.writeString(cardNumber);
        dest.writeString(cardImage);
        dest.writeInt(authEnabledBitmap);
        dest.writeInt(alertEnabledBitmap);
        dest.writeByte(followMeEnabled ? (byte) 1 : (byte) 0);

        dest.writeInt(authReadCapabilityBitmap);
        dest.writeInt(authWriteCapabilityBitmap);
        dest.writeInt(authTransactionTypeBitmap);
        dest.writeInt(primaryBitmap);
    }

    /**
     * Reads in exactly writeToParcel's order. After a round trip the two alert capability bitmaps
     * are 0 and cardType and cardGroupId are null, since nothing for them is in the stream.
     */
    public OnboardingCards(Parcel in) {
        cardRefId = in.readString();
        cardNumber = in.readString();
        cardImage = in.readString();
        authEnabledBitmap  = in.readInt();
        alertEnabledBitmap = in.readInt();
        // Any nonzero byte counts as true, matching the 1 or 0 written for followMeEnabled.
        followMeEnabled = in.readByte() != 0;
        authReadCapabilityBitmap = in.readInt();
        authWriteCapabilityBitmap = in.readInt();
        authTransactionTypeBitmap = in.readInt();
        primaryBitmap = in.readInt();
    }

    /**
     * Android looks up this public static field by name to unparcel the class. createFromParcel
     * defers to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<OnboardingCards> CREATOR = new Creator<OnboardingCards>(){
        public OnboardingCards createFromParcel(Parcel source) {
            return new OnboardingCards(source);
        }

        public OnboardingCards[] newArray(int size) {
            return new OnboardingCards[size];
        }
    };


}
