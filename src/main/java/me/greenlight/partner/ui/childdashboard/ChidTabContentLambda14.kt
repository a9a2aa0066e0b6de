/*
 * Places the Lambda13 empty-state content on a Surface coloured with the theme's screen-surface
 * colour. The shared instance's invoke runs this content with the caller's composer and change
 * flags.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import me.greenlight.ui.token.GLUiTheme

internal class ChidTabContentLambda14 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A compiled composable lambda is a Function2<Composer, Int, Unit> at runtime
        @Suppress("UNCHECKED_CAST")
        val render = content as Function2<Composer, Int, Unit>
        render(composer, changed)
    }

    companion object {
        val instance = ChidTabContentLambda14()

        /**
         * The colour is read from GLUiTheme when this runs, so the surface takes whatever theme is
         * active in the composition it joins.
         */
        val content: @Composable () -> Unit = {
            Surface(
                color = GLUiTheme.colors.screenSurface,
                content = ChidTabContentLambda13.content
            )
        }
    }
}
