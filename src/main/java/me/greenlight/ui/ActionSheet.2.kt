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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Elevated
import me.greenlight.ui.element.Horizontal
import me.greenlight.ui.element.Icon
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.pattern.Start
import me.greenlight.ui.token.GLUiTheme
import java.io.Serializable

object ActionSheet {

    data class Item(
        val icon: Icon? = null,
        val iconName: String? = null,
        val title: String,
        val tag: Serializable? = null
    ) : Serializable {
        @Composable
        fun resolveIcon(): Icon =
            icon ?: iconName?.let { Icon.byName(it) } ?: Icon.AlertTriangle
    }

    @Composable
    operator fun invoke(items: List<Item>, modifier: Modifier = Modifier, onItemClick: (Item) -> Unit) {
        Elevated(
            Element.Card,
            modifier = modifier.padding(GLUiTheme.spacing.md),
            padding = PaddingValues(0.dp)
        ) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Dividers go only between rows, so n items give n - 1 lines. An empty list leaves
                // an empty card.
                items.forEachIndexed { index, item ->
                    if (index > 0) {
                        Horizontal(Element.Line, modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md))
                    }

                    Pattern.Content.Icon.Tldr.Start(
                        title = item.title,
                        leftIcon = item.resolveIcon(),
                        color = GLUiTheme.colors.tertiary,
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
     * animationDuration is in milliseconds and is shared by the fade and the slide.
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
        // Enter and exit are None so that the backdrop fade and the sheet slide below run on their
        // own through animateEnterExit. The Box stays composed until both exit animations finish.
        AnimatedVisibility(visible, enter = EnterTransition.None, exit = ExitTransition.None) {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {

                // This is paired with indication = null so a tap on the backdrop dismisses without
                // a ripple.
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
