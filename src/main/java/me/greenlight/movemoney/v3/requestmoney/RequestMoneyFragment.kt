/*
 * Hosts the request-money Compose flow inside a fragment. onAttach injects the toolbar and toaster
 * fields, and onResume hides the activity toolbar each time the fragment returns.
 */
package me.greenlight.movemoney.v3.requestmoney

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment

import javax.inject.Inject

import me.greenlight.movemoney.MoveMoneySDK
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.toolbar.ToolbarController
import me.greenlight.platform.navigation.findExternalModuleNavigationController
import me.greenlight.ui.ComposeFragment

class RequestMoneyFragment : ComposeFragment() {
    @Inject
    internal lateinit var toolbarController: ToolbarController

    @Inject
    internal lateinit var toaster: Toaster

    @Composable
    override fun Ui() {
        // remember keeps the controller lookup from being repeated on every recomposition.
        val navigation = remember { findExternalModuleNavigationController() }
        RequestMoneyFlow(navigation = navigation)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before onResume
        // reads toolbarController.
        MoveMoneySDK.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        toolbarController.hideToolbar(requireActivity())
    }

    companion object {
        const val TAG = "RequestMoneyFragment"
        fun newInstance(): Fragment {
            return RequestMoneyFragment()
        }
    }
}
