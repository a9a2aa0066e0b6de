/*
 * Provides a family of card composables as extension functions on Element.Card that differ only in
 * which GLUiTheme card shape token, surface colour and elevation they pass to Surface. Every
 * variant takes the caller's modifier through debuggableRender, forwards onClick unchanged, and
 * places the caller's content in a Box padded by cardPadding and aligned to the top start. byName
 * maps a lowercase string to one of the eight variants, and the preview renders a card for each
 * name it is given.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import me.greenlight.ui.element.internal.debuggableRender
import me.greenlight.ui.token.GLUiTheme

/**
 * Default inset for every variant; PaddingValues(DefaultCardPadding) applies it to all four sides,
 * so changing it moves the content of every card that keeps the default.
 */
public val DefaultCardPadding: Dp = 16.dp

/**
 * Accent card: accentSurface fill with no elevation; onClick is passed through as given, so a null
 * stays null.
 */
@Composable
public fun Element.Card.Accent(
    modifier: Modifier = Modifier,
    cardPadding: PaddingValues = PaddingValues(DefaultCardPadding),
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // One token supplies both the outline shape and the border stroke, so they always match within
    // a variant.
    val shape = GLUiTheme.shapes.card.accent

    // The padding sits on the inner Box rather than on the caller's modifier, so the caller's
    // modifier sizes the outer surface while cardPadding only insets the content. Content runs in
    // BoxScope, so children can override the TopStart default with Modifier.align.
    Surface(
        shape = shape.shape,
        border = shape.borderStroke,
        color = GLUiTheme.colors.accentSurface,
        modifier = modifier.debuggableRender(),
        onClick = onClick,
        elevation = 0.dp,
        content = {
            Box(
                Modifier.padding(cardPadding),
                Alignment.TopStart,
                content = content
            )
        }
    )
}

/**
 * Renders one preview per value that CardTypeProvider supplies; a value that byName does not
 * recognise gives a preview with no card in it.
 */
@Composable
@Preview(showBackground = true)
public fun CardsPreview(@PreviewParameter(CardTypeProvider::class) type: String) {
    // The cards read GLUiTheme tokens, so the preview wraps them in GLUiTheme.
    GLUiTheme {
        // The empty onClick lambda is non-null, so the preview passes a click handler instead of
        // the null default. The fixed 100.dp height gives every variant the same size for
        // comparison.
        Element.Card.byName(
            name = type,
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp),
            onClick = {

            },
            content = {
                Element.Text.Body2(
                    modifier = Modifier.align(Alignment.Center),
                    text = type
                )
            }
        )
    }
}

/**
 * Elevated is the only variant with non-zero elevation (4.dp). It shares primarySurface with Flat,
 * so it differs from Flat only in elevation and shape token.
 */
@Composable
public fun Element.Card.Elevated(
    modifier: Modifier = Modifier,
    cardPadding: PaddingValues = PaddingValues(DefaultCardPadding),
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // Reads the elevated shape token, which may carry a different border than the flat one.
    val shape = GLUiTheme.shapes.card.elevated

    Surface(
        shape = shape.shape,
        border = shape.borderStroke,
        color = GLUiTheme.colors.primarySurface,
        modifier = modifier.debuggableRender(),
        onClick = onClick,
        elevation = 4.dp,
        content = {
            Box(
                Modifier.padding(cardPadding),
                Alignment.TopStart,
                content = content
            )
        }
    )
}

/**
 * Flat card: primarySurface fill with no elevation.
 */
@Composable
public fun Element.Card.Flat(
    modifier: Modifier = Modifier,
    cardPadding: PaddingValues = PaddingValues(DefaultCardPadding),
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    val shape = GLUiTheme.shapes.card.flat

    Surface(
        shape = shape.shape,
        border = shape.borderStroke,
        color = GLUiTheme.colors.primarySurface,
        modifier = modifier.debuggableRender(),
        onClick = onClick,
        elevation = 0.dp,
        content = {
            Box(
                Modifier.padding(cardPadding),
                Alignment.TopStart,
                content = content
            )
        }
    )
}

/**
 * Negative card: negativeSurface fill with no elevation.
 */
@Composable
public fun Element.Card.Negative(
    modifier: Modifier = Modifier,
    cardPadding: PaddingValues = PaddingValues(DefaultCardPadding),
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    val shape = GLUiTheme.shapes.card.negative

    Surface(
        shape = shape.shape,
        border = shape.borderStroke,
        color = GLUiTheme.colors.negativeSurface,
        modifier = modifier.debuggableRender(),
        onClick = onClick,
        elevation = 0.dp,
        content = {
            Box(
                Modifier.padding(cardPadding),
                Alignment.TopStart,
                content = content
            )
        }
    )
}

