package com.banking.core.commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.bankinglibrary.biocatch.BioCatchContext
import com.banking.core.models.request.BioCatchRequestBody
import com.banking.core.models.response.BioCatchResponseModel
import com.banking.core.models.response.ErrorResponse

/**
 * Opens the BioCatch policy of the signed-in session: the policy call for the login context
 * (`POST /v1/epoxy/transfers/fee` with action "login"); the answer goes to [callback].
 */
class BioCatchInitCommand(
    context: Context,
    private val callback: BioCatchCallback
) : ApiCommand<BioCatchResponseModel>(callback, context) {

    interface BioCatchCallback : Command.CommandListener {
        fun onBioCatchInitSuccess(bioCatchResponseModel: BioCatchResponseModel?)

        fun onBioCatchInitError(errorResponse: ErrorResponse)
    }

    override fun onExecute() {
        api.getBioCatchFee("false", BioCatchContext.LOGIN.getContextName(), BioCatchRequestBody()).enqueue(this)
    }

    override fun onSuccess(responseData: BioCatchResponseModel?) {
        callback.onBioCatchInitSuccess(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        callback.onBioCatchInitError(errorResponse)
    }
}
