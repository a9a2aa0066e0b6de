/*
 * Checks that WeakSellController forwards sell screen events to the SellController in its weak
 * reference, and drops them once that reference is empty. A recording controller logs each call,
 * so the order and number of forwarded calls can be compared.
 */
package app.sell.bridge

import com.banking.nydig.flow.sell.controller.SellController
import com.banking.nydig.network.models.response.CheckingAccountsModel
import com.banking.nydig.network.models.response.UserTradeConfigsModel
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test

class WeakSellControllerTest {

    private class RecordingSellController : SellController {
        val calls = mutableListOf<String>()
        /**
         * Holds the last configs passed in, so the test can check that the very same object
         * arrived.
         */
        var configs: UserTradeConfigsModel? = null

        override fun onStart() { calls.add("start") }
        override fun onResume() { calls.add("resume") }
        override fun onPause() { calls.add("pause") }
        override fun onTradeConfigsLoaded(tradeUserConfigs: UserTradeConfigsModel) {
            calls.add("configs")
            configs = tradeUserConfigs
        }
        override fun onStop() { calls.add("stop") }
    }

    @Test
    fun sellScreenEventsReachTheControllerAndStopOnceItIsGone() {
        val controller = RecordingSellController()
        val bridge = WeakSellController()
        bridge.controller = WeakReference(controller)
        // A single checking account is enough to build a configs object.
        val configs = UserTradeConfigsModel(listOf(CheckingAccountsModel("1", "Everyday", "1234", 5.0)))

        bridge.onStart()
        bridge.onTradeConfigsLoaded(configs)
        bridge.onStop()
        assertEquals(listOf("start", "configs", "stop"), controller.calls)
        assertEquals(configs, controller.configs)

        // An empty weak reference, as after the controller has been collected: get() now yields
        // null.
        bridge.controller = WeakReference(null)
        bridge.onResume()
        // Still 3, because onResume was not forwarded and no error was raised.
        assertEquals(3, controller.calls.size)
    }
}
