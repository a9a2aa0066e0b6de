/*
 * Builds the add-money flow's start screen and its navigation host. AddMoneyFlow provides the
 * toaster, analytics, navigation and view-model registry, then hosts the add-money graph whose
 * start destination is the public AddMoneyScreen. That entry forwards keypad results,
 * account-selection results and any 3DS result to the view model. The private overload collects
 * the view model's state and turns each pending event into one side effect: a toast, a navigation,
 * haptics or a shake. Each handler ends with clearEvent. The internal overload is a stateless
 * layout that draws the bottom sheet, the dialog, the amount grid, the account cards, the errors
 * and the call-to-action from plain values and callbacks.
 */
package me.greenlight.movemoney.v2.addmoney

import android.os.Bundle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import com.ramcosta.composedestinations.result.EmptyResultRecipient
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import kotlinx.collections.immutable.ImmutableList
import me.greenlight.common.extensions.getActivity
import me.greenlight.dagger.compose.WithViewModelRegistry
import me.greenlight.dagger.compose.viewModelRegistry
import me.greenlight.movemoney.NavGraphs
import me.greenlight.movemoney.R
import me.greenlight.movemoney.animation.shakeTextKeyframes
import me.greenlight.movemoney.destinations.AddMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.AddMoneyScreenDestination
import me.greenlight.movemoney.destinations.AddMoneySelectAccountScreenDestination
import me.greenlight.movemoney.di.MoveMoneyInjectionViewModel
import me.greenlight.movemoney.ui.AccountCard
import me.greenlight.movemoney.ui.InstantFundItem
import me.greenlight.movemoney.ui.MAX_WIDTH
import me.greenlight.movemoney.ui.amountgrid.AmountSelectorGrid
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.error.ErrorMessage
import me.greenlight.movemoney.util.openWebUrl
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v2.ThreeDSResult
import me.greenlight.movemoney.v2.addmoney.AddMoneyViewModel.BottomSheetInfo
import me.greenlight.movemoney.v2.addmoney.AddMoneyViewModel.DebitCardSheet
import me.greenlight.movemoney.v2.addmoney.AddMoneyViewModel.Dialog
import me.greenlight.movemoney.v2.addmoney.AddMoneyViewModel.Event
import me.greenlight.movemoney.v2.addmoney.AddMoneyViewModel.State
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.movemoney.v2.selectaccount.SelectAccountResult
import me.greenlight.movemoney.v2.selectaccount.SelectAccountScreenArgs
import me.greenlight.movemoney.v2.ui.AddFundingSourceBottomSheet
import me.greenlight.movemoney.v2.ui.FundingSourceBottomSheet
import me.greenlight.platform.foundation.Navigation
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.compose.LocalAnalytics
import me.greenlight.platform.foundation.compose.LocalNavigation
import me.greenlight.platform.foundation.compose.LocalToaster
import me.greenlight.platform.foundation.compose.WithFoundation
import me.greenlight.ui.AlertDialog
import me.greenlight.ui.Screen
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.component.Connection
import me.greenlight.ui.component.General
import me.greenlight.ui.element.Caption
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.util.UiMessage

/**
 * Public start destination of the add-money graph. It needs a registry from WithViewModelRegistry
 * above it, because viewModelRegistry() reads it. Results coming back from other destinations and
 * from the 3DS step are forwarded to the view model here. Navigation is then passed down as plain
 * lambdas, so the lower overloads never touch the navigator.
 */
