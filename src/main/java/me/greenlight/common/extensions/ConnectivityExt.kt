package me.greenlight.common.extensions

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import androidx.core.net.ConnectivityManagerCompat as a_2
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * True only on a metered active network whose background-data restriction is enabled.
 */
@ExcludeFromGeneratedCoverageReport
@SuppressLint("MissingPermission")
fun ConnectivityManager.isBackgroundDataRestricted(): Boolean = this.isActiveNetworkMetered && a_2.getRestrictBackgroundStatus(this) == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
