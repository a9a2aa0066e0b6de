package com.banking.bankinglibrary.model.JSON.bmaFiConfiguration

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** The MFA status of a confirmed step (a security code or an out-of-band answer). */
const val ACCEPTED = "ACCEPTED"

/**
 * The reply to a one-time or security code check (XML): the MFA status and, once accepted, the
 * short-lived MFA token the next request is made with.
 */
@Root(name = "Success", strict = false)
class InitiateOTPDataContainer : BaseDataContainer() {
    @field:Element(name = "MfaStatus", required = false)
    var mfaStatus: String? = null

    @field:Element(name = "ShortLivedMfaToken", required = false)
    var shortLivedMfaToken: String? = null
}
