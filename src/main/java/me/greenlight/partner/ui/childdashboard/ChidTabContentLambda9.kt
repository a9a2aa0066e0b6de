/*
 * Wraps the Lambda8 child-tab content in a Screen container. The shared instance's invoke forwards
 * the composer and change flags to this content.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import me.greenlight.ui.Screen

internal class ChidTabContentLambda9 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A compiled composable lambda is a Function2<Composer, Int, Unit> at runtime
        @Suppress("UNCHECKED_CAST")
        val render = content as Function2<Composer, Int, Unit>
        render(composer, changed)
    }

    companion object {
        val instance = ChidTabContentLambda9()

        /**
         * Lambda8.content is read when this body runs, so Screen always receives Lambda8's current
         * child-tab content.
         */
        val content: @Composable () -> Unit = {
            Screen(content = ChidTabContentLambda8.content)
        }
    }
}
