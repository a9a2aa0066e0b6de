/*
 * A singleton function object; calling it just returns Unit.
 */
package me.greenlight.ui.element

internal object ComposableSingletonsButtonKt432 : () -> Unit {
  override fun invoke() {
  }
}
