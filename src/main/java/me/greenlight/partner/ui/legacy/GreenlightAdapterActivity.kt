/*
 * Hosts SDK fragments in one container view. The caller builds the intent with newIntent, passing
 * a parcelable GreenlightFragmentManager; onCreate unpacks it and asks it to show its fragment,
 * with this activity as the GreenlightFragmentHost. Fragments then swap themselves through
 * replace, end the flow through close, and report back through setHostResult, which packs an
 * identifier and an optional bundle into the result intent. Touch releases are forwarded to the
 * injected listener as UserInteraction events. If getting the SDK's Dagger component throws
 * IllegalStateException, the activity finishes at once without injecting or showing anything.
 */
package me.greenlight.partner.ui.legacy

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import javax.inject.Inject
import me.greenlight.partner.GreenlightSDK
import me.greenlight.partner.GreenlightSDKEventListener
import me.greenlight.partner.R
import me.greenlight.partner.events.GreenlightSDKEvent
import me.greenlight.partner.ui.navigation.intramodule.IntraModuleNavigation
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.foundation.Navigation

@ExcludeFromGeneratedCoverageReport
class GreenlightAdapterActivity : AppCompatActivity(), Navigation, GreenlightFragmentHost {
    companion object {
        private const val ARG_GREENLIGHT_FRAGMENT_MANAGER = "GreenlightAdapterActivity.ARG_GREENLIGHT_FRAGMENT_MANAGER"

        fun newIntent(
            context: Context,
            greenlightFragmentManager: GreenlightFragmentManager
        ) = Intent(context, GreenlightAdapterActivity::class.java).apply {
            putExtra(ARG_GREENLIGHT_FRAGMENT_MANAGER, greenlightFragmentManager)
        }
    }

    /**
     * Held weakly, so get() returns null once the listener is cleared, and touch events are then
     * dropped silently.
     */
    @Inject
    lateinit var eventListener: WeakReference<GreenlightSDKEventListener>

    private val fragmentContainerId = R.id.greenlight_adapter_container_id

    /**
     * True when GreenlightSDK.getDaggerComponent throws IllegalStateException. onCreate checks it
     * before the inject call, which would otherwise throw the same exception.
     */
    private val isSDKStateInvalid: Boolean
        get() = try {
            GreenlightSDK.getDaggerComponent()
            false
        } catch (e: IllegalStateException) {
            true
        }


    /**
     * Reads the manager stored by newIntent. The typed getParcelable overload exists from API 33
     * and older versions use the untyped one. A missing extras bundle or a missing manager throws
     * NullPointerException, so the activity must be started through newIntent.
     */
    @Suppress("DEPRECATION")
    private fun requireGreenlightFragmentManager(): GreenlightFragmentManager {
        return intent.extras!!.let { extras ->
            when {
                Build.VERSION.SDK_INT >= 33 -> extras.getParcelable(ARG_GREENLIGHT_FRAGMENT_MANAGER, GreenlightFragmentManager::class.java)
                else -> extras.getParcelable(ARG_GREENLIGHT_FRAGMENT_MANAGER)
            }
        }!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (isSDKStateInvalid) {
            // super.onCreate must still be called before finishing right away
            super.onCreate(null)
            finish()
            return
        }

        super.onCreate(savedInstanceState)

        // Fills the lateinit eventListener that dispatchTouchEvent reads; this runs only after the
        // state check has passed.
        GreenlightSDK.getDaggerComponent().inject(this)

        setContentView(R.layout.activity_greenlight_adapter)

        // This is the same container id that replace uses through fragmentContainerId, so later
        // replacements land in the same view.
        requireGreenlightFragmentManager().showFragment(
            R.id.greenlight_adapter_container_id,
            supportFragmentManager,
            this
        )
    }

    override fun navigate(eventIdentifier: String, eventArgs: Bundle) {
        IntraModuleNavigation.navigate(eventIdentifier, eventArgs)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_UP counts, so a tap or a drag reports a single UserInteraction rather than
        // one per move event.
        if (ev?.action == MotionEvent.ACTION_UP) {
            eventListener.get()?.onEvent(GreenlightSDKEvent.UserInteraction)
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun replace(
        fragment: Fragment,
        tag: String?,
        addToBackStack: Boolean
    ) {
        supportFragmentManager.beginTransaction().apply {
            // With addToBackStack true, which is the interface default, Back returns to the
            // previous fragment. The back stack entry has no name.
            if (addToBackStack) addToBackStack(null)
            replace(fragmentContainerId, fragment, tag)
            commit()
        }
    }

    override fun close() {
        finish()
    }

    /**
     * These keys must match the ones read by the greenlightAdapterActivityResult extension. A null
     * bundle leaves DATA_KEY absent.
     */
    override fun setHostResult(
        resultCode: Int,
        identifier: String,
        bundle: Bundle?
    ) {
        val intent = Intent()

        intent.putExtra("GreenlightAdapterActivity.IDENTIFIER_KEY", identifier)
        if (bundle != null) {
            intent.putExtra("GreenlightAdapterActivity.DATA_KEY", bundle)
        }
        setResult(resultCode, intent)
    }
}
