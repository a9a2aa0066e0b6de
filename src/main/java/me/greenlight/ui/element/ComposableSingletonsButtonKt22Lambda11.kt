/*
 * Stateless () -> Unit singleton whose invoke performs no work when called.
 */
package me.greenlight.ui.element

internal object ComposableSingletonsButtonKt22Lambda11 : () -> Unit {
  override operator fun invoke() {
  }
}
