package com.banking.core.commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.VerifyOTPResponseModel

/**
 * Verifies the one-time code: the Authorization header built from the code
 * ([authHeaderValue]) is posted to `POST /v3/fis/{fiId}/identity/oauth/clientCredentials`, which
 * answers with the client credentials (consumer key and secret) of the signed-in user; the
 * result goes to [listener].
 */
class AccessTokenCommand(
    context: Context,
    private val listener: Listener,
    private val authHeaderValue: String,
    private val fiId: String
) : ApiCommand<VerifyOTPResponseModel>(listener, context) {

    interface Listener : Command.CommandListener {
        fun onOtpVerified(response: VerifyOTPResponseModel?)

        fun onOtpErrorResponse(errorResponse: ErrorResponse)
    }

    override fun onExecute() {
        api.getClientCredentials(authHeaderValue, fiId).enqueue(this)
    }

    override fun onSuccess(responseData: VerifyOTPResponseModel?) {
        listener.onOtpVerified(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        listener.onOtpErrorResponse(errorResponse)
    }
}
