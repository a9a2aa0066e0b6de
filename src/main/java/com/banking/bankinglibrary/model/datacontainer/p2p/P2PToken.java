/*
 * Models one payment token of a contact and moves it between the service's JSON, an Android Parcel
 * and back. Both fromJson and create pick the subclass from the type (phone, account, otherwise
 * email) and then fill the shared fields; an account token also takes its routing number last.
 * writeToParcel writes the type first, then the id, contact info, status name and default flag,
 * and for account tokens the routing number. CREATOR reads in that same order: it reads the type
 * itself and hands the rest to create. toJson writes only the id, type, value and default flag,
 * leaving out the status and the routing number.
 */
package com.banking.bankinglibrary.model.datacontainer.p2p;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One way to pay a contact (a phone number, email address or account), as the service lists it
 * under the contact: {"id", "type", "value", "status", "default"}.
 */
public class P2PToken extends P2PCommonObj implements Parcelable {
    private String contactInfo;
    private P2PContactTokenTypeEnum tokenType;
    /**
     * A token built only through the constructor stays ACTIVE; fromJson and create overwrite this
     * value.
     */
    private P2PTokenStatusEnum status = P2PTokenStatusEnum.ACTIVE;
    private boolean isDefault;

    public static final Parcelable.Creator<P2PToken> CREATOR = new Parcelable.Creator<P2PToken>() {
        public P2PToken createFromParcel(Parcel in) {
            return P2PToken.create(P2PContactTokenTypeEnum.fromValue(in.readString()), in);
        }

        public P2PToken[] newArray(int size) {
            return new P2PToken[size];
        }
    };

    public P2PToken(P2PContactTokenTypeEnum tokenType) {
        this.tokenType = tokenType;
    }

    /** The token of the type (a phone, email or account token) read from the service's JSON. */
    public static P2PToken fromJson(JSONObject json) {
        P2PContactTokenTypeEnum type = P2PContactTokenTypeEnum.fromValue(json.optString("type"));
        // Any other type, null included, falls through to an email token.
        P2PToken token = type == P2PContactTokenTypeEnum.PHONE_TOKEN ? new P2PPhoneToken()
                : type == P2PContactTokenTypeEnum.ACCOUNT_TOKEN ? new P2PAccountToken()
                : new P2PEmailToken();
        token.setId(json.optString("id", null));
        token.contactInfo = json.optString("value", null);
        // A missing status reads as "ACTIVE"; any other unrecognised text becomes INACTIVE through
        // P2PTokenStatusEnum.fromValue.
        token.status = P2PTokenStatusEnum.fromValue(json.optString("status", "ACTIVE"));
        token.isDefault = json.optBoolean("default");
        if (token instanceof P2PAccountToken) {
            ((P2PAccountToken) token).setRoutingNumber(json.optString("routingNumber", null));
        }
        return token;
    }

    /**
     * Reads the fields that follow the type in exactly the order writeToParcel writes them;
     * changing either order shifts every field that comes after.
     */
    public static P2PToken create(P2PContactTokenTypeEnum type, Parcel in) {
        P2PToken token = type == P2PContactTokenTypeEnum.PHONE_TOKEN ? new P2PPhoneToken()
                : type == P2PContactTokenTypeEnum.ACCOUNT_TOKEN ? new P2PAccountToken()
                : new P2PEmailToken();
        token.setId(in.readString());
        token.contactInfo = in.readString();
        token.status = P2PTokenStatusEnum.fromValue(in.readString());
        // The flag travels as an int, where 1 means true, to match writeToParcel.
        token.isDefault = in.readInt() == 1;
        if (token instanceof P2PAccountToken) {
            ((P2PAccountToken) token).setRoutingNumber(in.readString());
        }
        return token;
    }

    /** The token as the service's JSON. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", getId());
            json.put("type", tokenType.value());
            json.put("value", contactInfo);
            json.put("default", isDefault);
        } catch (org.json.JSONException e) {
            // Rethrown unchecked so that callers of toJson need not handle JSONException.
            throw new IllegalStateException(e);
        }
        return json;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public P2PContactTokenTypeEnum getTokenType() {
        return tokenType;
    }

    public P2PTokenStatusEnum getStatus() {
        return status;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type goes first because CREATOR reads it before calling create, which uses it to
        // choose the subclass.
        dest.writeString(tokenType.value());
        dest.writeString(getId());
        dest.writeString(contactInfo);
        dest.writeString(status.name());
        dest.writeInt(isDefault ? 1 : 0);
        if (this instanceof P2PAccountToken) {
            dest.writeString(((P2PAccountToken) this).getRoutingNumber());
        }
    }
}
