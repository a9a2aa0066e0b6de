package app.landaro

import com.banking.cardhub.controllers.CardHubController
import org.junit.Assert.assertEquals
import org.junit.Test
import router.CardHubRouter

/**
 * The card hub's presenter, wired the way LandaRoConfigurator.attachController wires it, reports a
 * failed card app launch to the card hub screen with the loader taken down first.
 */
class LandaRoPresenterTest {

    private class RecordingController : CardHubController {
        val calls = mutableListOf<String>()
        override fun setRouter(router: CardHubRouter) { calls += "router" }
        override fun setLoading(loading: Boolean) { calls += "loading=$loading" }
        override fun showLoader() { calls += "showLoader" }
        override fun hideLoader() { calls += "hideLoader" }
        override fun showError(error: String) { calls += "error:$error" }
    }

    @Test
    fun launchErrorHidesTheLoaderThenShowsTheError() {
        val controller = RecordingController()
        val presenter = LandaRoPresenter()
        presenter.attachView(controller)
        val router = CardHubRouter(controller)
        router.setPresenter(presenter)
        controller.setRouter(router)

        router.getPresenter()!!.showLoader()
        router.getPresenter()!!.showError("no session")
        router.getPresenter()!!.onRefresh()

        assertEquals(listOf("router", "showLoader", "hideLoader", "error:no session", "loading=false"), controller.calls)
    }
}
