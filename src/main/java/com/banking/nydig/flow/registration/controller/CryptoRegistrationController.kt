/*
 * An activity that runs crypto registration. On start it injects dependencies, builds the layout
 * and widget, then asks the interactor to initialize and fetch eligibility. Results arrive as
 * LiveData on a CryptoRegistrationStateManager that observeStateManager subscribes to; that call
 * also supplies the interactor, so it must happen before onCreate reaches interactor.initialize().
 * Each eligibility or create-user result either hides loading after a fixed delay, shows a server
 * error, or opens a rounded-corner dialog tagged with an action id. onDialogResult maps those ids
 * back to finishing or to navigating onward through the injected ControllerPresenter.
 */
package com.banking.nydig.flow.registration.controller

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.crypto.state.TradeSessionState
import com.banking.core.ui.dialogs.IconDrawableType
import com.banking.nydig.R
import databinding.ActivityCryptoRegistrationBinding
import interactors.RegistrationInteractor
import com.banking.nydig.flow.registration.models.CreateCryptoUserResponse
import com.banking.nydig.flow.registration.models.RegistrationWidgetModel
import com.banking.nydig.flow.registration.models.UserEligibilityResponse
import com.banking.nydig.flow.registration.statemanager.CryptoRegistrationStateManager
import injection.CryptoInjection
import presenter.ControllerPresenter
import com.banking.nydig.network.models.RoundedCornerDialogContents
import dagger.hilt.android.AndroidEntryPoint
import widget.RegistrationDialogListener
import javax.inject.Inject

