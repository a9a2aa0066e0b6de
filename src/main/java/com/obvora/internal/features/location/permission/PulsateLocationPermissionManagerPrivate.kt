/*
 * Reports whether the app holds fine location permission. If only coarse location is granted, the
 * check returns false.
 */
package com.obvora.internal.features.location.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateLocationPermissionManagerPrivate @Inject constructor() {

    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
