/*
 * Wraps the Compose transfer flow in a fragment so fragment hosts can show it. newInstance stores
 * the child id under "child-id", and Ui reads it back, runs the flow with the Add intent, posts
 * the flow's result under REQUEST_KEY with the result stored at FLOW_RESULT, and pops the parent
 * back stack on exit.
 */
package me.greenlight.partner.ui.movemoney

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import me.greenlight.movemoney.v3.transfer.TransferIntent
import me.greenlight.movemoney.v3.transfer.TransferMoneyFlow
import me.greenlight.partner.ui.legacy.GreenlightAdapterFragment
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
class TransferMoneyAdapterFragment : GreenlightAdapterFragment() {
    @Composable
    override fun Ui() {
        TransferMoneyFlow(
            intent = TransferIntent.Add,
            targetUserId = requireArguments().getString("child-id"),
            onFlowResult = { moveMoneyResult ->
                setFragmentResult(
                    requestKey = REQUEST_KEY,
                    result = bundleOf(FLOW_RESULT to moveMoneyResult),
                )
            },
            onExitFlow = {
                parentFragmentManager.popBackStack()
            },
        )
    }

    companion object {
        const val TAG = "me.greenlight.partner.TransferMoneyAdapterFragment"
        /**
         * Both keys are built from TAG, so they cannot clash with keys from fragments using other
         * tags.
         */
        const val REQUEST_KEY = "$TAG:transfer-money:request-key"
        const val FLOW_RESULT = "$TAG:transfer-money:flow-result"

        fun newInstance(childId: String): Fragment {
            return TransferMoneyAdapterFragment().apply {
                arguments = bundleOf("child-id" to childId)
            }
        }
    }
}
