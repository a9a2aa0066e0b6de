/*
 * Draws a shimmering placeholder that follows the withdraw screen's layout while its data loads: a
 * title, subtitle, amount label, amount input, three account rows and a bottom call-to-action. The
 * whole column carries one localized content description, so accessibility services announce a
 * single loading state instead of each shape.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.movemoney.R
import me.greenlight.movemoney.ui.RectangleShimmerItem
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.FullButtonHeight
import me.greenlight.ui.token.GLUiTheme

@Composable
fun WithdrawLoadingSkeleton(
    modifier: Modifier = Modifier
) {
    // The string is resolved here, outside the semantics block, because stringResource is
    // composable and the semantics lambda is not.
    val progressBarSemantics = stringResource(id = R.string.cd_withdraw_flow_loading)
    Column(
        modifier = modifier.semantics {
            contentDescription = progressBarSemantics
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Screen title
        RectangleShimmerItem(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
        )

        Element.Space.Vertical.Sm()

        // Screen subtitle
        RectangleShimmerItem(
            modifier = Modifier
                .height(24.dp)
                .width(150.dp)
        )

        Element.Space.Vertical.Lg()

        // Amount title
        RectangleShimmerItem(
            modifier = Modifier
                .height(16.dp)
                .width(125.dp)
        )

        Element.Space.Vertical.Md()

        // Amount input
        RectangleShimmerItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(130.dp)
        )

        // Three placeholder rows, each preceded by medium spacing, add 3 × 100.dp of account
        // blocks plus their gaps below the amount input.
        repeat(3) {
            Element.Space.Vertical.Md()

            // Accounts
            RectangleShimmerItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
            )
        }

        // The weighted spacer takes up the leftover column height, so the CTA placeholder sits at
        // the bottom when the column has spare room.
        Spacer(modifier = Modifier.weight(1.0f))

        // CTA
        RectangleShimmerItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(FullButtonHeight)
        )
    }
}

/**
 * The preview wraps the skeleton in GLUiTheme so the themed shimmer and spacing elements resolve
 * in the preview.
 */
@Composable
@Preview(showBackground = true)
private fun WithdrawLoadingSkeletonPreview() {
    GLUiTheme {
        WithdrawLoadingSkeleton()
    }
}
