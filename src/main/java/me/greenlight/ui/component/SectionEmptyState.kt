/*
 * Renders a centred empty-state block for a section and supplies fixed sample setups of it.
 * SectionEmptyState.invoke lays out, top to bottom, an optional height-capped illustration, the
 * title and an optional subtitle in a subdued content colour, then an optional primary and an
 * optional secondary small button. Each optional part appears only when its label or slot is
 * non-null. The top-level lambdas and the @Preview functions call it with different mixes of these
 * parts. The previews wrap each call in GLUiTheme, and the lambdas call it directly.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.LocalContentColor
import me.greenlight.ui.element.Small
import me.greenlight.ui.element.Title4
import me.greenlight.ui.token.GLUiTheme

/**
 * Title and subtitle only: no illustration and no labels, so just the text block renders.
 */
internal val `lambda-1`: @Composable () -> Unit = @Composable {
  SectionEmptyState(
    title = "Title",
    subtitle = "Subtitle",
  )
}

/**
 * Only the primary button; with no subtitle, the button's md top padding sits directly under the
 * title.
 */
internal val `lambda-2`: @Composable () -> Unit = @Composable {
  SectionEmptyState(
    title = "Title",
    action2CtaLabel = "Primary Button",
    onAction2Click = {},
  )
}

/**
 * Title, subtitle and primary button; the secondary button stays hidden because actionCtaLabel is
 * null.
 */
internal val `lambda-3`: @Composable () -> Unit = @Composable {
  SectionEmptyState(
    title = "Title",
    subtitle = "Subtitle",
    action2CtaLabel = "Primary Button",
    onAction2Click = {},
  )
}

/**
 * Both buttons; invoke always places the primary (action2) button above the secondary one,
 * whatever the argument order here.
 */
internal val `lambda-4`: @Composable () -> Unit = @Composable {
  SectionEmptyState(
    title = "Title",
    subtitle = "Subtitle",
    action2CtaLabel = "Primary Button",
    onAction2Click = {},
    actionCtaLabel = "Secondary Button",
    onActionClick = {},
  )
}

/**
 * Illustration content for `lambda-6`; at 112 dp it equals IllustrationMaxHeight, so the heightIn
 * cap leaves it unshrunk.
 */
internal val `lambda-5`: @Composable () -> Unit = @Composable {
  Illustration.CardEmptyTransactions(modifier = Modifier.size(112.dp))
}

/**
 * Passing `lambda-5` as the slot puts the illustration above the title, with an Lg vertical space
 * between them.
 */
internal val `lambda-6`: @Composable () -> Unit = @Composable {
  SectionEmptyState(
    title = "Title",
    subtitle = "Subtitle",
    illustration = `lambda-5`,
  )
}

/**
 * Same content as `lambda-5`, used as the slot by `lambda-8`.
 */
internal val `lambda-7`: @Composable () -> Unit = @Composable {
  Illustration.CardEmptyTransactions(modifier = Modifier.size(112.dp))
}

/**
 * Illustration and secondary button only; with no primary label, the secondary button follows the
 * title with just its own md top gap.
 */
internal val `lambda-8`: @Composable () -> Unit = @Composable {
  SectionEmptyState(
    title = "Title",
    illustration = `lambda-7`,
    actionCtaLabel = "Secondary Button",
    onActionClick = {},
  )
}

/**
 * Secondary button without the primary one and without an illustration.
 */
