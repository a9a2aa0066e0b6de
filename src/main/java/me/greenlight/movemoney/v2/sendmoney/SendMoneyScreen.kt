/*
 * Runs a send-money flow inside a navigation host and passes its outcome to the caller through
 * onFlowResult. SendMoneyFlow builds the dependencies and the host, and passes caller values such
 * as childId, the 3DS result and the result callback into the start screen. SendMoneyScreen sends
 * the results of the amount, account, note and picture child screens and 3DS results into the view
 * model, then draws its state as content, an error view or a loading skeleton. A one-off event
 * held in that state goes through HandleUiEvent, which runs the side effect and then clears the
 * event by id. SendMoneyContent draws the form with a CTA pinned below the scrolling part, and
 * blocks input while a request runs.
 */
package me.greenlight.movemoney.v2.sendmoney

import android.os.Bundle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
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
import me.greenlight.dagger.compose.daggerViewModel
import me.greenlight.movemoney.NavGraphs
import me.greenlight.movemoney.R
import me.greenlight.movemoney.animation.shakeTextKeyframes
import me.greenlight.movemoney.destinations.SendMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.SendMoneyAddPictureScreenDestination
import me.greenlight.movemoney.destinations.SendMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.SendMoneyScreenDestination
import me.greenlight.movemoney.destinations.SendMoneySelectAccountScreenDestination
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
import me.greenlight.platform.foundation.Analytics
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

