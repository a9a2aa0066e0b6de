/*
 * Tracks the resumed activity through the Application's lifecycle callbacks and uses it to show an
 * in-app message as a dialog with OK and Cancel buttons. PulsateInAppManager relies on the boolean
 * from show to decide whether a held message may be cleared.
 */
package com.obvora.internal.features.inapp

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.os.Bundle
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shows in-app messages as a dialog over the resumed activity. It follows the app's activities
 * through the Application's lifecycle callbacks.
 */
@Singleton
class PulsateInAppManagerPrivate @Inject internal constructor(
    private val mApplication: Application,
    private val mPulsateDataManager: PulsateDataManager,
    private val mPulsateUserUseCases: PulsateUserUseCases
) : Application.ActivityLifecycleCallbacks {

    private var mResumedActivity: Activity? = null

    init {
        // Tracking starts when this object is built, so an activity already resumed then is
        // unknown until its next resume.
        mApplication.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Returns false when no activity is resumed, so nothing could be shown.
     */
    fun show(notification: PulsateInAppNotification, onAction: () -> Unit): Boolean {
        val activity = mResumedActivity ?: return false
        // The dialog is built later on the UI thread, so the true returned below means it was
        // posted, not yet displayed.
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setTitle(notification.title)
                .setMessage(notification.message)
                .setPositiveButton(android.R.string.ok) { _, _ -> onAction() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
        return true
    }

    override fun onActivityResumed(activity: Activity) {
        mResumedActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // The identity check keeps a late pause of an older activity from clearing a newer resumed
        // one.
        if (mResumedActivity === activity) mResumedActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
