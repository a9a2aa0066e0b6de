package com.banking.core.commands

import android.app.Application
import android.content.Context
import app.commands.ApiCommand
import biocatch.BioCatchTracker
import com.banking.core.models.request.BioCatchRequestBody
import com.banking.core.models.response.BioCatchResponseModel
import com.banking.core.models.response.ErrorResponse

/**
 * Asks the server for the BioCatch policy of an action (`POST /v1/epoxy/transfers/fee` with the
 * action in the query); the policy action ("ALLOW" or not) goes to [callback].
 */
class BioCatchCommands(
    context: Context,
    private val action: String,
    private val callback: BioCatchCallback
) : ApiCommand<BioCatchResponseModel>(callback, context) {

    interface BioCatchCallback : Command.CommandListener {
        fun onSuccess(model: BioCatchResponseModel?)

        fun onFailure(errResp: ErrorResponse)
    }

    override fun onExecute() {
        api.getBioCatchFee("false", action, BioCatchRequestBody()).enqueue(this)
    }

    override fun onSuccess(responseData: BioCatchResponseModel?) {
        callback.onSuccess(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        callback.onFailure(errorResponse)
    }

    companion object {
        /** Opens the app's BioCatch session for the process. */
        @JvmStatic
        fun start(application: Application) {
            BioCatchTracker.prepare()
        }
    }
}
