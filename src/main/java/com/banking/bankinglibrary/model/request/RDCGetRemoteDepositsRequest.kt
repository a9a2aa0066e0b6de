/*
 * Fetches remote deposit records from the gateway, with RdcRemoteDepositParser reading the reply.
 * The base address is fixed once in init from getBaseUrl. getURL adds the deposits path, and when
 * the session has BMA enabled it also adds a BMA segment and the product user GUID.
 * getRequestHeaders starts from the parent's headers and sets the caller, transaction,
 * institution, app and originating-address entries itself, without calling addBMAHeaders.
 */
package com.banking.bankinglibrary.model.request

import app.parser.BaseResponseParser
import app.parser.RdcRemoteDepositParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.oauthauxclasses.GWSecurityException
import com.banking.bankinglibrary.utils.AppIdentity
import com.banking.bankinglibrary.utils.Utils
import com.intuit.security.SecureVaultException
import java.net.UnknownHostException
import session.SessionManager

class RDCGetRemoteDepositsRequest : GatewayServiceRequest() {

    init {

        // The address is captured at construction, so later changes to what getBaseUrl returns do
        // not affect this request.
        mStrBaseUrl = getBaseUrl()
        setMethodType(2)
        setContentType("application/json")
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser =
            RdcRemoteDepositParser()

    override fun getURL(): String {
        val url = "$mStrBaseUrl${Utils.getStringForId(R.string.rdc_get_rdc_remote_deposits_url)}"

        if (SessionManager.getInstance().isBmaEnabled) {
            // The cast is reached only with BMA on, so the info object is needed only then. For
            // example, with GUID g1 the URL ends in deposits path + BMA path + g1.
            val infoObj = mBaseInfoObj as RDCGetRemoteDepositsInfoObj
            return url + Utils.getStringForId(R.string.rdc_get_rdc_remote_deposits_bma_url) + infoObj.productUserGuid
        } else
            return url
    }

    @Throws(GWSecurityException::class, SecureVaultException::class, UnknownHostException::class)
    override fun getRequestHeaders(): MutableMap<String, String> {

        val mapHeaders = super.getRequestHeaders()

        // The `!!` throws if the parent returned no map. Entries set here replace any same-named
        // headers the parent already put in.
        mapHeaders!![Utils.getStringForId(R.string.callingAppId)] = AppIdentity.getCallingAppId()
        mapHeaders[Utils.getStringForId(R.string.transactionId)] = Utils.generateTransactionId()
        mapHeaders["institutionId"] = Utils.formatFiid(Utils.getStringForId(R.string.fiid))
        mapHeaders[Utils.getStringForId(R.string.appId)] = AppIdentity.getAppId()
        // When no device address is found, the header is still sent, with an empty value.
        mapHeaders[Utils.getStringForId(R.string.originatingIpAddress)] = Utils.getDeviceIpAddress() ?: ""

        return mapHeaders
    }
}
