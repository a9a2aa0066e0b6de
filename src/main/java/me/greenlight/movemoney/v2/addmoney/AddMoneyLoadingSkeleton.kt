/*
 * Draws the loading placeholder for the add money screen as a column of shimmering rectangles,
 * with a button-sized block pinned to the bottom, plus a preview that renders it full-size.
 */
package me.greenlight.movemoney.v2.addmoney

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import me.greenlight.movemoney.ui.RectangleShimmerItem
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.FullButtonHeight
import me.greenlight.ui.token.GLUiTheme

/**
 * Size and padding come only from the caller's modifier, because the column sets none of its own.
 */
@Composable
internal fun AddMoneyLoadingSkeleton(
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .semantics { contentDescription = "Loading screen" },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Element.Space.Vertical.Lg()
        RectangleShimmerItem(modifier = Modifier.height(94.dp))
        Element.Space.Vertical.Md()
        RectangleShimmerItem(modifier = Modifier.height(94.dp))
        Element.Space.Vertical.Lg()
        RectangleShimmerItem(modifier = Modifier.height(56.dp))
        Element.Space.Vertical.Md()
        RectangleShimmerItem(modifier = Modifier.height(56.dp))
        Element.Space.Vertical.Md()
        // The weight takes whatever height is left, pushing the last placeholder to the bottom, so
        // the column needs a bounded height, such as the one fillMaxSize gives.
        Spacer(modifier = Modifier.weight(1f))
        // Full width and FullButtonHeight give this block the size of a full-width button.
        RectangleShimmerItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(FullButtonHeight),
        )
        Element.Space.Vertical.Md()
    }
}

@Preview(showBackground = true)
@Composable
private fun AddMoneyLoadingSkeletonPreview() {
    GLUiTheme {
        // The padding and fillMaxSize here give the weighted spacer a bounded height to fill.
        AddMoneyLoadingSkeleton(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize(),
        )
    }
}
