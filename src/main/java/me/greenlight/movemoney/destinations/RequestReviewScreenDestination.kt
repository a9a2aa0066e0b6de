/*
 * Registers the request-review screen as a navigation destination with no arguments. It renders
 * RequestReviewScreen with the destinations navigator, a view model built from the destination's
 * dependencies, and two result recipients. Those recipients receive what the request-review
 * add-note and add-picture destinations send back, so those screens must reply with
 * AddNoteScreenResult and AddPictureScreenResult.
 */
package me.greenlight.movemoney.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.v3.requestreview.RequestReviewScreen
import me.greenlight.movemoney.v3.requestreview.RequestReviewViewModel
import com.ramcosta.composedestinations.scope.resultRecipient

object RequestReviewScreenDestination : DirectionDestination {
    override val style: DestinationStyle = MoveMoneyScreenAnimation

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencies = buildDependencies()
        val navigator = destinationsNavigator
        // The view model is taken from the destination's dependency container
        val viewModel = dependencies.require<RequestReviewViewModel>()
        RequestReviewScreen(
            navigator,
            viewModel,
            resultRecipient<RequestReviewAddNoteScreenDestination, AddNoteScreenResult>(),
            resultRecipient<RequestReviewAddPictureScreenDestination, AddPictureScreenResult>()
        )
    }

    public override val baseRoute: String = "request_review_screen"

    /**
     * With no arguments, the full route is just the base route, so invoke can return the object
     * itself as its Direction.
     */
    public override val route: String = baseRoute

    public operator fun invoke(): Direction = this
}
