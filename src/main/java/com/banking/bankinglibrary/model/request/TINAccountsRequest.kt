/*
 * Requests the accounts of one institution customer from the gateway, with TinAccountsParser
 * reading the reply. The URL is built like the entitlements request: the accounts template is
 * filled with the DI-converted FIID and the customer id from TINAccountsInfoObj, then prefixed
 * with mStrBaseUrl and logged. Headers come from the parent, go through addBMAHeaders, and end
 * with a JSON Accept entry.
 */
package com.banking.bankinglibrary.model.request

import app.parser.BaseResponseParser
import app.parsers.TinAccountsParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.TINAccountsInfoObj
import com.banking.bankinglibrary.oauthauxclasses.GWSecurityException
import com.banking.bankinglibrary.utils.Utils
import com.intuit.security.SecureVaultException
import java.net.UnknownHostException
import logging.Logger2

class TINAccountsRequest : GatewayServiceRequest() {

    init {

        setMethodType(2)
        setContentType("application/json")
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser =
            TinAccountsParser()
    override fun getURL(): String {
        // Precondition: mBaseInfoObj must be a TINAccountsInfoObj; null or any other type makes
        // this cast throw.
        val infoObj = mBaseInfoObj as TINAccountsInfoObj

        val url = mStrBaseUrl + Utils.getStringForId(R.string.tin_accounts_url, Utils.convertFIIDfromDIFormat(infoObj.fIID), infoObj.fICustomerId)
        Logger2.logger.log("url=$url")
        return url
    }
    @Throws(UnknownHostException::class, GWSecurityException::class, SecureVaultException::class)
    override fun getRequestHeaders(): MutableMap<String, String> {

        val mapHeaders = super.getRequestHeaders()

        super.addBMAHeaders(mapHeaders)

        // This is set after addBMAHeaders, so it overrides any Accept value that earlier steps put
        // in the map.
        mapHeaders!![Utils.getStringForId(R.string.accept)] = "application/json"

        return mapHeaders
    }

}
