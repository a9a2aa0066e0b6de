/*
 * Builds the call for the business approvals waiting for the approver. Both the FIID and the
 * customer id come from the queued PaymentApprovalsInfoObj rather than from resources or the
 * session. Headers add the BMA headers and a JSON Accept, and PaymentApprovalsParser reads the
 * reply.
 */
package com.banking.bankinglibrary.model.request

import app.parser.BaseResponseParser
import app.parsers.PaymentApprovalsParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.PaymentApprovalsInfoObj
import com.banking.bankinglibrary.utils.Utils

/** Asks for the business approvals waiting for the approver; PaymentApprovalsParser keeps them. */
class PaymentApprovalsRequest : GatewayServiceRequest() {

    init {
        setMethodType(2)
        setContentType("application/json")
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser =
            PaymentApprovalsParser()

    override fun getURL(): String {
        // The cast throws ClassCastException unless a PaymentApprovalsInfoObj was set.
        val infoObj = mBaseInfoObj as PaymentApprovalsInfoObj
        return mStrBaseUrl + Utils.getStringForId(R.string.payment_approvals_url,
                Utils.convertFIIDfromDIFormat(infoObj.fIID), infoObj.fICustomerId)
    }

    override fun getRequestHeaders(): MutableMap<String, String> {
        val mapHeaders = super.getRequestHeaders()
        super.addBMAHeaders(mapHeaders)
        mapHeaders[Utils.getStringForId(R.string.accept)] = "application/json"
        return mapHeaders
    }
}
