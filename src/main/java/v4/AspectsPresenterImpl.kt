package v4

import app.aspects.AspectsObserver
import com.banking.core.commands.AspectsCommand
import com.banking.core.models.response.AspectsResponseModel
import com.banking.core.models.response.ErrorResponse
import com.banking.home.controllers.HomePageController

/** The home page's aspects presenter: loads the aspects and hands them to the handler, which passes them to the home page. */
class AspectsPresenterImpl(private val controller: HomePageController) : AspectsPresenter, AspectsCommand.Listener {
    private var aspectsHandler: AspectsObserver? = null

    fun setAspectsHandler(aspectsHandler: AspectsObserver) {
        this.aspectsHandler = aspectsHandler
    }

    override fun loadAspects() {
        AspectsCommand(controller.requireContext().applicationContext, this).execute()
    }

    override fun onAspectsLoaded(response: AspectsResponseModel?) {
        aspectsHandler?.updateAspects(response ?: AspectsResponseModel())
    }

    /** Without the aspects the widgets stay empty. */
    override fun onAspectsError(error: ErrorResponse) {
    }
}
