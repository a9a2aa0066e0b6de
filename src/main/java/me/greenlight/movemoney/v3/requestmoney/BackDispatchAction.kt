/*
 * Wraps an optional back dispatcher as a no-argument callback that triggers back handling.
 */
package me.greenlight.movemoney.v3.requestmoney

import androidx.activity.OnBackPressedDispatcher
import kotlin.jvm.internal.Lambda

private class BackDispatchAction(
  private val backDispatcher: OnBackPressedDispatcher?,
) : Lambda<Unit>(0),
  Function0<Unit> {
  override fun invoke() {
    // When the dispatcher is null, invoking does nothing.
    backDispatcher?.onBackPressed()
  }
}
