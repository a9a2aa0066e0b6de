/*
 * Builds a GET call to the gateway for the customer's out-of-band destinations. The URL is the
 * base URL plus a resource template filled with the converted resource FIID and the customer id
 * from the queued OOBDestinationsInfoObj. Headers add the BMA headers and a JSON Accept, and
 * OOBDestinationsParser reads the reply.
 */
package com.banking.bankinglibrary.model.request

import app.parser.BaseResponseParser
import app.parsers.OOBDestinationsParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.OOBDestinationsInfoObj
import com.banking.bankinglibrary.utils.Utils

/** Asks for the destinations the business customer can confirm out of band with. */
class OOBDestinationsRequest : GatewayServiceRequest() {

    init {
        setMethodType(METHOD_GET)
        setContentType("application/json")
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser = OOBDestinationsParser()

    override fun getURL(): String {
        // The cast throws ClassCastException unless the info object set on this request is an
        // OOBDestinationsInfoObj.
        val infoObj = mBaseInfoObj as OOBDestinationsInfoObj
        return mStrBaseUrl + Utils.getStringForId(R.string.oob_destinations_url,
                Utils.convertFIIDfromDIFormat(Utils.getString(R.string.fiid)), infoObj.getFICustomerId())
    }

    override fun getRequestHeaders(): MutableMap<String, String> {
        val mapHeaders = super.getRequestHeaders()
        // The map from super is changed in place and returned.
        super.addBMAHeaders(mapHeaders)
        mapHeaders[Utils.getStringForId(R.string.accept)] = "application/json"
        return mapHeaders
    }
}
