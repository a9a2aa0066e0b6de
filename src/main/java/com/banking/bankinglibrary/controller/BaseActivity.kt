/*
 * Base activity that picks its requested screen orientation from an explicit override, the top
 * fragment's preference or a device-based default. On resume it applies the top fragment's
 * orientation and registers a back stack listener once. That listener reapplies the orientation on
 * each change and then calls the onBackStackChanged hook. Destruction restores the locked
 * orientation and removes the listener.
 */
package com.banking.bankinglibrary.controller

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.banking.bankinglibrary.utils.Utils

abstract class BaseActivity : AppCompatActivity() {
    private var isBackStackListenerRegistered = false
    /**
     * UNSPECIFIED means no override, in which case getDefaultOrientation is used instead.
     */
    internal var orientationOverride = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    /**
     * Lazy, so one listener instance is used for both adding and removing.
     */
    private val backStackChangedListener by lazy {
        FragmentManager.OnBackStackChangedListener {
            applyTopFragmentOrientation()
            onBackStackChanged()
        }
    }

    protected fun registerBackStackListener() {
        if (!isBackStackListenerRegistered) {
            supportFragmentManager.addOnBackStackChangedListener(getBackStackListener())
            isBackStackListenerRegistered = true
        }
    }

    private fun getTargetOrientation() : Int = orientationOverride.takeUnless { it == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED } ?: getDefaultOrientation()

    open fun getDefaultOrientation() : Int = getLockedOrientation()

    open fun onBackStackChanged() {
        // DO NOTHING
    }

    protected fun getBackStackListener(): FragmentManager.OnBackStackChangedListener {
        return backStackChangedListener
    }

    private fun getLockedOrientation() : Int {
        // Phones stay in portrait, either way up via the sensor; other devices follow the user's
        // full rotation setting.
        return if (Utils.isPhone()) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        }
    }

    fun applyOrientation(requestedOrientation: Int) {
        this.orientationOverride = requestedOrientation
        setRequestedOrientation(getTargetOrientation())
    }

    private fun applyTopFragmentOrientation(){
        with(supportFragmentManager) {
            (fragments.filterNotNull().lastOrNull() as? FragmentHost)?.let {
                applyOrientation((it.getPreferredOrientation()))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyOrientation(getDefaultOrientation())
    }

    override fun onDestroy() {
        super.onDestroy()
        applyOrientation(getLockedOrientation())
        supportFragmentManager.removeOnBackStackChangedListener(getBackStackListener())
    }

    override fun onResume() {
        super.onResume()
        applyTopFragmentOrientation()
        registerBackStackListener()
    }
}
