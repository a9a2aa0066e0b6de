/*
 * Empty () -> Unit singleton given to the IconSmall call with enabled = false.
 */
package me.greenlight.ui.element

internal object ComposableSingletonsButtonKt20Lambda2 : () -> Unit {
  override operator fun invoke() {
  }
}
