/*
 * Hosts the add-money Compose flow inside a fragment. Dependencies are injected on attach. A
 * fragment result listener stores incoming 3-D Secure results in Compose state, so AddMoneyFlow
 * recomposes with them, and the flow clears that state once handled. When the flow finishes,
 * Success and Info results may be toasted, depending on a creation argument. Every result is then
 * published to the caller under REQUEST_KEY. The toolbar is hidden on each resume.
 */
package me.greenlight.movemoney.v2.addmoney

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import javax.inject.Inject
import me.greenlight.movemoney.MoveMoneySDK
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v2.ThreeDSResult
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.toolbar.ToolbarController
import me.greenlight.platform.navigation.findExternalModuleNavigationController
import me.greenlight.ui.ComposeFragment

class AddMoneyFragment : ComposeFragment() {

    @Inject
    internal lateinit var toaster: Toaster

    @Inject
    internal lateinit var toolbarController: ToolbarController

    /**
     * Because this is Compose state, the assignment in the listener recomposes Ui. Resetting it to
     * null after handling keeps the same result from being delivered twice.
     */
    private var threeDSResult: ThreeDSResult? by mutableStateOf(null)

    @Composable
    override fun Ui() {

        // Defaults to true both when arguments are null and when the key is absent.
        val showToastOnExit = arguments?.getBoolean(ARG_SHOW_TOAST_ON_EXIT, true) ?: true

        // remember keeps the controller lookup to once while this composition is active.
        val navController = remember { findExternalModuleNavigationController() }

        AddMoneyFlow(navigation = navController, onFlowResult = { result: MoveMoneyResult ->

            if (showToastOnExit) {
                // Other result types show no toast but are still published below.
                when (result) {
                    is MoveMoneyResult.Success ->
                        toaster.showToast(
                            requireActivity(),
                            Toaster.ToastMessage.success(result.message)
                        )
                    is MoveMoneyResult.Info ->
                        toaster.showToast(
                            requireActivity(),
                            Toaster.ToastMessage.info(result.message)
                        )
                    else -> { }
                }
            }

            setFragmentResult(
                REQUEST_KEY, bundleOf(FLOW_RESULT to result)
            )
        },
            threeDSResult = threeDSResult,
            onThreeDSResultHandled = { threeDSResult = null }
        )
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the lateinit fields are set before onResume or
        // the flow callback read them. Reading them earlier would throw
        // UninitializedPropertyAccessException.
        MoveMoneySDK.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, the listener receives any result set under this key on the
        // fragment's parent manager and converts the bundle with ThreeDSResult.fromBundle.
        setFragmentResultListener("fundsin:three-ds-add-money:request_key") { _, bundle ->
            threeDSResult = ThreeDSResult.fromBundle(bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is hidden again whenever this fragment comes back
        // to the foreground.
        toolbarController.hideToolbar(requireActivity())
    }

    companion object {
        const val TAG = "AddMoneyFragment"
        /**
         * Callers listen on this key and read the MoveMoneyResult stored under FLOW_RESULT.
         */
        const val REQUEST_KEY = "movemoney:add-money:request-key"

        // Flow result
        const val FLOW_RESULT = "movemoney:add-money:flow-result"

        private const val ARG_SHOW_TOAST_ON_EXIT = "show_toast_on_exit"

        /**
         * @param showToastOnExit pass false if your app would like to handle result toast messaging themselves.
         * @return [Fragment] instance for the Add Money flow
         */
        fun newInstance(showToastOnExit: Boolean = true): Fragment {
            // The flag is stored in arguments, which the fragment keeps across recreation, and is
            // read back in Ui.
            return AddMoneyFragment().apply {
                arguments = bundleOf(
                    ARG_SHOW_TOAST_ON_EXIT to showToastOnExit
                )
            }
        }
    }
}
