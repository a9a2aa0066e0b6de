package com.banking.core.androidExtensions

import android.content.Intent

/**
 * Default no-op configuration applied to the intent when launching an activity.
 */
object LaunchActivityConfigurer : (Intent) -> Unit {
  /**
   * Invoking the object forwards to configureIntent, which leaves the intent unchanged.
   */
  override fun invoke(intent: Intent) {
    configureIntent(intent)
  }

  fun configureIntent(intent: Intent) {
    // Leaves the intent unchanged.
  }
}
