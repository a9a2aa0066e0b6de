/*
 * Wraps the scheduled-transfers request in an ApiCommand. onExecute enqueues the call with this
 * command as its callback, and the base class then calls onSuccess or onFailure, which each
 * forward to one method of the listener.
 */
package com.banking.core.commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.SubscriptionsModel

/**
 * Fetches the user's scheduled transfers (`GET v1/epoxy/transfers/scheduledTransfers`, the first
 * page); the result goes to [listener].
 */
class ScheduledTransfersCommand(
    context: Context,
    private val listener: Listener
) : ApiCommand<SubscriptionsModel>(listener, context) {

    interface Listener : Command.CommandListener {
        fun onScheduledTransfers(subscriptions: SubscriptionsModel?)

        fun onScheduledTransfersError(error: ErrorResponse)
    }

    override fun onExecute() {
        api.getScheduledTransfers("1").enqueue(this)
    }

    /**
     * The reply may be null and is passed on unchanged, so the listener has to handle a missing
     * model.
     */
    override fun onSuccess(responseData: SubscriptionsModel?) {
        listener.onScheduledTransfers(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        listener.onScheduledTransfersError(errorResponse)
    }
}
