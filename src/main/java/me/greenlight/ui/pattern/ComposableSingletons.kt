/*
 * Keeps two composable lambdas as stored values, each drawing one graphics pattern with the same
 * sample texts and the figures 65 and 150. The first lambda stretches its pattern to full width,
 * and the second adds a "10%" text.
 */
package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletons {

    object GraphicsKt {
        internal val lambda_1: @Composable () -> Unit =
            @Composable {
                // A $ followed by a digit is not a string template in Kotlin, so the caption keeps
                // its literal dollar signs.
                Pattern.Graphics.HorizontalNamedProgress(
                    "Essentials",
                    "$65 spent of $150",
                    65.0f,
                    150.0f,
                    Modifier
                        .fillMaxWidth()
                )
            }

        internal val lambda_2: @Composable () -> Unit =
            @Composable {
                Pattern.Graphics.CircularNamedProgress(
                    "Essentials",
                    "$65 spent of $150",
                    "10%",
                    65.0f,
                    150.0f
                )
            }
    }


}
