package com.banking.bankinglibrary.model.request.beans;

import com.banking.bankinglibrary.utils.MessageRequestTypeEnum;

/**
 * The data of a messages request: what it asks ({@link MessageRequestTypeEnum}), the FI and its
 * customer, and the message it is about.
 */
public class MessagesInfoObj extends BaseInfoObj {
    private final MessageRequestTypeEnum messageRequestType;
    private String fiid;
    private String fiCustomerId;
    private String messageId;

    public MessagesInfoObj(MessageRequestTypeEnum messageRequestType) {
        this.messageRequestType = messageRequestType;
    }

    public void setFIID(String fiid) {
        this.fiid = fiid;
    }

    public void setFICustomerId(String fiCustomerId) {
        this.fiCustomerId = fiCustomerId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
