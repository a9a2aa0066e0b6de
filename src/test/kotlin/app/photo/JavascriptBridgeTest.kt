/*
 * Runs JavascriptBridge inside a BridgeFragment shown in a Robolectric activity. It checks that
 * the page's dismiss call removes the fragment, that a result coming back from the location
 * settings screen leaves the fragment in place, and that ReflectionJsonSerializer copes with a
 * size whose width is unset. The second test reaches the bridge's private location handler and its
 * settings launcher through reflection, so it depends on those field names.
 */
package app.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.junit.Assert.assertEquals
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
        /**
         * Assigned in onAttach, so reading it before the fragment is attached throws.
         */
        lateinit var bridge: JavascriptBridge
        /**
         * Records each string the bridge passes to its callback.
         */
        val scripts = mutableListOf<String>()

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // requireActivity is safe to call here because super.onAttach has already attached the
            // fragment.
            bridge = JavascriptBridge(requireActivity(), this) { scripts.add(it) }
        }
    }

    @Test
    fun thePagesDismissPopupCallClosesTheBridgeFragment() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PageFragment()
        fragment.show(activity.supportFragmentManager, "bridge")
        // Runs the show transaction now, so the fragment is attached and bridge is set before the
        // test uses it.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(fragment.isAdded)

        fragment.bridge.dismissPopup()
        activity.supportFragmentManager.executePendingTransactions()
        // Idling the main looper lets any posted dismissal work finish before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(fragment.isAdded)
    }

    @Test
    fun returningFromTheLocationSettingsFindsTheLocationManager() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PageFragment()
        fragment.show(activity.supportFragmentManager, "bridge")
        activity.supportFragmentManager.executePendingTransactions()
        // Reads private fields by reflection, so renaming locationHandler or settingsLauncher
        // breaks this test.
        val locationBridge = JavascriptBridge::class.java.getDeclaredField("locationHandler")
            .apply { isAccessible = true }.get(fragment.bridge)
        @Suppress("UNCHECKED_CAST")
        val settingsLauncher = LocationBridge::class.java.getDeclaredField("settingsLauncher")
            .apply { isAccessible = true }.get(locationBridge) as ActivityResultLauncher<Intent>

        settingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        // Robolectric delivers the settings screen's result to the activity, which routes it back
        // to the launcher's callback.
        shadowOf(activity).receiveResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(fragment.isAdded)
    }

    @Test
    fun deviceDetailsWithAnUnsetSizeStillSerialize() {
        // Only the height is given, so serialization has to cope with the unset width. Only the
        // height is checked.
        val json = ReflectionJsonSerializer.toJson(Size2(height = 1920))

        assertEquals("1920", json.getString("height"))
    }
}
