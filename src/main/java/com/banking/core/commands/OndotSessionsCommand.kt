package com.banking.core.commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.OndotSessionsResponse

/**
 * Opens a card-app session for the signed-in user (`GET /v1/epoxy/ondot/sessions`): the tokens
 * and domain the card app is initialized with and the user's sign-on payload; the result goes to
 * [callback].
 */
class OndotSessionsCommand(
    context: Context,
    private val callback: Callback
) : ApiCommand<OndotSessionsResponse>(callback, context) {

    interface Callback : Command.CommandListener {
        fun onSuccess(response: OndotSessionsResponse)

        fun onError(response: ErrorResponse)
    }

    override fun onExecute() {
        api.getOndotSessions().enqueue(this)
    }

    override fun onSuccess(responseData: OndotSessionsResponse?) {
        callback.onSuccess(responseData ?: OndotSessionsResponse())
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        callback.onError(errorResponse)
    }
}
