package me.greenlight.common.extensions

import android.os.Build
import android.os.PowerManager
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/** Checks if device is in light mode.
 *
 * @return [Boolean] whether the power mode is LIGHT_IDLE or not.
 */
@ExcludeFromGeneratedCoverageReport
fun PowerManager.isDeviceLightModeCompat() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isDeviceLightIdleMode
