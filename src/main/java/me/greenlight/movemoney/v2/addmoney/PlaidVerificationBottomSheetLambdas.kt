/*
 * Defines two pairs of composable lambdas for the verification bottom sheet's Content. Lambdas 1
 * and 3 pass identical text and empty callbacks and differ only in cancellationButtonVisible,
 * false versus true. Lambdas 2 and 4 place them inside ColorPreviewTable.Vertical at a fixed 600
 * dp height. Lambdas 1 and 3 are ColumnScope extensions, so they can only be invoked where a
 * ColumnScope receiver is available, as it is in the wrapper's trailing lambda.
 */
package me.greenlight.movemoney.v2.addmoney

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import me.greenlight.ui.ColorPreviewTable

/**
 * The explicit type is needed because the ColumnScope receiver cannot be inferred from the lambda
 * body alone.
 */
internal val plaidVerificationBottomSheetLambda1: @Composable ColumnScope.() -> Unit = {
    Content(
        modifier = Modifier,
        title = "Reconnect your bank account",
        description = "Your bank account is disconnected. To increase your load limit, please verify your account. You can use Plaid to reconnect and access your funds instantly.",
        confirmationButtonText = "Verify now",
        cancellationButtonText = "Add money now and verify later",
        cancellationButtonVisible = false,
        onConfirmClicked = {},
        onCancelClicked = {},
    )
}

internal val plaidVerificationBottomSheetLambda2 =
     @Composable {
    ColorPreviewTable.Vertical(modifier = Modifier.height(600.dp)) {
        plaidVerificationBottomSheetLambda1()
    }
}

/**
 * Same as lambda1 except that the cancellation button is set visible.
 */
internal val plaidVerificationBottomSheetLambda3: @Composable ColumnScope.() -> Unit = {
    Content(
        modifier = Modifier,
        title = "Reconnect your bank account",
        description = "Your bank account is disconnected. To increase your load limit, please verify your account. You can use Plaid to reconnect and access your funds instantly.",
        confirmationButtonText = "Verify now",
        cancellationButtonText = "Add money now and verify later",
        cancellationButtonVisible = true,
        onConfirmClicked = {},
        onCancelClicked = {},
    )
}

internal val plaidVerificationBottomSheetLambda4 =
     @Composable {
    ColorPreviewTable.Vertical(modifier = Modifier.height(600.dp)) {
        plaidVerificationBottomSheetLambda3()
    }
}
