package routers

import com.banking.accounts.controllers.AccountsStateUpdater
import com.banking.accounts.models.AccountsViewModel
import com.banking.bankinglibrary.model.JSON.LocalizationLabel
import com.banking.bankinglibrary.model.datacontainer.common.Account
import com.banking.bankinglibrary.utils.AccountLookup
import com.banking.bankinglibrary.utils.Utils
import com.banking.core.commands.ExternalAccountsCommand
import com.banking.core.commands.InternalAccountsCommand
import com.banking.core.models.response.AccountsResponseModel
import com.banking.core.models.response.ErrorResponse

/**
 * Hands the answers of the accounts calls to the accounts state: the accounts as the home page
 * shows them, their message, disclosure and utility cards, or the error. The user's own accounts
 * also become the session's accounts ([AccountLookup]), which other screens look up by id.
 */
class AccountsRouter : InternalAccountsCommand.Listener, ExternalAccountsCommand.Listener {
    private var stateManager: AccountsStateUpdater? = null

    fun setStateManager(stateManager: AccountsStateUpdater) {
        this.stateManager = stateManager
    }

    fun onLoading() {
        stateManager?.showLoading()
    }

    override fun onInternalAccountsLoaded(response: AccountsResponseModel?) {
        val state = stateManager ?: return
        val model = response ?: AccountsResponseModel()
        AccountLookup.setAccounts(model.accounts.map { card -> toAccount(card) })
        val viewModel = toViewModel(model)
        state.hideLoading()
        state.updateCurrentAccounts(viewModel)
        state.updateRegDDTextModel(viewModel)
        state.updateWidgetUtilityModel(viewModel)
        if (!viewModel.message.isNullOrEmpty()) {
            state.updateAccountsMessage(viewModel)
        }
    }

    override fun onInternalAccountsError(error: ErrorResponse) {
        stateManager?.hideLoading()
        stateManager?.updateCurrentError(error)
    }

    override fun onExternalAccountsLoaded(response: AccountsResponseModel?) {
        val state = stateManager ?: return
        val model = response ?: AccountsResponseModel()
        state.updateExternalAccounts(model)
        val viewModel = toViewModel(model)
        if (!viewModel.message.isNullOrEmpty()) {
            state.updateExternalMessage(viewModel)
        }
    }

    override fun onExternalAccountsError(error: ErrorResponse) {
        stateManager?.updateExternalError(error)
    }

    /** A favourite that could not be saved: the server's message shows over the own accounts. */
    fun onFavoritesError(error: ErrorResponse) {
        val text = error.localizedMessage ?: error.message
        stateManager?.updateFavErrorMessage(AccountsResponseModel(message = LocalizationLabel(mapOf("en" to text))))
    }

    /**
     * Grouped accounts are split into the favourites and the others; ungrouped ones stay one list
     * (the others), in the server's order.
     */
    private fun toViewModel(model: AccountsResponseModel): AccountsViewModel {
        val locale = Utils.getSupportedLocale()
        val (favorites, others) = if (model.groupingEnabled) {
            model.accounts.partition { it.isFavorite }
        } else {
            Pair(emptyList(), model.accounts)
        }
        return AccountsViewModel(
            favoriteAccounts = favorites,
            otherAccounts = others,
            isGroupingEnabled = model.groupingEnabled,
            message = model.message?.getStringForLocale(locale),
            regDDText = model.regDDText?.getStringForLocale(locale),
            widgetUtilities = model.widgetUtilities
        )
    }

    companion object {
        /** The account an account card shows: its id, title, aggregation flag and attribute rows. */
        @JvmStatic
        fun toAccount(card: AccountsResponseModel.AccountFeatureCardModel): Account =
            Account(null, null, null).apply {
                id = card.id
                nickName = card.title
                isMxAccount = card.mxAccount == true
                card.attributes.forEach { attribute -> putDetail(attribute.label, attribute.value) }
            }
    }
}
