package com.banking.bankinglibrary.model.request

import app.parser.BaseResponseParser
import app.parser.MfaParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.AuthTokenInfoObj
import com.banking.bankinglibrary.utils.Utils
import com.google.gson.JsonObject

/**
 * The login: posts the user's name and password with the CallSign token and the client
 * description ([AuthTokenInfoObj]) to the authentications URL; the reply (the MFA state and the
 * post-login conditions) is read by [MfaParser].
 */
class AuthenticationRequest : GatewayServiceRequest() {

    init {
        setMethodType(METHOD_POST)
        setContentType("application/json")
    }

    override fun getRequestBody(): String {
        val infoObj = mBaseInfoObj as AuthTokenInfoObj
        val requestJson = JsonObject()
        requestJson.addProperty("userName", infoObj.userName)
        requestJson.addProperty("password", infoObj.password)
        requestJson.addProperty("authToken", infoObj.authToken)
        requestJson.addProperty("clientInfo", infoObj.clientInfo)
        return requestJson.toString()
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser = MfaParser()

    override fun getURL(): String = mStrBaseUrl + Utils.getStringForId(R.string.authentications_url)
}
