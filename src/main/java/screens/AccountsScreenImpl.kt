/*
 * Starts the home page's accounts requests and sends each reply to the router from setRouter,
 * which updates the accounts state; until a router is set, every call returns without doing
 * anything.
 */
package screens

import com.banking.core.commands.ExternalAccountsCommand
import com.banking.core.commands.InternalAccountsCommand
import com.banking.core.commands.UpdateFavoritesCommand
import com.banking.core.models.request.AccountPreferencesUpdateFavoritesRequestBody
import com.banking.core.models.response.ErrorResponse
import com.banking.accounts.models.IconTitleIconModel
import com.banking.home.controllers.HomePageController
import routers.AccountsRouter

/**
 * Runs the home page's accounts calls; their answers go to the router, which hands them to the
 * accounts state.
 */
class AccountsScreenImpl(private val controller: HomePageController) : AccountsScreen {
    private var router: AccountsRouter? = null

    fun setRouter(router: AccountsRouter) {
        this.router = router
    }

    override fun loadInternalAccounts(refresh: Boolean) {
        val router = router ?: return
        // Shows loading before the call; the router hides it in onInternalAccountsLoaded or
        // onInternalAccountsError.
        router.onLoading()
        InternalAccountsCommand(controller.requireContext().applicationContext, refresh, router).execute(refresh)
    }

    override fun loadExternalAccounts() {
        val router = router ?: return
        ExternalAccountsCommand(controller.requireContext().applicationContext, router).execute()
    }

    override fun toggleFavorite(favorite: IconTitleIconModel) {
        val router = router ?: return
        // Sends the opposite of the card's current state: a favourite sends false, any other card
        // true.
        val body = AccountPreferencesUpdateFavoritesRequestBody(favorite.preferenceId, !favorite.isFavorite)
        UpdateFavoritesCommand(controller.requireContext().applicationContext, body, object : UpdateFavoritesCommand.Listener {
            override fun onFavoritesUpdated() {
                // Once the change is saved, the own accounts are fetched again with refresh true,
                // so the list shows the new favourites.
                loadInternalAccounts(true)
            }

            override fun onFavoritesError(error: ErrorResponse) {
                router.onFavoritesError(error)
            }
        }).execute()
    }
}
