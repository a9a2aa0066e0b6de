/*
 * Builds a GET call for the status of one transaction's out-of-band confirmation. The URL fills
 * the template with the converted resource FIID, the session's FI customer id and the transaction
 * id given at construction, so no info object is read. Headers add the BMA headers and a JSON
 * Accept, and EmptyResponseParser gets the reply.
 */
package com.banking.bankinglibrary.model.request

import app.parser.BaseResponseParser
import app.parser.EmptyResponseParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.utils.Utils
import session.SessionManager

/**
 * Asks how the customer answered the out-of-band confirmation of a transaction; the reply is
 * `{"status": …}`, ACCEPTED once confirmed (P2POOBPollingActivity reads it).
 */
class OOBStatusRequest(private val trnxId: String?) : GatewayServiceRequest() {

    init {
        setMethodType(METHOD_GET)
        setContentType("application/json")
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser = EmptyResponseParser()

    /**
     * The transaction id may be null and is passed to the template unchanged.
     */
    override fun getURL(): String = mStrBaseUrl + Utils.getStringForId(R.string.oob_status_url,
            Utils.convertFIIDfromDIFormat(Utils.getString(R.string.fiid)), SessionManager.getInstance().getFICustomerId(), trnxId)

    override fun getRequestHeaders(): MutableMap<String, String> {
        val mapHeaders = super.getRequestHeaders()
        super.addBMAHeaders(mapHeaders)
        mapHeaders[Utils.getStringForId(R.string.accept)] = "application/json"
        return mapHeaders
    }
}
