/*
 * Defines the navigation destination for the add-picture screen. It takes a required card id as a
 * path segment and an optional PictureInfo as a nullable query argument, which is encoded by
 * pictureInfoNavType. The argsFrom functions rebuild AddPictureScreenNavArgs from a Bundle or a
 * SavedStateHandle and fail only when the card id is missing. Content passes only a result channel
 * for AddPictureScreenResult to the screen, not the parsed arguments.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.navtype.pictureInfoNavType
import me.greenlight.movemoney.ui.picture.AddPictureScreenNavArgs
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.movemoney.v2.movemoney.MoveMoneyAddPictureScreen
import com.ramcosta.composedestinations.scope.resultBackNavigator

public object MoveMoneyAddPictureScreenDestination : TypedDestination<AddPictureScreenNavArgs> {
  /**
   * cardId is a path segment, so the route does not match without it; pictureInfo is a query
   * parameter and may be left out.
   */
  override val route: String = "move_money_add_picture_screen/{cardId}?pictureInfo={pictureInfo}"

  override val arguments: List<NamedNavArgument>
    get() = listOf(
        navArgument("cardId") {
          // There is no default value here, which is why argsFrom treats a missing cardId as an
          // error.
          type = DestinationsIntNavType
        },
        navArgument("pictureInfo") {
          type = pictureInfoNavType
          // Because this argument is nullable, a missing pictureInfo comes back from argsFrom as
          // null instead of causing a throw.
          nullable = true
        }
      )

  override fun argsFrom(bundle: Bundle?): AddPictureScreenNavArgs {
        return AddPictureScreenNavArgs(
              cardId = DestinationsIntNavType.safeGet(bundle, "cardId")
                  ?: throw RuntimeException("'cardId' argument is mandatory, but was not present!"),
              pictureInfo = pictureInfoNavType.safeGet(bundle, "pictureInfo")
        )
  }

  override fun argsFrom(savedStateHandle: SavedStateHandle): AddPictureScreenNavArgs {
        return AddPictureScreenNavArgs(
              cardId = DestinationsIntNavType.get(savedStateHandle, "cardId")
                  ?: throw RuntimeException("'cardId' argument is mandatory, but was not present!"),
              pictureInfo = pictureInfoNavType.get(savedStateHandle, "pictureInfo")
        )
  }

  override val baseRoute: String = "move_money_add_picture_screen"

  override fun invoke(navArgs: AddPictureScreenNavArgs): Direction = with(navArgs) {
    invoke(cardId, pictureInfo)
  }

  /**
   * For example, cardId 7 builds "move_money_add_picture_screen/7?pictureInfo=" followed by
   * whatever pictureInfoNavType makes of pictureInfo, including when it is null.
   */
  @Suppress("RESTRICTED")
  public operator fun invoke(
    cardId: Int,
    pictureInfo: PictureInfo?
  ): Direction = Direction(
    "move_money_add_picture_screen" +
        "/${DestinationsIntNavType.serializeValue(cardId)}" +
        "?pictureInfo=${pictureInfoNavType.serializeValue(pictureInfo)}"
  )


  @Composable
  override fun DestinationScope<AddPictureScreenNavArgs>.Content() {
    with(this) {
      // navArgs is never read here; the screen receives only this result navigator.
      val resultRecipient = resultBackNavigator<AddPictureScreenResult>()
      MoveMoneyAddPictureScreen(resultRecipient)
    }
  }

  @Suppress("RESTRICTED")
  override val style: DestinationStyle = MoveMoneyScreenAnimation
}
