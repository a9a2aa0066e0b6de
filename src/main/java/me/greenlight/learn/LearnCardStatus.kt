/*
 * Callback reporting a view's loading and ready states, or a failure.
 */
package me.greenlight.learn

import android.view.View

interface LearnCardStatus {
    fun onLoading(view:View)
    fun onReady(view:View)
    fun onError(error: Throwable)
}
