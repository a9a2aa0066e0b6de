/*
 * Attaches a CryptoTradeDashboardStateManager to a WelreLia controller. It builds the presenter
 * and trade manager only the first time that state manager is created.
 */
package welrelia.setup

import androidx.lifecycle.ViewModelProvider
import app.nydig.config.CryptoTradeManager
import app.welrelia.WelreLiaPresenter
import com.banking.nydig.flow.welrelia.controller.CryptoWelreLiaFragmentController
import com.banking.nydig.flow.tradedashboard.statemanager.CryptoTradeDashboardStateManager
import com.banking.nydig.flow.tradedashboard.statemanager.CryptoTradeDashboardStateManagerFactory
import dashboarddependencies.WelreLiaDependencies
import java.lang.ref.WeakReference

object WelreLiaStateSetup {

  @JvmStatic
  fun setUpStateManager(controller: CryptoWelreLiaFragmentController) {
    val stateManagerFactory = CryptoTradeDashboardStateManagerFactory()
    // The state manager is scoped to the controller, so a recreated controller may get back the
    // same state manager with its dependencies already set.
    val stateManager =
      ViewModelProvider(controller, stateManagerFactory).get(CryptoTradeDashboardStateManager::class.java)
    if (stateManager.dependencies == null) {
      val presenter = WelreLiaPresenter()
      val welreLiaDependencies = WelreLiaDependencies()
      val cryptoTradeManager = CryptoTradeManager(controller.requireActivity())
      welreLiaDependencies.presenter = presenter
      welreLiaDependencies.cryptoTradeManager = cryptoTradeManager
      stateManager.dependencies = welreLiaDependencies
      // The presenter holds the state manager only weakly, so it does not keep it reachable.
      presenter.controller = WeakReference(stateManager)
    }
    // Runs on every call, including reuse, so each new controller instance is attached.
    controller.setStateManager(stateManager)
  }
}
