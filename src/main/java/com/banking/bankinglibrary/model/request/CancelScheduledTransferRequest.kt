package com.banking.bankinglibrary.model.request

import app.parser.BaseResponseParser
import app.parser.EmptyResponseParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.ScheduledTransferInfoObj
import com.banking.bankinglibrary.utils.Utils
import org.json.JSONObject

/**
 * The legacy request (1069) that cancels a scheduled transfer: the FI, its customer and the
 * transfer's subscription; the reply carries nothing to read.
 */
class CancelScheduledTransferRequest : GatewayServiceRequest() {

    init {
        setMethodType(METHOD_POST)
        setContentType("application/json")
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser = EmptyResponseParser()

    override fun getURL(): String {
        val infoObj = mBaseInfoObj as ScheduledTransferInfoObj
        return mStrBaseUrl + Utils.getStringForId(R.string.srt_cancel_url, infoObj.fiid, infoObj.fiCustomerId)
    }

    override fun getRequestBody(): String {
        val infoObj = mBaseInfoObj as ScheduledTransferInfoObj
        return JSONObject().put("subscriptionId", infoObj.subscriptionId).toString()
    }
}
