/*
 * Changes one scheduled transfer. onExecute sends the body, whose id names the subscription, and
 * the changed subscriptions or the error are forwarded to the listener.
 */
package com.banking.core.commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.core.models.request.ScheduleTransferRequestBody
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.SubscriptionsModel

/**
 * Changes a scheduled transfer (`PUT /v1/epoxy/transfers/scheduledTransfers`); the reply holds
 * the changed subscription and goes to [listener].
 */
class UpdateScheduledTransferCommand(
    context: Context,
    private val body: ScheduleTransferRequestBody,
    private val listener: Listener
) : ApiCommand<SubscriptionsModel>(listener, context) {

    /**
     * onSuccess and onFailure call one of these two methods per request.
     */
    interface Listener : Command.CommandListener {
        fun onScheduledTransferUpdated(subscriptions: SubscriptionsModel?)

        fun onScheduledTransferError(error: ErrorResponse)
    }

    override fun onExecute() {
        api.updateScheduledTransfer("false", body).enqueue(this)
    }

    /**
     * The reply is forwarded even when null, so the listener has to handle a missing
     * SubscriptionsModel.
     */
    override fun onSuccess(responseData: SubscriptionsModel?) {
        listener.onScheduledTransferUpdated(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        listener.onScheduledTransferError(errorResponse)
    }
}