internal val `lambda-9`: @Composable () -> Unit = @Composable {
  SectionEmptyState(
    title = "Title",
    subtitle = "Subtitle",
    actionCtaLabel = "Secondary Button",
    onActionClick = {},
  )
}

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
        // The caller's modifier comes first, so any size or padding it adds sits outside the
        // full-width md inner padding.
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(GLUiTheme.spacing.md)
                    .semantics(mergeDescendants = true) { },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null illustration drops both the Box and the Lg spacer, so the title moves to the
            // top with no leftover gap.
            if (illustration != null) {
                // heightIn caps only the height. An 80 dp illustration keeps 80 dp, while a 200 dp
                // one is limited to 112 dp; width is not constrained.
                Box(
                    modifier = Modifier.heightIn(max = IllustrationMaxHeight),
                    contentAlignment = Alignment.TopStart,
                ) {
                    illustration()
                }
                Element.Space.Vertical.Lg()
            }
            // Only the title and subtitle sit inside this provider; the buttons below are outside
            // it and do not see this content colour.
            CompositionLocalProvider(LocalContentColor provides GLUiTheme.colors.onScreenSurfaceSubdued) {
                Element.Text.Title4(text = title)
                // The subtitle is centred explicitly and gets an xs top gap; the title call passes
                // no textAlign.
                if (subtitle != null) {
                    Element.Text.Body2(
                        text = subtitle,
                        modifier = Modifier.padding(top = GLUiTheme.spacing.xs),
                        textAlign = TextAlign.Center,
                    )
                }
            }
            // Visibility depends on the label alone. With a label but a null onAction2Click, the
            // button shows and a click does nothing; with a handler but no label, no button
            // appears.
            if (action2CtaLabel != null) {
                // Wrapping the nullable handler in a lambda with ?.invoke gives the button a
                // non-null click callback.
                Element.Button.Primary.Small(
                    action2CtaLabel,
                    { onAction2Click?.invoke() },
                    Modifier
                        .padding(top = GLUiTheme.spacing.md),
                )
            }
            // This runs after the primary block, so when both labels are set the secondary button
            // sits below the primary, each with an md top gap.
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

/**
 * All five previews share the "SectionEmptyState" group, so they are listed together.
 */
@Preview(showBackground = true, group = "SectionEmptyState")
@Composable
fun SectionEmptyStatePreview() {
    // Icon.Sun.Md fills the illustration slot, capped by the same 112 dp heightIn as any other
    // illustration, above the title, subtitle and one primary "Create" button.
    GLUiTheme {
        SectionEmptyState(
            illustration = { Icon.Sun.Md() },
            title = "No chores yet",
            subtitle = "Add your first chore to get started",
            action2CtaLabel = "Create",
            onAction2Click = {},
        )
    }
}

/**
 * Passes only illustration, title and subtitle, with no action label or handler, to show the state
 * without an action.
 */
@Preview(showBackground = true, group = "SectionEmptyState")
@Composable
fun SectionEmptyStateNoActionsPreview() {
    GLUiTheme {
        SectionEmptyState(
            illustration = { Icon.Sun.Md() },
            title = "No chores yet",
            subtitle = "Add your first chore to get started",
        )
    }
}

@Preview(showBackground = true, group = "SectionEmptyState")
@Composable
fun SectionEmptyStateOneActionPreview() {
    // One action, passed as the primary (action2) label and handler; these arguments are identical
    // to SectionEmptyStatePreview.
    GLUiTheme {
        SectionEmptyState(
            illustration = { Icon.Sun.Md() },
            title = "No chores yet",
            subtitle = "Add your first chore to get started",
            action2CtaLabel = "Create",
            onAction2Click = {},
        )
    }
}

@Preview(showBackground = true, group = "SectionEmptyState")
@Composable
fun SectionEmptyStateNoSubtitlePreview() {
    // With no subtitle, the primary button's md top padding follows the title directly.
    GLUiTheme {
        SectionEmptyState(
            illustration = { Icon.Sun.Md() },
            title = "You don't own any chores yet",
            action2CtaLabel = "Add a Chore",
            onAction2Click = {},
        )
    }
}

/**
 * Passes no illustration, to show the layout without one.
 */
@Preview(showBackground = true, group = "SectionEmptyState")
@Composable
fun SectionEmptyStateNoIllustrationPreview() {
    // Without an illustration or a subtitle, the column holds only the title and the primary
    // button.
    GLUiTheme {
        SectionEmptyState(
            title = "You don't own any chores yet",
            action2CtaLabel = "Add a Chore",
            onAction2Click = {},
        )
    }
}
