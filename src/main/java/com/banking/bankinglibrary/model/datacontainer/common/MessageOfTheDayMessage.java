/*
 * Gives a message-of-the-day entry its fixed MESSAGE_OF_THE_DAY type. It adds no fields, so it
 * parcels exactly like the base class. Its own CREATOR exists so that unparcelling yields this
 * subclass rather than a plain BaseMessage.
 */
package com.banking.bankinglibrary.model.datacontainer.common;

import android.os.Parcel;

import com.banking.bankinglibrary.utils.AppConstants;

/** The FI's message of the day as the first entry of the message centre. */
public class MessageOfTheDayMessage extends BaseMessage {

    public MessageOfTheDayMessage() {
        super(AppConstants.MessageTypeEnum.MESSAGE_OF_THE_DAY);
    }

    protected MessageOfTheDayMessage(Parcel in) {
        super(in);
    }

    public static final Creator<MessageOfTheDayMessage> CREATOR = new Creator<MessageOfTheDayMessage>() {
        @Override
        public MessageOfTheDayMessage createFromParcel(Parcel in) {
            return new MessageOfTheDayMessage(in);
        }

        @Override
        public MessageOfTheDayMessage[] newArray(int size) {
            return new MessageOfTheDayMessage[size];
        }
    };
}
