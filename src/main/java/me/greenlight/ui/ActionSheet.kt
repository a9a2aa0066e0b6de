/*
 * Defines a tappable list of actions, drawn as an elevated card of icon-and-title rows separated
 * by lines. `ActionSheet.Item` describes one action; it is `Serializable` so a whole item can be
 * passed through a `Bundle`. Calling `ActionSheet(...)` renders the card.
 * `ActionSheet.BottomSheet` adds a dimmed backdrop and slide and fade animations around that card.
 * The preview functions render sample items in the light and dark themes.
 */
package me.greenlight.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.io.Serializable
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Elevated
import me.greenlight.ui.element.Horizontal
import me.greenlight.ui.element.Icon
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.pattern.Start
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.black100

/**
 * Previews the sheet on a 400 dp wide `black100` surface, roughly a phone's width.
 */
@Preview
@Composable
fun ActionSheetPreview() {
    GLUiTheme {
        Surface(
                color = black100,
                modifier = Modifier
                        .width(400.dp)
        ) {

            // The sample items mix plain titles with titles formatted from string resources, with
            // a String argument in one and an Int in the other.
            val items = listOf<ActionSheet.Item>(
                    ActionSheet.Item(title = stringResource(R.string.security_emergency_contacts_action_call, "+1-555-034-2635")),
                    ActionSheet.Item(title = "Message"),
                    ActionSheet.Item(title = stringResource(R.string.security_emergency_contacts_action_message, 1)),
            )

            ActionSheet(
                    items = items,
                    onItemClick = {},
            )
        }
    }
}

/**
 * Previews the bare card on the default preview background.
 */
@Preview(showBackground = true)
@Composable
private fun ActionSheetBottomSheetPreview() {
    GLUiTheme {
        val items = listOf<ActionSheet.Item>(
                ActionSheet.Item(title = stringResource(R.string.security_emergency_contacts_action_call, "+1-555-034-2635")),
                ActionSheet.Item(title = "Message"),
                ActionSheet.Item(title = stringResource(R.string.security_emergency_contacts_action_message, 1)),
        )

        ActionSheet(
                items = items,
                onItemClick = {},
        )
    }
}

/**
 * Previews the same sample items under the dark theme.
 */
@Preview
@Composable
private fun ActionSheetDarkPreview() {
    GLUiThemeDark {
        val items = listOf<ActionSheet.Item>(
                ActionSheet.Item(title = stringResource(R.string.security_emergency_contacts_action_call, "+1-555-034-2635")),
                ActionSheet.Item(title = "Message"),
                ActionSheet.Item(title = stringResource(R.string.security_emergency_contacts_action_message, 1)),
        )

        ActionSheet(
                items = items,
                onItemClick = {},
        )
    }
}

object ActionSheet {

    /**
     * The `tag` is limited to `Serializable` so it can stay on the item when the item is stored in
     * a `Bundle`.
     */
    data class Item(
        val icon: Icon? = null,
        val iconName: String? = null,
        val title: String,
        val tag: Serializable? = null
    ) : Serializable {
        /**
         * Uses the explicit `icon` first, then looks up `iconName`, and falls back to
         * `Icon.AlertTriangle` when neither gives an icon.
         */
        @Composable
        fun resolveIcon(): Icon =
            icon ?: iconName?.let { Icon.byName(it) } ?: Icon.AlertTriangle
    }

    /**
     * The `invoke` operator lets callers write `ActionSheet(items, ...)` as if it were a
     * composable function. The caller's `modifier` gets medium outer padding added around the
     * card.
     */
    @Composable
    operator fun invoke(items: List<Item>, modifier: Modifier = Modifier, onItemClick: (Item) -> Unit) {
        // The card's padding is zero, so each row's own medium padding sets the spacing and the
        // tap area reaches the card edges.
        Element.Card.Elevated(
            modifier = modifier.padding(GLUiTheme.spacing.md),
            cardPadding = PaddingValues(0.dp)
        ) {
            // The column scrolls vertically, so a long list scrolls inside the card.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A divider goes before every item except the first, so three items get two
                // dividers, and an empty list gives an empty card.
                items.forEachIndexed { index, item ->
                    if (index > 0) {
                        // The divider is inset horizontally to line up with the row padding.
                        Element.Line.Horizontal(modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md))
                    }

                    // `clickable` comes before `padding`, so the padded area is part of the tap
                    // target and shows the ripple.
                    Pattern.Content.Icon.Tldr.Start(
                        title = item.title,
                        icon = item.resolveIcon(),
                        iconTint = GLUiTheme.colors.tertiary,
                        modifier = Modifier
                            .clickable { onItemClick(item) }
                            .padding(GLUiTheme.spacing.md)
                            .fillMaxWidth()

                    )
                }
            }
        }
    }

    /**
     * `visible` drives the enter and exit animations. `animationDuration` is in milliseconds and
     * is shared by the backdrop fade and the sheet slide. `onDismiss` fires only on a backdrop
     * tap.
     */
    @Composable
    fun BottomSheet(
        visible: Boolean,
        items: List<Item>,
        onItemClick: (Item) -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier,
        animationDuration: Int = 300
    ) {
        // The outer transitions are `None`, so the children's `animateEnterExit` modifiers do all
        // the animating. The content stays composed until those exit animations finish.
        AnimatedVisibility(visible, enter = EnterTransition.None, exit = ExitTransition.None) {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {

                // This interaction source is paired with `indication = null`, so tapping the
                // backdrop shows no ripple.
                val interactionSource = remember { MutableInteractionSource() }

                // Backdrop
                Spacer(
                    Modifier
                        .fillMaxSize()
                        .animateEnterExit(
                            enter = fadeIn(tween(animationDuration)),
                            exit = fadeOut(tween(animationDuration))
                        )
                        .background(GLUiTheme.colors.line)
                        .clickable(interactionSource = interactionSource, indication = null, onClick = onDismiss)
                )

                // The card is declared after the backdrop, so it draws on top. The offset lambda
                // returns the card's full height, so it slides in from just below its own height
                // and leaves the same way, over 300 ms by default.
                ActionSheet(
                    items = items,
                    modifier =
                        Modifier.animateEnterExit(
                            enter = slideInVertically(tween(animationDuration)) { it },
                            exit = slideOutVertically(tween(animationDuration)) { it },
                        ),
                    onItemClick = onItemClick
                )
            }
        }
    }
}