@AddMoneyNavGraph(start = true)
@Composable
@Suppress("ktlint:standard:function-signature")
fun AddMoneyScreen(
    navigator: DestinationsNavigator,
    enterAmountResult: ResultRecipient<AddMoneyEnterAmountScreenDestination, EnterAmountResult>,
    fromAccountResult: ResultRecipient<AddMoneySelectAccountScreenDestination, SelectAccountResult>,
    onFlowResult: (MoveMoneyResult) -> Unit,
    threeDSResult: ThreeDSResult?,
    onThreeDSResultHandled: () -> Unit,
) {
    // The view model is created through the Dagger registry provided by WithViewModelRegistry.
    val registry = viewModelRegistry()
    // The factory lambda runs only when the current ViewModelStoreOwner has no AddMoneyViewModel
    // yet. Under the nav host that owner is this destination's back stack entry, so later
    // recompositions reuse the same instance.
    val viewModel = viewModel<AddMoneyViewModel> { registry.get(AddMoneyViewModel::class.java) }

    // The effect is keyed on the value, so it restarts only when the result changes. For example,
    // null → result A runs once: A goes to the view model, then onThreeDSResultHandled lets the
    // caller reset its value. When the value returns to null the effect restarts, but the let
    // block does nothing.
    val safeResult by rememberUpdatedState(threeDSResult)
    LaunchedEffect(safeResult) {
        safeResult?.let {
            viewModel.onThreeDSResult(it)
            onThreeDSResultHandled()
        }
    }

    // Only NavResult.Value is forwarded. A canceled result, such as backing out of the keypad,
    // leaves the current amount untouched because the view model is not called.
    enterAmountResult.onNavResult { navResult ->
        if (navResult is NavResult.Value) {
            viewModel.onCustomAmountEntered(navResult.value.amount)
        }
    }

    // Only the account id from the selection screen reaches the view model. A canceled selection
    // is ignored, as with the keypad.
    fromAccountResult.onNavResult { navResult ->
        if (navResult is NavResult.Value) {
            viewModel.onAccountSelectedResult(navResult.value.accountId)
        }
    }

    // Back goes through the activity's dispatcher, not navigator.popBackStack, so every registered
    // back callback gets a chance to handle it. With no dispatcher owner this is null and
    // navigateBack does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    Screen {
        // popToTheRoot is remembered per navigator so the lambda keeps a stable identity. It pops
        // every entry above this screen and keeps this screen, because inclusive is false.
        AddMoneyScreen(
            viewModel = viewModel,
            navigate = { navigator.navigate(it) },
            popToTheRoot = remember<() -> Unit>(navigator) {
                { navigator.popBackStack(AddMoneyScreenDestination.route, inclusive = false) }
            },
            navigateBack = { backDispatcher?.onBackPressed() },
            onFlowResult = onFlowResult,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Bridges view-model state to the UI. It logs the impression, draws the top bar and the screen for
 * the current state, and runs one side effect per pending event.
 */
@Composable
private fun AddMoneyScreen(
    viewModel: AddMoneyViewModel,
    navigate: (Direction) -> Unit,
    popToTheRoot: () -> Unit,
    navigateBack: () -> Unit,
    onFlowResult: (MoveMoneyResult) -> Unit,
    modifier: Modifier = Modifier,
) {
    val analytics = LocalAnalytics.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Runs every time the screen is resumed.
    LaunchedEffect(analytics) {
        // repeatOnLifecycle launches the block on each resume and cancels it when the owner drops
        // below RESUMED. Because the effect is keyed on analytics, a new analytics instance
        // restarts the loop.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            impressAddMoneyScreen(analytics)
        }
    }
    // Collection pauses while the lifecycle is below STARTED, so state updates made in the
    // background arrive on return.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val toaster = LocalToaster.current
    val haptic = LocalHapticFeedback.current
    // The shake offset is remembered outside the state switch, so it survives moves between Data
    // states. It is handed down to the source account card.
    val offsetX = remember { Animatable(0f) }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // The error-general state draws no top bar. Its error component gets navigateBack for both
        // of its first two callbacks instead.
        if (state !is State.GeneralError) {
            Component.TopNavBar.Back.Base(
                state.pageTitle,
                navigateBack,
            )
        }
        // Copying the delegated state into a local val lets the branches smart-cast it to each
        // State subtype.
        when (val screenState = state) {
            is State.Loading -> {
                AddMoneyLoadingSkeleton(
                    Modifier.padding(horizontal = GLUiTheme.spacing.md),
                )
            }

            is State.GeneralError -> {
                // Events follow one pattern. The effect is keyed on the event object, so it runs
                // once per event. Its last step is clearEvent(id), so the view model drops the
                // event and later recompositions do not repeat it. LocalNavigation is read in
                // composition because composition locals cannot be read inside the coroutine.
                val uiEvent = screenState.uiEvent
                if (uiEvent is Event.ClickContactSupport) {
                    val navigation = LocalNavigation.current
                    LaunchedEffect(uiEvent) {
                        // Opens the contact-support route on the host navigation. Bundle.EMPTY
                        // means the route gets no arguments.
                        navigation.navigate("fundsin:contact_support", Bundle.EMPTY)
                        viewModel.clearEvent(uiEvent.id)
                    }
                }

                // This error view offers only leaving the screen and contacting support. Contact
                // support sets the ClickContactSupport event that is handled just above.
                Component.Error.General(
                    navigateBack,
                    navigateBack,
                    viewModel::clickContactSupport,
                )
            }

            is State.NetworkError -> {
                // Contact support is handled the same way as in the general error branch.
                val uiEvent = screenState.uiEvent
                if (uiEvent is Event.ClickContactSupport) {
                    val navigation = LocalNavigation.current
                    LaunchedEffect(uiEvent) {
                        navigation.navigate("fundsin:contact_support", Bundle.EMPTY)
                        viewModel.clearEvent(uiEvent.id)
                    }
                }

                // Retry calls loadInfo, which asks the view model to load the screen's data again.
                Component.Error.Connection(
                    viewModel::loadInfo,
                    viewModel::clickContactSupport,
                )
            }

            is State.Data -> {
                // getActivity can return null. The toast branches below then skip the toast but
                // still clear their event.
                val activity = LocalContext.current.getActivity()

                when (val uiEvent = screenState.uiEvent) {
                    is Event.ShowErrorToast -> {
                        // The message text is resolved during composition and captured by the
                        // effect as a plain string.
                        val toastMessage = uiEvent.message.value()
                        LaunchedEffect(uiEvent) {
                            activity?.let {
                                toaster.showToast(
                                    it,
                                    Toaster.ToastMessage.error(toastMessage),
                                )
                            }
                            // Clearing happens even when no activity was found, so a missing
                            // activity drops the toast rather than retrying it.
                            viewModel.clearEvent(uiEvent.id)
                        }
                    }

                    is Event.ShowInfoToast -> {
                        val toastMessage = uiEvent.message.value()
                        LaunchedEffect(uiEvent) {
                            activity?.let {
                                toaster.showToast(
                                    it,
                                    Toaster.ToastMessage.info(toastMessage),
                                )
                            }
                            viewModel.clearEvent(uiEvent.id)
                        }
                    }

                    is Event.ShowSuccessToast -> {
                        // Success toasts follow the same rules as error and info toasts; only the
                        // toast style differs.
                        val toastMessage = uiEvent.message.value()
                        LaunchedEffect(uiEvent) {
                            activity?.let {
                                toaster.showToast(
                                    it,
                                    Toaster.ToastMessage.success(toastMessage),
                                )
                            }
                            viewModel.clearEvent(uiEvent.id)
                        }
                    }

                    is Event.NavigateToKeypad -> {
                        // The six event values are passed by position, so their order must match
                        // the destination's constructor. The amount the user enters comes back
                        // through enterAmountResult.
                        LaunchedEffect(uiEvent) {
                            navigate(
                                AddMoneyEnterAmountScreenDestination(
                                    uiEvent.initialAmount,
                                    uiEvent.minimumAmount,
                                    uiEvent.minLoadLimitErrorMessage,
                                    uiEvent.keypadTitle,
                                    uiEvent.keypadCtaText,
                                    uiEvent.maxAllowedAmount,
                                ),
                            )
                            viewModel.clearEvent(uiEvent.id)
                        }
                    }

                    is Event.NavigateToAccount -> {
                        // The title and sections are wrapped in SelectAccountScreenArgs. The
                        // chosen account id returns through fromAccountResult.
                        LaunchedEffect(uiEvent) {
                            navigate(
                                AddMoneySelectAccountScreenDestination(
                                    SelectAccountScreenArgs(
                                        uiEvent.pageTitle,
                                        uiEvent.sections,
                                    ),
                                ),
                            )
                            viewModel.clearEvent(uiEvent.id)
                        }
                    }

                    is Event.FinishCompleted -> {
                        // The result reaches the host before this screen leaves, so the host has
                        // it by the time back is dispatched.
                        LaunchedEffect(uiEvent) {
                            onFlowResult(uiEvent.result)
                            navigateBack()
                            viewModel.clearEvent(uiEvent.id)
                        }
                    }

                    is Event.NavigateToAddInstantFund -> {
                        val navigation = LocalNavigation.current
                        LaunchedEffect(uiEvent) {
                            // The graph is first cut back to this screen, then the host opens the
                            // debit-card route. After that route finishes, the user is back on the
                            // add-money start screen, not on a nested step.
                            popToTheRoot()
                            navigation.navigate("fundsin:add-debit-card", Bundle.EMPTY)
                            viewModel.clearEvent(uiEvent.id)
                        }
                    }

                    is Event.NavigateToAddFundingSource -> {
                        val navigation = LocalNavigation.current
                        LaunchedEffect(uiEvent) {
                            // Unlike the debit-card case, this goes back one step through the back
                            // dispatcher before opening the funding-source route.
                            navigateBack()
                            navigation.navigate("fundsin:add-funding-source", Bundle.EMPTY)
                            viewModel.clearEvent(uiEvent.id)
                        }
                    }

                    is Event.Initiate3DSFlow -> {
                        val navigation = LocalNavigation.current
                        LaunchedEffect(uiEvent) {
                            // The amount is sent as a string, together with the client token and
                            // the nonce. The request key names this add-money caller to the
                            // verification route.
                            navigation.navigate(
                                "fundsin:perform-three-ds-verification",
                                bundleOf(
                                    "fundsin:three-ds-verification:request_key" to "fundsin:three-ds-add-money:request_key",
                                    "fundsin:perform-three-ds-verification:client-token" to uiEvent.clientToken,
                                    "fundsin:perform-three-ds-verification:amount" to uiEvent.amount.toString(),
                                    "fundsin:perform-three-ds-verification:nonce" to uiEvent.nonce,
                                ),
                            )
                            viewModel.clearEvent(uiEvent.id)
                        }
                    }

                    is Event.VerifyPlaidAccount -> {
                        val navigation = LocalNavigation.current
                        LaunchedEffect(uiEvent) {
                            // The graph is cut back to this screen before the verification route
                            // opens with the account id and the public token.
                            popToTheRoot()
                            navigation.navigate(
                                "fundsin:verify-with-plaid",
                                bundleOf(
                                    "fundsin:verify-funding-source-with-plaid:arg-account-id" to uiEvent.accountId,
                                    "fundsin:verify-funding-source-with-plaid:public-token" to uiEvent.publicToken,
                                ),
                            )
                            viewModel.clearEvent(uiEvent.id)
                        }
                    }

                    is Event.OpenWebUrl -> {
                        val navigation = LocalNavigation.current
                        LaunchedEffect(uiEvent) {
                            // openWebUrl is an extension on Navigation, so the host decides how
                            // the URL is shown.
                            navigation.openWebUrl(uiEvent.url)
                            viewModel.clearEvent(uiEvent.id)
                        }
                    }

                    // This event is a singleton matched by equality. After clearEvent removes it,
                    // a later emission enters this branch again and starts a fresh effect, so each
                    // emission gives one buzz.
                    Event.RunHapticsFeedback -> {
                        LaunchedEffect(uiEvent) {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            viewModel.clearEvent(uiEvent.id)
                        }
                    }

                    Event.InsufficientFundsShakeAnimation -> {
                        LaunchedEffect(uiEvent) {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            // shakeTextKeyframes supplies the intermediate offsets. The target of
                            // 0 puts the card back at rest when the keyframes end. clearEvent runs
                            // only after the animation finishes, so the event stays pending for
                            // the whole shake.
                            offsetX.animateTo(
                                targetValue = 0f,
                                animationSpec = shakeTextKeyframes,
                            )
                            viewModel.clearEvent(uiEvent.id)
                        }
                    }

                    else -> {}
                }

                // The form is drawn for every Data state, alongside whatever event effect is
                // active in the same pass.
                AddMoneyScreen(
                    amounts = screenState.amounts,
                    selectedAmount = screenState.selectedAmount,
                    selectedSourceAccount = screenState.selectedSourceAccount,
                    selectedDestinationAccount = screenState.selectedDestinationAccount,
                    sourceAccountError = screenState.selectedSourceErrorLabel,
                    unselectedBalanceText = screenState.unselectedBalanceText,
                    errorMessages = screenState.errorMessages,
                    ctaText = screenState.ctaText,
                    ctaButtonEnabled = screenState.ctaButtonEnabled,
                    requestInProgress = screenState.requestInProgress,
                    onAmountClicked = viewModel::onAmountSelected,
                    onFromClicked = viewModel::onFromClicked,
                    onCtaClicked = viewModel::onAddCtaClicked,
                    modifier = Modifier.fillMaxSize(),
                    disclaimerText = screenState.displayedDisclaimerText,
                    bottomSheet = screenState.bottomSheetInfo,
                    onLinkClicked = viewModel::onLinkClicked,
                    onAddDebitCardCtaClick = viewModel::onAddInstantFundButtonClick,
                    onConfirmInstantFundsCtaClick = viewModel::onContinueWithInstantFund,
                    onContinueBankAccountCtaClick = viewModel::onContinueWithoutInstantFunds,
                    onVerifyAccountWithPlaidClick = viewModel::verifyAccountViaPlaid,
                    onSkipPlaidVerification = viewModel::onSkipPlaidVerification,
                    dismissBottomSheet = viewModel::dismissBottomSheet,
                    dialog = screenState.dialog,
                    onConfirmDialog = viewModel::onConfirmDialogClick,
                    onCancelDialog = viewModel::onCancelDialogClick,
                    dismissDialog = viewModel::dismissDialog,
                    amountOffsetX = offsetX,
                    onSelectedInstantFundItem = viewModel::onInstantFundSelected,
                )
            }
        }
    }
}

