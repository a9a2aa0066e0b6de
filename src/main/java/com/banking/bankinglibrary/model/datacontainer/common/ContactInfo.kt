package com.banking.bankinglibrary.model.datacontainer.common

/**
 * One destination the customer can confirm out of band with: the (masked) number, how it is
 * reached (protocol, e.g. SMS or VOICE), the server's id of the destination and its country code.
 */
class ContactInfo {
    var contactInfo: String? = null
    var protocol: String? = null
    var iDType: String? = null
    var countryCode: String? = null
}
