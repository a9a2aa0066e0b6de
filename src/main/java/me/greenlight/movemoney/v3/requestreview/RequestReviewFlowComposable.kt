/*
 * Builds the request review screen inside a navigation destination. composeScreen takes the
 * navigator from the scope. It then gets a RequestReviewViewModel from the current
 * ViewModelStoreOwner, using a factory whose single initializer is
 * RequestReviewFlowViewModelInitializer carrying requestId. It also registers recipients for
 * results returned by the add-note and add-picture destinations, then passes the navigator, the
 * view model and both recipients to RequestReviewScreen. It must run in a composition where a
 * ViewModelStoreOwner is provided.
 */
package me.greenlight.movemoney.v3.requestreview

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import me.greenlight.dagger.compose.DaggerViewModelRegistry
import me.greenlight.dagger.compose.viewModelRegistry
import me.greenlight.movemoney.destinations.RequestReviewAddNoteScreenDestination
import me.greenlight.movemoney.destinations.RequestReviewAddPictureScreenDestination
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult

internal class RequestReviewFlowComposable(
    private val requestId: String,
) {

    @Composable
    fun composeScreen(
        scope: DestinationScope<Unit>,
    ) {
        val nav = scope.destinationsNavigator

        // Copies the property into a local val, which the initializer below receives.
        val requestId = requestId

        // current is null when no owner has been provided; error then throws an
        // IllegalStateException and the screen is not composed.
        val viewModelViewModelProvider = LocalViewModelStoreOwner.current ?: error(
            message = "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        )

        val viewModelRegistry: DaggerViewModelRegistry = viewModelRegistry()

        // The factory is rebuilt on every recomposition. viewModel only calls it when the owner's
        // store has no RequestReviewViewModel yet, so an existing instance keeps its original
        // requestId.
        val viewModelFactory = run {
            val initializer = RequestReviewFlowViewModelInitializer(
                viewModelRegistry = viewModelRegistry,
                requestId = requestId,
            )
            val builder = InitializerViewModelFactoryBuilder()
            with(builder) { addInitializer(RequestReviewViewModel::class, initializer) }
            builder.build()
        }

        // With key null, the class name is the store key, so one instance is shared per owner.
        val viewModel = viewModel<RequestReviewViewModel>(
            modelClass = RequestReviewViewModel::class.java,
            viewModelStoreOwner = viewModelViewModelProvider,
            key = null,
            factory = viewModelFactory,
            extras = if (viewModelViewModelProvider is HasDefaultViewModelProviderFactory) {
                viewModelViewModelProvider.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        )

        // Receives the AddNoteScreenResult sent back when the add-note destination closes.
        val addNoteResult = scope.resultRecipient<
            RequestReviewAddNoteScreenDestination,
            AddNoteScreenResult
        >()

        // Receives the AddPictureScreenResult sent back from the add-picture destination in the
        // same way.
        val addPictureResult = scope.resultRecipient<
            RequestReviewAddPictureScreenDestination,
            AddPictureScreenResult
        >()

        RequestReviewScreen(
            nav,
            viewModel,
            addNoteResult,
            addPictureResult,
        )
    }
}
