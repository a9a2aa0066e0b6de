/*
 * Defines the navigation destination for the send-money add-picture screen, keyed by a card id and
 * optional picture info. The two invoke operators turn arguments into a route, the arguments list
 * declares how each route segment is typed, and the two argsFrom methods parse those values back
 * into AddPictureScreenNavArgs. Serialization and parsing use the same nav types, so a route built
 * here reads back as the same arguments.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationStyle
import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.navtype.pictureInfoNavType
import me.greenlight.movemoney.ui.picture.AddPictureScreenNavArgs
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.movemoney.v2.sendmoney.SendMoneyAddPictureScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType

object SendMoneyAddPictureScreenDestination : TypedDestination<AddPictureScreenNavArgs> {
	/**
	 * cardId is a required path segment, while pictureInfo is a query parameter, which is why it
	 * is declared nullable below.
	 */
	override val route: String = "send_money_add_picture_screen/{cardId}?pictureInfo={pictureInfo}"
	override val baseRoute: String = "send_money_add_picture_screen"
	override val style: DestinationStyle = MoveMoneyScreenAnimation

	operator fun invoke(
		cardId: Int,
		pictureInfo: PictureInfo?
	): Direction {
		// For example, cardId 7 yields "send_money_add_picture_screen/7?pictureInfo=" followed by
		// whatever pictureInfoNavType produces for the given value.
		return Direction(
			baseRoute + "/" + DestinationsIntNavType.serializeValue(cardId) + "?pictureInfo=" + pictureInfoNavType.serializeValue(
				pictureInfo
			)
		)
	}

	/**
	 * Delegating keeps routes built from a navArgs object identical to those built from separate
	 * values.
	 */
	override operator fun invoke(navArgs: AddPictureScreenNavArgs): Direction {
		return invoke(
			cardId = navArgs.cardId,
			pictureInfo = navArgs.pictureInfo
		)
	}

	override val arguments: List<NamedNavArgument>
		get() = listOf(
			navArgument("cardId") {
				type = DestinationsIntNavType
			},
			navArgument("pictureInfo") {
				type = pictureInfoNavType
				nullable = true
			}
		)

	/**
	 * A missing cardId throws, while an absent pictureInfo simply becomes null.
	 */
	override fun argsFrom(bundle: Bundle?): AddPictureScreenNavArgs {
		return AddPictureScreenNavArgs(
			cardId = DestinationsIntNavType.safeGet(bundle, "cardId")
				?: throw RuntimeException("'cardId' argument is mandatory, but was not present!"),
			pictureInfo = pictureInfoNavType.safeGet(bundle, "pictureInfo")
		)
	}

	/**
	 * Applies the same mandatory and optional rules as the Bundle version.
	 */
	override fun argsFrom(savedStateHandle: SavedStateHandle): AddPictureScreenNavArgs {
		return AddPictureScreenNavArgs(
			cardId = DestinationsIntNavType.get(savedStateHandle, "cardId")
				?: throw RuntimeException("'cardId' argument is mandatory, but was not present!"),
			pictureInfo = pictureInfoNavType.get(savedStateHandle, "pictureInfo")
		)
	}

	@Composable
	override fun DestinationScope<AddPictureScreenNavArgs>.Content() {
		// Recipient for the picture result delivered back to this screen
		val pictureResultRecipient =
			resultBackNavigator<AddPictureScreenResult>()
		// The screen receives a navigator typed to AddPictureScreenResult.
		SendMoneyAddPictureScreen(pictureResultRecipient)
	}
}
