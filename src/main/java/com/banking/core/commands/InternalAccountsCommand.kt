package com.banking.core.commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.core.models.response.AccountsResponseModel
import com.banking.core.models.response.ErrorResponse

/**
 * Fetches the user's own accounts for the home page (`GET /v1/epoxy/accounts`); with [refresh]
 * the reply may not come from a cached copy. The result goes to [listener].
 */
class InternalAccountsCommand(
    context: Context,
    private val refresh: Boolean,
    private val listener: Listener
) : ApiCommand<AccountsResponseModel>(listener, context) {

    interface Listener : Command.CommandListener {
        fun onInternalAccountsLoaded(response: AccountsResponseModel?)

        fun onInternalAccountsError(error: ErrorResponse)
    }

    override fun onExecute() {
        val call = if (refresh) {
            api.getUpdatedInternalAccounts("false", includeAccountsHiddenByUser = null)
        } else {
            api.getInternalAccounts("false", internalAccounts = null)
        }
        call.enqueue(this)
    }

    override fun onSuccess(responseData: AccountsResponseModel?) {
        listener.onInternalAccountsLoaded(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        listener.onInternalAccountsError(errorResponse)
    }
}
