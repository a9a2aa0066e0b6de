/*
 * Declares the navigation destination for the request-review add-picture screen, using the shared
 * AddPictureScreenNavArgs type. The card id travels as a required path segment. The optional
 * PictureInfo travels as a nullable query parameter, serialized by the custom pictureInfoNavType.
 * The argsFrom overloads rebuild AddPictureScreenNavArgs from a Bundle or a SavedStateHandle.
 * Content builds a result back navigator typed to AddPictureScreenResult and passes it to
 * RequestReviewAddPictureScreen.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.navtype.pictureInfoNavType
import me.greenlight.movemoney.ui.picture.AddPictureScreenNavArgs
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.movemoney.v3.requestreview.RequestReviewAddPictureScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.resultBackNavigator

object RequestReviewAddPictureScreenDestination : TypedDestination<AddPictureScreenNavArgs> {
    /**
     * Both overloads build the same route, so callers can pass either the args object or its two
     * fields.
     */
    override fun invoke(navArgs: AddPictureScreenNavArgs) = invoke(navArgs.cardId, navArgs.pictureInfo)
    /**
     * cardId goes into the path and must always be given; pictureInfo goes after "?pictureInfo="
     * and may be null.
     */
    operator fun invoke(
        cardId: Int,
        pictureInfo: PictureInfo?
    ): Direction = Direction(
        baseRoute + "/" + DestinationsIntNavType.serializeValue(cardId) +
            "?pictureInfo=" + pictureInfoNavType.serializeValue(pictureInfo)
    )

    override val baseRoute: String = "request_review_add_picture_screen"

    /**
     * The "/{cardId}" path placeholder makes the card id part of the route pattern, while
     * pictureInfo stays an optional query parameter.
     */
    override val route: String = buildString {
        append(RequestReviewAddPictureScreenDestination.baseRoute)
        append("/{cardId}")
        append("?pictureInfo={pictureInfo}")
    }

    override val style: DestinationStyle = MoveMoneyScreenAnimation

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("cardId") {
                type = DestinationsIntNavType
            },
            navArgument("pictureInfo") {
                type = pictureInfoNavType
                // Declaring the argument nullable lets a null PictureInfo pass through navigation.
                nullable = true
            }
        )

    /**
     * A missing cardId throws a RuntimeException, but a missing pictureInfo simply becomes null.
     */
    override fun argsFrom(bundle: Bundle?): AddPictureScreenNavArgs {
        return AddPictureScreenNavArgs(
            cardId = (DestinationsIntNavType.safeGet(bundle, "cardId")
                ?: throw RuntimeException("'cardId' argument is mandatory, but was not present!")),
            pictureInfo = (pictureInfoNavType.safeGet(bundle, "pictureInfo"))
        )
    }

    /**
     * Applies the same rules as the Bundle overload, reading from a SavedStateHandle.
     */
    override fun argsFrom(
        savedStateHandle: SavedStateHandle
    ): AddPictureScreenNavArgs = AddPictureScreenNavArgs(
        cardId = (DestinationsIntNavType.get(savedStateHandle, "cardId")
            ?: throw RuntimeException("'cardId' argument is mandatory, but was not present!")),
        pictureInfo = (pictureInfoNavType.get(savedStateHandle, "pictureInfo"))
    )

    @Composable
    override fun DestinationScope<AddPictureScreenNavArgs>.Content() {
        // Receives the result sent back when the add-picture screen is closed
        val resultRecipient = resultBackNavigator<AddPictureScreenResult>()

        RequestReviewAddPictureScreen(
            resultRecipient
        )
    }
}
