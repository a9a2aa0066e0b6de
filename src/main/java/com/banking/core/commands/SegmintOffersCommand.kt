/*
 * Wraps the offers-zone request in an ApiCommand. onExecute enqueues it with this command as its
 * callback, and the reply or the error is forwarded to the matching listener method.
 */
package com.banking.core.commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.SegmintZoneResponseModel

/**
 * Fetches the offers of one zone (`GET v1/epoxy/recipients?zoneId=…`, at most [maxCount] offers
 * when given); the result goes to [listener].
 */
class SegmintOffersCommand(
    context: Context,
    private val zoneId: String,
    private val maxCount: Int?,
    private val listener: Listener
) : ApiCommand<SegmintZoneResponseModel>(listener, context) {

    interface Listener : Command.CommandListener {
        fun onOffersLoaded(response: SegmintZoneResponseModel?)

        fun onOffersError(error: ErrorResponse)
    }

    override fun onExecute() {
        // zoneId and maxCount are passed through unchanged, so a null maxCount reaches the api
        // call as null.
        api.getSegmintZone("false", zoneId, maxCount).enqueue(this)
    }

    /**
     * A null reply is forwarded as null; on a non-null model, getOffers gives an empty list when
     * the reply had none.
     */
    override fun onSuccess(responseData: SegmintZoneResponseModel?) {
        listener.onOffersLoaded(responseData)
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        listener.onOffersError(errorResponse)
    }
}
