/*
 * Requests company information from the gateway, with TokenEnforcementParser reading the reply.
 * getURL fills the company-info template with the FIID and company id taken from the attached
 * TokenEnforcementInfoObj and prefixes mStrBaseUrl. Headers come from the parent, are extended by
 * addBMAHeaders, and finish with a JSON Accept entry.
 */
package com.banking.bankinglibrary.model.request

import app.parser.BaseResponseParser
import app.parsers.TokenEnforcementParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.TokenEnforcementInfoObj
import com.banking.bankinglibrary.oauthauxclasses.GWSecurityException
import com.banking.bankinglibrary.utils.Utils
import com.intuit.security.SecureVaultException
import java.net.UnknownHostException

class TokenEnforcementRequest : GatewayServiceRequest() {

    init {

        setMethodType(2)
        setContentType("application/json")
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser =
            TokenEnforcementParser()
    override fun getURL(): String {
        val infoObj = mBaseInfoObj as TokenEnforcementInfoObj

        // The FIID goes in exactly as stored in the info object, with no formatFiid or DI
        // conversion as in the user-access and TIN requests.
        return mStrBaseUrl + Utils.getStringForId(R.string.company_info_url, infoObj.fIID,
                infoObj.companyId)
    }

    @Throws(UnknownHostException::class, GWSecurityException::class, SecureVaultException::class)
    override fun getRequestHeaders(): MutableMap<String, String> {

        val mapHeaders = super.getRequestHeaders()

        super.addBMAHeaders(mapHeaders)

        // This is assigned last, so it wins over any Accept header set by the parent or by
        // addBMAHeaders.
        mapHeaders!![Utils.getStringForId(R.string.accept)] = "application/json"

        return mapHeaders
    }

}
