/*
 * Checks that WelreLiaPresenter writes the loading flag and the historical value into the
 * dashboard state manager it holds through a weak reference.
 */
package app.welrelia

import android.os.Looper
import com.banking.nydig.flow.tradedashboard.model.CryptoHistoricalValueResponse
import com.banking.nydig.flow.tradedashboard.statemanager.CryptoTradeDashboardStateManager
import java.lang.ref.WeakReference
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelreLiaPresenterTest {

    @Test
    fun theDashboardPresenterFillsTheDashboardState() {
        val stateManager = CryptoTradeDashboardStateManager()
        val presenter = WelreLiaPresenter()
        presenter.controller = WeakReference(stateManager)
        val history = CryptoHistoricalValueResponse()

        presenter.setLoading(true)
        presenter.showHistoricalValue(history)
        // Idling the main looper runs any work the presenter posted before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(stateManager.loading.value!!)
        // assertSame: the state holds the very object passed in.
        assertSame(history, stateManager.historicalValue.value)
    }
}
