/*
 * Asks the server to start an out-of-band confirmation of a high-risk transaction by posting to
 * oob_high_risk_url, and the reply is parsed as empty. The FI id in the URL comes from the app's
 * fiid string, converted by Utils.convertFIIDfromDIFormat. Only the FI customer id, the
 * transaction id and the contact come from InitOOBHighRiskInfoObj. The headers add the business
 * customer id and ask for JSON.
 */
package com.banking.bankinglibrary.model.request

import app.parser.BaseResponseParser
import app.parser.EmptyResponseParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.InitOOBHighRiskInfoObj
import com.banking.bankinglibrary.utils.Utils
import org.json.JSONObject

/**
 * Has the server reach out to the chosen destination to confirm a high-risk transaction: the body
 * names the transaction, the destination's id and its protocol.
 */
class InitOOBHighRiskRequest : GatewayServiceRequest() {

    init {
        setMethodType(METHOD_POST)
        setContentType("application/json")
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser = EmptyResponseParser()

    override fun getURL(): String {
        val infoObj = mBaseInfoObj as InitOOBHighRiskInfoObj
        return mStrBaseUrl + Utils.getStringForId(R.string.oob_high_risk_url,
                Utils.convertFIIDfromDIFormat(Utils.getString(R.string.fiid)), infoObj.getFICustomerId())
    }

    override fun getRequestBody(): String {
        val infoObj = mBaseInfoObj as InitOOBHighRiskInfoObj
        // With no contact info set, contactId and protocol are null, and JSONObject.put with a
        // null value removes the key, so the body then carries only trnxId.
        return JSONObject()
                .put("trnxId", infoObj.getTrnxId())
                .put("contactId", infoObj.getContactInfo()?.iDType)
                .put("protocol", infoObj.getContactInfo()?.protocol)
                .toString()
    }

    override fun getRequestHeaders(): MutableMap<String, String> {
        val mapHeaders = super.getRequestHeaders()
        // The business customer header is added only when the session has a linked profile
        // customer id.
        super.addBMAHeaders(mapHeaders)
        mapHeaders[Utils.getStringForId(R.string.accept)] = "application/json"
        return mapHeaders
    }
}
