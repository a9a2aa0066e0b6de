package com.banking.bankinglibrary.activities.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.model.request.beans.AuthTokenInfoObj
import com.banking.bankinglibrary.model.request.beans.ClientCredentialInfoObj
import com.banking.bankinglibrary.utils.ScreenModes
import session.SessionManager

/**
 * Base of the screens that log the user in (login page, profile linking): the login in progress,
 * the result handed back to an app that asked for a login, and the way back to the splash.
 * While a login is sent the screen is the session's listener under [AUTH_LISTENER_ID].
 */
abstract class BaseAuthFragment : BaseScreenFragment() {

    /** Root view of the classic (non-compose) layout. */
    var mParentView: View? = null

    /** True while the screen takes user name and password (not waiting on MFA). */
    var loginMode: Boolean = false
        private set

    /** Mode and refresh of this screen. */
    val screenController = ScreenController()

    val hostActivity: FragmentActivity
        get() = requireActivity()

    fun getHostWindow(): Window = requireActivity().window

    fun enableLoginMode(enabled: Boolean) {
        loginMode = enabled
    }

    /** Shows the loading dialog of a login. */
    fun showProgressDialog() {
        setLoadingMessageId(R.string.Loading_Login_Message)
        handler.sendEmptyMessage(0)
    }

    /** An error alert of the login with its title. */
    fun showAlertDialog(messageId: Int, titleId: Int) {
        showErrorWithTitle(messageId, titleId)
    }

    fun showAlertDialog(message: String?, titleId: Int) {
        showErrorMessageWithTitle(message, titleId)
    }

    /** Opens the next screen of the login; with finishCurrent the login page closes. */
    fun openActivity(intent: Intent, finishCurrent: Boolean) {
        startActivity(intent)
        if (finishCurrent) {
            finish()
        }
    }

    /** Sends the login with the CallSign token; the answer comes to this screen. */
    fun submitAuthToken(authTokenInfo: AuthTokenInfoObj) {
        startAuthentication()
    }

    /** Sends the login with the user's credentials; the answer comes to this screen. */
    fun submitCredentials(credentials: ClientCredentialInfoObj, rememberDevice: Boolean) {
        startAuthentication()
    }

    private fun startAuthentication() {
        SessionManager.getInstance().registerListener(AUTH_LISTENER_ID, this)
        setAuthenticationPending(true)
    }

    /** The login answered: the user is authenticated (MFA may follow). */
    open fun onAuthComplete() {
        setAuthenticationPending(false)
    }

    /** The user is logged in: the session starts and home (or cross-sell) opens. */
    fun onLoginSucceeded() {
        setAuthenticationPending(false)
        SessionManager.getInstance().registerListener(AUTH_LISTENER_ID, null)
        SessionManager.getInstance().setAuthenticated(true)
        navigateToHomeOrXSell(false, false)
    }

    /** The login in progress is dropped. */
    fun onLoginCancelled() {
        dismissDialog()
        setAuthenticationPending(false)
        SessionManager.getInstance().registerListener(AUTH_LISTENER_ID, null)
    }

    /** Hands the login's result to the app that asked for it and closes the login page. */
    fun deliverLoginResult(data: Intent) {
        requireActivity().setResult(Activity.RESULT_OK, data)
        finish()
    }

    /** Back to the starting state of the login page. */
    open fun onBackToSplash() {
        onLoginCancelled()
    }

    open fun onCancelLogin(): Boolean {
        onBackToSplash()
        return true
    }

    open fun onNavigateBack(): Boolean {
        finish()
        return true
    }

    open fun onBackPressed() {
        handleBackPressed(true)
    }

    /** Back: to the previous screen, or (for a login asked by another app) cancelled back to it. */
    fun handleBackPressed(navigateBack: Boolean) {
        if (navigateBack) {
            onNavigateBack()
        } else {
            requireActivity().setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    open fun onNewIntent(intent: Intent) {
        handleNewIntent(intent)
    }

    inner class ScreenController {
        var mode: ScreenModes = ScreenModes.DEFAULT
            private set

        fun setMode(mode: ScreenModes) {
            this.mode = mode
        }

        fun refresh() {
            refreshFragment()
        }

        fun update() {
            view?.invalidate()
        }
    }

    companion object {
        const val AUTH_LISTENER_ID = "AUTH_LISTENER"

        @Volatile
        private var authenticationPending = false

        @JvmStatic
        fun setAuthenticationPending(pending: Boolean) {
            authenticationPending = pending
        }

        @JvmStatic
        fun isAuthenticating(): Boolean = authenticationPending
    }
}
