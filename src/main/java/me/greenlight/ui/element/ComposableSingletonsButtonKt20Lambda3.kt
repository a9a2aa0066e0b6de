/*
 * Empty () -> Unit singleton given to the IconSmall call with loading = true.
 */
package me.greenlight.ui.element

internal object ComposableSingletonsButtonKt20Lambda3 : () -> Unit {
  override operator fun invoke() {
  }
}
