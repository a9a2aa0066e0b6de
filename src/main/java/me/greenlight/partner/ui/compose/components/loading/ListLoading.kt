/*
 * Draws a loading placeholder: a padded, full-size column of count shimmer rectangles of fixed
 * aspect ratio, each followed by a spacer.
 */
package me.greenlight.partner.ui.compose.components.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import me.greenlight.ui.token.GLUiTheme

@Composable
fun ListLoading(
    modifier: Modifier = Modifier,
    count: Int = DEFAULT_LIST_LOADING_ITEMS
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(GLUiTheme.spacing.md),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A count of zero or less draws nothing; the spacer follows every item, the last one too,
        // so the default of 5 gives 5 rectangles and 5 gaps.
        repeat(count) {
            RectangleShimmerItem()
            Spacer(modifier = Modifier.height(GLUiTheme.spacing.md))
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun ListLoadingPreview() {
    GLUiTheme {
        ListLoading()
    }
}

@Composable
fun RectangleShimmerItem(modifier: Modifier = Modifier) {
    // Height follows width at 3.5 to 1, so an item 350dp wide is 100dp tall.
    ShimmerItem(modifier
        .fillMaxWidth()
        .aspectRatio(3.5f))
}

private const val DEFAULT_LIST_LOADING_ITEMS = 5
