/*
 * Hosts the withdraw flow as a Compose fragment. Dependencies are injected on attach, the toolbar
 * is hidden on every resume, and Ui() wires the flow's callbacks to navigation and to the fragment
 * result. On completion it publishes a Result.Completed under REQUEST_KEY, stored in the bundle at
 * FLOW_RESULT, and then dispatches a back press to leave the screen. The other three callbacks
 * navigate by route name through the external-module navigation controller.
 */
package me.greenlight.movemoney.v2.withdraw

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import java.io.Serializable
import javax.inject.Inject
import me.greenlight.movemoney.MoveMoneySDK
import me.greenlight.platform.foundation.toolbar.ToolbarController
import me.greenlight.platform.navigation.findExternalModuleNavigationController
import me.greenlight.ui.ComposeFragment

public class WithdrawFragment : ComposeFragment() {

  @Inject
  internal lateinit var toolbarController: ToolbarController

  @Composable
  override fun Ui() {
    // Remembered so the controller lookup runs once while this composable stays in the
    // composition, not on every recomposition.
    val navigationController = remember {
      findExternalModuleNavigationController()
    }

    WithdrawFlow(
      modifier = Modifier.fillMaxSize(),
      onWithdrawComplete = { status, message ->
        setFragmentResult(REQUEST_KEY, bundleOf(FLOW_RESULT to Result.Completed(status, message)))
        requireActivity().onBackPressedDispatcher.onBackPressed()
      },
      onWithdrawInfoRequested = { infoUrl ->
        navigationController.navigate(
          "withdraw:show-withdraw-info",
          bundleOf(
            "withdraw:show-withdraw-info:arg:info-url" to infoUrl,
          ),
        )
      },
      onLinkAccountRequested = {
        navigationController.navigate(
          "withdraw:add-funding-source",
          Bundle.EMPTY,
        )
      },
      onContactSupport = {
        navigationController.navigate(
          "withdraw:contact_support",
          Bundle.EMPTY,
        )
      },
    )
  }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so toolbarController is set before onResume reads it;
    // reading the lateinit field uninjected would throw UninitializedPropertyAccessException.
    MoveMoneySDK.inject(this)
    super.onAttach(context)
  }

  override fun onResume() {
    super.onResume()
    toolbarController.hideToolbar(requireActivity())
  }

  /**
   * Serializable so that bundleOf can store it in the result bundle.
   */
  public sealed class Result : Serializable {
    public data class Completed(val status: String, val message: String) : Result()
  }

  public companion object {
    /**
     * The tag for this Fragment.
     */
    public const val TAG: String = "WithdrawFragment"

    /**
     * The request key used for [parentFragmentManager]'s
     * [FragmentResultListener][androidx.fragment.app.FragmentResultListener]s.
     * [setFragmentResult] will be called at this key whenever this Fragment returns a valid
     * [Result] bundle.
     */
    public const val REQUEST_KEY: String = "movemoney:withdrawal:request-key"

    /**
     * The key to retrieve the [Result] passed into [setFragmentResult] from this Fragment.
     */
    public const val FLOW_RESULT: String = "movemoney:withdrawal:flow-result"
  }
}
