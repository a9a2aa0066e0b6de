/*
 * A semantics lambda that applies the experimental invisibleToUser property to the receiving node,
 * marking it as hidden from accessibility services.
 */
package com.banking.bankinglibrary.login

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

@OptIn(ExperimentalComposeUiApi::class)
private object SwitchRowInvisibleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        with(semanticsPropertyReceiver) {
            invisibleToUser()
        }
    }
}
