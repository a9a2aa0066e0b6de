package v4

import app.aspects.AspectsObserver
import com.banking.home.controllers.HomePageController

/** The home page's aspects presenter: holds the handler that hands the aspects to the home page. */
class AspectsPresenterImpl(private val controller: HomePageController) : AspectsPresenter {
    private var aspectsHandler: AspectsObserver? = null

    fun setAspectsHandler(aspectsHandler: AspectsObserver) {
        this.aspectsHandler = aspectsHandler
    }
}
