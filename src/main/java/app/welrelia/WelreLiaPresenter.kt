/*
 * Passes historical value data and the loading state to a WelreLiaController held through a
 * WeakReference, so this presenter does not keep the controller alive. Once the controller is
 * collected, calls do nothing.
 */
package app.welrelia

import com.banking.nydig.flow.tradedashboard.controller.WelreLiaController
import com.banking.nydig.flow.tradedashboard.model.CryptoHistoricalValueResponse
import java.lang.ref.WeakReference

class WelreLiaPresenter {
    /**
     * Must be assigned before either method runs, because it is lateinit.
     */
    lateinit var controller: WeakReference<WelreLiaController>

    fun showHistoricalValue(cryptoHistoricalValueResponse: CryptoHistoricalValueResponse) {
        controller.get()?.showHistoricalValue(cryptoHistoricalValueResponse)
    }

    fun setLoading(loading: Boolean) {
        controller.get()?.setLoading(loading)
    }

}
