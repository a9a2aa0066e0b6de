package com.banking.bankinglibrary.model.datacontainer.p2p;

/**
 * Where a contact comes from: the payment service's contact list or the phone's address book.
 */
public enum P2PContactCategoryEnum {
    POPMONEY_CONTACT,
    LOCAL_CONTACT
}
