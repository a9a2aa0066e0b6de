package me.greenlight.movemoney.v3.requestmoney.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.movemoney.data.ImageDTO

// Sample content for an item summary card with an error state.
internal object ItemSummaryLambda1 : @Composable () -> Unit {
    /**
     * Implementing the composable function type lets this object stand in wherever a composable
     * lambda with no arguments is expected.
     */
    @Composable
    override fun invoke() {
        ItemSummaryCard(
            modifier = Modifier,
            label = "From",
            image = ImageDTO.Icon(name = "ic_bank"),
            title = "Title",
            description = "Description",
            errorLabel = "Error",
        )
    }
}
