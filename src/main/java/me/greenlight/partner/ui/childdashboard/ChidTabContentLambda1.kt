/*
 * Draws the level-up drawable as a fixed-width, full-height image with rounded corners, cropped to
 * fill its bounds. The drawing code is held as a composable value in the companion object, and a
 * single shared instance's invoke passes the composer straight to it.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import me.greenlight.partner.R

internal class ChidTabContentLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A compiled composable lambda is a Function2<Composer, Int, Unit> at runtime
        @Suppress("UNCHECKED_CAST")
        val render = content as Function2<Composer, Int, Unit>
        render(composer, changed)
    }

    companion object {
        /**
         * Built when the companion initializes. The constructor never reads content, so creating
         * it before content is assigned does no harm.
         */
        val instance = ChidTabContentLambda1()

        /**
         * Width and corner radius are package-level values. Clipping comes after sizing, so the
         * rounded shape follows the sized bounds. A null content description leaves the image
         * without a spoken label.
         */
        val content: @Composable () -> Unit = {
            Image(
                painter = painterResource(R.drawable.ic_level_up),
                contentDescription = null,
                modifier = Modifier
                    .width(unengagedLearnImageWidth)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(unengagedLearnImageCornerRadius)),
                contentScale = ContentScale.Crop // Crop so that the image fills the available space
            )
        }
    }
}
