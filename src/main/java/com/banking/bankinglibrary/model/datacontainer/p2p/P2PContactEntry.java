/*
 * Carries one contact-and-token pair between screens as an Android Parcelable, filled field by
 * field through its setters. The Parcel constructor reads exactly the order that writeToParcel
 * writes. The two enums travel as strings: the token type through value() and fromValue(), the
 * category through name() and valueOf(), with null standing for an unset enum. The service's
 * P2PToken rides along as a nested parcelable, and the edited flag travels as 1 or 0.
 */
package com.banking.bankinglibrary.model.datacontainer.p2p;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One contact with one of its tokens, as a screen edits or pays it: the names, the token's id,
 * type and text (and the routing number of an account token), where the contact comes from, and
 * the service's token it stands for.
 */
public class P2PContactEntry implements Parcelable {
    /**
     * The contact's id; the id of the chosen token is kept separately in contactTokenId.
     */
    private String id;
    private String firstName;
    private String lastName;
    private String contactTokenId;
    private String contactTokenInfo;
    private String extendedContactTokenInfo;
    private P2PContactTokenTypeEnum type;
    private P2PContactCategoryEnum category;
    private String localLookup;
    private String imageUri;
    /**
     * Nested in the parcel; writeParcelable accepts null and readParcelable then returns null.
     */
    private P2PToken tokenReference;
    private boolean edited;

    /**
     * Rebuilds an entry through the Parcel constructor, which reads fields in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<P2PContactEntry> CREATOR = new Parcelable.Creator<P2PContactEntry>() {
        public P2PContactEntry createFromParcel(Parcel in) {
            return new P2PContactEntry(in);
        }

        public P2PContactEntry[] newArray(int size) {
            return new P2PContactEntry[size];
        }
    };

    /**
     * Leaves every field null and edited false, for callers to fill through the setters.
     */
    public P2PContactEntry() {
    }

    public P2PContactEntry(Parcel in) {
        id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        contactTokenId = in.readString();
        contactTokenInfo = in.readString();
        extendedContactTokenInfo = in.readString();
        // fromValue ignores case and returns null for a null or unknown string, so a missing type
        // stays null.
        type = P2PContactTokenTypeEnum.fromValue(in.readString());
        String categoryName = in.readString();
        // valueOf would throw on null, so the null that writeToParcel writes for an unset category
        // is checked first; an unknown name still throws IllegalArgumentException.
        category = categoryName != null ? P2PContactCategoryEnum.valueOf(categoryName) : null;
        localLookup = in.readString();
        imageUri = in.readString();
        // writeParcelable records the token's runtime class name, and readParcelable uses this
        // class loader to find that class's CREATOR.
        tokenReference = in.readParcelable(P2PToken.class.getClassLoader());
        // Only exactly 1 counts as edited, matching the 1 or 0 written below.
        edited = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(contactTokenId);
        dest.writeString(contactTokenInfo);
        dest.writeString(extendedContactTokenInfo);
        // value() here and fromValue() in the constructor must stay inverse; for example
        // PHONE_TOKEN is written as "PHONE_TOKEN" and read back as the same constant.
        dest.writeString(type != null ? type.value() : null);
        // name() is the exact inverse of valueOf(), so the category survives the round trip
        // unchanged.
        dest.writeString(category != null ? category.name() : null);
        dest.writeString(localLookup);
        dest.writeString(imageUri);
        // Written between imageUri and the edited flag, the same place the constructor reads it.
        dest.writeParcelable(tokenReference, 0);
        dest.writeInt(edited ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // None of the fields carries a file descriptor, so there are no special contents to
        // report.
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getContactTokenId() {
        return contactTokenId;
    }

    public void setContactTokenId(String contactTokenId) {
        // Not checked against tokenReference's id; the two are set independently.
        this.contactTokenId = contactTokenId;
    }

    public String getContactTokenInfo() {
        return contactTokenInfo;
    }

    public void setContactTokenInfo(String contactTokenInfo) {
        this.contactTokenInfo = contactTokenInfo;
    }

    /** The routing number of an account token; null for the other types. */
    public String getExtendedContactTokenInfo() {
        return extendedContactTokenInfo;
    }

    public void setExtendedContactTokenInfo(String extendedContactTokenInfo) {
        this.extendedContactTokenInfo = extendedContactTokenInfo;
    }

    public P2PContactTokenTypeEnum getType() {
        return type;
    }

    public void setType(P2PContactTokenTypeEnum type) {
        this.type = type;
    }

    public P2PContactCategoryEnum getCategory() {
        return category;
    }

    public void setCategory(P2PContactCategoryEnum category) {
        this.category = category;
    }

    /** Lookup key of the contact in the phone's address book. */
    public String getLocalLookup() {
        return localLookup;
    }

    public void setLocalLookup(String localLookup) {
        this.localLookup = localLookup;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public P2PToken getTokenReference() {
        return tokenReference;
    }

    /**
     * Replacing the reference leaves the id, type and text fields as they were; callers set those
     * separately.
     */
    public void setTokenReference(P2PToken tokenReference) {
        this.tokenReference = tokenReference;
    }

    public boolean isEdited() {
        return edited;
    }

    /**
     * Only stored and parcelled here; nothing in this class acts on it.
     */
    public void setEdited(boolean edited) {
        this.edited = edited;
    }
}
