/*
 * Semantics block that sets a node's accessibility content description to the fixed string it was
 * built with.
 */
package me.greenlight.movemoney.v2.movemoney

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class MoveMoneyContentDescription(
  private val layoutDescription: String,
) : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(p1: SemanticsPropertyReceiver) {
    p1.contentDescription = layoutDescription
  }
}