/**
 * Outlined card: the fill is Color.Transparent, so whatever lies behind shows through and the
 * visible edge comes only from the outlined token's borderStroke.
 */
@Composable
public fun Element.Card.Outlined(
    modifier: Modifier = Modifier,
    cardPadding: PaddingValues = PaddingValues(DefaultCardPadding),
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    val shape = GLUiTheme.shapes.card.outlined

    // Unlike the other variants, this one takes its colour from no theme token, so a theme change
    // does not alter the fill.
    Surface(
        shape = shape.shape,
        border = shape.borderStroke,
        color = Color.Transparent,
        modifier = modifier.debuggableRender(),
        onClick = onClick,
        elevation = 0.dp,
        content = {
            Box(
                Modifier.padding(cardPadding),
                Alignment.TopStart,
                content = content
            )
        }
    )
}

/**
 * Positive card: positiveSurface fill with no elevation.
 */
@Composable
public fun Element.Card.Positive(
    modifier: Modifier = Modifier,
    cardPadding: PaddingValues = PaddingValues(DefaultCardPadding),
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    val shape = GLUiTheme.shapes.card.positive

    Surface(
        shape = shape.shape,
        border = shape.borderStroke,
        color = GLUiTheme.colors.positiveSurface,
        modifier = modifier.debuggableRender(),
        onClick = onClick,
        elevation = 0.dp,
        content = {
            Box(
                Modifier.padding(cardPadding),
                Alignment.TopStart,
                content = content
            )
        }
    )
}

/**
 * Secondary card: secondarySurface fill with no elevation.
 */
@Composable
public fun Element.Card.Secondary(
    modifier: Modifier = Modifier,
    cardPadding: PaddingValues = PaddingValues(DefaultCardPadding),
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    val shape = GLUiTheme.shapes.card.secondary

    Surface(
        shape = shape.shape,
        border = shape.borderStroke,
        color = GLUiTheme.colors.secondarySurface,
        modifier = modifier.debuggableRender(),
        onClick = onClick,
        elevation = 0.dp,
        content = {
            Box(
                Modifier.padding(cardPadding),
                Alignment.TopStart,
                content = content
            )
        }
    )
}

/**
 * Warning card: warningSurface fill with no elevation.
 */
@Composable
public fun Element.Card.Warning(
    modifier: Modifier = Modifier,
    cardPadding: PaddingValues = PaddingValues(DefaultCardPadding),
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    val shape = GLUiTheme.shapes.card.warning

    Surface(
        shape = shape.shape,
        border = shape.borderStroke,
        color = GLUiTheme.colors.warningSurface,
        modifier = modifier.debuggableRender(),
        onClick = onClick,
        elevation = 0.dp,
        content = {
            Box(
                Modifier.padding(cardPadding),
                Alignment.TopStart,
                content = content
            )
        }
    )
}


/**
 * Picks a variant at runtime from a string and forwards modifier, content, onClick and cardPadding
 * unchanged.
 */
@Composable
public fun Element.Card.byName(
    name: String,
    modifier: Modifier = Modifier,
    cardPadding: PaddingValues = PaddingValues(DefaultCardPadding),
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // Matching is exact and case-sensitive. For example, "warning" calls Warning and gets a
    // warningSurface fill, while "Warning" or "" matches no branch. Because this when has no else
    // branch, an unknown name emits nothing and throws nothing. A new variant must also be added
    // here to be reachable by name.
    when (name) {
        "accent" -> Element.Card.Accent(
            modifier = modifier,
            content = content,
            onClick = onClick,
            cardPadding = cardPadding
        )
        "secondary" -> Element.Card.Secondary(
            modifier = modifier,
            content = content,
            onClick = onClick,
            cardPadding = cardPadding
        )
        "elevated" -> Element.Card.Elevated(
            modifier = modifier,
            content = content,
            onClick = onClick,
            cardPadding = cardPadding
        )
        "flat" -> Element.Card.Flat(
            modifier = modifier,
            content = content,
            onClick = onClick,
            cardPadding = cardPadding
        )
        "outlined" -> Element.Card.Outlined(
            modifier = modifier,
            content = content,
            onClick = onClick,
            cardPadding = cardPadding
        )
        "positive" -> Element.Card.Positive(
            modifier = modifier,
            content = content,
            onClick = onClick,
            cardPadding = cardPadding
        )
        "negative" -> Element.Card.Negative(
            modifier = modifier,
            content = content,
            onClick = onClick,
            cardPadding = cardPadding
        )
        "warning" -> Element.Card.Warning(
            modifier = modifier,
            content = content,
            onClick = onClick,
            cardPadding = cardPadding
        )
    }
}
