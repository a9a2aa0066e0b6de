/*
 * Holds the transactions empty state as a composable value, with the same body as Lambda12.
 * Lambda14 reads this content and places it inside a surface.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ChidTabContentLambda13 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A compiled composable lambda is a Function2<Composer, Int, Unit> at runtime
        @Suppress("UNCHECKED_CAST")
        val render = content as Function2<Composer, Int, Unit>
        render(composer, changed)
    }

    companion object {
        val instance = ChidTabContentLambda13()

        /**
         * Lambda14 passes this value as its Surface content, so editing it also changes what
         * Lambda14 draws.
         */
        val content: @Composable () -> Unit = {
            TransactionsEmptyState()
        }
    }
}
