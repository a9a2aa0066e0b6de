package com.banking.nydig.network

import android.content.Context
import app.commands.ApiCommand
import app.network.ApiService
import com.banking.core.commands.Command
import com.banking.core.models.response.ErrorResponse
import retrofit2.Call

/**
 * One call of the crypto flow to the banking backend: [request] picks the call on the API, its
 * reply goes to [onResult] and a failure to [onError], both on the main thread.
 */
class CryptoCommand<T>(
    context: Context,
    private val request: (ApiService) -> Call<T>,
    private val onResult: (T?) -> Unit,
    private val onError: (ErrorResponse) -> Unit,
) : ApiCommand<T>(object : Command.CommandListener {}, context) {

    override fun onExecute() {
        request(api).enqueue(this)
    }

    override fun onSuccess(responseData: T?) {
        onResult(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        onError(errorResponse)
    }
}
