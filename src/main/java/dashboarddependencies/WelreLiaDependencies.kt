package dashboarddependencies

import app.nydig.config.CryptoTradeManager
import app.welrelia.WelreLiaPresenter

/** What the trade dashboard's state manager keeps across configuration changes. */
class WelreLiaDependencies {
    var presenter: WelreLiaPresenter? = null

    var cryptoTradeManager: CryptoTradeManager? = null
}
