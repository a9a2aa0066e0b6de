/*
 * Singleton () -> Unit object whose invoke body is empty, so calling it does nothing.
 */
package me.greenlight.ui.element

internal object ComposableSingletonsButtonKt22Lambda4 : () -> Unit {
  override operator fun invoke() {
  }
}
