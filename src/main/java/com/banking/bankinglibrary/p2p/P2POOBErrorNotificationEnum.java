package com.banking.bankinglibrary.p2p;

/** Why an out-of-band confirmation ended without success. */
public enum P2POOBErrorNotificationEnum {
    OOB_NO_DESTINATIONS,
    OOB_SERVICE_ERROR
}