@AndroidEntryPoint
class CryptoRegistrationController : Hilt_CryptoRegistrationController(),
    RegistrationDialogListener {

    companion object {
        /**
         * Wait used by hideLoadingDelayed before the widget replaces the loading view: 2000 ms.
         */
        const val START_FLOW_DELAY_MILLIS = 2000L
    }

    private lateinit var activityBinding: ActivityCryptoRegistrationBinding

    @Inject
    lateinit var routerInterface: ControllerPresenter

    /**
     * Assigned only in observeStateManager, from the state manager's registrationInteractor.
     */
    private lateinit var interactor: RegistrationInteractor
    private lateinit var stateManager: CryptoRegistrationStateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CryptoInjection.inject(this)
        activityBinding = ActivityCryptoRegistrationBinding.inflate(layoutInflater)
        setupContentView(activityBinding.root, true)
        setupToolbar(activityBinding.toolbarLayout)
        setUpWidget()

        // Both calls need interactor already set by observeStateManager; otherwise the lateinit
        // access throws UninitializedPropertyAccessException.
        interactor.initialize()
        interactor.fetchEligibility()
    }

    private fun setUpWidget() {
        activityBinding.registrationWidget.setUpView(this)
    }

    override fun showLoading() {
        activityBinding.loadingLayout.root.visibility = View.VISIBLE
        activityBinding.registrationWidget.visibility = View.GONE
        activityBinding.loadingLayout.loadingView.start()
    }

    override fun hideLoading() {
        activityBinding.loadingLayout.loadingView.stop()
        activityBinding.loadingLayout.root.visibility = View.GONE

        // The widget becomes visible again only here, after loading stops.
        activityBinding.registrationWidget.visibility = View.VISIBLE
    }

    private fun showWidget(registrationWidgetModel: RegistrationWidgetModel) {
        activityBinding.registrationWidget.bindModel(registrationWidgetModel)
    }

    fun observeStateManager(cryptoRegistrationStateManager: CryptoRegistrationStateManager) {
        stateManager = cryptoRegistrationStateManager
        // !! throws NullPointerException when the state manager holds no interactor.
        interactor = cryptoRegistrationStateManager.registrationInteractor!!
        // Observers are bound to this activity's lifecycle, so they get updates only while it is
        // at least started and are dropped when it is destroyed.
        cryptoRegistrationStateManager.loadingState.observe(this) { onLoadingChanged(it) }
        cryptoRegistrationStateManager.widgetModel.observe(this) { onWidgetModelChanged(it) }
        cryptoRegistrationStateManager.eligibilityResponse.observe(this) {
            onEligibilityResponse(
                it
            )
        }
        cryptoRegistrationStateManager.createUserResponse.observe(this) { onCreateUserResponse(it) }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // Only true is acted on; a false value changes nothing here, because hiding is left to
        // hideLoadingDelayed.
        if (isLoading) {
            showLoading()
        }
    }

    private fun onWidgetModelChanged(model: RegistrationWidgetModel?) {
        // A null model is ignored, which leaves the current widget and title in place.
        model?.let {
            showWidget(it)
            setToolbarTitle(it.title)
        }
    }

    private fun onEligibilityResponse(updateState: UserEligibilityResponse) {
        // NotInitialized does nothing. Eligible hides loading after the delay. Ineligible opens
        // dialog 3000 with text from the trade session config, or empty text when that value is
        // null.
        when (updateState) {
            is UserEligibilityResponse.NotInitialized -> {}

            is UserEligibilityResponse.ServerError -> onServerError()
            is UserEligibilityResponse.UserIsEligible -> hideLoadingDelayed()
            is UserEligibilityResponse.UserIsNotEligible -> showIneligibleDialog(
                getString(R.string.nydig_unable_to_trade_bitcoin_title),
                TradeSessionState.regWidgetConfigsModel.disallowedStateText.orEmpty(),
                getString(R.string.nydig_dialog_ok)
            )
        }
    }

    private fun onCreateUserResponse(createUserUpdateState: CreateCryptoUserResponse) {
        // Both create outcomes start the delayed hide and show their dialog at once, so the
        // loading view can stay visible behind the dialog for up to 2000 ms.
        when (createUserUpdateState) {
            is CreateCryptoUserResponse.NotInitialized -> {}
            is CreateCryptoUserResponse.ServerError -> onServerError()
            is CreateCryptoUserResponse.CryptoUserCreated -> {
                hideLoadingDelayed()
                showCreatedDialog(
                    createUserUpdateState.title,
                    createUserUpdateState.subtext,
                    createUserUpdateState.buttonText
                )
            }
            is CreateCryptoUserResponse.CryptoUserNotCreated -> {
                hideLoadingDelayed()
                showNotCreatedDialog(
                    createUserUpdateState.title,
                    createUserUpdateState.subtext,
                    createUserUpdateState.buttonText
                )
            }
        }
    }

    private fun showIneligibleDialog(title: String, summary: String, buttonText: String) {
        // actionId 3000 is the id onDialogResult maps to finish().
        showDialog(RoundedCornerDialogContents(
            actionId = 3000,
            icon = IconDrawableType.ALERT_ICON,
            title = title,
            summary = summary,
            buttonText = buttonText,
        ))
    }

    private fun showCreatedDialog(title: String, subtext: String, buttonText: String) {
        // actionId 4000 leads onDialogResult to navigate to the next flow.
        showDialog(RoundedCornerDialogContents(
            actionId = 4000,
            icon = IconDrawableType.SUCCESS_ICON,
            title = title,
            summary = subtext,
            buttonText = buttonText,
        ))
    }

    private fun showNotCreatedDialog(title: String, subtext: String, buttonText: String) {
        // 5000 has no branch in onDialogResult, so closing this dialog leaves the activity open.
        showDialog(RoundedCornerDialogContents(
            actionId = 5000,
            icon = IconDrawableType.ALERT_ICON,
            title = title,
            summary = subtext,
            buttonText = buttonText,
        ))
    }

    private fun onServerError() {
        super.showServerError()
    }

    override fun retryRegistration() {
        interactor.retry()
    }

    override fun showGenericDialog(title: String, summary: String, buttonText: String) {
        // This dialog has no icon, and its id 2000 has no branch in onDialogResult.
        showDialog(RoundedCornerDialogContents(
            actionId = 2000,
            title = title,
            summary = summary,
            buttonText = buttonText
        ))
    }

    override fun onDialogResult(result: Int) {
        // 3000: ineligible dialog, 4000: user created dialog
        when (result) {
            // 1000 finishes like 3000; ids with no branch, such as 2000 and 5000, are ignored.
            1000,
            3000 -> finish()
            4000 -> navigateToNextFlow()
        }
    }

    private fun navigateToNextFlow()  {
        routerInterface.navigate(
            this,
            false
        )
        // finish() runs right after navigate and goes through the override below, which removes
        // observers first.
        finish()
    }

    // Hides the loading layout after a short delay
    private fun hideLoadingDelayed() {
        // Posted to the main looper so the view change runs on the UI thread after
        // START_FLOW_DELAY_MILLIS, 2000 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            hideLoading()
        }, START_FLOW_DELAY_MILLIS)
    }

    override fun finish() {
        // Only the loading and widget observers are removed here; the eligibility and create-user
        // observers stay until the lifecycle ends. stateManager must be set, or the lateinit
        // access throws.
        stateManager.loadingState.removeObservers(this)
        stateManager.widgetModel.removeObservers(this)
        super.finish()
    }
}
