/*
 * Negates its integer argument, so 1080 gives -1080 and 0 gives 0.
 */
package me.greenlight.movemoney.v2.withdraw

internal object ScreenInFromStart : Function1<Int, Int> {
  override fun invoke(it: Int) = -it
}
