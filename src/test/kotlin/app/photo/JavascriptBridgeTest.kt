package app.photo

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JavascriptBridgeTest {

    /** A bridge page that builds its bridge once attached, before its result launchers may no longer register. */
    class PageFragment : BridgeFragment() {
        lateinit var bridge: JavascriptBridge
        val scripts = mutableListOf<String>()

        override fun onAttach(context: Context) {
            super.onAttach(context)
            bridge = JavascriptBridge(requireActivity(), this) { scripts.add(it) }
        }
    }

    @Test
    fun thePagesDismissPopupCallClosesTheBridgeFragment() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PageFragment()
        fragment.show(activity.supportFragmentManager, "bridge")
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(fragment.isAdded)

        fragment.bridge.dismissPopup()
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(fragment.isAdded)
    }
}