/**
 * Stateless layout. Every value and callback comes in as a parameter, so it can be rendered
 * without a view model. Sheets and dialogs are composed first, followed by the centered form and
 * the overlay shown while a request is in flight.
 */
@Composable
@Suppress("ktlint:standard:function-signature")
internal fun AddMoneyScreen(
    amounts: ImmutableList<SelectableAmount>,
    selectedAmount: SelectableAmount?,
    selectedSourceAccount: AccountDTO?,
    selectedDestinationAccount: AccountDTO?,
    sourceAccountError: UiMessage?,
    unselectedBalanceText: String,
    errorMessages: ImmutableList<AddMoneyViewModel.ErrorMessage>,
    ctaText: String,
    ctaButtonEnabled: Boolean,
    requestInProgress: Boolean,
    onAmountClicked: (SelectableAmount) -> Unit,
    onFromClicked: () -> Unit,
    onCtaClicked: () -> Unit,
    modifier: Modifier = Modifier,
    disclaimerText: String?,
    bottomSheet: BottomSheetInfo?,
    onLinkClicked: (String) -> Unit,
    onAddDebitCardCtaClick: () -> Unit,
    onConfirmInstantFundsCtaClick: (String) -> Unit,
    onContinueBankAccountCtaClick: () -> Unit,
    onVerifyAccountWithPlaidClick: () -> Unit,
    onSkipPlaidVerification: () -> Unit,
    dismissBottomSheet: () -> Unit,
    dialog: Dialog?,
    onConfirmDialog: () -> Unit,
    onCancelDialog: () -> Unit,
    dismissDialog: () -> Unit,
    amountOffsetX: Animatable<Float, AnimationVector1D>,
    onSelectedInstantFundItem: (InstantFundItem) -> Unit,
) {
    // At most one sheet is shown, chosen by the BottomSheetInfo subtype; null shows none. Every
    // sheet's dismissal goes to dismissBottomSheet.
    when (bottomSheet) {
        is BottomSheetInfo.AddDebitCard -> {
            // The primary action adds a debit card. The secondary action continues with the bank
            // account.
            AddDebitCardBottomSheet(bottomSheet.debitCard, onAddDebitCardCtaClick, onContinueBankAccountCtaClick, dismissBottomSheet)
        }

        is BottomSheetInfo.SelectDebitCard -> {
            // This sheet also gets a loading flag, the list of instant-fund items and the selected
            // id. Confirming passes a String id back to the view model.
            SelectDebitCardBottomSheet(
                bottomSheet.debitCard,
                bottomSheet.loading,
                bottomSheet.instantFunds,
                bottomSheet.selectedInstantFundId,
                onConfirmInstantFundsCtaClick,
                onContinueBankAccountCtaClick,
                dismissBottomSheet,
                onSelectedInstantFundItem,
            )
        }

        is BottomSheetInfo.PlaidAccountVerification -> {
            // The whole sheet info is passed through. Verify and skip map to separate view-model
            // calls.
            PlaidVerificationBottomSheet(bottomSheet, onVerifyAccountWithPlaidClick, onSkipPlaidVerification, dismissBottomSheet)
        }

        null -> {}
    }

    // Only two dialog kinds have a view; any other value shows no dialog.
    when (dialog) {
        is Dialog.AmountNotSelected -> {
            // This dialog's texts are UiMessage values resolved here. Its single button confirms,
            // while dismissing goes to the separate dismissDialog callback.
            AlertDialog.Info(
                title = dialog.title.value(),
                description = dialog.description.value(),
                buttonText = dialog.ctaText.value(),
                onButtonClick = onConfirmDialog,
                onDismissRequest = dismissDialog,
            )
        }

        is Dialog.AmountBelowLimit -> {
            // Cancel is the start button and confirm is the end button. The texts are passed as
            // they are, without resolving.
            AlertDialog.Base(
                title = dialog.title,
                description = dialog.subtitle,
                startButtonText = dialog.cancelCtaText,
                onStartButtonClick = onCancelDialog,
                endButtonText = dialog.confirmCtaText,
                onEndButtonClick = onConfirmDialog,
                onDismissRequest = dismissDialog,
            )
        }

        else -> {}
    }

    // The column is capped at MAX_WIDTH and centered by the Box, so on wide screens the form stays
    // in the middle.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier =
                Modifier
                    .widthIn(max = MAX_WIDTH)
                    .padding(horizontal = GLUiTheme.spacing.md),
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives the scrolling part all the height left after the bottom column.
            // That keeps the disclaimer and button pinned while the amounts and cards scroll.
            Column(
                modifier =
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                Element.Space.Vertical.Md()

                AmountSelectorGrid(
                    amounts,
                    selectedAmount,
                    onAmountClicked,
                    Modifier.fillMaxWidth(),
                )

                Element.Space.Vertical.Lg()

                // Only the source card gets a click handler, an error label and the shake offset.
                // The destination card below passes null for both, so it only displays.
                AccountCard(
                    stringResource(R.string.funds_in_add_money_v2_from_label),
                    sourceAccountError?.value(),
                    selectedSourceAccount,
                    unselectedBalanceText,
                    Modifier.fillMaxWidth(),
                    onFromClicked,
                    amountOffsetX,
                )

                Element.Space.Vertical.Md()

                AccountCard(
                    stringResource(R.string.funds_in_add_money_v2_to_label),
                    null,
                    selectedDestinationAccount,
                    unselectedBalanceText,
                    Modifier.fillMaxWidth(),
                    null,
                )

                Element.Space.Vertical.Md()

                // One ErrorMessage is drawn per entry. Tapping its link does nothing when linkUrl
                // is null.
                errorMessages.forEach { error ->
                    ErrorMessage(
                        error.message,
                        Modifier.fillMaxWidth(),
                        error.linkText,
                        {
                            error.linkUrl?.let(onLinkClicked)
                        },
                    )
                    Element.Space.Vertical.Md()
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The disclaimer row appears only when the text is non-null; the spacing below is
                // always added.
                disclaimerText?.let {
                    Element.Text.Caption(
                        text = it,
                        textAlign = TextAlign.Center,
                    )
                }

                Element.Space.Vertical.Md()

                // While a request is in flight the button shows its loading state, and the overlay
                // below blocks the rest of the form.
                Element.Button.Primary.Full(
                    ctaText,
                    onCtaClicked,
                    enabled = ctaButtonEnabled,
                    loading = requestInProgress,
                )

                Element.Space.Vertical.Md()
            }
        }

        // The description is read in composition because the semantics lambda is not a composable
        // scope.
        val layoutDescription = stringResource(R.string.submit_request_in_progress_content_description)

        // Overlay that swallows clicks while the request is being submitted.
        AnimatedVisibility(
            visible = requestInProgress,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The spacer fills the Box and tints it with the line color. It carries a content
            // description so accessibility services announce the pending request.
            Spacer(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(GLUiTheme.colors.line)
                        .semantics {
                            contentDescription = layoutDescription
                        }
                        .clickable(
                            enabled = false,
                            onClick = {},
                        ),
            )
        }
    }
}

