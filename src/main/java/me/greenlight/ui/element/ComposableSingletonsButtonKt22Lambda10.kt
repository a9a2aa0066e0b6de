/*
 * Singleton () -> Unit object; invoke has an empty body and returns Unit.
 */
package me.greenlight.ui.element

internal object ComposableSingletonsButtonKt22Lambda10 : () -> Unit {
  override operator fun invoke() {
  }
}
