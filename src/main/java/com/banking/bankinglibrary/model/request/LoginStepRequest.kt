package com.banking.bankinglibrary.model.request

import android.os.Handler
import android.os.Looper
import app.parser.BaseResponseParser
import app.parser.EmptyResponseParser
import org.json.JSONObject

/**
 * A request of the steps around the login (the out-of-band second step's MFAConfirmIdActivity,
 * MFAAddChannelActivity and MFAPollStatusActivity, the post-login conditions' screens) to the path
 * given: a POST of the body when there is one, else a GET. The pending login's handle or the
 * session's token goes with the session's headers; the token the accepted check's reply carries
 * is kept by [send].
 */
class LoginStepRequest(private val path: String, private val body: JSONObject?) : GatewayServiceRequest() {

    init {
        setMethodType(if (body != null) METHOD_POST else METHOD_GET)
        setContentType("application/json")
    }

    override fun getResponseHandler(responseType: String): BaseResponseParser = EmptyResponseParser()

    override fun getURL(): String = mStrBaseUrl + path

    override fun getRequestBody(): String? = body?.toString()

    /**
     * Sends it off the main thread; [done] gets, on the main thread, whether it succeeded and the
     * reply's JSON (a refusal's message; empty when the server could not be reached).
     */
    fun sendAsync(done: (Boolean, JSONObject) -> Unit) {
        Thread {
            var ok = false
            var reply = JSONObject()
            try {
                val response = send()
                ok = getResponseHandler("").isSuccessful(response)
                reply = JSONObject(String(response.body ?: ByteArray(0), Charsets.UTF_8).ifEmpty { "{}" })
            } catch (e: Exception) {
                ok = false
            }
            Handler(Looper.getMainLooper()).post { done(ok, reply) }
        }.start()
    }
}
