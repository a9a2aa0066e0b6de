/*
 * Holds one message-centre entry and flattens it into an Android Parcel so it can be passed
 * between screens. writeToParcel and the Parcel constructor use the same field order: the type's
 * ordinal, then category, then text, then the unread flag. Each subclass calls the base first and
 * then appends its own fields, and reads them back after super(in), so the base fields always lead
 * the parcel.
 */
package com.banking.bankinglibrary.model.datacontainer.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.banking.bankinglibrary.utils.AppConstants;

/**
 * One entry of the message centre: its kind, its category (the title line), its text and whether
 * the user has read it. Entries are unread when made.
 */
public class BaseMessage implements Parcelable {
    /**
     * Set only through the constructor, which each subclass calls with its own fixed type, so an
     * entry's kind cannot change after it is made.
     */
    private final AppConstants.MessageTypeEnum messageType;
    private String notificationCategory;
    private String notificationText;
    private boolean unreadState = true;

    public BaseMessage(AppConstants.MessageTypeEnum messageType) {
        this.messageType = messageType;
    }

    protected BaseMessage(Parcel in) {
        // The type travels as its enum ordinal, so this lookup relies on MessageTypeEnum keeping
        // the same declaration order; an ordinal outside values() throws
        // ArrayIndexOutOfBoundsException.
        messageType = AppConstants.MessageTypeEnum.values()[in.readInt()];
        notificationCategory = in.readString();
        notificationText = in.readString();
        // Any nonzero int reads as unread; writeToParcel only ever writes 1 or 0.
        unreadState = in.readInt() != 0;
    }

    public AppConstants.MessageTypeEnum getMessageType() {
        return messageType;
    }

    public String getNotificationCategory() {
        return notificationCategory;
    }

    public void setNotificationCategory(String notificationCategory) {
        this.notificationCategory = notificationCategory;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public boolean isUnread() {
        return unreadState;
    }

    public void setUnreadState(boolean unreadState) {
        this.unreadState = unreadState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor step for step; swapping two writes would, for
        // example, turn the category into the text on the other side.
        dest.writeInt(messageType.ordinal());
        dest.writeString(notificationCategory);
        dest.writeString(notificationText);
        dest.writeInt(unreadState ? 1 : 0);
    }

    public static final Creator<BaseMessage> CREATOR = new Creator<BaseMessage>() {
        @Override
        public BaseMessage createFromParcel(Parcel in) {
            return new BaseMessage(in);
        }

        @Override
        public BaseMessage[] newArray(int size) {
            return new BaseMessage[size];
        }
    };
}
