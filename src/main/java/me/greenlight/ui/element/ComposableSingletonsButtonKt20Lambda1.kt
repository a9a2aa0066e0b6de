/*
 * Empty () -> Unit singleton given to the first, default-argument IconSmall call.
 */
package me.greenlight.ui.element

internal object ComposableSingletonsButtonKt20Lambda1 : () -> Unit {
  override operator fun invoke() {
  }
}
