/*
 * Hosts the request-review flow in a fragment. newInstance puts the request id in the arguments,
 * and onAttach injects the toaster and the toolbar controller. onResume hides the toolbar. Ui
 * shows RequestReviewFlow for the id, or logs an error and shows a toast when the id is missing.
 */
package me.greenlight.movemoney.v3.requestreview

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import javax.inject.Inject

import me.greenlight.common.utils.GLLog
import me.greenlight.movemoney.MoveMoneySDK
import me.greenlight.movemoney.R
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.toolbar.ToolbarController
import me.greenlight.ui.ComposeFragment

class RequestReviewFragment : ComposeFragment() {

	companion object {
		private const val ARG_REQUEST_ID = "request_id"

		const val TAG = "RequestReviewFragment"

		fun newInstance(requestId: String): Fragment = RequestReviewFragment().apply {
			arguments = bundleOf(
				ARG_REQUEST_ID to requestId,
			)
		}
	}

	@Inject
	internal lateinit var toaster: Toaster

	@Inject
	internal lateinit var toolbarController: ToolbarController

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach, so the lateinit fields are set before any later
		// lifecycle call reads them.
		MoveMoneySDK.inject(this)
		super.onAttach(context)
	}

	override fun onResume() {
		super.onResume()
		toolbarController.hideToolbar(requireActivity())
	}

	@Composable
	override fun Ui() {

		val requestId = arguments?.getString(ARG_REQUEST_ID, null)

		requestId?.let {
			RequestReviewFlow(
				requestId = it
			)
		} ?: run {
			val errorMessage = stringResource(id = R.string.money_v2_general_error)
			// Keyed on Unit, the log and toast run once while this branch stays composed, not on
			// each recomposition. The string is resolved outside because stringResource is
			// composable.
			LaunchedEffect(Unit) {
				GLLog.e("RequestMoneyFragment", "Can't use send money flow. Request id was not provided")
				toaster.showToast(requireActivity(), Toaster.ToastMessage.error(errorMessage))
			}
		}
	}
}
