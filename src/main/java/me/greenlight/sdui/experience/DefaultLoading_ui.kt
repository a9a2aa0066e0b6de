/*
 * Draws a full-screen loading placeholder: a column of rounded shimmer rectangles, padded and
 * spaced by values read from composition locals. The whole column carries one accessibility
 * description. A private preview shows it inside GLUiTheme.
 */
package me.greenlight.sdui.experience

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.sdui.R
import me.greenlight.sdui.component.standard.containers.LocalSDUiBottomPadding
import me.greenlight.sdui.component.standard.containers.LocalSDUiContainerHorizontalPadding
import me.greenlight.sdui.component.standard.containers.LocalSDUiContainerInterElementPadding
import me.greenlight.sdui.component.standard.containers.LocalSDUiTopPadding
import me.greenlight.ui.element.shimmer
import me.greenlight.ui.token.GLUiTheme

/**
 * loadingItems sets how many placeholder rectangles are stacked. With the default of 5, five
 * rectangles and five spacers are drawn.
 */
@Composable
public fun DefaultLoading(
    modifier: Modifier = Modifier,
    loadingItems: Int = 5,
) {
    // The description is attached once to the column, so the shimmer spacers inside carry no label
    // of their own.
    val progressBarSemantics = stringResource(R.string.cd_experience_loading)
    // The paddings come from composition locals, so they depend on whichever provider sits above
    // this call in the tree.
    val topPadding = LocalSDUiTopPadding.current
    val bottomPadding = LocalSDUiBottomPadding.current
    val interElementPadding = LocalSDUiContainerInterElementPadding.current
    val horizontalPadding = LocalSDUiContainerHorizontalPadding.current

    Column(
        modifier = modifier
            .semantics { contentDescription = progressBarSemantics }
            .fillMaxSize()
            .padding(
                start = horizontalPadding,
                top = topPadding,
                end = horizontalPadding,
                bottom = bottomPadding,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A spacer follows every item, including the last, so the column ends with one extra gap.
        // A count of zero or below draws nothing.
        repeat(loadingItems) {
            RectangleShimmerItem(Modifier.fillMaxWidth())
            Spacer(Modifier.height(interElementPadding))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun LoadingFullScreenPreview() {
    GLUiTheme(content = ComposableSingletons.DefaultLoading_uiKt.paddedLoadingPreviewLambda)
}

/**
 * Height follows width at a 3.5 ratio. For example, a width of 350dp gives a height of 100dp, and
 * the corners are clipped before the shimmer is applied.
 */
@Composable
private fun RectangleShimmerItem(modifier: Modifier = Modifier) {
    Spacer(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .aspectRatio(3.5f)
            .shimmer(),
    )
}
