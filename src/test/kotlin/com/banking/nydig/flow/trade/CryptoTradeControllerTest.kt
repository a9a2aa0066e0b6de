package com.banking.nydig.flow.trade

import android.widget.TextView
import app.crypto.state.TradeSessionState
import com.banking.bankinglibrary.activities.SettingsActivity
import com.banking.bankinglibrary.model.JSON.navigation.item.Item
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.nydig.R
import com.banking.nydig.flow.buy.controller.CryptoBuyController
import com.banking.nydig.flow.trade.controller.CryptoTradeController
import com.banking.nydig.network.models.response.CheckingAccountsModel
import com.banking.nydig.network.models.response.CryptoUserResponseModel
import com.banking.nydig.network.models.response.UserTradeConfigsModel
import com.banking.nydig.network.models.response.trading.CryptoUserAccountResponseModel
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.utils.PreferenceStore
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/**
 * The server's crypto menu item (feature NYDIG) opens the trade screen; its dashboard shows the
 * session's bitcoin holding and its Buy button opens the buy step for the first checking account.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoTradeControllerTest {
    // The trades list under the dashboard asks the backend once other tests loaded the trade texts.
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString())
    }

    @After
    fun tearDown() {
        NavigationManager.reset()
        server.shutdown()
    }

    @Test
    fun cryptoMenuItemOpensTheDashboardWhoseBuyButtonOpensTheBuyStep() {
        TradeSessionState.cryptoUser = CryptoUserResponseModel(accounts = listOf(CryptoUserAccountResponseModel(quantity = 0.5, balance = 20000.0)))
        TradeSessionState.userTradeConfigsModel = UserTradeConfigsModel(
            checkingAccounts = listOf(CheckingAccountsModel("acc-1", "Checking", "1234", 500.0)),
        )
        val menu = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val item = Item("menu-9", "NYDIG", null, Item.Type.STANDARD)
        NavigationManager.setNavigation(listOf(item), emptyList())
        menu.navigateToFeature(item)
        val opened = Shadows.shadowOf(menu).nextStartedActivity
        assertEquals(CryptoTradeController::class.java.name, opened.component!!.className)

        val trade = Robolectric.buildActivity(CryptoTradeController::class.java, opened).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("0.50000000 BTC", trade.findViewById<TextView>(R.id.crypto_balance_quantity).text.toString())

        trade.findViewById<TextView>(R.id.crypto_dashboard_buy_button).performClick()
        val buy = Shadows.shadowOf(trade).nextStartedActivity
        assertEquals(CryptoBuyController::class.java.name, buy.component!!.className)
        assertEquals("acc-1", buy.getStringExtra("ACCOUNT_ID"))
    }
}
