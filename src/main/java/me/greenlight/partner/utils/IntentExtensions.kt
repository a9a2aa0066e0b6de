/*
 * Reads a typed Parcelable list extra from an Intent on any API level, returning an empty list
 * when the key is absent.
 */
package me.greenlight.partner.utils

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
internal inline fun <reified T : Parcelable> Intent.obtainParcelableArrayListExtra(key: String): List<T> =
  (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getParcelableArrayListExtra(key, T::class.java)
  } else {
    @Suppress("DEPRECATION")
    getParcelableArrayListExtra<T>(key)
  }) ?: emptyList()
