package com.banking.nydig.flow.base.controller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.banking.bankinglibrary.branding.BrandingStyle
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.core.ui.dialogs.RoundedCornerDialog
import com.banking.nydig.R
import com.banking.nydig.network.models.RoundedCornerDialogContents
import databinding.ToolbarLayoutBinding
import dialog.DialogEventListener
import links.TradeConfirmListener

/**
 * Base of the crypto flow's screens (controllers), screens of the app's shell
 * (IFSActivityController, whose activity component the Hilt_* bases inject through): a content
 * area with a loading indicator over it, the flow's toolbar and the server-error handling. Links
 * tapped in the flow's texts open in the browser.
 */
abstract class BaseController : IFSActivityController(), TradeConfirmListener {

    private lateinit var contentContainer: FrameLayout

    private lateinit var loadingView: ProgressBar

    private var toolbarTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentContainer = FrameLayout(this)
        loadingView = ProgressBar(this).apply { visibility = View.GONE }
        contentContainer.addView(
            loadingView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER),
        )
        super.setContentView(contentContainer)
    }

    /** Shows the flow's view as this screen's content; it stays hidden until shown when shouldShow is false. */
    fun setContentView(view: View, shouldShow: Boolean) {
        for (i in contentContainer.childCount - 1 downTo 0) {
            if (contentContainer.getChildAt(i) !== loadingView) contentContainer.removeViewAt(i)
        }
        contentContainer.addView(
            view,
            0,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        view.visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
    }

    fun setFlowContent(view: View, shouldShow: Boolean) = setContentView(view, shouldShow)

    fun setupContentView(view: View, shouldShow: Boolean) = setContentView(view, shouldShow)

    fun setContentLayout(view: View) = setContentView(view, true)

    /** Takes the flow view's toolbar; its title text shows the screen title. */
    fun setToolbar(toolbar: ToolbarLayoutBinding) {
        toolbarTitle = toolbar.titleText
        toolbarTitle?.text = title
    }

    fun setupToolbar(toolbar: ToolbarLayoutBinding, bottomNavEnable: Boolean = false) = setToolbar(toolbar)

    fun setToolbarTitle(title: String?) {
        this.title = title.orEmpty()
        toolbarTitle?.text = title.orEmpty()
    }

    fun setScreenTitle(title: String?) = setToolbarTitle(title)

    open fun showLoading() {
        loadingView.visibility = View.VISIBLE
    }

    open fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    /** The flow could not go on (its data is missing): it reports a server error. */
    fun handleFlowError() {
        showServerError()
    }

    /** Tells the user the server failed; retrying calls [onRetry], cancelling leaves the screen. */
    open fun showServerError() {
        hideLoading()
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(R.string.nydig_server_error_title)
            .setMessage(R.string.nydig_server_error_summary)
            .setPositiveButton(R.string.nydig_retry) { _, _ -> onRetry(REQUEST_CODE_SERVER_ERROR) }
            .setNegativeButton(R.string.nydig_dialog_cancel) { _, _ -> finish() }
            .show()
    }

    /** The user asked to retry after the error with the request code. */
    open fun onRetry(requestCode: Int) {
    }

    /** Shows the rounded-corner dialog; its button answers [onDialogResult] with the dialog's actionId. */
    fun showDialog(contents: RoundedCornerDialogContents) {
        RoundedCornerDialog.newInstance(
            contents.actionId,
            object : DialogEventListener {
                override fun onPrimaryButtonClick(requestCode: Int) = onDialogResult(requestCode)

                override fun onCustomButtonClick(action: String) {}
            },
            contents.icon,
            contents.title.orEmpty(),
            contents.summary.orEmpty(),
            contents.buttonText ?: getString(R.string.nydig_dialog_ok),
            contents.style ?: BrandingStyle.defaultStyle,
        ).show(supportFragmentManager, "RoundedCornerDialog")
    }

    /** The dialog with the actionId [result] was answered. */
    open fun onDialogResult(result: Int) {
    }

    /** Loads the screen again from the start. */
    fun reloadScreen() {
        recreate()
    }

    override fun onLinkClicked(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        const val REQUEST_CODE_SERVER_ERROR = 1000
    }
}
