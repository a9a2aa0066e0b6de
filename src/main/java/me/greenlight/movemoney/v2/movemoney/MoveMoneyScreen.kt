/*
 * Hosts the move-money flow in Compose. MoveMoneyFlow installs the shared dependencies and a
 * navigation host whose start screen is MoveMoneyScreen, which builds its MoveMoneyViewModel
 * through the injected registry. The screen collects the view model's state, draws the loading,
 * error or data layout, and passes user actions back to the view model as method references.
 * One-shot work such as navigation, toasts, haptics and the shake animation travels as a uiEvent
 * inside the state; HandleUiEvent runs each one in an effect and then clears it by id. Results
 * from child screens and from the external 3DS flow come back through result recipients and the
 * threeDSResult parameter, and go to the view model, which produces the next state.
 */
package me.greenlight.movemoney.v2.movemoney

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import me.greenlight.common.extensions.getActivity
import me.greenlight.common.extensions.orNullIf
import me.greenlight.dagger.compose.WithViewModelRegistry
import me.greenlight.dagger.compose.viewModelRegistry
import me.greenlight.movemoney.NavGraphs
import me.greenlight.movemoney.R
import me.greenlight.movemoney.animation.shakeTextKeyframes
import me.greenlight.movemoney.destinations.MoveMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.MoveMoneyAddPictureScreenDestination
import me.greenlight.movemoney.destinations.MoveMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.MoveMoneyScreenDestination
import me.greenlight.movemoney.destinations.MoveMoneySelectAccountScreenDestination
import me.greenlight.movemoney.di.MoveMoneyInjectionViewModel
import me.greenlight.movemoney.ui.AccountCard
import me.greenlight.movemoney.ui.InstantFundItem
import me.greenlight.movemoney.ui.LoadingSkeleton
import me.greenlight.movemoney.ui.MAX_WIDTH
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.amountgrid.AmountSelectorGrid
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.ui.picture.NoteAndPicture
import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v2.ThreeDSResult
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
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.util.UiMessage

/**
 * Entry point for callers outside this graph. It takes the toaster, analytics and view model
 * registry from MoveMoneyInjectionViewModel and exposes them to everything below through
 * WithFoundation and WithViewModelRegistry. The start screen is registered with a manual
 * composable call so the flow arguments and callbacks given here are passed in directly, not read
 * from the route.
 */
@Composable
public fun MoveMoneyFlow(
    childId: String,
    sourceRuleId: String?,
    operationDirection: String,
    navigation: Navigation,
    onFlowResult: (MoveMoneyResult) -> Unit,
    threeDSResult: ThreeDSResult?,
    onThreeDSResultHandled: () -> Unit,
) {
    // Scoped to the nearest ViewModelStoreOwner, so the same dependency holder is reused across
    // recompositions instead of being rebuilt.
    val dependencies = viewModel<MoveMoneyInjectionViewModel>()
    WithFoundation(dependencies.toaster, dependencies.analytics, navigation) {
        WithViewModelRegistry(dependencies.viewModelRegistry) {
            // Every destination of NavGraphs.moveMoney lives in this host; only
            // MoveMoneyScreenDestination gets a manual call here.
            DestinationsNavHost(navGraph = NavGraphs.moveMoney) {
                // Each resultRecipient() call is typed by the parameter it fills, giving one
                // recipient per child screen whose result MoveMoneyScreen consumes.
                composable(MoveMoneyScreenDestination) {
                    MoveMoneyScreen(
                        navigator = destinationsNavigator,
                        childId = childId,
                        sourceRuleId = sourceRuleId,
                        operationDirection = operationDirection,
                        enterAmountResult = resultRecipient(),
                        accountSelectionResult = resultRecipient(),
                        addNoteResult = resultRecipient(),
                        addPictureResult = resultRecipient(),
                        onFlowResult = onFlowResult,
                        threeDSResult = threeDSResult,
                        onThreeDSResultHandled = onThreeDSResultHandled,
                    )
                }
            }
        }
    }
}

