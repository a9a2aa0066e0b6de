/*
 * Requests the account entitlements of one institution customer from the gateway, with
 * TinAccountEntitlementsParser reading the reply. getURL fills the entitlements URL template with
 * the FIID, converted from its DI form, and the customer id from the attached
 * TINAccountEntitlementsInfoObj, then prefixes mStrBaseUrl. getRequestHeaders takes the parent's
 * headers, passes them through addBMAHeaders and sets the Accept header last.
 */
package com.banking.bankinglibrary.model.request

import app.parser.BaseResponseParser
import app.parsers.TinAccountEntitlementsParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.TINAccountEntitlementsInfoObj
import com.banking.bankinglibrary.oauthauxclasses.GWSecurityException
import com.banking.bankinglibrary.utils.Utils
import com.intuit.security.SecureVaultException
import java.net.UnknownHostException

class TINAccountEntitlementsRequest : GatewayServiceRequest() {

    init {

        setMethodType(2)
        setContentType("application/json")
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser =
             TinAccountEntitlementsParser()
    override fun getURL(): String {
        // Precondition: mBaseInfoObj must be a TINAccountEntitlementsInfoObj before getURL runs;
        // null or any other type makes this cast throw.
        val infoObj = mBaseInfoObj as TINAccountEntitlementsInfoObj

        return mStrBaseUrl + Utils.getStringForId(R.string.tin_account_entitlements_url, Utils.convertFIIDfromDIFormat(infoObj.fIID), infoObj.fICustomerId)
    }

    @Throws(UnknownHostException::class, GWSecurityException::class, SecureVaultException::class)
    override fun getRequestHeaders(): MutableMap<String, String> {

        val mapHeaders = super.getRequestHeaders()

        super.addBMAHeaders(mapHeaders)

        // This is assigned after addBMAHeaders, so this JSON Accept value replaces any Accept
        // entry added earlier in the same map.
        mapHeaders!![Utils.getStringForId(R.string.accept)] = "application/json"

        return mapHeaders
    }
}
