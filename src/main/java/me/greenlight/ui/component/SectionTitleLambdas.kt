/*
 * Holds file-private composable lambdas that take no arguments and return Unit. The first five
 * each call a single section-title preview function. The sixth stacks five SectionTitle calls in a
 * Column aligned to the top and start.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private val `lambda-1`: @Composable () -> Unit = { SectionTitlePreview() }

private val `lambda-2`: @Composable () -> Unit = { SectionTitleSizesPreview() }

private val `lambda-3`: @Composable () -> Unit = { SectionTitleWithActionPreview() }

private val `lambda-4`: @Composable () -> Unit = { SectionTitleWithBadgePreview() }

private val `lambda-5`: @Composable () -> Unit = { SectionTitleWithExpandPreview() }

/**
 * All five rows use the same badge text and subtitle and change only badgeVariant, so they differ
 * solely by that string.
 */
private val `lambda-6`: @Composable () -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The empty trailing lambda fills SectionTitle's last parameter, so nothing happens if
        // SectionTitle invokes it.
        SectionTitle("SectionTitleWithNeutralBadge", badge = "4 Pending", badgeVariant = "neutral", subtitle = "Subtitle") {}
        SectionTitle("SectionTitleWithPositiveBadge", badge = "4 Pending", badgeVariant = "positive", subtitle = "Subtitle") {}
        SectionTitle("SectionTitleWithNegativeBadge", badge = "4 Pending", badgeVariant = "negative", subtitle = "Subtitle") {}
        SectionTitle("SectionTitleWithWarningBadge", badge = "4 Pending", badgeVariant = "warning", subtitle = "Subtitle") {}
        SectionTitle("SectionTitleWithAccentBadge", badge = "4 Pending", badgeVariant = "accent", subtitle = "Subtitle") {}
    }
}
