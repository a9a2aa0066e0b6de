/*
 * Composable extension on ColumnScope that emits Illustration.NoMoney and then
 * Illustration.CardEyesEmptyTransactions, so the enclosing Column stacks them vertically in that
 * order.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class IllustrationLambda3 {
    @Composable
    operator fun ColumnScope.invoke() {
        Illustration.NoMoney()
        Illustration.CardEyesEmptyTransactions()
    }

    companion object {
        val instance = IllustrationLambda3()
    }
}
