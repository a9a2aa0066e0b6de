/*
 * Builds a POST that approves or declines one approval item, reading all of its values from the
 * queued ApprovalDeclineInfoObj. The URL fills the approval_decline_url template with the FI id
 * (converted by Utils.convertFIIDfromDIFormat), the FI customer id and the item id. The body sends
 * the action together with the confirmation's trnxId, stateHandle and vipToken. The headers add
 * the business customer id and ask for a JSON reply.
 */
package com.banking.bankinglibrary.model.request

import app.parser.BaseResponseParser
import app.parsers.ApprovalDeclineParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.ApprovalDeclineInfoObj
import com.banking.bankinglibrary.utils.Utils
import org.json.JSONObject

/**
 * Approves or declines a business approval with the confirmation it was given; the reply is read
 * by ApprovalDeclineParser.
 */
class ApprovalDeclineRequest : GatewayServiceRequest() {

    init {
        setMethodType(METHOD_POST)
        setContentType("application/json")
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser = ApprovalDeclineParser()

    override fun getURL(): String {
        // The cast throws unless an ApprovalDeclineInfoObj was set before the URL or body is
        // built.
        val infoObj = mBaseInfoObj as ApprovalDeclineInfoObj
        return mStrBaseUrl + Utils.getStringForId(R.string.approval_decline_url,
                Utils.convertFIIDfromDIFormat(infoObj.fIID), infoObj.fICustomerId, infoObj.approvalItemId)
    }

    override fun getRequestBody(): String {
        val infoObj = mBaseInfoObj as ApprovalDeclineInfoObj
        return JSONObject()
                .put("action", if (infoObj.approve) "APPROVE" else "DECLINE")
                .put("trnxId", infoObj.trnxId)
                .put("stateHandle", infoObj.stateHandle)
                .put("vipToken", infoObj.vipToken)
                .toString()
    }

    override fun getRequestHeaders(): MutableMap<String, String> {
        // Starting from the base headers keeps the new transaction id and the session's token, and
        // the business customer id is added only when one is set.
        val mapHeaders = super.getRequestHeaders()
        super.addBMAHeaders(mapHeaders)
        mapHeaders[Utils.getStringForId(R.string.accept)] = "application/json"
        return mapHeaders
    }
}
