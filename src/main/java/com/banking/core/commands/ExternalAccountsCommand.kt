/*
 * Enqueues the accounts request with the command as its callback and forwards each outcome to
 * exactly one Listener method. It shares AccountsResponseModel with InternalAccountsCommand, so
 * the callback that fires, not the model type, marks which list arrived.
 */
package com.banking.core.commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.core.models.response.AccountsResponseModel
import com.banking.core.models.response.ErrorResponse

/**
 * Fetches the user's accounts at other institutions for the home page's external-accounts
 * section (`GET /v1/epoxy/accounts?externalAccountsMobileSection=true&internal=false`). The result
 * goes to [listener].
 */
class ExternalAccountsCommand(
    context: Context,
    private val listener: Listener
) : ApiCommand<AccountsResponseModel>(listener, context) {

    interface Listener : Command.CommandListener {
        fun onExternalAccountsLoaded(response: AccountsResponseModel?)

        fun onExternalAccountsError(error: ErrorResponse)
    }

    override fun onExecute() {
        api.getExternalAccounts("false").enqueue(this)
    }

    /**
     * A null body is passed on as null, so the listener must handle it.
     */
    override fun onSuccess(responseData: AccountsResponseModel?) {
        listener.onExternalAccountsLoaded(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        listener.onExternalAccountsError(errorResponse)
    }
}