/**
 * Unpacks the four text fields of DebitCardSheet into the shared add-funding-source sheet and
 * passes the callbacks through in the same order.
 */
@Composable
private fun AddDebitCardBottomSheet(
    debitCardSheet: DebitCardSheet,
    onAddDebitCardCtaClick: () -> Unit,
    onContinueBankAccountCtaClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    AddFundingSourceBottomSheet(
        debitCardSheet.sheetTitle,
        debitCardSheet.message,
        debitCardSheet.primaryCtaText,
        debitCardSheet.secondaryCtaText,
        onAddDebitCardCtaClick,
        onContinueBankAccountCtaClick,
        onDismissRequest,
    )
}

/**
 * Unpacks DebitCardSheet for the funding-source selection sheet. It adds the loading flag, the
 * items and the selected id, and forwards each callback unchanged.
 */
@Composable
private fun SelectDebitCardBottomSheet(
    debitCardSheet: DebitCardSheet,
    loading: Boolean,
    instantFunds: ImmutableList<InstantFundItem>,
    selectedCardId: String,
    onSelectDebitCardCtaClick: (String) -> Unit,
    onContinueBankAccountCtaClick: () -> Unit,
    onDismissRequest: () -> Unit,
    onInstantFundSelect: (InstantFundItem) -> Unit,
) {
    FundingSourceBottomSheet(
        debitCardSheet.sheetTitle,
        debitCardSheet.message,
        debitCardSheet.primaryCtaText,
        debitCardSheet.secondaryCtaText,
        loading,
        instantFunds,
        selectedCardId,
        onInstantFundSelect,
        onSelectDebitCardCtaClick,
        onContinueBankAccountCtaClick,
        onDismissRequest,
    )
}

