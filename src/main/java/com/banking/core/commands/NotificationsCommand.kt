/*
 * Enqueues the notifications request with the command as callback. MessagesViewModel implements
 * Listener and passes both outcomes on to its own callback when one is set.
 */
package com.banking.core.commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.bankinglibrary.model.datacontainer.common.NotificationMessage
import com.banking.core.models.response.ErrorResponse

/**
 * Fetches the user's notifications for the message centre (`GET v1/epoxy/notifications`); the
 * result goes to [listener].
 */
class NotificationsCommand(
    context: Context,
    private val listener: Listener
) : ApiCommand<List<NotificationMessage>>(listener, context) {

    interface Listener : Command.CommandListener {
        /**
         * JvmSuppressWildcards lets Java implementers such as MessagesViewModel override this with
         * a plain List<NotificationMessage> parameter; the list may be null.
         */
        fun onNotificationsLoaded(notifications: List<@JvmSuppressWildcards NotificationMessage>?)

        fun onNotificationsError(error: ErrorResponse)
    }

    override fun onExecute() {
        api.getNotifications().enqueue(this)
    }

    override fun onSuccess(responseData: List<NotificationMessage>?) {
        listener.onNotificationsLoaded(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        listener.onNotificationsError(errorResponse)
    }
}
