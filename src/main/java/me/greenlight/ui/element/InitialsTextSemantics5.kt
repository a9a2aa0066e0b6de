/*
 * Empty semantics block: calling it with any SemanticsPropertyReceiver sets no property.
 */
package me.greenlight.ui.element

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object InitialsTextSemantics5 : Function1<SemanticsPropertyReceiver, Unit> {
  override operator fun invoke(`$this$clearAndSetSemantics`: SemanticsPropertyReceiver) {}
}
