/*
 * Defines six composable lambdas that render the add-money screen and two error views from fixed
 * arguments with empty callbacks. Each odd-numbered lambda builds bare content, and the
 * even-numbered lambda after it wraps that content in Screen. This lets lambda2, lambda4 and
 * lambda6 reuse lambda1, lambda3 and lambda5 instead of repeating their arguments. The wrappers
 * refer to their content only inside their own bodies, so nothing runs until composition.
 */
package me.greenlight.movemoney.v2.addmoney

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import kotlinx.collections.immutable.persistentListOf

import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.ui.Screen
import me.greenlight.ui.component.Component
import me.greenlight.ui.component.Connection
import me.greenlight.ui.component.General
import me.greenlight.ui.util.UiMessage

import java.math.BigDecimal

internal val addMoneyScreenLambda1 =
     @Composable {

    // Every tracking and user callback is empty, so only the arguments drive this composition.
    // They supply a selected bank account whose 5 USD minimum threshold matches both its formatted
    // text and the single error message, a prepaid parent account as destination, isLoading false
    // and submit enabled. The progress animator starts at 0f and is held with remember, which is
    // allowed only because this block is composable.
    AddMoneyScreen(
        modifier = Modifier.fillMaxSize(),
        amounts = persistentListOf(
            SelectableAmount.Five,
            SelectableAmount.Ten,
            SelectableAmount.Fifteen,
            SelectableAmount.Twenty,
            SelectableAmount.Fifty,
            SelectableAmount.Custom(BigDecimal.ZERO)
        ),
        selectedAmount = SelectableAmount.Five,
        selectedAccount = AccountDTO.BankAccount(
            id = "1",
            title = "JPMORGAN CHASE SAVINGS",
            type = "BANK_ACCOUNT",
            icon = ImageDTO.Icon(name = "ic_bank"),
            subtitle = "JPMORGAN CHASE ****0953",
            canBeAddedToAccount = true,
            canBeUsedForTransfer = true,
            canBeUsedForOutOfNetworkTransfer = false,
            processorTokenId = 12345,
            mask = "****0953",
            status = "ACTIVE",
            nicknameOrName = "Preferred account",
            dailySpendLimit = AmountDTO(
                "USD",
                BigDecimal(200.0)
            ),
            monthlySpendLimit = AmountDTO(
                "USD",
                BigDecimal(200.0)
            ),
            minAddMoneyThreshold = AmountDTO(
                "USD",
                BigDecimal(5.0)
            ),
            minAddMoneyThresholdFormatted = "Please enter $5.00 or more",
        ),
        destinationAccount = AccountDTO.PrepaidParentAccount(
            id = "2",
            title = "Parent's Wallet",
            type = "PARENT_ACCOUNT",
            icon = ImageDTO.Avatar(
                null,
                firstName = "John",
                lastName = "Smith",
            ),
            subtitle = "Parent's Wallet",
            balance = AmountDTO(
                "USD",
                BigDecimal(200.0)
            ),
            balanceFormatted = "$200.00",
            programId = "1173674"
        ),
        topAlert = "⏳ Funds will be available in your Parent's Wallet in 3-4 business days",
        snackbarMessage = UiMessage("Insufficient funds"),
        submitButtonText = "Next",
        errorMessages = persistentListOf(
            AddMoneyViewModel.ErrorMessage(
                "Please enter $5.00 or more",
                null,
                null
            )
        ),
        header = "Select balance",
        isSubmitEnabled = true,
        isLoading = false,
        topAlertIcon = null,
        instantFundItems = null,
        sendImpression = {},
        sendAmountEvent = {},
        sendSubmitEvent = {},
        sendBackClickEvent = {},
        onGoBack = { },
        onSelectAmount = { },
        onSubmit = {},
        onDismissSnackbar = {},
        onChangeAccount = {},
        onAddAccount = {},
        onRetry = {},
        onPlaidVerificationDismissed = {},
        progressBarAnimator = remember { Animatable(0f) },
        onPlaidVerificationClicked = {},
        onInstantFundSelected = {},
    )
}

internal val addMoneyScreenLambda2 =
     @Composable {
    Screen {
        addMoneyScreenLambda1()
    }
}

internal val addMoneyScreenLambda3 =
     @Composable {
    Component.Error.Connection(
        onClickRefresh = {},
        onClickContact = {},
        modifier = Modifier.fillMaxSize()
    )
}

internal val addMoneyScreenLambda4 =
     @Composable {
    Screen {
        addMoneyScreenLambda3()
    }
}

internal val addMoneyScreenLambda5 =
     @Composable {
    // General receives its three empty lambdas and the modifier by position, so they bind to its
    // parameters in declaration order rather than by name.
    Component.Error.General(
        {},
        {},
        {},
        Modifier.fillMaxSize(),
    )
}

internal val addMoneyScreenLambda6 =
     @Composable {
    Screen {
        addMoneyScreenLambda5()
    }
}
