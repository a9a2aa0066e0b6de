/*
 * Forwards LandaRoView callbacks to a CardHubController. attachView must run before any callback,
 * or the lateinit controller throws when it is read.
 */
package app.landaro

import com.banking.cardhub.controllers.CardHubController

class LandaRoPresenter : LandaRoView {

    lateinit var controller: CardHubController

    fun attachView(controller: CardHubController) {
        this.controller = controller
    }

    /**
     * A refresh only clears the controller's loading state.
     */
    override fun onRefresh() {
        controller.setLoading(false)
    }

    override fun showLoader() {
        controller.showLoader()
    }

    override fun hideLoader() {
        controller.hideLoader()
    }

    /**
     * Hides the loader first, so the error is not shown while the loader is still up.
     */
    override fun showError(error: String) {
        controller.hideLoader()
        controller.showError(error)
    }
}
