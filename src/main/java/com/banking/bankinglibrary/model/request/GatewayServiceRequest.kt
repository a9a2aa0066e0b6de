package com.banking.bankinglibrary.model.request

import app.network.ApiResponse
import app.parser.BaseResponseParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.BaseInfoObj
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.utils.Utils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import session.SessionManager
import java.util.UUID

/**
 * A legacy request to the banking gateway: each kind gives its URL, method, body, headers and the
 * parser of its reply; [send] runs it (off the main thread) and gives the reply to the parser.
 * Method types: [METHOD_POST] (1) sends [getRequestBody], [METHOD_GET] (2) sends none.
 * The backend address is the app's setting [KEY_BASE_URL], by default the base_url string.
 */
abstract class GatewayServiceRequest {

    /** Base of the request's URL: the backend address. */
    protected var mStrBaseUrl: String = getBaseUrl()

    /** The data of the request the screen queued. */
    var mBaseInfoObj: BaseInfoObj? = null

    private var methodType = METHOD_GET
    private var contentType = "application/json"

    fun setMethodType(methodType: Int) {
        this.methodType = methodType
    }

    fun getMethodType(): Int = methodType

    fun setContentType(contentType: String) {
        this.contentType = contentType
    }

    open fun getContentType(): String = contentType

    abstract fun getURL(): String

    abstract fun getResponseHandler(responseType: String): BaseResponseParser

    /** Body of a POST; none by default. */
    open fun getRequestBody(): String? = null

    /** Name of the header carrying the transaction id. */
    open fun getTidHeaderName(): String = Utils.getStringForId(R.string.di_tid)

    /**
     * Headers of the request: a new transaction id and the session's headers (the authorization
     * token the login left).
     */
    open fun getRequestHeaders(): MutableMap<String, String> {
        val headers = LinkedHashMap<String, String>()
        headers[getTidHeaderName()] = UUID.randomUUID().toString()
        headers.putAll(SessionManager.getDataStore().headerMap)
        return headers
    }

    /** Headers of a business (BMA) user's request: the business customer the session acts for. */
    fun addBMAHeaders(headers: MutableMap<String, String>?) {
        val customerId = SessionManager.getInstance().linkedProfileFiCustomerId
        if (headers != null && !customerId.isNullOrEmpty()) {
            headers[Utils.getStringForId(R.string.di_ficustomer)] = customerId
        }
    }

    /**
     * Sends the request and returns the reply. The authorization token a reply carries is kept
     * in the session's headers for the requests that follow.
     */
    fun send(): ApiResponse {
        val builder = Request.Builder().url(getURL())
        getRequestHeaders().forEach { (name, value) -> builder.header(name, value) }
        if (methodType == METHOD_POST) {
            builder.post((getRequestBody() ?: "").toRequestBody(getContentType().toMediaTypeOrNull()))
        } else {
            builder.get()
        }
        client.newCall(builder.build()).execute().use { response ->
            val tokenHeader = Utils.getStringForId(R.string.authorization_token)
            response.header(tokenHeader)?.let { SessionManager.getDataStore().headerMap[tokenHeader] = it }
            return ApiResponse(response.code, response.body?.bytes())
        }
    }

    companion object {
        const val METHOD_POST = 1
        const val METHOD_GET = 2

        /** The app's setting that points the requests at another backend address. */
        const val KEY_BASE_URL = "base_url"

        private val client = OkHttpClient()

        /** The backend address: the setting when it is set, else the base_url string. */
        @JvmStatic
        fun getBaseUrl(): String =
            PreferenceStore.getStringForKey(KEY_BASE_URL, Utils.getStringForId(R.string.base_url))
    }
}
