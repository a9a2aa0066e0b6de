/*
 * Identity mapping that returns its integer argument unchanged, so 40 gives 40.
 */
package me.greenlight.movemoney.v2.withdraw

internal object HideContentTransform : Function1<Int, Int> {
  override fun invoke(p1: Int): Int {
    return p1
  }
}
