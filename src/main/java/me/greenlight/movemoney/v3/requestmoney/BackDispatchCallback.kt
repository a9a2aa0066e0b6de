/*
 * No-argument callback that triggers back handling on an optional dispatcher.
 */
package me.greenlight.movemoney.v3.requestmoney

import androidx.activity.OnBackPressedDispatcher
import kotlin.jvm.internal.Lambda

private class BackDispatchCallback(
  private val backDispatcher: OnBackPressedDispatcher?,
) : Lambda<Unit>(0),
  Function0<Unit> {
  override fun invoke() {
    // When the dispatcher is null, invoking does nothing.
    backDispatcher?.onBackPressed()
  }
}
