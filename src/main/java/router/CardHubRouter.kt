package router

import app.landaro.LandaRoPresenter
import com.banking.cardhub.controllers.CardHubController

/**
 * Navigation of the card hub screen: holds the screen it routes for and the presenter that
 * reports the card app's launch to that screen.
 */
class CardHubRouter(val controller: CardHubController) {

    private var presenter: LandaRoPresenter? = null

    fun setPresenter(presenter: LandaRoPresenter) {
        this.presenter = presenter
    }

    fun getPresenter(): LandaRoPresenter? = presenter
}
