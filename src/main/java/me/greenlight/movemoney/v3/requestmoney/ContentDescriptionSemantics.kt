/*
 * Compose semantics block that sets a node's accessibility content description to the string given
 * at construction, so screen readers announce that text.
 */
package me.greenlight.movemoney.v3.requestmoney

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import kotlin.jvm.internal.Lambda

private class ContentDescriptionSemantics(
  private val layoutDescription: String,
) : Lambda<Unit>(1),
  Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(p1: SemanticsPropertyReceiver) {
    // Any earlier content description on this node is overwritten by this value.
    p1.contentDescription = layoutDescription
  }
}
