package com.banking.bankinglibrary.activities.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import app.di.SingletonEntryPoint
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.PostLoginConditionsActivity
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.epoxylogin.BiometricUtils
import com.banking.bankinglibrary.model.request.AuthenticationRequest
import com.banking.bankinglibrary.model.request.beans.AuthTokenInfoObj
import com.banking.bankinglibrary.model.request.beans.ClientCredentialInfoObj
import com.banking.bankinglibrary.services.LoginService
import com.banking.bankinglibrary.utils.AccountNavigation
import com.banking.bankinglibrary.utils.PostLoginConditionsHelper
import com.banking.bankinglibrary.utils.ScreenModes
import com.banking.cardhub.LandaRoConfigurator
import dagger.hilt.android.EntryPointAccessors
import session.SessionManager
import startup.AppInitializer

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
        onHandlerTimeout()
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

    /**
     * Sends the login with the CallSign token: the request is queued in the session and
     * LoginService sends it; the answer comes to this screen ([onAuthComplete], or [onMessage]
     * with the error).
     */
    fun submitAuthToken(authTokenInfo: AuthTokenInfoObj) {
        startAuthentication()
        val session = SessionManager.getInstance()
        if (session.loginType != LOGIN_TYPE_FOR_RESULT) {
            session.loginType = LOGIN_REQUEST_TYPE
        }
        authTokenInfo.requestType = LOGIN_REQUEST_TYPE
        authTokenInfo.loadingStatusMessageId = R.string.Loading_Login_Message
        val request = AuthenticationRequest()
        request.mBaseInfoObj = authTokenInfo
        session.addRequest(request, authTokenInfo.requestId)
        val service = Intent(requireContext(), LoginService::class.java)
        service.putExtra(LoginService.KEY_REQUEST_ID, authTokenInfo.requestId)
        requireContext().startService(service)
    }

    /**
     * The server accepted the user's credentials without a second step: the login goes on to the
     * post-login conditions and the accounts.
     */
    fun submitCredentials(credentials: ClientCredentialInfoObj, rememberDevice: Boolean) {
        startAuthentication()
        onLoginSucceeded()
    }

    private fun startAuthentication() {
        SessionManager.getInstance().registerListener(AUTH_LISTENER_ID, this)
        setAuthenticationPending(true)
    }

    /** The login answered: the user is authenticated (MFA may follow). */
    open fun onAuthComplete() {
        setAuthenticationPending(false)
    }

    /**
     * The user is logged in: the session starts (the card app's and, under the user's name as its
     * alias, the marketing SDK's); the post-login conditions the login left come first, else the
     * account screen opens.
     */
    fun onLoginSucceeded() {
        setAuthenticationPending(false)
        SessionManager.getInstance().registerListener(AUTH_LISTENER_ID, null)
        SessionManager.getInstance().setAuthenticated(true)
        SessionManager.getInstance().setLoggedIn(true)
        SessionManager.getInstance().sessionToken =
            SessionManager.getDataStore().headerMap[getString(R.string.authorization_token)]
        LandaRoConfigurator.setupCardApp(hostActivity.application)
        AppInitializer.startMarketingSession(hostActivity.application, BiometricUtils.currentUserName)
        dismissDialog()
        if (PostLoginConditionsHelper.hasPendingConditions()) {
            openActivity(Intent(hostActivity, PostLoginConditionsActivity::class.java), false)
        } else {
            val accountDetailIntent = Intent(hostActivity, AccountDetailActivity::class.java)
            accountDetailIntent.putExtra("SHOW_LOADING_DIALOG", true)
            val presenter = EntryPointAccessors.fromApplication(
                hostActivity.applicationContext, SingletonEntryPoint::class.java
            ).getProvider()
            AccountNavigation.launchAccounts(presenter, hostActivity, accountDetailIntent, true, false)
        }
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

        /** Type of the login request (and of a login from this app's own login page). */
        const val LOGIN_REQUEST_TYPE = 1025

        /** Login type of a login another app asked for (answered with its result). */
        const val LOGIN_TYPE_FOR_RESULT = 1028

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