/**
 * Host entry for the whole flow. The wrappers are ordered so that the toaster, analytics and
 * navigation locals, and the view-model registry, exist before any destination reads them. The
 * manual composable call for the start destination lets onFlowResult and the 3DS values reach the
 * screen.
 */
@Composable
fun AddMoneyFlow(
    navigation: Navigation,
    onFlowResult: (MoveMoneyResult) -> Unit,
    threeDSResult: ThreeDSResult?,
    onThreeDSResultHandled: () -> Unit,
) {
    // Uses the default factory, so the dependency holder is scoped to the enclosing
    // ViewModelStoreOwner and survives recomposition.
    val dependencies = viewModel<MoveMoneyInjectionViewModel>()

    WithFoundation(
        dependencies.toaster,
        dependencies.analytics,
        navigation,
    ) {
        WithViewModelRegistry(dependencies.viewModelRegistry) {
            DestinationsNavHost(navGraph = NavGraphs.addMoney) {
                composable(AddMoneyScreenDestination) {
                    AddMoneyScreen(
                        navigator = destinationsNavigator,
                        enterAmountResult = resultRecipient<AddMoneyEnterAmountScreenDestination, EnterAmountResult>(),
                        fromAccountResult = resultRecipient<AddMoneySelectAccountScreenDestination, SelectAccountResult>(),
                        onFlowResult = onFlowResult,
                        threeDSResult = threeDSResult,
                        onThreeDSResultHandled = onThreeDSResultHandled,
                    )
                }
            }
        }
    }
}

