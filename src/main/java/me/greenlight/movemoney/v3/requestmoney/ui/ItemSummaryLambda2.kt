package me.greenlight.movemoney.v3.requestmoney.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Sample content for an item summary card with nothing selected yet.
internal object ItemSummaryLambda2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Full width makes the placeholder span its parent, prompting a balance choice.
        ItemSummaryUnselectedCard(
            modifier = Modifier.fillMaxWidth(),
            label = "From",
            title = "Select a balance",
        )
    }
}
