package screens

import com.banking.core.commands.ExternalAccountsCommand
import com.banking.core.commands.InternalAccountsCommand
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
        router.onLoading()
        InternalAccountsCommand(controller.requireContext().applicationContext, refresh, router).execute(refresh)
    }

    override fun loadExternalAccounts() {
        val router = router ?: return
        ExternalAccountsCommand(controller.requireContext().applicationContext, router).execute()
    }
}
