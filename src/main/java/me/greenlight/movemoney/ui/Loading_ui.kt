/*
 * Draws a placeholder skeleton of rounded, shimmering rectangles while a screen loads.
 * LoadingSkeleton centers a column, capped at MAX_WIDTH, inside the caller's modifier. The column
 * stacks four blocks separated by spacing elements, then uses a weighted spacer to push a
 * full-width, button-height block toward the bottom. RectangleShimmerItem draws each block. Two
 * previews render the skeleton in the theme at default and tablet widths.
 */
package me.greenlight.movemoney.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.FullButtonHeight
import me.greenlight.ui.element.shimmer
import me.greenlight.ui.token.GLUiTheme

@Composable
public fun LoadingSkeleton(modifier: Modifier) {
    // The caller's modifier sets the outer size, and the capped column stays centered inside it on
    // wide screens.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.widthIn(max = MAX_WIDTH)
                .semantics(mergeDescendants = false) {
                    contentDescription = "Loading screen"
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Element.Space.Vertical.Lg()
            RectangleShimmerItem(
                modifier = Modifier
                    .height(94.dp),
            )
            Element.Space.Vertical.Md()
            RectangleShimmerItem(
                modifier = Modifier
                    .height(94.dp),
            )
            Element.Space.Vertical.Lg()
            RectangleShimmerItem(
                modifier = Modifier
                    .height(56.dp),
            )
            Element.Space.Vertical.Md()
            RectangleShimmerItem(
                modifier = Modifier
                    .height(56.dp),
            )
            Element.Space.Vertical.Md()
            // The weight claims the height left over in the column, so the last block sits at the
            // bottom rather than under the others.
            Spacer(
                modifier = Modifier
                    .weight(1f),
            )
            RectangleShimmerItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(FullButtonHeight),
            )

            Element.Space.Vertical.Md()
        }
    }
}

@Preview
@Composable
private fun LoadingSkeletonPreview() {
    GLUiTheme {
        LoadingSkeleton(
            modifier = Modifier
                .fillMaxSize(),
        )
    }
}

/**
 * The 1024dp width shows the column held at its maximum width and centered.
 */
@Preview(widthDp = 1024)
@Composable
private fun LoadingSkeletonTabletPreview() {
    GLUiTheme {
        LoadingSkeleton(
            modifier = Modifier
                .fillMaxSize(),
        )
    }
}

@Composable
public fun RectangleShimmerItem(modifier: Modifier = Modifier) {
    // Spacer has no content, so the block's height comes only from the caller's modifier. The clip
    // comes before shimmer, so the effect is cut to the rounded corners.
    Spacer(
        modifier
            .clip(shape = RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .shimmer(),
    )
}
