/*
 * Saves an account's favourite flag. onExecute sends the body in a PUT through the shared api, and
 * the base class routes the outcome to onSuccess or onFailure, which tell the listener.
 */
package com.banking.core.commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.core.models.request.AccountPreferencesUpdateFavoritesRequestBody
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.settings.accountpreferences.EmptyResponseModel

/**
 * Saves whether an account is one of the user's favourites
 * (`PUT /v1/epoxy/user-account-preferences`); the result goes to [listener].
 */
class UpdateFavoritesCommand(
    context: Context,
    private val body: AccountPreferencesUpdateFavoritesRequestBody,
    private val listener: Listener
) : ApiCommand<EmptyResponseModel>(listener, context) {

    interface Listener : Command.CommandListener {
        fun onFavoritesUpdated()

        fun onFavoritesError(error: ErrorResponse)
    }

    override fun onExecute() {
        api.updateFavorites(body).enqueue(this)
    }

    /**
     * The reply carries no fields, so it is dropped and the listener is only told that the update
     * succeeded; a null reply also counts as success.
     */
    override fun onSuccess(responseData: EmptyResponseModel?) {
        listener.onFavoritesUpdated()
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        listener.onFavoritesError(errorResponse)
    }
}
