/*
 * Turns a transfer's source account, destination account and amount into analytics labels (flow,
 * funds and error type) and reports error-message and load-limit events through MoneyMoveAnalytics
 * with the injected Analytics. The error-message trackers first call flowType, call fundsType when
 * they have an amount, and then pass those labels to the event helper. The class holds no state
 * besides the Analytics instance, so its methods can be called in any order.
 */
package me.greenlight.movemoney.v3.transfer

import java.math.BigDecimal

import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics
import me.greenlight.platform.foundation.Analytics

internal class TransferAnalytics(private val analytics: Analytics) {

    /**
     * Helper function to determine the type of flow based on accounts using a when statement.
     * Used for analytics.
     */

    internal fun flowType(sourceAccount: TransferMoneyDTO.Account?, destinationAccount: TransferMoneyDTO.Account?): String =
        when {
            // Source is checked before destination, so an external-to-external transfer is
            // labelled "add".
            sourceAccount?.isExternal == true -> "add"
            destinationAccount?.isExternal == true -> "withdraw"
            // Reached only when neither account is external; null accounts fall through to "move".
            sourceAccount?.type == "PREPAID_PARENT_ACCOUNT" -> "send"
            else -> "move"
        }

    /** Determine:
     *       "instant_funds" if the amount is at or below the instant transfer threshold.
     *       "good_funds" if the amount is at or below the good funds threshold.
     *       "" otherwise.
     */
    internal fun fundsType(
        amount: BigDecimal?,
        sourceAccount: TransferMoneyDTO.Account?,
    ): String {
        // Stays empty when the amount or source is null, or when the source is not external.
        var fundsTypeResult = ""

        if (amount != null && sourceAccount != null && sourceAccount.isExternal) {
            val instantFundsLimit = sourceAccount.instantFundsLimit?.amount?.value
            val goodFundsLimit = sourceAccount.goodFundsLimit?.amount?.value

            when {
                // The instant limit is tested first, so an amount within both limits is
                // "instant_funds". With an instant limit of 100 and a good-funds limit of 500, an
                // amount of 50 gives "instant_funds", 200 gives "good_funds" and 600 gives "".
                // Kotlin's <= on BigDecimal uses compareTo, so 100 and 100.00 count as equal.
                instantFundsLimit != null && amount <= instantFundsLimit -> {
                    fundsTypeResult = "instant_funds"
                }

                goodFundsLimit != null && amount <= goodFundsLimit -> {
                    fundsTypeResult = "good_funds"
                }
            }
        }

        return fundsTypeResult
    }

    /**
     * Only the "add" flow maps to a load-limit error; every other flow label gives an empty
     * string.
     */
    internal fun errorType(flowType: String): String =
        when (flowType) {
            "add" -> "load_limit"
            else -> ""
        }

    internal fun trackErrorMessagesShown(
        amount: BigDecimal?,
        sourceAccount: TransferMoneyDTO.Account?,
        destinationAccount: TransferMoneyDTO.Account?,
        disclaimers: List<TransferMoneyDTO.Disclaimer>,
    ) {
        // The labels are computed once and reused for every disclaimer event.
        val movePeopleFlowType = flowType(sourceAccount, destinationAccount)
        val movePeopleFundsType = fundsType(amount, sourceAccount)

        // Each Standard disclaimer sends one event, and other disclaimer kinds are skipped; an
        // empty list sends nothing.
        disclaimers
            .filterIsInstance<TransferMoneyDTO.Disclaimer.Standard>()
            .forEach { standard ->
                MoneyMoveAnalytics.moneyMoveErrorMessageDisplayedEvent(
                    analytics = analytics,
                    flowType = movePeopleFlowType,
                    financialInstrumentId = sourceAccount?.id ?: "",
                    fundsType = movePeopleFundsType,
                    errorType = errorType(movePeopleFlowType),
                    errorMessage = standard.message,
                )
            }
    }

    internal fun trackInsufficientFundsError(sourceAccount: TransferMoneyDTO.Account) {
        // With a null destination the flow can only be "add", "send" or "move".
        val movePeopleFlowType = flowType(sourceAccount, null)

        MoneyMoveAnalytics.moneyMoveErrorMessageDisplayedEvent(
            analytics = analytics,
            flowType = movePeopleFlowType,
            financialInstrumentId = sourceAccount.id,
            fundsType = "",
            errorType = "insufficient_funds",
            errorMessage = "Insufficient funds",
        )
    }

    internal fun trackLoadLimitExceededError(
        amount: BigDecimal,
        sourceAccount: TransferMoneyDTO.Account,
    ) {
        // Each field of metadata that is absent, or all of them when metadata is null, is reported
        // as an empty string.
        val metadata = sourceAccount.eventMetadata

        MoneyMoveAnalytics.loadLimitExceededEvent(
            analytics = analytics,
            financialInstrumentId = sourceAccount.id,
            limitTypeBreached = metadata?.limitTypeBreached ?: "",
            limitVelocityPeriodBreached = metadata?.limitVelocityPeriodBreached ?: "",
            limitAmountPeriodBreached = metadata?.limitAmountPeriodBreached ?: "",
            limitVelocityBreached = metadata?.limitVelocityBreached ?: "",
            limitAmountBreached = metadata?.limitAmountBreached ?: "",
            fundingType = metadata?.fundingType ?: "",
            loadAmount = amount,
        )
    }

    internal fun trackTransferApiError(
        amount: BigDecimal,
        sourceAccount: TransferMoneyDTO.Account,
        destinationAccount: TransferMoneyDTO.Account,
        errorMessage: String,
    ) {
        // Unlike trackErrorMessagesShown, the error type sent here is always empty, even for the
        // "add" flow.
        val movePeopleFlowType = flowType(sourceAccount, destinationAccount)
        val movePeopleFundsType = fundsType(amount, sourceAccount)

        MoneyMoveAnalytics.moneyMoveErrorMessageDisplayedEvent(
            analytics = analytics,
            flowType = movePeopleFlowType,
            financialInstrumentId = sourceAccount.id,
            fundsType = movePeopleFundsType,
            errorType = "",
            errorMessage = errorMessage,
        )
    }
}
