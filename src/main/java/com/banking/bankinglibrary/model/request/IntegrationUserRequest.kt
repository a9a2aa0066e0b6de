/*
 * Builds the receipts-service URL that looks up the integration user for the signed-in customer.
 * The URL is the receipts base address plus a resource path, followed by the formatted institution
 * id and the session's customer id as query parameters. Headers and the JSON content type come
 * from ReceiptsBaseRequest, and IntegrationUserParser reads the reply.
 */
package com.banking.bankinglibrary.model.request

import android.net.Uri
import app.parser.BaseResponseParser
import app.parser.IntegrationUserParser
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.utils.Utils
import session.SessionManager

/**
 * Get existing Sensibill integration user for the current institution user.
 */
class IntegrationUserRequest : ReceiptsBaseRequest() {
    private val QUERY_INSTITUTION_ID = "institutionId"
    private val QUERY_INSTITUTION_USER_ID = "institutionUserId"

    init {

        setMethodType(2)
    }
    override fun getResponseHandler(responseType: String): BaseResponseParser =
            IntegrationUserParser()
    override fun getURL(): String {
        val uri = Uri.parse(baseUrl)
        val uriBuilder = uri.buildUpon()
        // appendEncodedPath adds the resource text unchanged, so that text must already be
        // URL-safe, while appendQueryParameter below encodes each key and value.
        uriBuilder.appendEncodedPath(Utils.getStringForId(R.string.sensibill_integration_users_url))

//        Query Parameters
        uriBuilder.appendQueryParameter(QUERY_INSTITUTION_ID, Utils.formatFiid(Utils.getStringForId(R.string.fiid)))
        // The customer id is read from the session each time getURL runs, so the URL reflects
        // whoever is signed in at that point; query order follows append order, institutionId
        // first.
        uriBuilder.appendQueryParameter(QUERY_INSTITUTION_USER_ID, SessionManager.getInstance().customerId)

        return uriBuilder.toString()
    }

}
