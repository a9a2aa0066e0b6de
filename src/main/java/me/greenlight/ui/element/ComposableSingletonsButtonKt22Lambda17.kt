/*
 * Stateless () -> Unit singleton whose invoke performs no work when called.
 */
package me.greenlight.ui.element

internal object ComposableSingletonsButtonKt22Lambda17 : () -> Unit {
  override operator fun invoke() {
  }
}
