/*
 * Runs a money transfer screen. It loads the screen details from the repository, keeps the chosen
 * amount, source and destination in a private state flow, and checks them as they change. It also
 * works out the limit disclaimers and sends the transfer. One-shot events such as navigation,
 * toasts, haptics and shakes go through a UI event queue and are merged into the public state with
 * each emission. Nearly every public handler casts the current state to Loaded. They therefore
 * work only after a load has succeeded with a SummaryDetail, and they throw while the screen is
 * Loading, Error or Ineligible.
 */
package me.greenlight.movemoney.v3.transfer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.plus
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.greenlight.common.extensions.isZero
import me.greenlight.common.extensions.orNullIf
import me.greenlight.common.utils.GLLog
import me.greenlight.dagger.compose.AssistedViewModelFactory
import me.greenlight.movemoney.R
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.ui.amountgrid.cannedAmounts
import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v2.analytics.MoneyMoveAnalytics
import me.greenlight.movemoney.v2.data.FundsType
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO.Account
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO.Disclaimer
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO.Section
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO.SubmitTransferResponse
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO.SuccessStatus
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO.SummaryResponse
import me.greenlight.movemoney.v3.transfer.TransferMoneyState.Loaded
import me.greenlight.movemoney.v3.transfer.selectaccount.AccountRole
import me.greenlight.movemoney.v3.transfer.selectaccount.AccountsSection
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectableAccount
import me.greenlight.platform.foundation.Analytics
import me.greenlight.ui.event.UiEventQueue
import me.greenlight.ui.util.UiMessage
import java.math.BigDecimal

/**
 * The intent and targetUserId are passed unchanged to getScreenDetails on every load, including
 * each refresh.
 */
