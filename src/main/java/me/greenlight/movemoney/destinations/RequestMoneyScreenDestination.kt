/*
 * Declares the request-money screen as a navigation destination that takes no arguments. Its route
 * is just the base route, and invoking it returns the object itself as the Direction. When shown,
 * it renders RequestMoneyScreen and hands it the navigators plus four result recipients, so
 * results from the amount, account, note and picture sub-screens flow back to it.
 */
package me.greenlight.movemoney.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.v2.selectaccount.SelectAccountResult
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyScreen

object RequestMoneyScreenDestination : DirectionDestination {

    /**
     * With no arguments to encode, the object serves as its own Direction, so callers can navigate
     * with RequestMoneyScreenDestination().
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "request_money_screen"

    /**
     * The route has no placeholders because the destination declares no arguments.
     */
    override val route = baseRoute

    override val style: DestinationStyle = MoveMoneyScreenAnimation

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each recipient is keyed by the sending destination type and its result type. The pair
        // must match what that sender returns: for example,
        // RequestMoneySelectAccountScreenDestination returns a SelectAccountResult.
        RequestMoneyScreen(
            navigator = destinationsNavigator,
            navController = navController,
            enterAmountResult = resultRecipient<RequestMoneyEnterAmountScreenDestination, EnterAmountResult>(),
            accountSelectionResult = resultRecipient<RequestMoneySelectAccountScreenDestination, SelectAccountResult>(),
            addNoteResult = resultRecipient<RequestMoneyAddNoteScreenDestination, AddNoteScreenResult>(),
            addPictureResult = resultRecipient<RequestMoneyAddPictureScreenDestination, AddPictureScreenResult>()
        )
    }
}
