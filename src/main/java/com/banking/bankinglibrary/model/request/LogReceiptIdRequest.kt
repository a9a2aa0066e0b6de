/*
 * Sends a receipt id to the receipts service. The id from the attached LogReceiptIdInfoObj becomes
 * a one-field JSON body, and it goes to a fixed path under the receipts base address. Headers come
 * from ReceiptsBaseRequest, and LogReceiptIdParser handles the reply.
 */
package com.banking.bankinglibrary.model.request

import android.net.Uri
import app.parser.BaseResponseParser
import parser.LogReceiptIdParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.LogReceiptIdInfoObj
import com.banking.bankinglibrary.utils.Utils
import com.google.gson.JsonObject

class LogReceiptIdRequest : ReceiptsBaseRequest() {

    init {

        setMethodType(1)
    }
    override fun getRequestBody(): String {
        val requestJson = JsonObject()
        // The hard cast requires mBaseInfoObj to be a LogReceiptIdInfoObj when the body is built;
        // null or any other type throws here. With id r42 the body is {"receiptId":"r42"}.
        val receiptId = (mBaseInfoObj as LogReceiptIdInfoObj).receiptId
        requestJson.addProperty("receiptId", receiptId)

        return requestJson.toString()
    }
    override fun getResponseHandler(responseType: String): BaseResponseParser =
            LogReceiptIdParser()
        override fun getURL(): String {
        val uri = Uri.parse(baseUrl)
        val uriBuilder = uri.buildUpon()
        // Unlike the integration requests, this URL carries no query parameters; the receipt id
        // travels only in the body.
        uriBuilder.appendEncodedPath(Utils.getStringForId(R.string.log_receipt_id_url))

        return uriBuilder.toString()
    }

}
