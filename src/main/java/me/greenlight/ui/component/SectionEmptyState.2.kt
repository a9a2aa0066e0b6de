package me.greenlight.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.LocalContentColor
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Small
import me.greenlight.ui.element.Title4
import me.greenlight.ui.token.GLUiTheme

/**
 * Section-wide empty state: illustration (capped height), headline, optional copy, optional stacked CTAs.
 *
 * **Semantics:** merged by [SectionEmptyState.invoke]; illustration, texts and controls collapse into one node.
 */
object SectionEmptyState {
    // Caps the illustration's height.
    private val IllustrationMaxHeight = 112.dp

    /**
     * @param subtitle optional supporting copy under [title].
     * @param illustration optional slot for any composable, shown above [title].
     * @param actionCtaLabel optional secondary action label, shown below the [action2CtaLabel] button.
     * @param onActionClick invoked from the secondary CTA's click handler (no-op if null).
     * @param action2CtaLabel optional primary action label, shown first below the texts.
     * @param onAction2Click invoked from the primary CTA's click handler (no-op if null).
     */
    @Composable
    operator fun invoke(
        title: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        illustration: (@Composable () -> Unit)? = null,
        actionCtaLabel: String? = null,
        onActionClick: (() -> Unit)? = null,
        action2CtaLabel: String? = null,
        onAction2Click: (() -> Unit)? = null,
    ) {
        // Padding comes after fillMaxWidth, so content gets the full width minus md on each side.
        // The empty semantics block only turns on merging.
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(GLUiTheme.spacing.md)
                    .semantics(mergeDescendants = true) { },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (illustration != null) {
                // heightIn caps the height without raising it, so a shorter illustration keeps its
                // own height. The Box wraps its content's width, so the column still centres it.
                Box(
                    modifier = Modifier.heightIn(max = IllustrationMaxHeight),
                    contentAlignment = Alignment.TopStart,
                ) {
                    illustration()
                }
                // This gap exists only with an illustration, so without one the title starts at
                // the top padding.
                Element.Space.Vertical.Lg()
            }
            // The subdued colour covers the title and subtitle only; the buttons sit outside it.
            CompositionLocalProvider(LocalContentColor provides GLUiTheme.colors.onScreenSurfaceSubdued) {
                Element.Text.Title4(text = title)
                if (subtitle != null) {
                    Element.Text.Body2(
                        text = subtitle,
                        modifier = Modifier.padding(top = GLUiTheme.spacing.xs),
                        textAlign = TextAlign.Center,
                    )
                }
            }
            // The primary button always renders above the secondary one, whatever the parameter
            // order. A label alone decides whether a button shows: a null label hides it even when
            // a click handler is given, and a null handler leaves a visible button that does
            // nothing.
            if (action2CtaLabel != null) {
                Element.Button.Primary.Small(
                    action2CtaLabel,
                    { onAction2Click?.invoke() },
                    Modifier
                        .padding(top = GLUiTheme.spacing.md),
                )
            }
            if (actionCtaLabel != null) {
                Element.Button.Secondary.Small(
                    actionCtaLabel,
                    { onActionClick?.invoke() },
                    Modifier
                        .padding(top = GLUiTheme.spacing.md),
                )
            }
        }
    }

}
