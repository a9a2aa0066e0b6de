package com.banking.bankinglibrary.utils;

/** What a messages request asks of the message service. */
public enum MessageRequestTypeEnum {
    /** The user no longer wants to see the promotion message. */
    MESSAGE_OPTOUT
}
