/*
 * Sends the request body given at construction as is, so each code request needs its own command.
 * onExecute enqueues the call with the command as callback, and the outcome reaches one of the two
 * Callback methods.
 */
package com.banking.core.commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.core.models.request.InitiateOTPRequestBody
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.InitiateOTPResponseModel

/**
 * Asks the server to send a one-time code to the contact in [requestBody]
 * (`POST /v1/authentications?mfaOperation=INITIATE`); the result goes to [callback].
 */
class InitiateOTPCommand(
    context: Context,
    private val requestBody: InitiateOTPRequestBody,
    private val callback: Callback
) : ApiCommand<InitiateOTPResponseModel>(callback, context) {

    interface Callback : Command.CommandListener {
        fun onInitiateOTPSuccess(model: InitiateOTPResponseModel?)

        fun onInitiateOTPFailure(response: ErrorResponse)
    }

    override fun onExecute() {
        api.initiateOtp(requestBody).enqueue(this)
    }

    /**
     * The model may be null; it is passed on unchanged rather than treated as a failure.
     */
    override fun onSuccess(responseData: InitiateOTPResponseModel?) {
        callback.onInitiateOTPSuccess(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        callback.onInitiateOTPFailure(errorResponse)
    }
}
