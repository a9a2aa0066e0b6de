/*
 * Hosts the partner SDK's Compose UI in an Android activity, injecting its view-model registry and
 * event listener from the SDK's Dagger component before building themed content with a navigation
 * controller and a close callback that finishes the activity.
 */
package me.greenlight.partner.ui

import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import java.lang.ref.WeakReference
import javax.inject.Inject
import me.greenlight.dagger.compose.DaggerViewModelRegistry
import me.greenlight.dagger.compose.WithViewModelRegistry
import me.greenlight.partner.GreenlightSDK
import me.greenlight.partner.GreenlightSDKEventListener
import me.greenlight.partner.events.GreenlightSDKEvent
import me.greenlight.partner.ui.compose.GlPartnerTheme
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
class PartnerActivity : ComponentActivity() {

    @Inject
    lateinit var viewModelRegistry: DaggerViewModelRegistry

    @Inject
    lateinit var eventListener: WeakReference<GreenlightSDKEventListener>

    private fun tryToInjectOrClose() {
        try {
            GreenlightSDK.getDaggerComponent().inject(this)
        } catch (e: IllegalStateException) {
            finish()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_UP is reported, giving one UserInteraction per gesture; the listener is held
        // weakly, so nothing is sent once it is gone.
        when (ev?.action) {
            MotionEvent.ACTION_UP -> {
                eventListener.get()?.onEvent(GreenlightSDKEvent.UserInteraction)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must precede setContent, because the content reads viewModelRegistry.
        tryToInjectOrClose()

        setContent {
            val navController = rememberNavController()

            GlPartnerTheme {
                WithViewModelRegistry(viewModelRegistry) {
                    PartnerSDKApp(
                        navController = navController,
                        closeSdk = { finish() }
                    )
                }
            }
        }
    }
}
