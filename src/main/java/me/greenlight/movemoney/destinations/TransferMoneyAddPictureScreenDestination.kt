/*
 * Declares the navigation destination for the transfer add-picture screen. It takes a required
 * `cardId` as a path segment and an optional `pictureInfo` as a nullable query parameter encoded
 * by `pictureInfoNavType`. `invoke` builds the route, and `argsFrom` rebuilds
 * `AddPictureScreenNavArgs` from a `Bundle` or a `SavedStateHandle`. `Content` gives the screen
 * only a back navigator for `AddPictureScreenResult`.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import me.greenlight.movemoney.navtype.pictureInfoNavType
import me.greenlight.movemoney.ui.picture.AddPictureScreenNavArgs
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.movemoney.v3.transfer.TransferMoneyAddPictureScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.resultBackNavigator

object TransferMoneyAddPictureScreenDestination : TypedDestination<AddPictureScreenNavArgs> {
    /**
     * `cardId` is a path segment with no default, so every route to this screen must carry it.
     */
    override val route = "transfer_money_add_picture_screen/{cardId}?pictureInfo={pictureInfo}"
    override val baseRoute = "transfer_money_add_picture_screen"

    override operator fun invoke(navArgs: AddPictureScreenNavArgs) = invoke(navArgs.cardId, pictureInfo = navArgs.pictureInfo)
    /**
     * For example, `invoke(7, null)` gives `transfer_money_add_picture_screen/7?pictureInfo=`
     * followed by whatever `pictureInfoNavType` writes for null.
     */
    operator fun invoke(cardId: Int, pictureInfo: PictureInfo?) =
        "$baseRoute/${DestinationsIntNavType.serializeValue(cardId)}?pictureInfo=${pictureInfoNavType.serializeValue(pictureInfo)}".let { Direction(it) }

    /**
     * A missing `cardId` throws, but a missing `pictureInfo` simply yields null.
     */
    override fun argsFrom(bundle: Bundle?) = AddPictureScreenNavArgs(
        cardId = DestinationsIntNavType.safeGet(bundle, "cardId") ?: throw RuntimeException("'cardId' argument is mandatory, but was not present!"),
        pictureInfo = pictureInfoNavType.safeGet(bundle, "pictureInfo"))

    /**
     * Uses the same keys and null rules as the `Bundle` overload, for callers that hold a
     * `SavedStateHandle`.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) = AddPictureScreenNavArgs(
        cardId = DestinationsIntNavType.get(savedStateHandle, "cardId") ?: throw RuntimeException("'cardId' argument is mandatory, but was not present!"),
        pictureInfo = pictureInfoNavType.get(savedStateHandle, "pictureInfo"))

    override val arguments
        get() = listOf(
            navArgument("cardId") {
                // No default value is set, so navigation has no fallback when `cardId` is absent.
                type = DestinationsIntNavType
            },
            navArgument("pictureInfo") {
                type = pictureInfoNavType
                // Marking it nullable lets the route leave `pictureInfo` out, matching the
                // nullable field read in `argsFrom`.
                nullable = true
            }
        )

    @Composable
    override fun DestinationScope<AddPictureScreenNavArgs>.Content() {
        val dependenciesContainerBuilder = destination
        val resultNavigator = resultBackNavigator<AddPictureScreenResult>()
        // Only the result navigator is passed; `cardId` and `pictureInfo` are not handed to the
        // screen in this call.
        TransferMoneyAddPictureScreen(resultNavigator)
    }
}
