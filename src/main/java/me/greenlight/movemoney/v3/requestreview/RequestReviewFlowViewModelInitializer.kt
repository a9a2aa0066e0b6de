/*
 * Creates the RequestReviewViewModel when the factory requests one. It fetches
 * RequestReviewViewModel.Factory from the registry, checks the request id, and builds the model
 * from that id and a SavedStateHandle made from the creation extras.
 */
package me.greenlight.movemoney.v3.requestreview

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import me.greenlight.common.extensions.orNullIf
import me.greenlight.dagger.compose.DaggerViewModelRegistry

internal class RequestReviewFlowViewModelInitializer(
    private val viewModelRegistry: DaggerViewModelRegistry,
    private val requestId: String,
) : (CreationExtras) -> RequestReviewViewModel {
    override fun invoke(extras: CreationExtras): RequestReviewViewModel {
        val factory = viewModelRegistry.factory(RequestReviewViewModel.Factory::class.java)
        // The filter is true for an id such as "   ". When orNullIf then yields null, error throws
        // an IllegalStateException and no view model is created.
        val requestId = requestId.orNullIf(RequestReviewFlowTitleFilter)
            ?: error("Request id must be provided")
        return factory.create(requestId, extras.createSavedStateHandle())
    }
}
