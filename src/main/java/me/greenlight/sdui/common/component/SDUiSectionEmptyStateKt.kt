/*
 * Shows one fully populated SDUiSectionEmptyState inside GLUiTheme as a Compose design-time
 * preview.
 */
@file:JvmName("SDUiSectionEmptyStateKt")

package me.greenlight.sdui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.token.GLUiTheme

@Preview(showBackground = true)
@Composable
private fun SDUiSectionEmptyStatePreview() {
    GLUiTheme {
        // Every optional field is set, so the illustration and both action paths are exercised; Ui
        // is called directly without going through deserialization.
        SDUiSectionEmptyState(
            id="adv-empty-providers",
            title="No KYCAID providers configured",
            subtitle="Configure credentials for KYCAID to continue onboarding.",
            illustration="providers",
            illustrationSize=112,
            actionCtaLabel="Add provider",
            actionCta="showAddProviderDialog",
            action2CtaLabel="How this works",
            action2Cta="showHelp",
        ).Ui(Modifier)
    }
}