class TransferMoneyViewModel @AssistedInject  constructor(
    private val repository: TransferMoneyRepository,
    private val analytics: Analytics,
    @Assisted private val intent: TransferIntent?,
    @Assisted private val targetUserId: String?,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Callers supply the assisted values (intent, target user id and saved state handle); Dagger
     * supplies the repository and the analytics.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory {
        fun create(intent: TransferIntent?, targetUserId: String?, savedStateHandle: SavedStateHandle): TransferMoneyViewModel
    }

    /**
     * Wraps the injected analytics for the transfer-specific error and limit events that are
     * tracked below.
     */
    private val transferAnalytics = TransferAnalytics(analytics)
    /**
     * Holds one-shot UI events. emitUiEvent adds them, and the screen removes each one by id
     * through clearEvent.
     */
    private val uiEventQueue = UiEventQueue()
    /**
     * The private source of truth. Its subtype decides which handlers can run safely, and it
     * starts as a Loading state with no event.
     */
    private val _state = MutableStateFlow<TransferMoneyState>(TransferMoneyState.Loading("", null))
    /**
     * For Loaded, ctaEnabled, addPictureButtonVisible and footerDisclaimerText are worked out
     * again from the current fields on every emission, so the values stored in _state for these
     * three are always replaced. For example, the first Loaded state stores
     * addPictureButtonVisible = false, but if the selected source has a childCardId the public
     * state shows true.
     */
    val state: StateFlow<TransferMoneyState> = combine(_state, uiEventQueue.event) { state, event ->
        state.let {
            // A queued event that is not a TransferMoneyEvent appears as a null uiEvent.
            val uiEvent = event as? TransferMoneyEvent
            when (it) {
                is TransferMoneyState.Loading -> it.copy(uiEvent = uiEvent)
                is TransferMoneyState.Error -> it.copy(uiEvent = uiEvent)
                is TransferMoneyState.Ineligible -> it.copy(uiEvent = uiEvent)
                is TransferMoneyState.Loaded -> it.copy(
                    uiEvent = uiEvent,
                    ctaEnabled = ctaEnabled(it.disclaimers),
                    addPictureButtonVisible = it.resolveCardId() != null,
                    footerDisclaimerText = it.getFooterDisclaimerText()
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), _state.value)

    /**
     * Comes from the isExternal flags of both accounts in getTransactionType. Only Internal and
     * Deposit are tested, to decide which maximum-limit disclaimer can apply.
     */
    private enum class TransactionType {
        Withdrawal,
        Internal,
        Deposit,
        Unknown
    }

    /**
     * Loading starts as soon as the view model is built, so the first state the screen sees is
     * Loading.
     */
    init {
        loadInfo()
    }

    /**
     * True only when every disclaimer allows the transfer. An empty list gives true.
     */
    private fun ctaEnabled(disclaimers: List<Disclaimer>): Boolean {
        return disclaimers.all { it.allowsTransfer }
    }

    /**
     * An unchecked cast that throws ClassCastException when the state is not Loaded. Every caller
     * relies on the screen already being loaded.
     */
    private fun TransferMoneyState.asLoaded(): TransferMoneyState.Loaded {
        return this as TransferMoneyState.Loaded
    }

    /**
     * A failed result becomes Error and Ineligible copies the server texts. A SummaryDetail builds
     * a Loaded state with nothing selected. Any other response type leaves the state as Loading.
     */
    private fun loadInfo() {
        viewModelScope.launch {
            repository.getScreenDetails(intent, targetUserId)
            .onFailure { error ->
                GLLog.e(TAG, "Error loading transfer money info. Reason: $error")
                // Any earlier state is replaced. Nothing retries on its own; onRefreshClicked
                // starts the next attempt.
                _state.update { TransferMoneyState.Error("", null) }
            }.onSuccess { details ->
                when (details) {
                    is SummaryResponse.Ineligible -> {
                        GLLog.w(TAG, "User is ineligible to transfer money")
                        _state.update {
                            TransferMoneyState.Ineligible(
                                "",
                                null,
                                title = details.title,
                                subtitle = details.subtitle,
                                body = details.body,
                                highlightedPhoneNumber = details.highlightedPhoneNumber,
                                cta = details.cta,
                            )
                        }
                    }
                    is SummaryResponse.SummaryDetail -> {
                        val sourceAccount = details.selectedSourceId?.let { find(details.sourceSections, it) }
                        val destinationAccount = details.selectedDestinationId?.let { find(details.destinationSections, it) }
                        // No amount is chosen yet, so only the accounts' own disclaimers and the
                        // withdrawal disclaimer can appear here.
                        val disclaimers = calculateDisclaimers(null, sourceAccount, destinationAccount)
                       _state.update { TransferMoneyState.Loaded(
                            pageTitle = details.pageTitle,
                            uiEvent = null,
                            amounts = cannedAmounts + SelectableAmount.Custom(BigDecimal.ZERO),
                            selectedAmount = null,
                            selectedSourceAccount = null,
                            sourceSelectable = details.sourceSelectable,
                            sourcePageTitle = details.sourcePageTitle,
                            sourceAccountError = null,
                            selectedDestinationAccount = null,
                            destinationSelectable = details.destinationSelectable,
                            destinationPageTitle = details.destinationPageTitle,
                            destinationAccountError = null,
                            unselectedBalanceText = details.unselectedBalanceText,
                            note = null,
                            pictureInfo = null,
                            ctaText = details.ctaText,
                            ctaEnabled = ctaEnabled(disclaimers),
                            submitRequestInProgress = false,
                            sourceAccountSections = details.sourceSections.toImmutableList(),
                            destinationAccountSections = details.destinationSections.toImmutableList(),
                            addNoteCtaText = details.addNoteCtaText,
                            keypadPageTitle = details.keypadPageTitle,
                            keypadCtaText = details.keypadCtaText,
                            keypadAllowedAmount = details.keypadAllowedAmount,
                            disclaimerTextInstantLoad = details.disclaimerTextInstantLoad,
                            disclaimerTextGoodFundsLoad = details.disclaimerTextGoodFundsLoad,
                            disclaimerTextWithdrawal = details.disclaimerTextWithdrawal,
                            dialog = null,
                            disclaimers = disclaimers,
                            addPictureButtonVisible = false,
                            footerDisclaimerText = null
                        )
                        }
                        // These calls must come after _state becomes Loaded, because
                        // onAccountSelected casts it, and they run source first. They reuse the
                        // same checks as a user pick. Choosing the destination second can drop the
                        // source: if both preselected accounts are external, or share an id, the
                        // source ends up unselected.
                        details.selectedSourceId?.let { onAccountSelected(it, AccountRole.Source) }
                        details.selectedDestinationId?.let { onAccountSelected(it, AccountRole.Destination) }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The checks run in a fixed order: a missing amount opens a dialog, then missing accounts or
     * account errors show error labels, then an amount over the withdrawal limit shakes the
     * disclaimer, and only then does the transfer go out. forceCheck = true works out both account
     * errors again even if nothing changed, so a null account always yields the select-a-balance
     * message here.
     */
    fun onCtaClicked() {
        val loadedState = _state.value.asLoaded()
        val selectedAmount = loadedState.selectedAmount
        val selectedSource = loadedState.selectedSourceAccount
        val selectedDestination = loadedState.selectedDestinationAccount
        // Example: with a source balance of 20 and a chosen amount of 25, this gives the
        // insufficient-funds message, so the second branch applies.
        val sourceAccountError = sourceAccountError(selectedSource, true, selectedAmount, false)
        val destinationAccountError = destinationAccountError(selectedDestination, true, false)
        when {
            selectedAmount == null -> {
                _state.update {
                    it.asLoaded().copy(
                        dialog = TransferMoneyState.AmountNotSelectedDialog(
                            title = UiMessage(
                                textResId = R.string.transfer_money_dialog_select_amount_title
                            ),
                            description = UiMessage(
                                textResId = R.string.transfer_money_dialog_select_amount_message
                            ),
                            ctaText = UiMessage(
                                textResId = R.string.transfer_money_dialog_cta_ok_button_text
                            )
                        )
                    )
                }
                emitUiEvent(TransferMoneyEvent.RunHapticsFeedback)
            }
            // Once past this branch the compiler treats the amount, source and destination as
            // non-null for the checks below.
            selectedSource == null || selectedDestination == null || sourceAccountError != null || destinationAccountError != null -> {
                _state.update {
                    it.asLoaded().copy(
                        sourceAccountError = sourceAccountError,
                        destinationAccountError = destinationAccountError,
                    )
                }
                emitUiEvent(TransferMoneyEvent.ErrorLabelShakeAnimation)
            }
            // No error field is set here. The withdrawal limit disclaimer is already in the
            // disclaimers list through withdrawalDisclaimer, and this branch only shakes it.
            amountExceedsWithdrawalLimit(selectedAmount.amount, selectedDestination) -> {
                emitUiEvent(TransferMoneyEvent.WithdrawalDisclaimerShakeAnimation)
            }
            else -> {
                submitTransaction(
                    amount = selectedAmount.amount,
                    sourceAccount = selectedSource,
                    destinationAccount = selectedDestination,
                    note = loadedState.note,
                    pictureInfo = loadedState.pictureInfo,
                )
            }
        }
    }

    /**
     * True only for a withdrawal destination that has a maximumWithdrawalLimit and an amount
     * strictly above it. A missing limit returns false from inside the elvis. Example: with a
     * limit of 500, an amount of 500 gives false and 500.01 gives true.
     */
    private fun amountExceedsWithdrawalLimit(
        amount: BigDecimal,
        destinationAccount: Account
    ): Boolean {
        if (!destinationAccount.isWithdrawal()) {
            return false
        }
        return amount > (destinationAccount.maximumWithdrawalLimit?.amount?.value ?: return false)
    }

    /**
     * Sets submitRequestInProgress before the call and clears it on both failure and success.
     * fundsType is worked out from the amount being sent.
     */
    private fun submitTransaction(
        amount: BigDecimal,
        sourceAccount: Account,
        destinationAccount: Account,
        note: String?,
        pictureInfo: PictureInfo?
    ) {
        // Set at once, before the coroutine starts, so the in-progress flag is already up before
        // the request goes out.
        _state.update { it.asLoaded().copy(submitRequestInProgress = true) }
        viewModelScope.launch {
            repository.submitTransfer(
                amount = amount,
                sourceAccount = sourceAccount,
                destinationAccount = destinationAccount,
                fundsType = fundsType(amount, sourceAccount, destinationAccount),
                note = note,
                pictureUuid = pictureInfo?.uuid
            ).onFailure { error ->
                GLLog.e(TAG, "Error submitting transfer. Reason: $error")
                // The failure is tracked with the throwable's message, or with "Unknown error"
                // when there is none.
                transferAnalytics.trackTransferApiError(
                    amount = amount,
                    sourceAccount = sourceAccount,
                    destinationAccount = destinationAccount,
                    errorMessage = error.message ?: "Unknown error"
                )
                _state.update { it.asLoaded().copy(submitRequestInProgress = false) }
                emitUiEvent(TransferMoneyEvent.ShowToast(
                    type = ToastType.Error,
                    message = UiMessage(textResId = R.string.transfer_money_generic_error)
                ))
            }.onSuccess {
                // Cleared for every successful response before the status is read. A response that
                // is not a Success does nothing more.
                _state.update { it.asLoaded().copy(submitRequestInProgress = false) }
                if (it is SubmitTransferResponse.Success) {
                    when (it.status) {
                        // Only the COMPLETED case reports a MoveMoneyResult.Success. The titles
                        // come from each account's selection-screen title.
                        SuccessStatus.COMPLETED -> {
                            emitUiEvent(TransferMoneyEvent.ShowToast(
                                type = ToastType.Success,
                                message = UiMessage(it.message)
                            ))
                            emitUiEvent(TransferMoneyEvent.FinishedResult(
                                result = MoveMoneyResult.Success(
                                    amount = amount,
                                    from = sourceAccount.selectionScreen.title,
                                    to = destinationAccount.selectionScreen.title,
                                    message = it.message
                                )
                            ))
                        }
                        // These unsettled statuses still finish the flow, but with an Info result
                        // and an info toast.
                        SuccessStatus.PENDING, SuccessStatus.PROCESSING, SuccessStatus.UNDER_REVIEW -> {
                            GLLog.w(TAG, "Transfer is in ${it.status} status")
                            emitUiEvent(TransferMoneyEvent.ShowToast(
                                type = ToastType.Info,
                                message = UiMessage(it.message)
                            ))

                            emitUiEvent(TransferMoneyEvent.FinishedResult(
                                result = MoveMoneyResult.Info(
                                    amount = amount,
                                    from = sourceAccount.selectionScreen.title,
                                    to = destinationAccount.selectionScreen.title,
                                    message = it.message
                                )
                            ))
                        }
                        // A final failure status is tracked and shown as an error toast, but no
                        // FinishedResult is sent, so the screen stays open with the selections
                        // kept. Any other status is ignored.
                        SuccessStatus.REJECTED, SuccessStatus.CONTINGENCY_THROWN, SuccessStatus.CANCELED, SuccessStatus.FAILED -> {
                            GLLog.e(TAG, "Transfer is in ${it.status} status")
                            transferAnalytics.trackTransferApiError(
                                amount = amount,
                                sourceAccount = sourceAccount,
                                destinationAccount = destinationAccount,
                                errorMessage = it.message
                            )
                            emitUiEvent(TransferMoneyEvent.ShowToast(
                                type = ToastType.Error,
                                message = UiMessage(it.message)
                            ))
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Only an external account whose type string is exactly "BANK_ACCOUNT" counts. Other external
     * accounts get no withdrawal limit check.
     */
    private fun Account.isWithdrawal(): Boolean {
        return isExternal && type == "BANK_ACCOUNT"
    }

    /**
     * Going back to Loading drops every selection, the note and the picture, because loadInfo
     * builds a new Loaded state from scratch.
     */
    fun onRefreshClicked() {
        _state.update { TransferMoneyState.Loading("", null) }
        loadInfo()
    }

    /**
     * The Custom tile does not change the selection. It opens the keypad with its current value
     * and the first Amount disclaimer, and the entered value comes back through
     * onCustomAmountEntered. A canned tile becomes the selection, and the amounts list is reset to
     * the canned amounts plus a zero Custom entry, which drops any earlier custom value.
     */
    fun onAmountClicked(selectedAmount: SelectableAmount) {
        if (selectedAmount is SelectableAmount.Custom) {
            MoneyMoveAnalytics.cannedAmountSelectedEvent(analytics, "Other")
            val loadedState = _state.value.asLoaded()
            emitUiEvent(
                TransferMoneyEvent.NavigateToKeypad(
                initialAmount = selectedAmount.amount,
                minimumAmount = BigDecimal.ZERO,
                minLoadLimitErrorMessage = "",
                keypadTitle = loadedState.keypadPageTitle,
                keypadCtaText = loadedState.keypadCtaText,
                maxAllowedAmount = loadedState.keypadAllowedAmount,
                disclaimer = loadedState.disclaimers.firstOrNull { it is Disclaimer.Amount }
            ))
        } else {
            MoneyMoveAnalytics.cannedAmountSelectedEvent(analytics, selectedAmount.amount.toString())
            val loadedState = _state.value.asLoaded()
            // forceCheck is true only when a source is selected. With no source, the null passed
            // here matches the stored null, so the existing error is kept and choosing an amount
            // alone never raises select-a-balance.
            val sourceAccountError = sourceAccountError(
                sourceAccount = loadedState.selectedSourceAccount,
                forceCheck = loadedState.selectedSourceAccount != null,
                selectedAmount = selectedAmount,
                ignoreSelectAccountError = false
            )
            _state.update {
                loadedState.copy(
                    amounts = cannedAmounts + SelectableAmount.Custom(BigDecimal.ZERO),
                    selectedAmount = selectedAmount,
                    sourceAccountError = sourceAccountError,
                    disclaimers = calculateDisclaimers(selectedAmount.amount, loadedState.selectedSourceAccount, loadedState.selectedDestinationAccount)
                )
            }
            // Haptics run only when choosing the amount produced a source error, such as
            // insufficient funds.
            runHapticIfAnyNotNull(sourceAccountError)
        }
    }

    /**
     * The work runs inside the update lambda. sourceAccountError still reads _state.value, which
     * holds the same Loaded state unless another update runs at the same time. Unlike
     * onAmountClicked, no haptics are run here.
     */
    fun onCustomAmountEntered(amountEntered: BigDecimal) {
        _state.update {
            val loadedState = it.asLoaded()
            val customAmount = SelectableAmount.Custom(amountEntered)
            // Clearing a custom amount unselects it; an empty entry keeps any canned selection
            val selectedAmount = when {
                // Examples: entering 0 while a custom 35 is selected clears the selection, and
                // entering 0 while a canned 20 is selected keeps 20.
                amountEntered.isZero() && loadedState.selectedAmount is SelectableAmount.Custom -> null
                amountEntered.isZero() -> loadedState.selectedAmount
                else -> customAmount.getSelectedCannedAmount()
            }
            val sourceAccountError = sourceAccountError(
                sourceAccount = loadedState.selectedSourceAccount,
                forceCheck = loadedState.selectedSourceAccount != null,
                selectedAmount = selectedAmount,
                ignoreSelectAccountError = false
            )
            // The amounts list and disclaimers are rebuilt from the new selection. A null
            // selection passes a null amount, so no amount-based disclaimers appear.
            loadedState.copy(
                amounts = customAmount.getCannedAmounts(selectedAmount),
                selectedAmount = selectedAmount,
                sourceAccountError = sourceAccountError,
                disclaimers = calculateDisclaimers(selectedAmount?.amount, loadedState.selectedSourceAccount, loadedState.selectedDestinationAccount)
            )
        }
    }


    /**
     * The removal runs in a coroutine on viewModelScope, so it finishes after this call returns.
     */
    fun clearEvent(id: Long) {
        viewModelScope.launch {
            uiEventQueue.clearEvent(id = id)
        }
    }

    /**
     * The !! expects a card id. The button that calls this is shown only when resolveCardId is
     * non-null, through addPictureButtonVisible.
     */
    fun onPictureClicked() {
        val loadedState = _state.value.asLoaded()
        emitUiEvent(
            TransferMoneyEvent.NavigateAddPicture(
                cardId = loadedState.resolveCardId()!!,
                currentPictureInfo = loadedState.pictureInfo
            )
        )
    }

    fun onNoteClicked() {
        emitUiEvent(
            TransferMoneyEvent.NavigateAddNote(
                currentNote = _state.value.asLoaded().note
            )
        )
    }

    /**
     * Closes any dialog, such as the missing-amount dialog from onCtaClicked, and needs a Loaded
     * state.
     */
    fun dismissDialog() {
        _state.update { it.asLoaded().copy(dialog = null) }
    }

    /**
     * "From" maps to the Source role and "To" maps to the Destination role.
     */
    fun onFromClicked() = navigateToSelectAccount(AccountRole.Source)

    fun onToClicked() = navigateToSelectAccount(AccountRole.Destination)

    /**
     * Turns the role's DTO sections into SelectableAccount rows using each account's
     * selection-screen fields. The id the user picks comes back through onAccountSelected.
     */
    private fun navigateToSelectAccount(role: AccountRole) {
        val loadedState = _state.value.asLoaded()
        emitUiEvent(
            TransferMoneyEvent.NavigateSelectAccount(
                title = when (role) {
                    AccountRole.Source -> loadedState.sourcePageTitle
                    AccountRole.Destination -> loadedState.destinationPageTitle
                },
                accountRole = role,
                accountSections = when (role) {
                    AccountRole.Source -> loadedState.sourceAccountSections
                    AccountRole.Destination -> loadedState.destinationAccountSections
                }.map { section ->
                    AccountsSection(
                        title = section.title,
                        accounts = section.items.map { account ->
                            SelectableAccount(
                                id = account.id,
                                title = account.selectionScreen.title,
                                subtitle = account.selectionScreen.subtitle,
                                badge = account.selectionScreen.badge,
                                image = account.selectionScreen.image
                            )
                        }
                    )
                }
            )
        )
    }

    /**
     * A null info removes the current picture.
     */
    fun onPictureResult(info: PictureInfo?) {
        _state.update { it.asLoaded().copy(pictureInfo = info) }
    }

    /**
     * A blank note is stored as null. For example, "   " clears the note.
     */
    fun onNoteResult(note: String) {
        _state.update { it.asLoaded().copy(note = note.orNullIf { it.isBlank() }) }
    }

    /**
     * Searches every section for the role, and the first account with a matching id wins. An
     * unknown id is only logged, and the state stays as it was.
     */
    fun onAccountSelected(accountId: String, accountRole: AccountRole) {
        val loadedState = _state.value.asLoaded()
        val account = when (accountRole) {
            AccountRole.Source -> find(loadedState.sourceAccountSections, accountId)
            AccountRole.Destination -> find(loadedState.destinationAccountSections, accountId)
        }
        if (account == null) {
            GLLog.e(TAG, "Unable to find account id $accountId")
        } else {
            when (accountRole) {
                AccountRole.Source -> onSourceAccountSelected(account)
                AccountRole.Destination -> onDestinationAccountSelected(account)
            }
        }
    }

    /**
     * forceCheck = false means the error is worked out again only when the account differs from
     * the current selection. ignoreSelectAccountError = true means a null account is never flagged
     * while the user is still picking. Example: with a balance of 10 and a chosen amount of 15,
     * this sets insufficient funds.
     */
    private fun onSourceAccountSelected(account: Account) {
        val loadedState = _state.value.asLoaded()
        val sourceAccountError = sourceAccountError(account, false, loadedState.selectedAmount, true)
        // Drop the destination when it is the same account or both are external
        val selectedDestinationAccount = loadedState.selectedDestinationAccount?.takeUnless { it.id == account.id || (it.isExternal && account.isExternal) }
        // A kept destination keeps its old error. A dropped one is now null and differs from the
        // stored account, so it becomes a null error rather than the select-a-balance message.
        val destinationAccountError = destinationAccountError(selectedDestinationAccount, false, true)
        _state.update {
            loadedState.copy(
                selectedSourceAccount = account,
                sourceAccountError = sourceAccountError,
                selectedDestinationAccount = selectedDestinationAccount,
                destinationAccountError = destinationAccountError,
                disclaimers = calculateDisclaimers(loadedState.selectedAmount?.amount, account, selectedDestinationAccount)
            )
        }
        // Runs one haptic event if either account error is present.
        runHapticIfAnyNotNull(sourceAccountError, destinationAccountError)
    }

    /**
     * The mirror of onSourceAccountSelected with the roles swapped. Here the source may be dropped
     * and its error worked out again against the current amount.
     */
    private fun onDestinationAccountSelected(account: Account) {
        val loadedState = _state.value.asLoaded()
        val destinationAccountError = destinationAccountError(account, false, true)
        // Drop the source when it is the same account or both are external
        val selectedSourceAccount = loadedState.selectedSourceAccount?.takeUnless { it.id == account.id || (it.isExternal && account.isExternal) }
        val sourceAccountError = sourceAccountError(selectedSourceAccount, false, loadedState.selectedAmount, true)
        _state.update {
            loadedState.copy(
                selectedSourceAccount = selectedSourceAccount,
                sourceAccountError = sourceAccountError,
                selectedDestinationAccount = account,
                destinationAccountError = destinationAccountError,
                disclaimers = calculateDisclaimers(loadedState.selectedAmount?.amount, selectedSourceAccount, account)
            )
        }
        runHapticIfAnyNotNull(sourceAccountError, destinationAccountError)
    }

    /**
     * Unless forced, the stored error is reused when the account has not changed. Otherwise the
     * only destination error is the missing-account message. There is no amount check for a
     * destination.
     */
    private fun destinationAccountError(
        destinationAccount: Account?,
        forceCheck: Boolean,
        ignoreSelectAccountError: Boolean
    ): UiMessage? {
        val loadedState = _state.value.asLoaded()
        return if (loadedState.selectedDestinationAccount == destinationAccount && !forceCheck) {
            loadedState.destinationAccountError
        } else when {
            destinationAccount == null && !ignoreSelectAccountError -> {
                UiMessage(
                    textResId = R.string.transfer_money_select_a_balance_message
                )
            }
            else  -> null
        }
    }

    /**
     * Null when neither selected account has a childCardId. That hides the add-picture button and
     * keeps onPictureClicked from being reached without a card.
     */
    private fun Loaded.resolveCardId(): Int? {
        // Prefer the source account's card id, otherwise fall back to the destination's
        return selectedSourceAccount?.childCardId?.toInt()
            ?: selectedDestinationAccount?.childCardId?.toInt()
    }

    /**
     * Any external destination picks the withdrawal text, based on isExternal rather than
     * isWithdrawal. Otherwise the text follows fundsType. Example: with an instant limit of 100
     * and a good-funds limit of 1000, 250 to an internal account gives GOOD_FUNDS and the
     * good-funds text.
     */
    private fun Loaded.getFooterDisclaimerText(): String? {
        return when {
            selectedDestinationAccount?.isExternal == true -> disclaimerTextWithdrawal
            selectedAmount != null && selectedSourceAccount != null -> return when (fundsType(selectedAmount.amount, selectedSourceAccount, selectedDestinationAccount)) {
                FundsType.INSTANT_FUNDS -> disclaimerTextInstantLoad
                FundsType.GOOD_FUNDS -> disclaimerTextGoodFundsLoad
                else -> null
            }
            else -> null
        }
    }

    /**
     * Joins three groups in a fixed order, each sorted by priority only within itself: the
     * worked-out limit disclaimers, the source's own disclaimers, and then the destination's own
     * disclaimers plus the withdrawal disclaimer. A negative disclaimer in a later group still
     * comes after a warning in an earlier one.
     */
    private fun calculateDisclaimers(amount: BigDecimal?, sourceAccount: Account?, destinationAccount: Account?): ImmutableList<Disclaimer> {
        val withdrawalDisclaimer = withdrawalDisclaimer(destinationAccount)
        val disclaimers = listOfNotNull(
            exceededGoodFundsDisclaimer(amount, sourceAccount),
            internalTransferDisclaimer(amount, sourceAccount, destinationAccount),
            depositDisclaimer(amount, sourceAccount, destinationAccount),
            minimumLoadDisclaimer(amount, sourceAccount, destinationAccount)
        ).sortedWith { a, b -> priority(a) - priority(b) } +
                (sourceAccount?.disclaimers ?: emptyList()).sortedWith { a, b -> priority(a) - priority(b) } +
                (destinationAccount?.disclaimers ?: emptyList()).plus(listOfNotNull(withdrawalDisclaimer)).sortedWith { a, b -> priority(a) - priority(b) }

        // Tracks the shown messages on every call, which means every amount or account change and
        // the first load.
        transferAnalytics.trackErrorMessagesShown(amount, sourceAccount, destinationAccount, disclaimers)

        return disclaimers.toImmutableList()
    }

    /**
     * - negative - priority 0
     * - warning - priority 1
     * - secondary - priority 2
     * - any other style - priority 3
    */
    private fun priority(it: Disclaimer): Int {
        // Styles are matched by exact string. The comparator subtracts these small values, so it
        // cannot overflow.
        return when(it.style) {
            "negative" -> 0
            "warning" -> 1
            "secondary" -> 2
            else -> 3
        }
    }

    /**
     * Emits a single haptic event however many of the errors are non-null.
     */
    private fun runHapticIfAnyNotNull(vararg errors: UiMessage?) {
        if (errors.any { it != null }) {
            emitUiEvent(TransferMoneyEvent.RunHapticsFeedback)
        }
    }

    /**
     * Each event is queued in its own coroutine on viewModelScope, so this returns before the
     * event is queued.
     */
    private fun emitUiEvent(event: TransferMoneyEvent) {
        viewModelScope.launch {
            uiEventQueue.emitEvent(event)
        }
    }

    /**
     * Unless forced, the stored error is reused when the account has not changed. A missing
     * account gives select-a-balance unless ignored. Then a known balance strictly below the
     * amount gives insufficient funds and tracks it. Example: with a balance of 50, an amount of
     * 50 passes and 50.01 fails. A null balance skips the check.
     */
    private fun sourceAccountError(
        sourceAccount: Account?,
        forceCheck: Boolean,
        selectedAmount: SelectableAmount?,
        ignoreSelectAccountError: Boolean
    ): UiMessage? {
        val loadedState = _state.value.asLoaded()
        return if (loadedState.selectedSourceAccount == sourceAccount && !forceCheck) {
            loadedState.sourceAccountError
        } else when {
            sourceAccount == null && !ignoreSelectAccountError -> {
                UiMessage(
                    textResId = R.string.transfer_money_select_a_balance_message
                )
            }
            selectedAmount != null && sourceAccount?.balance != null && sourceAccount.balance.value < selectedAmount.amount -> {
                transferAnalytics.trackInsufficientFundsError(sourceAccount)
                UiMessage(
                    textResId = R.string.transfer_money_insufficient_funds_message
                )
            }
            else -> null
        }
    }

    /**
     * Uses the higher of the two minimums, and applies whatever the transaction type. Example:
     * with a source minimum of 10, a destination minimum of 25 and an amount of 20, it returns the
     * destination limit's disclaimer.
     */
    private fun minimumLoadDisclaimer(amount: BigDecimal?, sourceAccount: Account?, destinationAccount: Account?): Disclaimer? {
        if (amount == null) {
            return null
        }
        val amountLimit = listOfNotNull(sourceAccount?.minimumLoadLimit, destinationAccount?.minimumLoadLimit).maxByOrNull { it.amount.value }
        return amountLimit?.takeIf { amount < it.amount.value }?.disclaimer
    }

    /**
     * Applies only to external-to-internal transfers and uses the lower of the two maximum deposit
     * limits. Example: with limits of 500 and 300 and an amount of 400, it returns the disclaimer
     * of the 300 limit.
     */
    private fun depositDisclaimer(amount: BigDecimal?, sourceAccount: Account?, destinationAccount: Account?): Disclaimer? {
        val type = getTransactionType(sourceAccount, destinationAccount)
        if (amount == null || type != TransactionType.Deposit) {
            return null
        }
        val amountLimit = listOfNotNull(sourceAccount?.maximumDepositLimit, destinationAccount?.maximumDepositLimit).minByOrNull { it.amount.value }
        return amountLimit?.takeIf { amount > it.amount.value }?.disclaimer
    }

    /**
     * Applies only when both accounts are internal. The lowest maximumTransferLimit decides, and
     * the amount must be strictly above it.
     */
    private fun internalTransferDisclaimer(amount: BigDecimal?, sourceAccount: Account?, destinationAccount: Account?): Disclaimer? {
        val type = getTransactionType(sourceAccount, destinationAccount)
        if (amount == null || type != TransactionType.Internal) {
            return null
        }
        val amountLimit = listOfNotNull(sourceAccount?.maximumTransferLimit, destinationAccount?.maximumTransferLimit).minByOrNull { it.amount.value }
        return amountLimit?.takeIf { amount > it.amount.value }?.disclaimer
    }

    /**
     * A missing account and the both-external pair both give Unknown, so no maximum-limit
     * disclaimer applies to them.
     */
    private fun getTransactionType(selectedAccount: Account?, destinationAccount: Account?): TransactionType {
        return when {
            selectedAccount == null || destinationAccount == null -> TransactionType.Unknown
            !selectedAccount.isExternal && !destinationAccount.isExternal -> TransactionType.Internal
            selectedAccount.isExternal && !destinationAccount.isExternal -> TransactionType.Deposit
            !selectedAccount.isExternal && destinationAccount.isExternal -> TransactionType.Withdrawal
            else -> TransactionType.Unknown
        }
    }

    /**
     * Adds the withdrawal limit's disclaimer whatever the amount. onCtaClicked uses it with
     * amountExceedsWithdrawalLimit, which shakes it.
     */
    private fun withdrawalDisclaimer(destinationAccount: Account?): Disclaimer? {
        return if (destinationAccount?.isWithdrawal() == true) {
            destinationAccount.maximumWithdrawalLimit?.disclaimer
        } else {
            null
        }
    }

    /**
     * Depends only on the source and the amount, not the transaction type. The amount must be
     * strictly above the limit, and analytics are tracked each time this applies.
     */
    private fun exceededGoodFundsDisclaimer(amount: BigDecimal?, sourceAccount: Account?): Disclaimer? {
        if (amount == null || sourceAccount == null) {
            return null
        }
        val goodFundsLimit = sourceAccount.goodFundsLimit ?: return null
        val disclaimer = goodFundsLimit.disclaimer ?: return null
        return disclaimer.takeIf { amount > goodFundsLimit.amount.value }?.also {
            transferAnalytics.trackLoadLimitExceededError(amount, sourceAccount)
        }
    }

    /**
     * Flattens all sections. With duplicate ids the first match wins, and a missing id gives null.
     */
    private fun find(sections: List<Section>, accountId: String): Account? {
        return sections.flatMap { it.items }.find { it.id == accountId }
    }

    /**
     * An external destination gives null, and a null destination counts as not external. The
     * instant limit is checked first and both bounds are inclusive. Example: with an instant limit
     * of 100 and a good-funds limit of 1000, 100 gives INSTANT_FUNDS, 101 gives GOOD_FUNDS and
     * 1001 gives null.
     */
    private fun fundsType(selectedAmount: BigDecimal, sourceAccount: Account, destinationAccount: Account?): FundsType? {
        if (destinationAccount?.isExternal == true) {
            return null
        } else {
            val instantFundsLimit = sourceAccount.instantFundsLimit
            val goodFundsLimit = sourceAccount.goodFundsLimit
            return when {
                instantFundsLimit != null && selectedAmount <= instantFundsLimit.amount.value -> FundsType.INSTANT_FUNDS
                goodFundsLimit != null && selectedAmount <= goodFundsLimit.amount.value -> FundsType.GOOD_FUNDS
                else -> null
            }
        }
    }

    companion object {
        /**
         * The tag for every GLLog message in this class.
         */
        private const val TAG = "TransferMoneyViewModel"
    }
}
