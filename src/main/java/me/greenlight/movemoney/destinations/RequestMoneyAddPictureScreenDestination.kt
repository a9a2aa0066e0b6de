/*
 * Sets up the navigation destination for the request-money "add picture" screen. The route puts
 * cardId in a required path segment and an optional, nullable pictureInfo in a query parameter
 * serialized by pictureInfoNavType. The argsFrom methods rebuild AddPictureScreenNavArgs from a
 * Bundle or SavedStateHandle and throw only when cardId is missing. Content does not read the
 * parsed arguments here. It passes only a result back-navigator for AddPictureScreenResult to the
 * screen.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.navtype.pictureInfoNavType
import me.greenlight.movemoney.ui.picture.AddPictureScreenNavArgs
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyAddPictureScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.resultBackNavigator

object RequestMoneyAddPictureScreenDestination : TypedDestination<AddPictureScreenNavArgs> {
    override val style: DestinationStyle = MoveMoneyScreenAnimation

    /**
     * pictureInfo may be null. Its serialized form still goes into the query so the nullable
     * argument can be decoded back to null.
     */
    operator fun invoke(cardId: Int, pictureInfo: PictureInfo?): Direction {
        return Direction(
            "$baseRoute/${DestinationsIntNavType.serializeValue(cardId)}" +
                "?pictureInfo=${pictureInfoNavType.serializeValue(pictureInfo)}"
        )
    }

    override operator fun invoke(navArgs: AddPictureScreenNavArgs): Direction {
        return invoke(navArgs.cardId, navArgs.pictureInfo)
    }

    override val baseRoute = "request_money_add_picture_screen"
    override val route = "$baseRoute/{cardId}?pictureInfo={pictureInfo}"
    /**
     * A missing pictureInfo is allowed and stays null. A missing cardId throws because it is a
     * required path segment.
     */
    override fun argsFrom(bundle: Bundle?): AddPictureScreenNavArgs {
        return AddPictureScreenNavArgs(
            cardId = DestinationsIntNavType.safeGet(bundle, "cardId") ?: throw RuntimeException("'cardId' argument is mandatory, but was not present!"),
            pictureInfo = pictureInfoNavType.safeGet(bundle, "pictureInfo"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): AddPictureScreenNavArgs {
        return AddPictureScreenNavArgs(
            cardId = DestinationsIntNavType.get(savedStateHandle, "cardId") ?: throw RuntimeException("'cardId' argument is mandatory, but was not present!"),
            pictureInfo = pictureInfoNavType.get(savedStateHandle, "pictureInfo"),
        )
    }

    @Composable
    override fun DestinationScope<AddPictureScreenNavArgs>.Content() {
        val resultRecipient = resultBackNavigator<AddPictureScreenResult>()
        // The result back-navigator is passed as the screen's navigator parameter, so this call
        // gives the screen no other navigator.
        RequestMoneyAddPictureScreen(
            navigator = resultRecipient,
        )
    }

    override val arguments get() = listOf(
        navArgument(name = "cardId") {
            type = DestinationsIntNavType
        },
        navArgument(name = "pictureInfo") {
            type = pictureInfoNavType
            // No defaultValue is set, so null is what the screen gets when no picture info is
            // passed.
            nullable = true
        }
    )
}
