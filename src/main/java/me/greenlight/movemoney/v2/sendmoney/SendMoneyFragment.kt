/*
 * Hosts the Compose send-money flow for one child, reading the child id and a toast flag from the
 * fragment arguments. Dependencies are injected in onAttach, and onCreate registers a result
 * listener that turns a 3DS result bundle into Compose state, which is passed to SendMoneyFlow and
 * cleared when the flow reports it handled. When the flow finishes, it optionally shows a success
 * or info toast and then republishes the result under REQUEST_KEY for the caller. If no child id
 * was given, it logs and shows a generic error toast instead of the flow.
 */
package me.greenlight.movemoney.v2.sendmoney

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import javax.inject.Inject
import me.greenlight.common.utils.GLLog
import me.greenlight.movemoney.MoveMoneySDK
import me.greenlight.movemoney.R
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v2.ThreeDSResult
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.toolbar.ToolbarController
import me.greenlight.platform.navigation.findExternalModuleNavigationController
import me.greenlight.ui.ComposeFragment

class SendMoneyFragment : ComposeFragment() {

    @Inject
    internal lateinit var toaster: Toaster
    @Inject
    internal lateinit var toolbarController: ToolbarController

    /**
     * Backed by Compose state, so setting it from the result listener recomposes Ui and hands the
     * new value to SendMoneyFlow; it goes back to null once the flow reports it handled.
     */
    private var threeDSResult: ThreeDSResult? by mutableStateOf(null)

    companion object {
        const val TAG = "SendMoneyFragment"
        // Callers listen on REQUEST_KEY and read the MoveMoneyResult stored under FLOW_RESULT.
        const val REQUEST_KEY = "movemoney:send-money:request-key"
        const val FLOW_RESULT = "movemoney:send-money:flow-result"
        private const val ARG_CHILD_ID = "child_id"
        private const val ARG_SHOW_TOAST_ON_EXIT = "show_toast_on_exit"

        /**
         * Set up Send Money flow
         *
         * @param childId Child id to send money to
         * @param showToastOnExit Determines whether Toast with success or error message should be shown to the user on completion. Default is "true".
         */
        fun newInstance(
            childId: String,
            showToastOnExit: Boolean = true
        ): Fragment {
            val sendMoneyFragment = SendMoneyFragment().apply {
                // Values go into the arguments bundle, which the fragment framework restores when
                // it recreates the fragment.
                arguments = bundleOf(
                    ARG_CHILD_ID to childId,
                    ARG_SHOW_TOAST_ON_EXIT to showToastOnExit,
                )
            }
            return sendMoneyFragment
        }
    }

    @Composable
    override fun Ui() {
        val childId = arguments?.getString(ARG_CHILD_ID, null)
        // A missing bundle or key falls back to true, matching the newInstance default.
        val showToastOnExit = arguments?.getBoolean(ARG_SHOW_TOAST_ON_EXIT, true) ?: true

        if (childId != null) {
            // remember keeps one controller across recompositions instead of looking it up on each
            // pass.
            val navigation = remember { findExternalModuleNavigationController() }
            SendMoneyFlow(
                childId = childId,
                navigation = navigation,
                onFlowResult = { result ->
                    if (showToastOnExit) {
                        // Only Success and Info produce toasts; every result, including other
                        // types, is still published as a fragment result whether or not toasts are
                        // enabled.
                        when (result) {
                            is MoveMoneyResult.Success -> {
                                toaster.showToast(
                                    requireActivity(),
                                    Toaster.ToastMessage.success(result.message)
                                )
                            }

                            is MoveMoneyResult.Info -> {
                                toaster.showToast(
                                    requireActivity(),
                                    Toaster.ToastMessage.info(result.message)
                                )
                            }

                            else -> {
                                // no-op
                            }
                        }
                    }
                    setFragmentResult(REQUEST_KEY, bundleOf(FLOW_RESULT to result))
                },
                threeDSResult = threeDSResult,
                onThreeDSResultHandled = {
                    threeDSResult = null
                }
            )
        } else {
            // stringResource is composable and cannot be called inside the LaunchedEffect
            // coroutine, so the message is resolved first.
            val errorMessage = stringResource(R.string.money_v2_general_error)
            // The Unit key runs the log and toast once when this branch enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                GLLog.e(TAG, "Can't use send money flow. Child id was not provided")
                toaster.showToast(
                    requireActivity(),
                    Toaster.ToastMessage.error(errorMessage)
                )
            }

        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so toaster and toolbarController are set before
        // any use; reading a lateinit field earlier would throw.
        MoveMoneySDK.inject(this)
        super.onAttach(context)
    }

    /**
     * Each bundle posted under the three-ds send-money key is parsed into threeDSResult, which
     * triggers recomposition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // resolve the 3ds result
        setFragmentResultListener(
            "fundsin:three-ds-send-money:request_key",
        ) { _, bundle ->
            threeDSResult = ThreeDSResult.fromBundle(bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is hidden again after returning from another
        // screen.
        toolbarController.hideToolbar(requireActivity())
    }

}
