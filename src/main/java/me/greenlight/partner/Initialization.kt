/*
 * Runs SDK startup and exposes its status. init rebuilds the prerequisites and initializer from
 * the stored Dagger component, then runs the prerequisites before the initializer. The listener
 * and status methods delegate to the current initializer and throw until init has run. Calling
 * init before GreenlightSDK has stored a component throws from getDaggerComponent.
 */
package me.greenlight.partner

import android.content.Context
import me.greenlight.partner.startup.SDKInitializer
import me.greenlight.partner.startup.prerequisite.SDKPrerequisites
import me.greenlight.partner.startup.status.InitializationStatus
import me.greenlight.partner.startup.status.InitializationStatusListener
import me.greenlight.partner.startup.status.InitializationStatusUpdatesDispatcher
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
object Initialization : InitializationStatusUpdatesDispatcher {
    private var initializer: SDKInitializer? = null
    private var prerequisites: SDKPrerequisites? = null

    /**
     * Replaces both fields on every init call with whatever the component's factory methods
     * return.
     */
    private fun recreateDependencies() {
        val daggerComponent = GreenlightSDK.getDaggerComponent()

        prerequisites = daggerComponent.createSDKPrerequisites()
        initializer = daggerComponent.createSDKInitializer()
    }

    override fun attachListener(listener: InitializationStatusListener) {
        getSDKInitializer().attachListener(listener)
    }

    override fun detachListener(listener: InitializationStatusListener) {
        getSDKInitializer().detachListener(listener)
    }

    override fun getCurrentStatus(): InitializationStatus =
        getSDKInitializer().getCurrentStatus()

    fun init(context: Context) {
        recreateDependencies()

        // Prerequisites run before initialization starts.
        prerequisites?.run()
        initializer?.initialize(context)
    }

    /**
     * Throws IllegalStateException when called before init has created an initializer.
     */
    private fun getSDKInitializer() =
        initializer ?: run {
            throw IllegalStateException("GreenlightSDK#init not called")
        }
}
