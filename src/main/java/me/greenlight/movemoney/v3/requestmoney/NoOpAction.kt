/*
 * Shared no-argument callback whose invoke has no effect.
 */
package me.greenlight.movemoney.v3.requestmoney

import kotlin.jvm.internal.Lambda

private object NoOpAction : Lambda<Unit>(0),
  Function0<Unit> {
  override fun invoke() {
  }
}
