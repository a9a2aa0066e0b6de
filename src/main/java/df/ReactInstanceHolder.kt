package df

import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactContext

/** Holds the app's React Native instance and hands out its context once React has started. */
class ReactInstanceHolder(private val instanceManager: ReactInstanceManager) {

    /** The running React context, or null while React is still starting. */
    fun currentContext(): ReactContext? = instanceManager.currentReactContext

    /** Calls the listener when React's context is ready. */
    fun addContextListener(listener: (ReactContext) -> Unit) {
        instanceManager.addReactInstanceEventListener(object : ReactInstanceEventListener {
            override fun onReactContextInitialized(context: ReactContext) {
                listener(context)
            }
        })
    }
}
