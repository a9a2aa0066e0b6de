/*
 * Enqueues the page configuration request with the command as its callback and forwards the
 * answer, possibly null, or the error to the matching Listener method.
 */
package com.banking.core.commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.HomePageResponseModel

/**
 * Fetches the home page's configuration for the mobile channel
 * (`GET /v1/epoxy/configurations?channel=MOBILE&filter=PAGE&pageType=HOME`); the result goes to
 * [listener].
 */
class HomePageConfigCommand(
    context: Context,
    private val listener: Listener
) : ApiCommand<HomePageResponseModel>(listener, context) {

    interface Listener : Command.CommandListener {
        fun onHomePageConfigLoaded(response: HomePageResponseModel?)

        fun onHomePageConfigError(error: ErrorResponse)
    }

    /**
     * The three fixed strings fill channel, filter and pageType in that order, so every run asks
     * for the same home page of the mobile channel.
     */
    override fun onExecute() {
        api.getHomePageConfig("MOBILE", "PAGE", "HOME").enqueue(this)
    }

    override fun onSuccess(responseData: HomePageResponseModel?) {
        listener.onHomePageConfigLoaded(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        listener.onHomePageConfigError(errorResponse)
    }
}
