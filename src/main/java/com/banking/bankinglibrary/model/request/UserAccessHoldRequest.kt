/*
 * Sends a user-access hold request to the gateway, with LockoutAwareXmlParser handling the reply.
 * The URL template is filled with the formatted FIID, the customer id and the user id from
 * UserAccessHoldInfoObj. It uses method type 1, like LogReceiptIdRequest, but supplies no request
 * body of its own. Headers come from the parent, go through addBMAHeaders and end with a JSON
 * Accept entry.
 */
package com.banking.bankinglibrary.model.request

import app.parser.BaseResponseParser
import app.parser.LockoutAwareXmlParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.UserAccessHoldInfoObj
import com.banking.bankinglibrary.oauthauxclasses.GWSecurityException
import com.banking.bankinglibrary.utils.Utils
import com.intuit.security.SecureVaultException
import java.net.UnknownHostException

class UserAccessHoldRequest : GatewayServiceRequest() {

    init {

        setMethodType(1)
        setContentType("text/plain")
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser =
            LockoutAwareXmlParser()
    override fun getURL(): String {
        val infoObj = mBaseInfoObj as UserAccessHoldInfoObj
        // The FIID is passed through formatFiid here, whereas the TIN requests use
        // convertFIIDfromDIFormat and the access-code request uses it raw.
        return mStrBaseUrl + Utils.getStringForId(R.string.user_access_hold_url, Utils.formatFiid(infoObj.fIID),
                infoObj.fICustomerId, infoObj.userId)
    }

    @Throws(UnknownHostException::class, GWSecurityException::class, SecureVaultException::class)
    override fun getRequestHeaders(): MutableMap<String, String> {

        val mapHeaders = super.getRequestHeaders()

        super.addBMAHeaders(mapHeaders)

        // This is set after addBMAHeaders, so it replaces any Accept entry added earlier.
        mapHeaders!![Utils.getStringForId(R.string.accept)] = "application/json"

        return mapHeaders
    }

}
