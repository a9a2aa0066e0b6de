/*
 * Forwards each SellControllerCallbacks event to a SellController held through a WeakReference, so
 * this forwarder does not keep the controller alive; once it is collected, events are silently
 * dropped.
 */
package app.sell.bridge

import com.banking.nydig.flow.sell.controller.SellController
import com.banking.nydig.network.models.response.UserTradeConfigsModel
import java.lang.ref.WeakReference

internal class WeakSellController : SellControllerCallbacks {

    /**
     * Must be assigned before any event arrives, or the call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: WeakReference<SellController>

    override fun onStart() {
        controller.get()?.onStart()
    }

    override fun onResume() {
        controller.get()?.onResume()
    }

    override fun onPause() {
        controller.get()?.onPause()
    }

    override fun onTradeConfigsLoaded(tradeUserConfigs: UserTradeConfigsModel) {
        controller.get()?.onTradeConfigsLoaded(tradeUserConfigs)
    }

    override fun onStop() {
        controller.get()?.onStop()
    }
}
