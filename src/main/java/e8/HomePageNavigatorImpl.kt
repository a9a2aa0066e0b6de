package e8

import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.navigation.NavigationRequest
import com.banking.home.controllers.HomePageController

/**
 * The home page's navigator: loads the page through its interactor and opens the screen of the
 * navigation item a toolbar action or a card names.
 */
class HomePageNavigatorImpl(private val controller: HomePageController) : HomePageNavigator {
    private var interactor: f8.HomePageInteractor? = null

    fun setInteractor(interactor: f8.HomePageInteractor) {
        this.interactor = interactor
    }

    override fun loadHomePage() {
        interactor?.loadHomePage(controller.requireContext().applicationContext)
    }

    override fun navigateTo(itemId: String?) {
        val item = NavigationManager.findItem(itemId) ?: return
        NavigationManager.navigate(
            NavigationRequest.NavigationRequestBuilder(controller.requireActivity()).item(item)
                .navigationType(NavigationManager.getNavigationType(item)).build()
        )
    }
}