/**
 * Renders the public entry with a no-op navigator and empty result recipients, so no navigation or
 * results occur.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
@Preview(showBackground = true)
private fun AddMoneyGeneralErrorScreenPreview() {
    GLUiTheme {
        AddMoneyScreen(
            navigator = EmptyDestinationsNavigator,
            enterAmountResult = EmptyResultRecipient(),
            fromAccountResult = EmptyResultRecipient(),
            onFlowResult = {},
            threeDSResult = null,
            onThreeDSResultHandled = {},
        )
    }
}

/**
 * Uses the same no-op navigator, empty recipients and null 3DS result as the other previews.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
@Preview(showBackground = true)
private fun AddMoneyNetworkErrorScreenPreview() {
    GLUiTheme {
        AddMoneyScreen(
            navigator = EmptyDestinationsNavigator,
            enterAmountResult = EmptyResultRecipient(),
            fromAccountResult = EmptyResultRecipient(),
            onFlowResult = {},
            threeDSResult = null,
            onThreeDSResultHandled = {},
        )
    }
}

/**
 * Uses the same no-op setup; the content shown comes from whatever state the view model produces.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
@Preview(showBackground = true)
private fun AddMoneyScreenPreview() {
    GLUiTheme {
        AddMoneyScreen(
            navigator = EmptyDestinationsNavigator,
            enterAmountResult = EmptyResultRecipient(),
            fromAccountResult = EmptyResultRecipient(),
            onFlowResult = {},
            threeDSResult = null,
            onThreeDSResultHandled = {},
        )
    }
}
