/*
 * Shows the transfer money Compose flow inside a fragment. newInstance stores the intent's enum
 * name and the target user id in the arguments, and Ui reads them back to drive TransferMoneyFlow.
 * Each flow result is sent to listeners with setFragmentResult, keyed by REQUEST_KEY, with the
 * MoveMoneyResult under FLOW_RESULT. Leaving the flow pops the parent back stack.
 */
package me.greenlight.movemoney.v3.transfer

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import javax.inject.Inject
import me.greenlight.movemoney.MoveMoneySDK
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.toolbar.ToolbarController
import me.greenlight.ui.ComposeFragment

class TransferMoneyFragment : ComposeFragment() {

    @Inject internal lateinit var toaster: Toaster
    @Inject internal lateinit var toolbarController: ToolbarController

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any later
        // lifecycle callback reads them, such as onResume using toolbarController.
        MoveMoneySDK.inject(this)
        super.onAttach(context)
    }

    @Composable
    override fun Ui() {
        // Null when there are no arguments or the key is absent, and it is passed on unchanged.
        val targetUserId = arguments?.getString(ARG_TARGET_USER_ID, null)
        TransferMoneyFlow(
            intent = intentFrom(arguments),
            targetUserId = targetUserId,
            onFlowResult = { result: MoveMoneyResult ->
                val bundle = bundleOf(FLOW_RESULT to result)
                setFragmentResult(REQUEST_KEY, bundle)
            },
            onExitFlow = {
                parentFragmentManager.popBackStack()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is hidden again when the user comes back from
        // another screen.
        toolbarController.hideToolbar(requireActivity())
    }

    companion object {
        private const val INTENT = "intent"
        private const val ARG_TARGET_USER_ID = "target_user_id"
        const val TAG = "TransferMoneyFragment"

        /**
         * Listeners register with this key and read the MoveMoneyResult from the bundle under
         * FLOW_RESULT.
         */
        const val REQUEST_KEY = "movemoney:transfer-money:request-key"
        const val FLOW_RESULT = "movemoney:transfer-money:flow-result"

        private fun intentFrom(arguments: Bundle?): TransferIntent? {
            // Yields null when there is no intent argument; valueOf throws
            // IllegalArgumentException for a string that is not a TransferIntent constant name,
            // which newInstance avoids by storing intent.name.
            return arguments?.getString(INTENT, null)?.let { TransferIntent.valueOf(it) }
        }

        fun newInstance(intent: TransferIntent, targetUserId: String): Fragment {
            return TransferMoneyFragment().apply {
                arguments = bundleOf(
                    INTENT to intent.name,
                    ARG_TARGET_USER_ID to targetUserId
                )
            }
        }
    }
}
