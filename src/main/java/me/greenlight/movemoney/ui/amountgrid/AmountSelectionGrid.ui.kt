/*
 * Renders a grid of tappable amount cards, three per row, and highlights the card whose amount
 * equals the current selection. AmountSelectorGrid turns each amount into a composable block that
 * draws either the selected card (flat, with a border) or the unselected card (elevated). It
 * passes these blocks to VerticalGrid. Both cards send taps back through the same callback with
 * their own amount, and both show the amount through AutoSizeLabel, which shrinks the font until
 * the text fits.
 */
package me.greenlight.movemoney.ui.amountgrid

import java.math.BigDecimal
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import me.greenlight.movemoney.ui.VerticalGrid
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Elevated
import me.greenlight.ui.element.Flat
import me.greenlight.ui.token.GLUiTheme

@Composable
fun AmountSelectorGrid(
    amounts: ImmutableList<SelectableAmount>,
    selectedAmount: SelectableAmount?,
    onAmountClicked: (SelectableAmount) -> Unit,
    modifier: Modifier = Modifier,
) {
    val items = amounts.map {
        // Selection is decided by equality with selectedAmount, so a null selection highlights no
        // card.
        val isSelected = selectedAmount == it
        // Each lambda captures its own amount and isSelected, so the grid receives ready content
        // blocks rather than data.
        val card = @Composable {
            if (isSelected) SelectedAmountCard(
                amount = it,
                onAmountClicked = onAmountClicked
            )
            else UnselectedAmountCard(
                amount = it,
                onAmountClicked = onAmountClicked
            )
        }
        card
    }

    // The same medium spacing is used between rows and between columns.
    VerticalGrid(
        items = items,
        itemsPerRow = 3,
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.md),
        horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.md),
    )
}

@Preview
@Composable
private fun AmountGridPreview() {
    GLUiTheme {
        AmountSelectorGrid(
            amounts = remember { listOf(10u, 20u, 30u, 40u, 50u, 75u, 100u).map { SelectableAmount.Custom(BigDecimal(it.toInt())) }.toImmutableList() },
            selectedAmount = SelectableAmount.Custom(BigDecimal(100)),
            onAmountClicked = {}
        )
    }
}

@Preview
@Composable
private fun AmountGridWithCustomAmountPreview() {
    GLUiTheme {
        AmountSelectorGrid(
            amounts = remember { (listOf(10u, 20u, 30u, 40u, 50u, 75u, 100u).map { SelectableAmount.Custom(BigDecimal(it.toInt())) } + SelectableAmount.Custom(BigDecimal.ZERO)).toImmutableList() },
            selectedAmount = SelectableAmount.Custom(BigDecimal.ZERO),
            onAmountClicked = {}
        )
    }
}

/**
 * Text that shrinks its font size until it fits the available width
 * and is only drawn once it fits.
 */
@Composable
fun AutoSizeLabel(
    value: String,
    modifier: Modifier = Modifier,
) {
    val originalStyle = GLUiTheme.typography.display3
    // Starts from display3 and is remembered without a key, so the shrunken size persists across
    // recompositions.
    val textStyle = remember { mutableStateOf(originalStyle) }
    // Drawing is suppressed until the text fits, so the oversized intermediate sizes are never
    // shown.
    val readyToDraw = remember { mutableStateOf(false) }
    Text(
        text = value,
        modifier = modifier.drawWithContent {
            if (readyToDraw.value) drawContent()
        },
        onTextLayout = {
            if (it.didOverflowWidth) {
                // Each overflowing layout cuts the font size by 5 percent and triggers another
                // layout with the new style. For example, 40sp becomes 38sp, then 36.1sp, and so
                // on until the text fits the width.
                textStyle.value = textStyle.value.copy(
                    fontSize = textStyle.value.fontSize * 0.95
                )
            } else {
                // The first layout that fits the width lets drawing begin.
                readyToDraw.value = true
            }
        },
        style = textStyle.value
    )
}

@Composable
private fun SelectedAmountCard(
    amount: SelectableAmount,
    onAmountClicked: (SelectableAmount) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The border uses the card's own shape so that it follows the card's corners.
    Element.Card.Flat(
        modifier = modifier
            .border(
                BorderStroke(2.dp, GLUiTheme.colors.tertiary),
                shape = GLUiTheme.shapes.card.flat.shape
            ),
        onClick = { onAmountClicked(amount) },
    ) {
        // A 1.1 aspect ratio makes the card slightly wider than tall: a width of 110 gives a
        // height of 100.
        Box(
            modifier = Modifier.aspectRatio(1.1f),
            contentAlignment = Alignment.Center,
        ) {
            AutoSizeLabel(amount.displayValue())
        }
    }
}

@Composable
private fun UnselectedAmountCard(
    amount: SelectableAmount,
    onAmountClicked: (SelectableAmount) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Elevation replaces the border here, and the content matches the selected card, so changing
    // the selection only changes the card's frame.
    Element.Card.Elevated(
        modifier = modifier,
        onClick = { onAmountClicked(amount) },
    ) {
        Box(
            modifier = Modifier.aspectRatio(1.1f),
            contentAlignment = Alignment.Center,
        ) {
            AutoSizeLabel(amount.displayValue())
        }
    }
}
