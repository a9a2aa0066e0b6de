/*
 * Requests a customer's user-access record from the gateway, with UserAccessParser reading the
 * reply. getURL fills the user-access template with the formatted FIID and the customer id from
 * the attached UserAccessInfoObj, then prefixes mStrBaseUrl. Headers are the parent's, passed
 * through addBMAHeaders, with Accept set to JSON last so that it takes precedence.
 */
package com.banking.bankinglibrary.model.request

import app.parser.BaseResponseParser
import app.parsers.UserAccessParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.UserAccessInfoObj
import com.banking.bankinglibrary.oauthauxclasses.GWSecurityException
import com.banking.bankinglibrary.utils.Utils
import com.intuit.security.SecureVaultException
import java.net.UnknownHostException

class UserAccessRequest : GatewayServiceRequest() {

    init {

        setMethodType(2)
        setContentType("application/json")
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser =
            UserAccessParser()
    override fun getURL(): String {
        // Precondition: mBaseInfoObj must be a UserAccessInfoObj when getURL runs; null or any
        // other type makes this cast throw.
        val infoObj = mBaseInfoObj as UserAccessInfoObj
        return mStrBaseUrl + Utils.getStringForId(R.string.user_access_url,
                Utils.formatFiid(infoObj.fIID), infoObj.fICustomerId)
    }

    @Throws(UnknownHostException::class, GWSecurityException::class, SecureVaultException::class)
    override fun getRequestHeaders(): MutableMap<String, String> {

        val mapHeaders = super.getRequestHeaders()

        super.addBMAHeaders(mapHeaders)

        // This is assigned after addBMAHeaders, so this Accept value wins over any set earlier in
        // the map.
        mapHeaders!![Utils.getStringForId(R.string.accept)] = "application/json"

        return mapHeaders
    }
}
