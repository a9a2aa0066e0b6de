/*
 * Enqueues the aspects request with the command itself as the call's callback, then hands the
 * outcome unchanged to one of the two Listener methods.
 */
package com.banking.core.commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.core.models.response.AspectsResponseModel
import com.banking.core.models.response.ErrorResponse

/** Fetches the web features (aspects) of the home page (`GET /nxg-ui/v1/aspects`); the result goes to [listener]. */
class AspectsCommand(
    context: Context,
    private val listener: Listener
) : ApiCommand<AspectsResponseModel>(listener, context) {

    interface Listener : Command.CommandListener {
        fun onAspectsLoaded(response: AspectsResponseModel?)

        fun onAspectsError(error: ErrorResponse)
    }

    /**
     * Runs when the base's execute finds no result already at hand; passing this makes the
     * overrides below receive the answer.
     */
    override fun onExecute() {
        api.getAspects().enqueue(this)
    }

    override fun onSuccess(responseData: AspectsResponseModel?) {
        listener.onAspectsLoaded(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        listener.onAspectsError(errorResponse)
    }
}
