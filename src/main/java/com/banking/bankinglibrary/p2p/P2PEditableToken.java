/*
 * Holds one contact token (id, display text, type, default flag) that can be edited, along with
 * edited and invalid markers, and can pass through a Parcel. Instances are built from a server
 * token, a contact entry, a blank id and type, a copy, or a Parcel, and start unedited and valid
 * except when copied or unparcelled.
 */
package com.banking.bankinglibrary.p2p;

import android.os.Parcel;
import android.os.Parcelable;

import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactEntry;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PContactTokenTypeEnum;
import com.banking.bankinglibrary.model.datacontainer.p2p.P2PToken;

import contacts.ContactUtils;

public class P2PEditableToken implements Parcelable
{
    /**
     * Starting text for tokens built from an id and type alone.
     */
    public static final String EMPTY_CONTACT = "";
    private String contactTokenId;
    private String contactTokenInfo;
    private P2PContactTokenTypeEnum type;
    private boolean isDefault;
    private boolean isEdited;
    private boolean isInvalid;

    public static final Parcelable.Creator<P2PEditableToken> CREATOR
            = new Parcelable.Creator<P2PEditableToken>() {
        public P2PEditableToken createFromParcel(Parcel in) {
            return new P2PEditableToken(in);
        }

        public P2PEditableToken[] newArray(int size) {
            return new P2PEditableToken[size];
        }
    };

    public P2PEditableToken(P2PToken token)
    {
        this.contactTokenId   = token.getId();
        // Contact info is formatted for its token type here, so the stored text is display-ready
        // rather than raw.
        this.contactTokenInfo = ContactUtils.formatContactInfo(token.getContactInfo(), token.getTokenType());
        this.type             = token.getTokenType();
        this.isDefault        = token.isDefault();
        this.isEdited         = false;
        this.isInvalid        = false;
    }

    public P2PEditableToken(P2PContactEntry contact)
    {
        this.contactTokenId   = contact.getContactTokenId();
        this.contactTokenInfo = contact.getContactTokenInfo();
        this.type             = contact.getType();
        // No token reference means the token is treated as not the default.
        this.isDefault        = (contact.getTokenReference() != null)
                                    ? contact.getTokenReference().isDefault() : false;
        this.isEdited         = false;
        this.isInvalid        = false;
    }

    public P2PEditableToken(String contactTokenId, P2PContactTokenTypeEnum type)
    {
        this.contactTokenId   = contactTokenId;
        this.contactTokenInfo = EMPTY_CONTACT;
        this.type             = type;
        this.isDefault        = false;
        this.isEdited         = false;
        this.isInvalid        = false;
    }


    /**
     * Copies every field, including the edited and invalid markers, so an edit can be made on the
     * copy and thrown away.
     */
    public P2PEditableToken(P2PEditableToken token)
    {
        this.contactTokenId   = token.contactTokenId;
        this.contactTokenInfo = token.contactTokenInfo;
        this.type             = token.type;
        this.isDefault        = token.isDefault;
        this.isEdited         = token.isEdited;
        this.isInvalid        = token.isInvalid;
    }

    public P2PEditableToken(Parcel in)
    {
        // Fields must be read in the same order writeToParcel writes them; booleans travel as
        // strings and are read back with parseBoolean.
        this.contactTokenId   = in.readString();
        this.contactTokenInfo = in.readString();
        this.type             = P2PContactTokenTypeEnum.fromValue(in.readString());
        this.isDefault        = Boolean.parseBoolean(in.readString());
        this.isEdited         = Boolean.parseBoolean(in.readString());
        this.isInvalid        = Boolean.parseBoolean(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContactTokenId() {
        return contactTokenId;
    }

    public String getContactTokenInfo() {
        return contactTokenInfo;
    }

    public P2PContactTokenTypeEnum getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setContactTokenId(String contactTokenId) {
        this.contactTokenId = contactTokenId;
    }

    public void setContactTokenInfo(String contactTokenInfo) {
        this.contactTokenInfo = contactTokenInfo;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setEdited(boolean isEdited) {
        this.isEdited = isEdited;
    }

    public void setInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    public void setType(P2PContactTokenTypeEnum type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.contactTokenId);
        dest.writeString(this.contactTokenInfo);
        // The type is written as its value string and turned back into the enum with fromValue
        // when read.
        dest.writeString(this.type.value());
        dest.writeString(Boolean.toString(this.isDefault));
        dest.writeString(Boolean.toString(this.isEdited));
        dest.writeString(Boolean.toString(this.isInvalid));
    }
}