@MoveMoneyNavGraph(start = true)
@Composable
internal fun MoveMoneyScreen(
    navigator: DestinationsNavigator,
    childId: String? = null,
    sourceRuleId: String? = null,
    operationDirection: String? = null,
    viewModel: MoveMoneyViewModel = run {
        // Used only when no view model is passed in. checkNotNull throws IllegalStateException
        // with this message when composition provides no store owner.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Captured here so the initializer, which runs later when the factory creates the view
        // model, can still reach the registry.
        val registry = viewModelRegistry()
        viewModel<MoveMoneyViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = viewModelFactory {
                // Runs only when the store holds no MoveMoneyViewModel yet, so the argument checks
                // below fire on first creation and are skipped once an instance exists. childId
                // and operationDirection must be non-null and non-blank, while sourceRuleId only
                // has to be non-null, so an empty string passes. A failed check throws
                // IllegalStateException through error(). createSavedStateHandle() reads the
                // creation extras that viewModel() supplies.
                initializer {
                    registry.factory(MoveMoneyViewModel.Factory::class.java).create(
                        childId?.orNullIf { it.isBlank() }
                            ?: error("childId needs to be provided but was missing"),
                        sourceRuleId ?: error("sourceRuleId needs to be provided but was missing"),
                        operationDirection?.orNullIf { it.isBlank() }
                            ?: error("operationDirection needs to be provided but was missing"),
                        createSavedStateHandle(),
                    )
                }
            },
        )
    },
    enterAmountResult: ResultRecipient<MoveMoneyEnterAmountScreenDestination, EnterAmountResult>,
    accountSelectionResult: ResultRecipient<MoveMoneySelectAccountScreenDestination, SelectAccountResult>,
    addNoteResult: ResultRecipient<MoveMoneyAddNoteScreenDestination, AddNoteScreenResult>,
    addPictureResult: ResultRecipient<MoveMoneyAddPictureScreenDestination, AddPictureScreenResult>,
    onFlowResult: (MoveMoneyResult) -> Unit,
    threeDSResult: ThreeDSResult?,
    onThreeDSResultHandled: () -> Unit,
) {
    // Handle result from 3DS Flow
    val threeDSecureResult by rememberUpdatedState(threeDSResult)
    // Keyed on the result value. A new non-null result restarts the effect, forwards the result
    // once and then calls onThreeDSResultHandled so the caller can reset it to null. A null result
    // does nothing, and an unchanged result does not run the effect again.
    LaunchedEffect(threeDSecureResult) {
        threeDSecureResult?.let { result ->
            viewModel.onThreeDSResult(threeDSResult = result)
            onThreeDSResultHandled()
        }
    }

    // Setup flow results
    enterAmountResult.onNavResult { result ->
        if (result is NavResult.Value) {
            // Only NavResult.Value is handled, so leaving the keypad without a value keeps the
            // current amount.
            viewModel.onCustomAmountEntered(result.value.amount)
        }
    }

    accountSelectionResult.onNavResult { result ->
        if (result is NavResult.Value) {
            // The tag carries back the value HandleUiEvent put into SelectAccountScreenArgs:
            // "from" selects the source and "to" selects the destination. Any other tag is ignored
            // without error.
            when (result.value.tag) {
                "from" -> viewModel.onSourceSelected(accountId = result.value.accountId)
                "to" -> viewModel.onDestinationSelected(accountId = result.value.accountId)
            }
        }
    }

    addNoteResult.onNavResult { result ->
        if (result is NavResult.Value) {
            // As with the other recipients, a canceled add-note screen leaves the current note
            // untouched.
            viewModel.onNoteChanged(note = result.value.note)
        }
    }

    addPictureResult.onNavResult { result ->
        if (result is NavResult.Value) {
            viewModel.onPictureChanged(result.value.pictureInfo)
        }
    }

    // Analytics, repeated every time the screen is resumed
    val analytics = LocalAnalytics.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // repeatOnLifecycle starts the block each time the lifecycle reaches RESUMED and cancels it
    // when it drops below, so the analytics call fires on every resume, not only on first
    // composition. The effect is keyed on analytics alone, so a new lifecycleOwner by itself does
    // not restart it.
    LaunchedEffect(analytics) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            moveMoneyScreenRepeatOnResume(analytics)
        }
    }

    // State
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and picks
    // up the latest state when it returns.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Shared horizontal offset for the shake effect. HandleUiEvent animates it and both
    // AccountCards receive it, so it is remembered here, above both of them.
    val amountOffsetX = remember { Animatable(0f) }

    // uiEvent is read from the state whatever its variant. HandleUiEvent is called before the
    // layout, so events are processed in the loading and error states too.
    val uiEvent = state.uiEvent
    // popBackStack with inclusive true removes the whole moveMoney graph, this screen included.
    HandleUiEvent(
        uiEvent = uiEvent,
        onEventHandled = viewModel::clearEvent,
        navigate = navigator::navigate,
        popToTheRoot = { navigator.popBackStack(NavGraphs.moveMoney.route, true) },
        navigateBack = { onBackPressedDispatcher?.onBackPressed() },
        amountOffsetX = amountOffsetX,
        onFlowResult = onFlowResult,
    )

    Screen {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start,
        ) {
            // The top bar is drawn in every state, so back stays reachable even while loading or
            // on error. It uses the same dispatcher call as navigateBack.
            Component.TopNavBar.Back.Base(
                state.pageTitle,
                { onBackPressedDispatcher?.onBackPressed() },
            )
            // A state variant with no branch below draws only the top bar.
            when (val uiState = state) {
                is MoveMoneyViewModel.State.Loading -> {
                    LoadingSkeleton(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = GLUiTheme.spacing.md),
                    )
                }

                is MoveMoneyViewModel.State.Error -> {
                    val event = uiState.uiEvent
                    // HandleUiEvent has no branch for ClickContactSupport, so contact support runs
                    // only here and only while the state is Error. The effect is keyed on the
                    // event, so each new event runs it once.
                    if (event is MoveMoneyViewModel.Event.ClickContactSupport) {
                        val navigation = LocalNavigation.current
                        LaunchedEffect(uiEvent) {
                            contactSupport(navigation, viewModel, event)
                        }
                    }

                    Component.Error.Connection(
                        onClickRefresh = viewModel::loadInfo,
                        onClickContact = viewModel::clickContactSupport,
                    )
                }

                is MoveMoneyViewModel.State.Data -> {
                    // MoveMoneyContent keeps no state of its own beyond scroll position, so
                    // everything it shows comes from this Data instance and every action goes back
                    // to the view model.
                    MoveMoneyContent(
                        modifier = Modifier.fillMaxSize(),
                        amounts = uiState.amounts,
                        selectedAmount = uiState.selectedAmount,
                        sourceAccountError = uiState.selectedSourceErrorLabel,
                        destinationAccountError = uiState.selectedDestinationErrorLabel,
                        unselectedBalanceText = uiState.unselectedBalanceText,
                        selectedSourceAccount = uiState.selectedSourceAccount,
                        selectedDestinationAccount = uiState.selectedDestinationAccount,
                        ctaText = uiState.ctaText,
                        submitRequestInProgress = uiState.requestInProgress,
                        note = uiState.note,
                        pictureInfo = uiState.pictureInfo,
                        addPictureButtonVisible = uiState.addPictureButtonVisible,
                        bottomSheetInfo = uiState.bottomSheetInfo,
                        onNoteClicked = viewModel::onNoteClicked,
                        onPictureClicked = viewModel::onPictureClicked,
                        onAmountClicked = viewModel::onAmountSelected,
                        onFromClicked = viewModel::onFromClicked,
                        onToClicked = viewModel::onToClicked,
                        onCtaClicked = viewModel::initiateTransaction,
                        dismissBottomSheet = viewModel::dismissBottomSheet,
                        onConfirmInstantFunding = viewModel::onConfirmInstantFund,
                        onAddDebitCard = viewModel::onAddInstantFunds,
                        dialog = uiState.dialog,
                        dismissDialog = viewModel::dismissDialog,
                        onSelectedInstantFundItem = viewModel::onInstantFundsItemSelected,
                        confirmMinimumLoadDialog = viewModel::onConfirmMinimumLoadLimit,
                        amountOffsetX = amountOffsetX,
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * Data layout. The bottom sheet and the dialog are emitted before the main Box and depend only on
 * bottomSheetInfo and dialog; a null value for either means nothing is shown. The amount grid,
 * account cards and note area scroll, while the CTA button stays fixed below them.
 */
@Composable
private fun MoveMoneyContent(
    amounts: ImmutableList<SelectableAmount>,
    selectedAmount: SelectableAmount?,
    sourceAccountError: UiMessage?,
    destinationAccountError: UiMessage?,
    unselectedBalanceText: String,
    selectedSourceAccount: AccountDTO?,
    selectedDestinationAccount: AccountDTO?,
    ctaText: String,
    submitRequestInProgress: Boolean,
    note: String?,
    pictureInfo: PictureInfo?,
    addPictureButtonVisible: Boolean,
    bottomSheetInfo: MoveMoneyViewModel.BottomSheetInfo?,
    onNoteClicked: () -> Unit,
    onPictureClicked: () -> Unit,
    onAmountClicked: (SelectableAmount) -> Unit,
    onFromClicked: () -> Unit,
    onToClicked: () -> Unit,
    onCtaClicked: () -> Unit,
    onConfirmInstantFunding: (String) -> Unit,
    onAddDebitCard: () -> Unit,
    dismissBottomSheet: () -> Unit,
    dialog: MoveMoneyViewModel.Dialog?,
    dismissDialog: () -> Unit,
    confirmMinimumLoadDialog: () -> Unit,
    amountOffsetX: Animatable<Float, AnimationVector1D>,
    onSelectedInstantFundItem: (InstantFundItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (bottomSheetInfo) {
        is MoveMoneyViewModel.BottomSheetInfo.SelectInstantFunds -> {
            // The last two callbacks are both dismissBottomSheet, so those two exits behave the
            // same; choosing an item and confirming are reported separately.
            FundingSourceBottomSheet(
                bottomSheetInfo.title,
                bottomSheetInfo.message,
                bottomSheetInfo.primaryCtaText,
                bottomSheetInfo.secondaryCtaText,
                bottomSheetInfo.loading,
                bottomSheetInfo.items,
                bottomSheetInfo.selectedId,
                onSelectedInstantFundItem,
                onConfirmInstantFunding,
                dismissBottomSheet,
                dismissBottomSheet,
            )
        }

        is MoveMoneyViewModel.BottomSheetInfo.AddInstantFundsCard -> {
            // As above, both trailing callbacks dismiss, and only the primary action calls
            // onAddDebitCard.
            AddFundingSourceBottomSheet(
                bottomSheetInfo.title,
                bottomSheetInfo.message,
                bottomSheetInfo.primaryCtaText,
                bottomSheetInfo.secondaryCtaText,
                onAddDebitCard,
                dismissBottomSheet,
                dismissBottomSheet,
            )
        }

        else -> {}
    }

    when (dialog) {
        is MoveMoneyViewModel.Dialog.AmountNotSelected -> {
            val title = dialog.title.value()
            val description = dialog.description.value()
            // Both callbacks are dismissDialog, so any way out of this dialog just clears it.
            AlertDialog.Info(
                title,
                dialog.ctaText.value(),
                dismissDialog,
                dismissDialog,
                description = description,
            )
        }

        is MoveMoneyViewModel.Dialog.MinimumLoadLimit -> {
            val title = dialog.title.value()
            val description = dialog.description.value()
            // Only the first callback does anything here; the second is a no-op. Unlike
            // AmountNotSelected, the dialog is not cleared by that path and stays shown while the
            // state still holds MinimumLoadLimit.
            AlertDialog.Info(
                title,
                dialog.ctaText.value(),
                confirmMinimumLoadDialog,
                {},
                description = description,
            )
        }

        else -> {}
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The width is capped at MAX_WIDTH and the Box centres the column, so the form does not
        // stretch on wide screens.
        Column(
            modifier = Modifier
                .widthIn(max = MAX_WIDTH)
                .padding(horizontal = GLUiTheme.spacing.md),
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives the scrolling part all the height left after the button and its
            // spacers, which keeps the CTA pinned at the bottom while the fields scroll.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
            ) {
                Element.Space.Vertical.Md()
                AmountSelectorGrid(
                    amounts,
                    selectedAmount,
                    onAmountClicked,
                    Modifier.fillMaxWidth(),
                )
                Element.Space.Vertical.Lg()
                // Both cards get the same amountOffsetX, so a single shake animation moves both of
                // them at once.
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
                    destinationAccountError?.value(),
                    selectedDestinationAccount,
                    unselectedBalanceText,
                    Modifier.fillMaxWidth(),
                    onToClicked,
                    amountOffsetX,
                )
                Element.Space.Vertical.Md()
                // Only the picture URL is passed down; the full PictureInfo stays in state and
                // goes back to the picture screen through NavigateAddPicture.
                NoteAndPicture(
                    note,
                    pictureInfo?.url,
                    addPictureButtonVisible,
                    onNoteClicked,
                    onPictureClicked,
                )
            }
            Element.Space.Vertical.Md()
            // The button shows its loading look for as long as submitRequestInProgress is true,
            // the same flag that shows the overlay below.
            Element.Button.Primary.Full(
                ctaText,
                onCtaClicked,
                loading = submitRequestInProgress,
            )
            Element.Space.Vertical.Md()
        }

        // Overlay shown while the request is in progress
        val layoutDescription = stringResource(R.string.submit_request_in_progress_content_description)
        // Emitted after the Column inside the same Box, so it draws on top of the whole form while
        // a request runs. The semantics label describes that state to accessibility services, and
        // the clickable is disabled, so tapping the overlay triggers nothing.
        AnimatedVisibility(
            visible = submitRequestInProgress,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .background(GLUiTheme.colors.line)
                    .semantics { contentDescription = layoutDescription }
                    .clickable(enabled = false) {},
            )
        }
    }
}

/**
 * Runs each one-shot event in a LaunchedEffect keyed on the event, then reports its id to
 * onEventHandled, which the screen wires to clearEvent. Clearing matters: once uiEvent becomes
 * null or changes, this branch leaves composition, so an equal event emitted later starts a fresh
 * effect instead of being skipped as an unchanged key. Unmatched events fall to else and are not
 * cleared here.
 */
@Composable
private fun HandleUiEvent(
    uiEvent: MoveMoneyViewModel.Event?,
    onEventHandled: (Long) -> Unit,
    navigate: (Direction) -> Unit,
    popToTheRoot: () -> Unit,
    navigateBack: () -> Unit,
    amountOffsetX: Animatable<Float, AnimationVector1D>,
    onFlowResult: (MoveMoneyResult) -> Unit,
) {
    // These locals are read in the composable body because the effects below are suspend blocks
    // and cannot read composition locals.
    val toaster = LocalToaster.current
    val hapticFeedback = LocalHapticFeedback.current
    // getActivity may give null; toast events then skip the toast but are still cleared.
    val activity = LocalContext.current.getActivity()
    when (uiEvent) {
        is MoveMoneyViewModel.Event.NavigateToKeypad -> {
            LaunchedEffect(uiEvent) {
                // navigate is a plain function, so onEventHandled runs straight after it in the
                // same effect even though the new screen takes over.
                navigate(
                    MoveMoneyEnterAmountScreenDestination(
                        uiEvent.initialAmount,
                        uiEvent.minimumAmount,
                        uiEvent.minLoadLimitErrorMessage,
                        uiEvent.keypadTitle,
                        uiEvent.keypadCtaText,
                        uiEvent.maxAllowedAmount,
                    ),
                )
                onEventHandled(uiEvent.id)
            }
        }

        is MoveMoneyViewModel.Event.NavigateToSelectSource -> {
            LaunchedEffect(uiEvent) {
                // "from" here and "to" below are the tags matched in accountSelectionResult, which
                // is how the chosen account reaches the correct side.
                navigate(
                    MoveMoneySelectAccountScreenDestination(
                        SelectAccountScreenArgs(uiEvent.pageTitle, uiEvent.sections, "from"),
                    ),
                )
                onEventHandled(uiEvent.id)
            }
        }

        is MoveMoneyViewModel.Event.NavigateToSelectDestination -> {
            LaunchedEffect(uiEvent) {
                navigate(
                    MoveMoneySelectAccountScreenDestination(
                        SelectAccountScreenArgs(uiEvent.pageTitle, uiEvent.sections, "to"),
                    ),
                )
                onEventHandled(uiEvent.id)
            }
        }

        is MoveMoneyViewModel.Event.NavigateAddNote -> {
            LaunchedEffect(uiEvent) {
                // A null note is sent to the add-note screen as an empty string.
                navigate(MoveMoneyAddNoteScreenDestination(uiEvent.currentNote ?: ""))
                onEventHandled(uiEvent.id)
            }
        }

        is MoveMoneyViewModel.Event.NavigateAddPicture -> {
            LaunchedEffect(uiEvent) {
                navigate(MoveMoneyAddPictureScreenDestination(uiEvent.cardId, uiEvent.currentPictureInfo))
                onEventHandled(uiEvent.id)
            }
        }

        is MoveMoneyViewModel.Event.ShowErrorToast -> {
            // The text is resolved during composition, and the effect only shows it and clears the
            // event.
            val message = uiEvent.message.value()
            LaunchedEffect(uiEvent) {
                if (activity != null) {
                    toaster.showToast(activity, Toaster.ToastMessage.error(message))
                }
                onEventHandled(uiEvent.id)
            }
        }

        is MoveMoneyViewModel.Event.ShowInfoToast -> {
            val message = uiEvent.message.value()
            LaunchedEffect(uiEvent) {
                if (activity != null) {
                    toaster.showToast(activity, Toaster.ToastMessage.info(message))
                }
                onEventHandled(uiEvent.id)
            }
        }

        is MoveMoneyViewModel.Event.ShowSuccessToast -> {
            val message = uiEvent.message.value()
            LaunchedEffect(uiEvent) {
                if (activity != null) {
                    toaster.showToast(activity, Toaster.ToastMessage.success(message))
                }
                onEventHandled(uiEvent.id)
            }
        }

        is MoveMoneyViewModel.Event.FinishCompleted -> {
            LaunchedEffect(uiEvent) {
                // The caller gets the result first, then back is pressed to leave the flow, and
                // only then is the event cleared.
                onFlowResult(uiEvent.result)
                navigateBack()
                onEventHandled(uiEvent.id)
            }
        }

        // Matched by equality rather than by type, so this event is a single object. It can only
        // fire again after the clear below lets this branch leave composition.
        MoveMoneyViewModel.Event.RunHapticsFeedback -> {
            LaunchedEffect(uiEvent) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onEventHandled(uiEvent.id)
            }
        }

        MoveMoneyViewModel.Event.InsufficientFundsShakeAnimation -> {
            LaunchedEffect(uiEvent) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                // animateTo suspends until the keyframes finish and ends at offset 0, so the event
                // is cleared only after the shake is over.
                amountOffsetX.animateTo(0f, shakeTextKeyframes)
                onEventHandled(uiEvent.id)
            }
        }

        is MoveMoneyViewModel.Event.NavigateToAddInstantFund -> {
            val navigation = LocalNavigation.current
            LaunchedEffect(uiEvent) {
                // The move-money graph is popped first, so this flow's screens are gone from its
                // own back stack before the platform route is opened.
                popToTheRoot()
                navigation.navigate("fundsin:add-debit-card", Bundle.EMPTY)
                onEventHandled(uiEvent.id)
            }
        }

        is MoveMoneyViewModel.Event.Initiate3DSFlow -> {
            val navigation = LocalNavigation.current
            LaunchedEffect(uiEvent) {
                // Hands off to a route outside this graph with the client token, nonce and amount,
                // the amount sent as its toString text. The 3DS outcome reaches this screen
                // through the threeDSResult parameter handled at the top of MoveMoneyScreen.
                navigation.navigate(
                    "fundsin:perform-three-ds-verification",
                    bundleOf(
                        "fundsin:three-ds-verification:request_key" to "fundsin:three-ds-move-money:request_key",
                        "fundsin:perform-three-ds-verification:client-token" to uiEvent.clientToken,
                        "fundsin:perform-three-ds-verification:amount" to uiEvent.amount.toString(),
                        "fundsin:perform-three-ds-verification:nonce" to uiEvent.nonce,
                    ),
                )
                onEventHandled(uiEvent.id)
            }
        }

        else -> {}
    }
}

/**
 * Uses empty and null inputs with no-op callbacks, so it shows the bare layout with no sheet,
 * dialog or overlay.
 */
@Preview(showBackground = true)
@Composable
private fun ContentPreview() {
    GLUiTheme {
        MoveMoneyContent(
            amounts = persistentListOf(),
            selectedAmount = null,
            sourceAccountError = null,
            destinationAccountError = null,
            unselectedBalanceText = "",
            selectedSourceAccount = null,
            selectedDestinationAccount = null,
            ctaText = "",
            submitRequestInProgress = false,
            note = null,
            pictureInfo = null,
            addPictureButtonVisible = false,
            bottomSheetInfo = null,
            onNoteClicked = {},
            onPictureClicked = {},
            onAmountClicked = {},
            onFromClicked = {},
            onToClicked = {},
            onCtaClicked = {},
            onConfirmInstantFunding = {},
            onAddDebitCard = {},
            dismissBottomSheet = {},
            dialog = null,
            dismissDialog = {},
            confirmMinimumLoadDialog = {},
            amountOffsetX = remember { Animatable(0f) },
            onSelectedInstantFundItem = {},
        )
    }
}
