/*
 * Drives the registration through two CryptoCommand calls whose results are written into the state
 * manager's observable values. initialize resets both response values and raises the loading flag.
 * fetchEligibility caches its reply in session, and retry uses that cache and the eligibility
 * value to decide whether to ask again or to create the user. Both success paths end in
 * storeSession, which copies the user and the reply's trade settings into TradeSessionState.
 */
package interactors

import android.app.Activity
import app.crypto.state.TradeSessionState
import com.banking.nydig.flow.registration.models.CreateCryptoUserResponse
import com.banking.nydig.flow.registration.models.RegistrationWidgetModel
import com.banking.nydig.flow.registration.models.UserEligibilityResponse
import com.banking.nydig.flow.registration.statemanager.CryptoRegistrationStateManager
import com.banking.nydig.flow.trade.models.TradingWidgetModel
import com.banking.nydig.network.CryptoCommand
import com.banking.nydig.network.models.response.CryptoEligibilityResponseModel
import com.banking.nydig.network.models.response.CryptoUserResponseModel
import com.banking.nydig.network.models.response.UserTradeConfigsModel
import presenter.ControllerPresenter

/**
 * The crypto registration's calls: it loads the user's crypto session (eligibility, widget texts,
 * trade settings and the crypto user) and creates the crypto user, reporting to the state
 * manager. A user who has a crypto user already goes on to the trade screen; a registered user's
 * session is kept in TradeSessionState for the trade screens.
 */
class RegistrationInteractor(
    private val activity: Activity,
    private val stateManager: CryptoRegistrationStateManager,
    private val router: ControllerPresenter,
) {
    private val context = activity.applicationContext

    /**
     * The last non-null eligibility reply. retry needs it because storeSession takes the trade
     * settings from this reply, not from the creation reply.
     */
    private var session: CryptoEligibilityResponseModel? = null

    fun initialize() {
        stateManager.eligibilityResponse.value = UserEligibilityResponse.NotInitialized
        stateManager.createUserResponse.value = CreateCryptoUserResponse.NotInitialized
        stateManager.loadingState.value = true
    }

    fun fetchEligibility() {
        CryptoCommand(context, { it.getCryptoEligibility() }, { reply ->
            if (reply == null) {
                stateManager.eligibilityResponse.value = UserEligibilityResponse.ServerError
                return@CryptoCommand
            }
            session = reply
            // Widget texts are stored before the branch, so they are set even for a user sent on
            // to the trade screen. A missing config becomes an empty model.
            TradeSessionState.regWidgetConfigsModel = reply.registrationWidgetConfigs ?: RegistrationWidgetModel()
            TradeSessionState.regSupportText = reply.regSupportText.orEmpty()
            stateManager.widgetModel.value = TradeSessionState.regWidgetConfigsModel
            val user = reply.cryptoUser
            // An existing crypto user is checked first and wins over the eligible flag. For
            // example, a reply with a user and eligible false still goes to the trade screen and
            // finishes this activity.
            when {
                user != null -> {
                    storeSession(reply, user)
                    router.navigate(activity, false)
                    activity.finish()
                }
                reply.eligible -> stateManager.eligibilityResponse.value = UserEligibilityResponse.UserIsEligible
                else -> stateManager.eligibilityResponse.value = UserEligibilityResponse.UserIsNotEligible
            }
        }, { stateManager.eligibilityResponse.value = UserEligibilityResponse.ServerError }).execute()
    }

    /** Registers the eligible user; before an eligibility answer (or after it failed) asks for it again. */
    fun retry() {
        val eligibleSession = session
        // Creating the user needs both a cached reply and an eligible state. For example, after a
        // ServerError the value is not UserIsEligible, so this asks for eligibility again.
        if (eligibleSession == null || stateManager.eligibilityResponse.value != UserEligibilityResponse.UserIsEligible) {
            stateManager.loadingState.value = true
            fetchEligibility()
            return
        }
        stateManager.loadingState.value = true
        CryptoCommand(context, { it.createCryptoUser() }, { reply ->
            val user = reply?.cryptoUser
            // A reply without a user still passes on its title, subtext and button text for the
            // screen.
            stateManager.createUserResponse.value = when {
                reply == null -> CreateCryptoUserResponse.ServerError
                user != null -> {
                    storeSession(eligibleSession, user)
                    CreateCryptoUserResponse.CryptoUserCreated(reply.title.orEmpty(), reply.subtext.orEmpty(), reply.buttonText.orEmpty())
                }
                else -> CreateCryptoUserResponse.CryptoUserNotCreated(reply.title.orEmpty(), reply.subtext.orEmpty(), reply.buttonText.orEmpty())
            }
        }, { stateManager.createUserResponse.value = CreateCryptoUserResponse.ServerError }).execute()
    }

    private fun storeSession(session: CryptoEligibilityResponseModel, user: CryptoUserResponseModel) {
        TradeSessionState.cryptoUser = user
        TradeSessionState.tradeWidgetConfigsModel = session.tradeWidgetConfigs ?: TradingWidgetModel()
        TradeSessionState.userTradeConfigsModel = session.userTradeConfigs ?: UserTradeConfigsModel(null)
    }
}