@Composable
public fun SendMoneyFlow(
    childId: String,
    navigation: Navigation,
    onFlowResult: (MoveMoneyResult) -> Unit,
    threeDSResult: ThreeDSResult?,
    onThreeDSResultHandled: () -> Unit,
) {
    // The injection view model comes from the standard viewModel() lookup, so it is kept for as
    // long as the surrounding ViewModelStoreOwner lives, and recomposition does not create a new
    // one.
    val dependencies = viewModel<MoveMoneyInjectionViewModel>()
    // The toaster, analytics and navigation given here are the same kinds of objects the screens
    // below read from LocalToaster, LocalAnalytics and LocalNavigation.
    WithFoundation(dependencies.toaster, dependencies.analytics, navigation) {
        WithViewModelRegistry(dependencies.viewModelRegistry) {
            // Only the start destination is registered manually, because it needs values that are
            // not navigation arguments: childId, the callbacks, the 3DS result and one result
            // recipient for each child screen whose result it consumes.
            DestinationsNavHost(
                navGraph = NavGraphs.sendMoney,
                manualComposableCallsBuilder = {
                    composable(SendMoneyScreenDestination) {
                        // Each resultRecipient() call infers its destination and result type from
                        // the matching parameter of SendMoneyScreen, so the four calls need no
                        // type arguments.
                        SendMoneyScreen(
                            navigator = destinationsNavigator,
                            childId = childId,
                            enterAmountResult = resultRecipient(),
                            accountSelectionResult = resultRecipient(),
                            addNoteResult = resultRecipient(),
                            addPictureResult = resultRecipient(),
                            onFlowResult = onFlowResult,
                            threeDSResult = threeDSResult,
                            onThreeDSResultHandled = onThreeDSResultHandled,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Start screen of the send-money graph. If no viewModel is passed, the default factory lambda
 * checks childId when the view model is first created: a null id, or one that orNullIf turns into
 * null with the isBlank check, makes error() throw an IllegalStateException, so a null default
 * childId only works when a view model is supplied.
 */
@SendMoneyNavGraph(start = true)
@Composable
internal fun SendMoneyScreen(
    navigator: DestinationsNavigator,
    childId: String? = null,
    viewModel: SendMoneyViewModel = daggerViewModel<SendMoneyViewModel> { registry ->
        val validChildId = childId
            ?.orNullIf { it.isBlank() }
            ?: error("childId needs to be provided but was missing")

        // The factory gets the checked id and a SavedStateHandle built from the current creation
        // extras, so the view model can rebuild its state after process death.
        registry.factory(SendMoneyViewModel.Factory::class.java).create(
            validChildId,
            createSavedStateHandle(),
        )
    },
    enterAmountResult: ResultRecipient<SendMoneyEnterAmountScreenDestination, EnterAmountResult>,
    accountSelectionResult: ResultRecipient<SendMoneySelectAccountScreenDestination, SelectAccountResult>,
    addNoteResult: ResultRecipient<SendMoneyAddNoteScreenDestination, AddNoteScreenResult>,
    addPictureResult: ResultRecipient<SendMoneyAddPictureScreenDestination, AddPictureScreenResult>,
    onFlowResult: (MoveMoneyResult) -> Unit,
    threeDSResult: ThreeDSResult?,
    onThreeDSResultHandled: () -> Unit,
) {
    // rememberUpdatedState always exposes the latest parameter value, and the effect below is
    // keyed on that value, so it starts again whenever a different result arrives.
    val currentThreeDSResult by rememberUpdatedState(threeDSResult)

    // A non-null result goes to the view model first, and only then does onThreeDSResultHandled
    // let the caller clear it. A null value, such as the initial one, does nothing.
    LaunchedEffect(currentThreeDSResult) {
        val result = currentThreeDSResult
        if (result != null) {
            viewModel.onThreeDSResult(result)
            onThreeDSResultHandled()
        }
    }

    // Only NavResult.Value is handled. A cancelled keypad, for example one closed with back,
    // leaves the current amount unchanged.
    enterAmountResult.onNavResult {
        if (it is NavResult.Value) {
            viewModel.onCustomAmountEntered(it.value.amount)
        }
    }

    // The tag comes back unchanged from the one HandleUiEvent set when it opened the picker:
    // "from" for the source and "to" for the destination. Any other tag is ignored.
    accountSelectionResult.onNavResult {
        if (it is NavResult.Value) {
            when(it.value.tag) {
                "from" -> viewModel.onSourceSelected(it.value.accountId)
                "to" -> viewModel.onDestinationSelected(it.value.accountId)
            }
        }
    }
    // A returned note replaces the view model's note. A cancelled note screen changes nothing.
    addNoteResult.onNavResult {
        if (it is NavResult.Value) {
            viewModel.onNoteChanged(it.value.note)
        }
    }
    // A returned PictureInfo replaces the current one. A cancelled picture screen keeps the
    // existing picture.
    addPictureResult.onNavResult {
        if (it is NavResult.Value) {
            viewModel.onPictureChanged(it.value.pictureInfo)
        }
    }

    val analytics = LocalAnalytics.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // repeatOnLifecycle runs impressSendScreen each time the lifecycle reaches RESUMED, so coming
    // back from a child screen or the background reports it again. A new analytics instance
    // restarts the effect.
    LaunchedEffect(analytics) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            impressSendScreen(analytics)
        }
    }
    // The dispatcher can be null when no owner is provided, and then both the back arrow and
    // FinishCompleted's navigateBack do nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val navigation = LocalNavigation.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so events
    // are not handled while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The offset starts at 0 and survives recomposition. The same Animatable is driven by
    // HandleUiEvent and read by the source AccountCard, and that is how the shake reaches the
    // card.
    val shakeOffsetX = remember { Animatable(0f) }
    // State and events are read in the same state object. An event stays in state.uiEvent until
    // clearEvent is called with its id.
    HandleUiEvent(
        uiEvent = state.uiEvent,
        onEventHandled = viewModel::clearEvent,
        navigate = navigator::navigate,
        popToTheRoot = remember(navigator) {
            {
                // Popping to the graph's own route with inclusive = true removes every send-money
                // destination, this screen included, from the back stack. The lambda is remembered
                // per navigator so it stays the same object across recompositions.
                navigator.popBackStack(NavGraphs.sendMoney.route, inclusive = true)
            }
        },
        navigateBack = {
            onBackPressedDispatcher?.onBackPressed()
        },
        amountOffsetX = shakeOffsetX,
        onFlowResult = onFlowResult,
    )

    Screen {
        Column(
            Modifier.fillMaxSize(),
            Arrangement.Top,
            Alignment.Start
        ) {
            // The top-bar back arrow takes the same path as the system back button, through the
            // dispatcher.
            Component.TopNavBar.Back.Base(
                state.pageTitle,
                {
                    onBackPressedDispatcher?.onBackPressed()
                }
            )
            // The title and top bar are drawn in all three states. Only the body below them
            // depends on the state type.
            when(val current = state){
                is SendMoneyViewModel.State.Data -> {
                    // Every user action is passed as a view model method reference, so the content
                    // keeps no logic of its own. Its only UI state is the shared shake offset.
                    SendMoneyContent(
                        modifier = Modifier.fillMaxSize(),
                        amounts = current.amounts,
                        selectedAmount = current.selectedAmount,
                        sourceAccountError = current.selectedSourceErrorLabel,
                        unselectedBalanceText = current.unselectedBalanceText,
                        selectedSourceAccount = current.selectedSourceAccount,
                        destinationAccountError = current.selectedDestinationErrorLabel,
                        selectedDestinationAccount = current.selectedDestinationAccount,
                        ctaText = current.ctaText,
                        submitRequestInProgress = current.requestInProgress,
                        note = current.note,
                        pictureInfo = current.pictureInfo,
                        addPictureButtonVisible = current.addPictureButtonVisible,
                        bottomSheetInfo = current.bottomSheetInfo,
                        onAmountClicked = viewModel::onAmountSelected,
                        onFromClicked = viewModel::onFromClicked,
                        onToClicked = viewModel::onToClicked,
                        onCtaClicked = viewModel::initiateTransaction,
                        onNoteClicked = viewModel::onNoteClicked,
                        onPictureClicked = viewModel::onPictureClicked,
                        dismissBottomSheet = viewModel::dismissBottomSheet,
                        onConfirmInstantFunding = viewModel::onConfirmInstantFund,
                        onAddDebitCard = viewModel::onAddInstantFunds,
                        dialog = current.dialog,
                        dismissDialog = viewModel::dismissDialog,
                        onSelectedInstantFundItem = viewModel::onInstantFundsItemSelected,
                        confirmMinimumLoadDialog = viewModel::onConfirmMinimumLoadLimit,
                        amountOffsetX = shakeOffsetX,
                    )
                }

                is SendMoneyViewModel.State.Error -> {
                    // The first action retries by reloading through loadInfo. The second builds a
                    // ContactSupportAction from the current navigation and runs it immediately.
                    Component.Error.Connection(
                        {
                            viewModel.loadInfo()
                        },
                        {
                            ContactSupportAction(navigation).invoke()
                        }
                    )
                }

                is SendMoneyViewModel.State.Loading -> {
                    // The skeleton fills the remaining space with the same horizontal padding as
                    // the content, so the layout does not jump when the data arrives.
                    LoadingSkeleton(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = GLUiTheme.spacing.md)
                    )
                }
            }
        }
    }
}

/**
 * Turns the current one-off event into a side effect. Each branch starts a LaunchedEffect keyed on
 * the event object, so the effect runs once for that event and not on every recomposition, then
 * calls onEventHandled with the event's id to clear it. A new event instance starts a new effect
 * even when its type is the same.
 */
@Composable
private fun HandleUiEvent(
    uiEvent: SendMoneyViewModel.Event?,
    onEventHandled: (id: Long) -> Unit,
    navigate: (Direction) -> Unit,
    popToTheRoot: () -> Unit,
    navigateBack: () -> Unit,
    amountOffsetX: Animatable<Float, AnimationVector1D>,
    onFlowResult: (MoveMoneyResult) -> Unit,
) {
    val toaster = LocalToaster.current
    val hapticFeedback = LocalHapticFeedback.current
    val activity = LocalContext.current.getActivity()
    // RunHapticsFeedback and InsufficientFundsShakeAnimation are matched by equality, not with is,
    // so each is a single object. Their effects still clear them through their id.
    when (uiEvent) {
        is SendMoneyViewModel.Event.NavigateToSelectSource -> {
            // The "from" tag is the one the accountSelectionResult handler uses to send the
            // returned accountId to onSourceSelected.
            LaunchedEffect(uiEvent) {
                navigate(
                    SendMoneySelectAccountScreenDestination(
                        SelectAccountScreenArgs(uiEvent.pageTitle, uiEvent.sections, "from")
                    )
                )
                onEventHandled(uiEvent.id)
            }
        }

        is SendMoneyViewModel.Event.NavigateToSelectDestination -> {
            // The "to" tag sends the picked account to onDestinationSelected when the picker
            // returns.
            LaunchedEffect(uiEvent) {
                navigate(
                    SendMoneySelectAccountScreenDestination(
                        SelectAccountScreenArgs(uiEvent.pageTitle, uiEvent.sections, "to")
                    )
                )
                onEventHandled(uiEvent.id)
            }
        }

        is SendMoneyViewModel.Event.NavigateToKeypad -> {
            // The keypad gets the current amount, the minimum, the minimum-load error text, its
            // title and CTA text, and the maximum allowed amount. Its result comes back through
            // enterAmountResult.
            LaunchedEffect(uiEvent) {
                navigate(
                    SendMoneyEnterAmountScreenDestination(
                        uiEvent.initialAmount,
                        uiEvent.minimumAmount,
                        uiEvent.minLoadLimitErrorMessage,
                        uiEvent.keypadTitle,
                        uiEvent.keypadCtaText,
                        uiEvent.maxAllowedAmount
                    )
                )
                onEventHandled(uiEvent.id)
            }
        }
        is SendMoneyViewModel.Event.NavigateAddNote -> {
            LaunchedEffect(uiEvent) {
                // A null current note is sent as an empty string, so the note screen always gets a
                // non-null argument.
                navigate(
                    SendMoneyAddNoteScreenDestination(
                        uiEvent.currentNote.orEmpty()
                    )
                )
                onEventHandled(uiEvent.id)
            }
        }
        is SendMoneyViewModel.Event.NavigateAddPicture -> {
            LaunchedEffect(uiEvent) {
                navigate(
                    SendMoneyAddPictureScreenDestination(
                        uiEvent.cardId,
                        uiEvent.currentPictureInfo
                    )
                )
                onEventHandled(uiEvent.id)
            }
        }
        is SendMoneyViewModel.Event.ShowErrorToast -> {
            // The message is resolved during composition, before the coroutine starts, and the
            // effect captures the resolved value. The two other toast branches follow the same
            // pattern.
            val message = uiEvent.message.value()
            LaunchedEffect(uiEvent) {
                // Without an Activity from the context, no toast is shown, but the event is still
                // cleared below, so it is never retried.
                activity?.let {
                    toaster.showToast(
                        it,
                        Toaster.ToastMessage.error(message)
                    )
                }
                onEventHandled(uiEvent.id)
            }
        }
        is SendMoneyViewModel.Event.ShowInfoToast -> {
            val message = uiEvent.message.value()
            LaunchedEffect(uiEvent) {
                activity?.let {
                    toaster.showToast(
                        it,
                        Toaster.ToastMessage.info(message)
                    )
                }
                onEventHandled(uiEvent.id)
            }
        }
        is SendMoneyViewModel.Event.ShowSuccessToast -> {
            val message = uiEvent.message.value()
            LaunchedEffect(uiEvent) {
                activity?.let {
                    toaster.showToast(
                        it,
                        Toaster.ToastMessage.success(message)
                    )
                }
                onEventHandled(uiEvent.id)
            }
        }
        is SendMoneyViewModel.Event.FinishCompleted -> {
            // The result goes to the caller before back is pressed, so the caller has the outcome
            // before this screen starts to leave. The event is cleared last.
            LaunchedEffect(uiEvent) {
                onFlowResult.invoke(uiEvent.result)
                navigateBack.invoke()
                onEventHandled(uiEvent.id)
            }
        }
        SendMoneyViewModel.Event.RunHapticsFeedback -> {
            LaunchedEffect(uiEvent) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onEventHandled(uiEvent.id)
            }
        }
        // The haptic pulse and the shake start together. animateTo runs the offset through
        // shakeTextKeyframes and ends at 0f, so the source card ends where it started. Because
        // animateTo suspends, the event is cleared only after the shake ends.
        SendMoneyViewModel.Event.InsufficientFundsShakeAnimation -> {
            LaunchedEffect(uiEvent) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                amountOffsetX.animateTo(0f, shakeTextKeyframes)
                onEventHandled(uiEvent.id)
            }
        }

        is SendMoneyViewModel.Event.NavigateToAddInstantFund -> {
            // LocalNavigation is read during composition, because a CompositionLocal cannot be
            // read inside the effect's coroutine.
            val navigation = LocalNavigation.current
            LaunchedEffect(uiEvent) {
                // The whole send-money graph is popped before leaving for the app-level route, so
                // returning from adding a debit card does not bring back this form.
                popToTheRoot.invoke()
                navigation.navigate(
                    "fundsin:add-debit-card",
                    Bundle.EMPTY
                )
                onEventHandled(uiEvent.id)
            }
        }

        is SendMoneyViewModel.Event.Initiate3DSFlow -> {
            val navigation = LocalNavigation.current
            LaunchedEffect(uiEvent) {
                // The amount goes in the bundle as a string, next to the client token, the nonce
                // and a request key. The outcome of the check is not read here, and this screen
                // takes it only as the threeDSResult parameter.
                navigation.navigate(
                    "fundsin:perform-three-ds-verification",
                    bundleOf(
                        "fundsin:three-ds-verification:request_key" to "fundsin:three-ds-send-money:request_key",
                        "fundsin:perform-three-ds-verification:client-token" to uiEvent.clientToken,
                        "fundsin:perform-three-ds-verification:amount" to uiEvent.amount.toString(),
                        "fundsin:perform-three-ds-verification:nonce" to uiEvent.nonce
                    )
                )
                onEventHandled(uiEvent.id)
            }
        }
        // With no pending event, nothing is launched, and an effect from an event that was just
        // cleared leaves composition.
        null -> {}
    }
}

/**
 * Stateless form body. Every value comes from the Data state and every action goes back through a
 * callback. The optional bottom sheet and dialog are drawn before the layout, and a null
 * bottomSheetInfo or dialog draws nothing.
 */
@Composable
private fun SendMoneyContent(
    amounts: ImmutableList<SelectableAmount>,
    selectedAmount: SelectableAmount?,
    sourceAccountError: UiMessage?,
    unselectedBalanceText: String,
    selectedSourceAccount: AccountDTO?,
    destinationAccountError: UiMessage?,
    selectedDestinationAccount: AccountDTO?,
    ctaText: String,
    submitRequestInProgress: Boolean,
    note: String?,
    pictureInfo: PictureInfo?,
    addPictureButtonVisible: Boolean,
    bottomSheetInfo: SendMoneyViewModel.BottomSheetInfo?,
    modifier: Modifier = Modifier,
    onAmountClicked: (selectableAmount: SelectableAmount) -> Unit,
    onFromClicked: () -> Unit,
    onToClicked: () -> Unit,
    onCtaClicked: () -> Unit,
    onNoteClicked: () -> Unit,
    onPictureClicked: () -> Unit,
    onConfirmInstantFunding: (String) -> Unit,
    onAddDebitCard: () -> Unit,
    dismissBottomSheet: () -> Unit,
    dialog: SendMoneyViewModel.Dialog?,
    dismissDialog: () -> Unit,
    confirmMinimumLoadDialog: () -> Unit,
    amountOffsetX: Animatable<Float, AnimationVector1D>,
    onSelectedInstantFundItem: (InstantFundItem) -> Unit,
) {

    // AddInstantFundsCard offers adding a debit card, while SelectInstantFunds lists existing
    // items with a loading flag and the selected id. Both pass dismissBottomSheet as their last
    // two callbacks, so both of those paths end the same way.
    when(bottomSheetInfo) {
        is SendMoneyViewModel.BottomSheetInfo.AddInstantFundsCard -> {
            AddFundingSourceBottomSheet(
                bottomSheetInfo.title,
                bottomSheetInfo.message,
                bottomSheetInfo.primaryCtaText,
                bottomSheetInfo.secondaryCtaText,
                onAddDebitCard,
                dismissBottomSheet,
                dismissBottomSheet
            )
        }
        is SendMoneyViewModel.BottomSheetInfo.SelectInstantFunds -> {
            // Choosing an item only reports it through onSelectedInstantFundItem.
            // onConfirmInstantFunding takes a String id, so the view model decides which selection
            // is confirmed.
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
                dismissBottomSheet
            )
        }
        else -> {
            // Noop
        }
    }

    // The two dialog types differ only in their handlers. AmountNotSelected closes through
    // dismissDialog both from its button and from a dismiss request.
    when (dialog) {
        is SendMoneyViewModel.Dialog.AmountNotSelected -> {
            AlertDialog.Info(
                title = dialog.title.value(),
                buttonText = dialog.ctaText.value(),
                onButtonClick = dismissDialog,
                onDismissRequest = dismissDialog,
                description = dialog.description.value()
            )
        }
        is SendMoneyViewModel.Dialog.MinimumLoadLimit -> {
            // Dismiss requests, such as a tap outside or back, do nothing here, so
            // confirmMinimumLoadDialog on the button is the only action this dialog offers.
            AlertDialog.Info(
                title = dialog.title.value(),
                buttonText = dialog.ctaText.value(),
                onButtonClick = confirmMinimumLoadDialog,
                onDismissRequest = {},
                description = dialog.description.value()
            )
        }
        else -> {
            // Noop
        }
    }

    // The Box centres the width-limited column on wide screens and also stacks the progress
    // overlay on top of it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The width is capped at MAX_WIDTH before the padding is added, so on wide screens the
        // padding falls inside that cap.
        Column(
            Modifier
                .widthIn(max = MAX_WIDTH)
                .padding(horizontal = GLUiTheme.spacing.md),
            Arrangement.Top,
            Alignment.Start
        ) {
            // weight(1f) gives the scrolling part all the height left after the spacers and the
            // button, so the CTA stays at the bottom, pinned, however long the form is.
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
                Arrangement.Top,
                Alignment.Start
            ) {

                Element.Space.Vertical.Md()

                AmountSelectorGrid(
                    amounts,
                    selectedAmount,
                    onAmountClicked,
                    Modifier.fillMaxWidth(),
                )

                Element.Space.Vertical.Lg()

                // Only the source card gets amountOffsetX, so the insufficient-funds shake moves
                // the "from" card and not the destination card.
                AccountCard(
                    stringResource(id = R.string.funds_in_add_money_v2_from_label),
                    sourceAccountError?.value(),
                    selectedSourceAccount,
                    unselectedBalanceText,
                    Modifier.fillMaxWidth(),
                    onFromClicked,
                    amountOffsetX,
                )

                Element.Space.Vertical.Md()

                // The destination card shows the same unselectedBalanceText placeholder as the
                // source card when no account is picked.
                AccountCard(
                    stringResource(id = R.string.funds_in_add_money_v2_to_label),
                    destinationAccountError?.value(),
                    selectedDestinationAccount,
                    unselectedBalanceText,
                    Modifier.fillMaxWidth(),
                    onToClicked,
                )

                Element.Space.Vertical.Md()

                // Only the picture's url is passed, so a PictureInfo without a url shows no image
                // here.
                NoteAndPicture(
                    note,
                    pictureInfo?.url,
                    addPictureButtonVisible,
                    onNoteClicked,
                    onPictureClicked,
                )
            }

            Element.Space.Vertical.Md()

            // While submitRequestInProgress is true, the button shows its loading state, and the
            // overlay below blocks any further taps.
            Element.Button.Primary.Full(
                ctaText,
                onCtaClicked,
                loading = submitRequestInProgress,
            )
            Element.Space.Vertical.Md()
        }
        // The string is resolved here because stringResource is composable and the semantics block
        // below is not.
        val layoutDescription = stringResource(R.string.submit_request_in_progress_content_description)
        // Overlay shown on top of the content while the request is in progress
        AnimatedVisibility(
            visible = submitRequestInProgress,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // clickable(enabled = false) takes pointer input without acting on it, so taps do not
            // reach the form underneath while the overlay is visible. The content description
            // tells accessibility services that a request is running.
            Spacer(
                Modifier
                    .fillMaxSize()
                    .background(GLUiTheme.colors.line)
                    .semantics { contentDescription = layoutDescription }
                    .clickable(enabled = false) { },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun LoadingSkeletonPreview() {
    GLUiTheme {
        LoadingSkeleton(modifier = Modifier)
    }
}

/**
 * The preview uses an empty amount list, no accounts, no sheet or dialog and no-op callbacks, so
 * it shows the empty form with the add-picture button visible.
 */
@Preview(showBackground = true)
@Composable
private fun ContentPreview() {
    GLUiTheme {
        SendMoneyContent(
            amounts = persistentListOf(),
            selectedAmount = null,
            sourceAccountError = null,
            unselectedBalanceText = "",
            selectedSourceAccount = null,
            destinationAccountError = null,
            selectedDestinationAccount = null,
            ctaText = "Send Money",
            submitRequestInProgress = false,
            note = null,
            pictureInfo = null,
            addPictureButtonVisible = true,
            bottomSheetInfo = null,
            onAmountClicked = {},
            onFromClicked = {},
            onToClicked = {},
            onCtaClicked = {},
            onNoteClicked = {},
            onPictureClicked = {},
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
