package com.banking.bankinglibrary.model.request

import app.parser.BaseResponseParser
import app.parser.InitiateOtpParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.VerifyOTPInfoObj
import com.banking.bankinglibrary.utils.Utils
import org.json.JSONObject

/**
 * Checks a security code: the body names the user, the channel and destination and the code; the
 * XML reply (InitiateOtpParser) holds the MFA status and the short-lived MFA token.
 */
class VerifyOTPRequest : GatewayServiceRequest() {

    init {
        setMethodType(METHOD_POST)
        setContentType("application/json")
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser = InitiateOtpParser()

    override fun getURL(): String = mStrBaseUrl + Utils.getStringForId(R.string.verify_otp_url,
            Utils.convertFIIDfromDIFormat(Utils.getString(R.string.fiid)))

    override fun getRequestBody(): String {
        val infoObj = mBaseInfoObj as VerifyOTPInfoObj
        return JSONObject()
                .put("authId", infoObj.getAuthId())
                .put("channelType", infoObj.getChannelType())
                .put("destId", infoObj.getDestId())
                .put("oneTimePasscode", infoObj.getOneTimePasscode())
                .toString()
    }

    override fun getRequestHeaders(): MutableMap<String, String> {
        val mapHeaders = super.getRequestHeaders()
        mapHeaders[Utils.getStringForId(R.string.accept)] = "application/xml"
        return mapHeaders
    }
}
