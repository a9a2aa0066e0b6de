/*
 * Builds the receipts-service URL that fetches an integration user token for the signed-in
 * customer. The path and the first two query parameters follow the same pattern as the integration
 * user lookup. A last-known token is appended only when the attached info object carries one, so
 * the info object must be set before getURL runs for that token to be sent. Headers come from
 * ReceiptsBaseRequest, and IntegrationUserTokenParser reads the reply.
 */
package com.banking.bankinglibrary.model.request

import android.net.Uri
import app.parser.BaseResponseParser
import app.parser.IntegrationUserTokenParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.beans.IntegrationUserTokenInfoObj
import com.banking.bankinglibrary.utils.Utils
import session.SessionManager

/**
 * Receipts API request for the Sensibill integration user token,
 * passing the last known integration access token when one is available.
 */
class IntegrationUserTokenRequest : ReceiptsBaseRequest() {
    private val QUERY_INSTITUTION_ID = "institutionId"
    private val QUERY_INSTITUTION_USER_ID = "institutionUserId"
    private val QUERY_LAST_KNOWN_INTEGRATION_ACCESS_TOKEN = "lastKnownIntegrationAccessToken"

    init {

        setMethodType(2)
    }
    override fun getResponseHandler(responseType: String): BaseResponseParser =
            IntegrationUserTokenParser()
    override fun getURL(): String {
        val infoObj = mBaseInfoObj
        // The `is` check means a missing info object, or one of another type, just leaves the
        // token out instead of throwing.
        val oldToken =
                if (infoObj is IntegrationUserTokenInfoObj) infoObj.oldToken
                else null
        val uri = Uri.parse(baseUrl)
        val uriBuilder = uri.buildUpon()
        uriBuilder.appendEncodedPath(Utils.getStringForId(R.string.sensibill_integration_user_tokens_url))

//        Query Parameters
        uriBuilder.appendQueryParameter(QUERY_INSTITUTION_ID, Utils.formatFiid(Utils.getStringForId(R.string.fiid)))
        uriBuilder.appendQueryParameter(QUERY_INSTITUTION_USER_ID, SessionManager.getInstance().customerId)
        // Only null is skipped, so an empty token is still sent as an empty value, e.g.
        // ...&lastKnownIntegrationAccessToken= at the end of the query.
        if (oldToken != null) {
            uriBuilder.appendQueryParameter(QUERY_LAST_KNOWN_INTEGRATION_ACCESS_TOKEN, oldToken)
        }

        return uriBuilder.toString()
    }

}
