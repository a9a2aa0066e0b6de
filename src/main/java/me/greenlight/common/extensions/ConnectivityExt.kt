/*
 * Tells whether the system is holding back background data for this app.
 */
package me.greenlight.common.extensions

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import androidx.core.net.ConnectivityManagerCompat
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * True only when the active network is metered and Data Saver restriction is enabled for this app,
 * not merely whitelisted or disabled.
 */
@ExcludeFromGeneratedCoverageReport
@SuppressLint("MissingPermission")
fun ConnectivityManager.isBackgroundDataRestricted(): Boolean = this.isActiveNetworkMetered && ConnectivityManagerCompat.getRestrictBackgroundStatus(this) == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
