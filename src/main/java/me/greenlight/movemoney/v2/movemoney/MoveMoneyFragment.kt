/*
 * Hosts a Compose money-movement flow inside a fragment. It reads the child id, source rule id and
 * operation direction from its arguments and shows an error toast when any is missing; otherwise
 * it runs MoveMoneyFlow. When the flow finishes, it may toast the outcome and always publishes it
 * as a fragment result under REQUEST_KEY. A separate fragment-result listener stores incoming 3DS
 * outcomes in Compose state, so the running flow recomposes with them until the flow clears them.
 */
package me.greenlight.movemoney.v2.movemoney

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
import me.greenlight.platform.foundation.Navigation
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.toolbar.ToolbarController
import me.greenlight.platform.navigation.findExternalModuleNavigationController
import me.greenlight.ui.ComposeFragment

class MoveMoneyFragment : ComposeFragment() {
    @Inject
    internal lateinit var toaster: Toaster

    @Inject
    internal lateinit var toolbarController: ToolbarController

    /**
     * Held as Compose state so that a value set by the result listener triggers recomposition and
     * reaches MoveMoneyFlow; null means no pending 3DS outcome.
     */
    private var threeDSResult: ThreeDSResult? by mutableStateOf(null)

    @Composable
    override fun Ui() {
        val childId = arguments?.getString(ARG_CHILD_ID)
        val sourceRuleId = arguments?.getString(ARG_SOURCE_RULE_ID)
        val operationDirection = arguments?.getString(ARG_OPERATION_DIRECTION)
        // Falls back to true both when the key is absent and when arguments itself is null.
        val showToastOnExit = arguments?.getBoolean(ARG_SHOW_TOAST_ON_EXIT, true) ?: true
        when {
            childId == null || sourceRuleId == null || operationDirection == null -> {
                val message = stringResource(id = R.string.money_v2_general_error)
                // Keyed on Unit, so the log and toast run once while this branch stays composed,
                // not on every recomposition. The message is resolved outside because
                // stringResource is composable and cannot be called inside the effect.
                LaunchedEffect(Unit) {
                    GLLog.e(TAG, "Can't use move money flow. Child id was $childId, source rule id was $sourceRuleId, operation direction was $operationDirection")
                    toaster.showToast(requireActivity(), Toaster.ToastMessage.error(message))
                }
            }

            else -> {
                // remember keeps the same controller across recompositions instead of looking it
                // up each time.
                val navigation: Navigation = remember { findExternalModuleNavigationController() }
                MoveMoneyFlow(childId, sourceRuleId, operationDirection, navigation, { result ->
                    if (showToastOnExit) {
                        // Only Success and Info results produce a toast; every other result type
                        // is reported through the fragment result alone.
                        when (result) {
                            is MoveMoneyResult.Success -> toaster.showToast(requireActivity(), Toaster.ToastMessage.success(result.message))
                            is MoveMoneyResult.Info -> toaster.showToast(requireActivity(), Toaster.ToastMessage.info(result.message))
                            else -> Unit
                        }
                    }
                    // Sent regardless of showToastOnExit, so a listener on REQUEST_KEY receives
                    // every result under FLOW_RESULT.
                    setFragmentResult(REQUEST_KEY, bundleOf(FLOW_RESULT to result))
                }, threeDSResult) {
                    // Clearing the stored 3DS result means later recompositions pass null again,
                    // unless a new result arrives.
                    threeDSResult = null
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so that toaster and toolbarController are set before any
        // later lifecycle step uses them.
        MoveMoneySDK.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so it is in place before the 3DS screen returns; each new result
        // replaces the previous one.
        setFragmentResultListener("fundsin:three-ds-move-money:request_key") { _, bundle ->
            threeDSResult = ThreeDSResult.fromBundle(bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume, so the toolbar stays hidden after returning from another
        // screen.
        toolbarController.hideToolbar(requireActivity())
    }

    companion object {
        const val FLOW_RESULT = "movemoney:move-money:flow-result"
        const val REQUEST_KEY = "movemoney:move-money:request-key"
        private const val ARG_CHILD_ID = "child_id"
        private const val ARG_SOURCE_RULE_ID = "source_rule_id"
        private const val ARG_OPERATION_DIRECTION = "operation_direction"
        private const val ARG_SHOW_TOAST_ON_EXIT = "show_toast_on_exit"
        const val TAG = "MoveMoneyFragment"

        /**
         * Fragments created without these four arguments take the error branch in Ui.
         */
        fun newInstance(
            childId: String,
            sourceRuleId: String,
            operationDirection: String,
            showToastOnExit: Boolean = true
        ): Fragment {
            return MoveMoneyFragment().apply {
                arguments = bundleOf(
                    ARG_CHILD_ID to childId,
                    ARG_SOURCE_RULE_ID to sourceRuleId,
                    ARG_OPERATION_DIRECTION to operationDirection,
                    ARG_SHOW_TOAST_ON_EXIT to showToastOnExit,
                )
            }
        }
    }
}
