/*
 * Requests generation of a user access code from the gateway, with UserAccessCodeParser reading
 * the reply. The URL template is filled in order with the FIID, auth id and user id from
 * UserAccessCodeInfoObj, then prefixed with mStrBaseUrl. The request is declared as plain text,
 * while the headers ask for a JSON reply after addBMAHeaders has run.
 */
package com.banking.bankinglibrary.model.request

import app.parser.BaseResponseParser
import app.parser.UserAccessCodeParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.UserAccessCodeInfoObj
import com.banking.bankinglibrary.oauthauxclasses.GWSecurityException
import com.banking.bankinglibrary.utils.Utils
import com.intuit.security.SecureVaultException
import java.net.UnknownHostException

class UserAccessCodeRequest : GatewayServiceRequest() {

    init {

        setMethodType(2)
        // The request content type is plain text, while the Accept header set in getRequestHeaders
        // asks for JSON; the two are set independently.
        setContentType("text/plain")
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser =
            UserAccessCodeParser()
    override fun getURL(): String {
        val infoObj = mBaseInfoObj as UserAccessCodeInfoObj
        // The FIID is used as stored, unlike the user-access and user-hold requests, which pass it
        // through formatFiid first.
        return mStrBaseUrl + Utils.getStringForId(R.string.user_access_generate_access_code_url, infoObj.fIID,
                infoObj.authId, infoObj.userId)
    }

    @Throws(UnknownHostException::class, GWSecurityException::class, SecureVaultException::class)
    override fun getRequestHeaders(): MutableMap<String, String> {

        val mapHeaders = super.getRequestHeaders()

        // This is the same inherited addBMAHeaders that sibling requests call through super; it
        // runs before Accept is set, so the Accept value below takes precedence.
        addBMAHeaders(mapHeaders)

        mapHeaders!![Utils.getStringForId(R.string.accept)] = "application/json"

        return mapHeaders
    }

}
