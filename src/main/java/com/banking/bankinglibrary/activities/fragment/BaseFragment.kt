package com.banking.bankinglibrary.activities.fragment

import android.content.Intent
import android.os.Message
import android.view.View
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.controller.IFSActivityController

/**
 * Base of the screens of a flow (profile linking): on top of BaseScreenFragment, the loading
 * indicator, the alerts and the bottom navigation of the hosting screen, and the flow's own steps
 * (reset, exit, back).
 */
abstract class BaseFragment : BaseScreenFragment() {

    /** The hosting screen; null once the screen is gone. */
    private val hostScreen: IFSActivityController?
        get() = activity as? IFSActivityController

    /** Puts the flow back in its first state. */
    open fun onReset() {
    }

    /** Leaves the flow. */
    open fun exitFlow() {
    }

    /** Handles a back press; true when it was handled. */
    open fun handleBackNavigation(): Boolean = false

    /** The session of the profile being linked ended after the link was made. */
    open fun onLinkingSuccess(message: Message?) {
    }

    /** Linking failed; the session of the profile being linked ends. */
    open fun onLinkingError(message: Message?) {
    }

    /** Shows the hosting screen's loading indicator for the step [id]. */
    fun showProgress(id: Int) {
        hostScreen?.showLoadingDialog()
    }

    /** Hides the loading indicator of the step [id]. */
    fun hideProgress(id: Int) {
        hideProgress()
    }

    fun hideProgress() {
        hostScreen?.dismissLoadingDialog()
    }

    fun hideLoading() {
        hideProgress()
    }

    /**
     * Shows or hides the hosting screen's bottom navigation; [performPaintLogic] also sets up its
     * items again.
     */
    fun showNavigation(show: Boolean, performPaintLogic: Boolean) {
        val activity = hostScreen ?: return
        if (performPaintLogic) {
            activity.setupBottomNavigation()
        }
        activity.findViewById<View>(R.id.bottom_nav_include)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showAlert(message: String, titleId: Int, buttonTitleId: Int) {
        showErrorWithButtonTitle(message, titleId, buttonTitleId)
    }

    fun dismissAlert() {
        dismissDialog()
    }

    fun dismissDialogs() {
        dismissDialog()
        hideProgress()
    }

    fun startIntent(intent: Intent) {
        startServiceIntent(intent)
    }
}
