/*
 * Shows the money-transfer screen of a Compose Destinations nav graph and passes the user's
 * actions and child-screen results to TransferMoneyViewModel. TransferMoneyFlow wraps the flow in
 * injected foundation services and a view-model registry. TransferMoneyScreen builds the view
 * model, sends results from the keypad, note, picture and account-picker screens back to it, and
 * collects its state. Each state's one-shot uiEvent goes to HandleUiEvent, which navigates,
 * reports the flow result, plays haptics, shakes a label or shows a toast, then clears the event
 * by its id. The Loaded state is drawn by the stateless TransferMoneyContent, which reads its
 * shake offsets from two Animatables it shares with HandleUiEvent.
 */
package me.greenlight.movemoney.v3.transfer

import androidx.lifecycle.createSavedStateHandle
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

import kotlin.math.roundToInt

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import me.greenlight.common.utils.GLLog
import me.greenlight.dagger.compose.WithViewModelRegistry
import me.greenlight.dagger.compose.daggerViewModel
import me.greenlight.movemoney.R
import me.greenlight.movemoney.animation.shakeTextKeyframes
import me.greenlight.movemoney.destinations.TransferMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneyAddPictureScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneySelectAccountScreenDestination
import me.greenlight.movemoney.di.MoveMoneyInjectionViewModel
import me.greenlight.movemoney.ui.LoadingSkeleton
import me.greenlight.movemoney.ui.MAX_WIDTH
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.amountgrid.AmountSelectorGrid
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.ui.picture.NoteAndPicture
import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.movemoney.util.findActivity
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectTransferAccountResult
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectTransferAccountScreenArgs
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.compose.LocalAnalytics
import me.greenlight.platform.foundation.compose.LocalToaster
import me.greenlight.platform.foundation.compose.WithFoundation
import me.greenlight.ui.AlertDialog
import me.greenlight.ui.Screen
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.component.General
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Caption
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Flat
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.LocalContentColor
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Secondary
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title4
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.util.UiMessage

/**
 * Log tag, used when a toast event cannot find an Activity to show on.
 */
private const val TAG = "TransferMoneyScreen"

/**
 * Public entry point for the flow. It takes the injection view model from the nearest
 * ViewModelStoreOwner and exposes that view model's toaster, analytics and viewModelRegistry to
 * everything composed inside it.
 */
@Composable
public fun TransferMoneyFlow(
    intent: TransferIntent?,
    targetUserId: String?,
    onFlowResult: (MoveMoneyResult) -> Unit,
    onExitFlow: () -> Unit
) {
    // The with-receiver lets toaster, analytics and viewModelRegistry below resolve as properties
    // of MoveMoneyInjectionViewModel without repeating the instance.
    with(viewModel<MoveMoneyInjectionViewModel>()) {
        WithFoundation(toaster, analytics) {
            WithViewModelRegistry(viewModelRegistry) {
                // TransferMoneyFlowContent is called with the flow arguments, and the composable
                // it returns is invoked at once through the trailing ().
                TransferMoneyFlowContent(
                    intent = intent,
                    targetUserId = targetUserId,
                    onFlowResult = onFlowResult,
                    onExitFlow = onExitFlow,
                )()
            }
        }
    }
}

/**
 * Start destination of TransferMoneyNavGraph. By default the view model comes from the registry's
 * Factory, created with the intent, the target user id and a SavedStateHandle built from the
 * creation context. A caller or test can pass its own viewModel instead.
 */
@TransferMoneyNavGraph(start = true)
@Destination
@Composable
fun TransferMoneyScreen(
    navigator: DestinationsNavigator,
    intent: TransferIntent?,
    targetUserId: String?,
    viewModel: TransferMoneyViewModel =
        daggerViewModel<TransferMoneyViewModel> { registry ->
            registry.factory(TransferMoneyViewModel.Factory::class.java).create(intent, targetUserId, createSavedStateHandle())
        },
    enterAmountResult: ResultRecipient<TransferMoneyEnterAmountScreenDestination, EnterAmountResult>,
    addNoteResult: ResultRecipient<TransferMoneyAddNoteScreenDestination, AddNoteScreenResult>,
    addPictureResult: ResultRecipient<TransferMoneyAddPictureScreenDestination, AddPictureScreenResult>,
    selectAccountResult: ResultRecipient<TransferMoneySelectAccountScreenDestination, SelectTransferAccountResult>,
    onFlowResult: (MoveMoneyResult) -> Unit,
    onExitFlow: () -> Unit,
) {
    // Keypad result: a Canceled result (the user backed out) leaves the state unchanged, and a
    // Value passes the typed amount to the view model.
    enterAmountResult.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> Unit
            is NavResult.Value -> viewModel.onCustomAmountEntered(result.value.amount)
        }
    }
    // Note result: Canceled is ignored, so the note stays as it was. A Value replaces it with the
    // returned note.
    addNoteResult.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> Unit
            is NavResult.Value -> viewModel.onNoteResult(result.value.note)
        }
    }
    // Picture result: only a returned value reaches the view model. Backing out of the picture
    // screen keeps the current picture.
    addPictureResult.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> Unit
            is NavResult.Value -> viewModel.onPictureResult(result.value.pictureInfo)
        }
    }
    // Account-picker result: a returned value carries both the chosen account id and its role.
    // That lets the view model know whether the source or the destination slot was picked.
    selectAccountResult.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> Unit
            is NavResult.Value -> viewModel.onAccountSelected(result.value.accountId, result.value.accountRole)
        }
    }

    // Collection pauses while the lifecycle is below STARTED, so the UI does not update in the
    // background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Both Animatables are remembered here, above HandleUiEvent and the content, so the effect
    // that animates them and the labels that read them share one instance. They rest at 0, which
    // means no offset.
    val errorLabelOffset = remember { Animatable(0f) }
    val amountDisclaimerOffsetX = remember { Animatable(0f) }

    // Runs on every recomposition before the content. Each event is acted on once and then cleared
    // through clearEvent with its id, which removes it from the next state.
    HandleUiEvent(
        uiEvent = state.uiEvent,
        onEventHandled = viewModel::clearEvent,
        onFlowResult = onFlowResult,
        navigator = navigator,
        onExitFlow = onExitFlow,
        errorLabelOffset = errorLabelOffset,
        amountDisclaimerOffsetX = amountDisclaimerOffsetX
    )

    Screen {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back top bar appears only while loading or loaded. The Error and Ineligible
            // screens provide their own close action that exits the flow.
            when (state) {
                is TransferMoneyState.Loading, is TransferMoneyState.Loaded ->
                    Component.TopNavBar.Back.Base(state.pageTitle, onExitFlow)
                else -> Unit
            }

            // Context and toaster are read here, during composition, because the onUrlClicked
            // lambda below runs later from a click, where CompositionLocals cannot be read.
            val context = LocalContext.current
            val toaster = LocalToaster.current
            // Copying the delegated state into a local lets each branch smart-cast it to its
            // subtype. A property read through `by` cannot be smart-cast.
            when (val scheduleState = state) {
                is TransferMoneyState.Loading -> {
                    LoadingSkeleton(
                        Modifier
                            .fillMaxSize()
                            .padding(horizontal = GLUiTheme.spacing.md)
                    )
                }
                is TransferMoneyState.Error -> {
                    // Refresh asks the view model to reload. Close leaves the whole flow.
                    ConnectivityError(
                        onCloseClick = onExitFlow,
                        onRefreshClick = { viewModel.onRefreshClicked() },
                        onPhoneNumberClick = { }
                    )
                }
                is TransferMoneyState.Ineligible -> {
                    // Ineligible states carry their own copy, including the highlighted phone
                    // number. Both the close icon and the confirm button exit the flow.
                    Component.Error.General(
                        title = scheduleState.title,
                        subtitle = scheduleState.subtitle,
                        body = scheduleState.body,
                        highlightedBodyText = scheduleState.highlightedPhoneNumber,
                        confirmButtonText = scheduleState.cta,
                        onCloseClick = onExitFlow,
                        onHighlightedTextClick = { },
                        onConfirmButtonClick = onExitFlow
                    )
                }
                is TransferMoneyState.Loaded -> {
                    // Every Loaded field is passed through one by one, so TransferMoneyContent
                    // holds no state of its own apart from the two shared offsets.
                    TransferMoneyContent(
                        modifier = Modifier.fillMaxSize(),
                        amounts = scheduleState.amounts,
                        selectedAmount = scheduleState.selectedAmount,
                        sourceAccountError = scheduleState.sourceAccountError,
                        destinationAccountError = scheduleState.destinationAccountError,
                        unselectedBalanceText = scheduleState.unselectedBalanceText,
                        selectedSourceAccount = scheduleState.selectedSourceAccount,
                        selectedDestinationAccount = scheduleState.selectedDestinationAccount,
                        ctaText = scheduleState.ctaText,
                        ctaEnabled = scheduleState.ctaEnabled,
                        submitRequestInProgress = scheduleState.submitRequestInProgress,
                        note = scheduleState.note,
                        addPictureButtonVisible = scheduleState.addPictureButtonVisible,
                        pictureInfo = scheduleState.pictureInfo,
                        disclaimers = scheduleState.disclaimers,
                        footerDisclaimerText = scheduleState.footerDisclaimerText,
                        errorLabelOffsetX = errorLabelOffset,
                        amountDisclaimerOffsetX = amountDisclaimerOffsetX,
                        dialog = scheduleState.dialog,
                        dismissDialog = { viewModel.dismissDialog() },
                        onNoteClicked = viewModel::onNoteClicked,
                        onPictureClicked = viewModel::onPictureClicked,
                        onAmountClicked = viewModel::onAmountClicked,
                        onFromClicked = viewModel::onFromClicked,
                        onToClicked = viewModel::onToClicked,
                        onCtaClicked = viewModel::onCtaClicked,
                        onUrlClicked = { url ->
                            try {
                                // Opens the link in whatever app handles ACTION_VIEW for that URI.
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                                // When no app can open the URL, an error toast shows the exception
                                // message, or an empty string if it has none. This happens only if
                                // an Activity can be found from the context; otherwise the failure
                                // is dropped silently.
                                context.findActivity()?.let { activity ->
                                    toaster.showToast(
                                        activity,
                                        Toaster.ToastMessage.error(e.localizedMessage.orEmpty())
                                    )
                                }
                            }
                        }
                    )
                }
                else -> Unit
            }
        }
    }
}

/**
 * Maps each ToastType to the matching Toaster factory and resolves the UiMessage text. Because the
 * when is used as an expression, adding a ToastType will not compile until a branch is added here.
 */
@Composable
private fun toastMessageWith(type: ToastType, message: UiMessage): Toaster.ToastMessage {
    return when (type) {
        ToastType.Success -> Toaster.ToastMessage.success(message.value())
        ToastType.Info -> Toaster.ToastMessage.info(message.value())
        ToastType.Error -> Toaster.ToastMessage.error(message.value())
    }
}

/**
 * Performs the side effect for one event and then reports its id as handled.
 * NavigateSelectAccount, FinishedResult and ShowToast act directly in the composition body. The
 * other branches use LaunchedEffect keyed on the event object, so each one runs once per distinct
 * event and is cancelled if a different event replaces it before it finishes. In that case its
 * onEventHandled call never runs.
 */
@Composable
private fun HandleUiEvent(
    uiEvent: TransferMoneyEvent?,
    onEventHandled: (id: Long) -> Unit,
    onFlowResult: (MoveMoneyResult) -> Unit,
    navigator: DestinationsNavigator,
    onExitFlow: () -> Unit,
    errorLabelOffset: Animatable<Float, AnimationVector1D>,
    amountDisclaimerOffsetX: Animatable<Float, AnimationVector1D>
) {
    // Read unconditionally so the same LocalHapticFeedback instance is captured by the haptic and
    // shake branches.
    val hapticFeedback = LocalHapticFeedback.current
    when (uiEvent) {
        is TransferMoneyEvent.NavigateSelectAccount -> {
            // The picker receives the title, the role it is choosing for, and the sections to
            // list. Its answer comes back through selectAccountResult.
            navigator.navigate(
                TransferMoneySelectAccountScreenDestination(
                    SelectTransferAccountScreenArgs(uiEvent.title, uiEvent.accountRole, uiEvent.accountSections)
                )
            )

            // Clearing right after navigating stops the next recomposition from navigating a
            // second time for the same event.
            onEventHandled(uiEvent.id)
        }

        is TransferMoneyEvent.FinishedResult -> {
            // Order matters: the caller gets the result first, the event is then cleared, and only
            // after that does the flow exit.
            onFlowResult(uiEvent.result)
            onEventHandled(uiEvent.id)
            onExitFlow()
        }

        is TransferMoneyEvent.NavigateAddNote -> {
            // The note screen always gets a non-null string, so a missing note is passed as empty.
            LaunchedEffect(uiEvent) {
                navigator.navigate(
                    TransferMoneyAddNoteScreenDestination(uiEvent.currentNote.orEmpty())
                )

                onEventHandled(uiEvent.id)
            }
        }

        is TransferMoneyEvent.NavigateAddPicture -> {
            // Passes the card id and the current picture so the picture screen can start from the
            // existing selection.
            LaunchedEffect(uiEvent) {
                navigator.navigate(
                    TransferMoneyAddPictureScreenDestination(uiEvent.cardId, uiEvent.currentPictureInfo)
                )
                onEventHandled(uiEvent.id)
            }
        }

        is TransferMoneyEvent.NavigateToKeypad -> {
            // Passes the keypad everything it needs to validate on its own side: the starting
            // amount, the minimum and its error message, the maximum allowed amount, title, CTA
            // text and disclaimer.
            LaunchedEffect(uiEvent) {
                navigator.navigate(
                    TransferMoneyEnterAmountScreenDestination(
                        uiEvent.initialAmount,
                        uiEvent.minimumAmount,
                        uiEvent.minLoadLimitErrorMessage,
                        uiEvent.keypadTitle,
                        uiEvent.keypadCtaText,
                        uiEvent.maxAllowedAmount,
                        uiEvent.disclaimer
                    )
                )
                onEventHandled(uiEvent.id)
            }
        }

        is TransferMoneyEvent.RunHapticsFeedback -> {
            // A long-press haptic alone, with no visual change.
            LaunchedEffect(uiEvent) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onEventHandled(uiEvent.id)
            }
        }
        is TransferMoneyEvent.ErrorLabelShakeAnimation -> {
            // animateTo suspends until the keyframes finish back at 0. The event is therefore
            // cleared only after the shake ends. This offset is shared by both account cards, so
            // every visible error label shakes together.
            LaunchedEffect(uiEvent) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                errorLabelOffset.animateTo(0f, shakeTextKeyframes)
                onEventHandled(uiEvent.id)
            }
        }
        is TransferMoneyEvent.WithdrawalDisclaimerShakeAnimation -> {
            // Same pattern as the error-label shake, but it drives the offset that Disclaimers
            // passes to amount disclaimers.
            LaunchedEffect(uiEvent) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                amountDisclaimerOffsetX.animateTo(0f, shakeTextKeyframes)
                onEventHandled(uiEvent.id)
            }
        }

        is TransferMoneyEvent.ShowToast -> {
            // findActivity resolves the hosting Activity from the current context.
            // Toaster.showToast needs that Activity, not a plain Context.
            val activity = LocalContext.current.findActivity()
            if (activity != null) {
                val toaster = LocalToaster.current
                toaster.showToast(activity, toastMessageWith(uiEvent.type, uiEvent.message))
            } else {
                GLLog.e(TAG, "Unable to show toast, activity not found")
            }

            // Cleared whether or not the toast was shown, so a missing Activity does not cause the
            // toast to be retried on every recomposition.
            onEventHandled(uiEvent.id)
        }

        // No pending event. Any other TransferMoneyEvent subtype falls to else and is left
        // uncleared here.
        null -> {}

        else -> {}
    }
}

/**
 * Stateless layout for the Loaded state. A scrollable body takes all the height the pinned footer
 * leaves over. The footer holds the optional disclaimer caption and the CTA button. Every click is
 * forwarded through the callbacks.
 */
@Suppress("LongParameterList")
@Composable
private fun TransferMoneyContent(
    modifier: Modifier,
    amounts: ImmutableList<SelectableAmount>,
    selectedAmount: SelectableAmount?,
    sourceAccountError: UiMessage?,
    destinationAccountError: UiMessage?,
    unselectedBalanceText: String,
    selectedSourceAccount: TransferMoneyDTO.Account?,
    selectedDestinationAccount: TransferMoneyDTO.Account?,
    ctaText: String,
    ctaEnabled: Boolean,
    submitRequestInProgress: Boolean,
    note: String?,
    addPictureButtonVisible: Boolean,
    pictureInfo: PictureInfo?,
    disclaimers: ImmutableList<TransferMoneyDTO.Disclaimer>,
    footerDisclaimerText: String?,
    errorLabelOffsetX: Animatable<Float, AnimationVector1D>,
    amountDisclaimerOffsetX: Animatable<Float, AnimationVector1D>,
    dialog: TransferMoneyState.AmountNotSelectedDialog?,
    dismissDialog: () -> Unit,
    onNoteClicked: () -> Unit,
    onPictureClicked: () -> Unit,
    onAmountClicked: (SelectableAmount) -> Unit,
    onFromClicked: () -> Unit,
    onToClicked: () -> Unit,
    onCtaClicked: () -> Unit,
    onUrlClicked: (String) -> Unit
) {
    // Both values are captured from composition so the effect below can use them inside its
    // coroutine.
    val analytics = LocalAnalytics.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Track the screen each time the lifecycle reaches RESUMED.
    LaunchedEffect(analytics) {
        // repeatOnLifecycle starts the block on each entry into RESUMED and cancels it on leaving.
        // Keying the LaunchedEffect on analytics restarts tracking if the analytics instance
        // changes.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            impressUnifiedScreen(analytics)
        }
    }

    // The dialog is composed alongside the content, not in place of it. The button and an outside
    // dismiss both call dismissDialog, which is how the view model clears it.
    if (dialog != null) {
        AlertDialog.Info(
            title = dialog.title.value(),
            buttonText = dialog.ctaText.value(),
            onButtonClick = dismissDialog,
            onDismissRequest = dismissDialog,
            description = dialog.description.value()
        )
    }

    // The Box centers the width-capped column, so on wide screens the content stays at MAX_WIDTH
    // in the middle.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.widthIn(max = MAX_WIDTH),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding is applied outside the scroll container, and weight(1f) gives this column
            // the height left after the footer. Long content scrolls while the CTA stays visible.
            Column(
                modifier = Modifier
                    .padding(horizontal = GLUiTheme.spacing.md)
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Element.Space.Vertical.Md()
                // The grid highlights selectedAmount and reports taps. Choosing a custom amount
                // from here leads to the keypad through NavigateToKeypad.
                AmountSelectorGrid(
                    amounts = amounts,
                    selectedAmount = selectedAmount,
                    onAmountClicked = onAmountClicked,
                    modifier = Modifier.fillMaxWidth()
                )

                Element.Space.Vertical.Lg()
                // Source card. It shows sourceAccountError under itself and, on tap, lets the view
                // model open the picker for the source role.
                AccountCard(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.funds_in_add_money_v2_from_label),
                    errorLabel = sourceAccountError?.value(),
                    account = selectedSourceAccount,
                    noAccountText = unselectedBalanceText,
                    onCardClicked = onFromClicked,
                    errorLabelOffsetX = errorLabelOffsetX
                )
                Element.Space.Vertical.Md()
                // Destination card. It uses the same placeholder text and the same shake offset as
                // the source card.
                AccountCard(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.funds_in_add_money_v2_to_label),
                    errorLabel = destinationAccountError?.value(),
                    account = selectedDestinationAccount,
                    noAccountText = unselectedBalanceText,
                    onCardClicked = onToClicked,
                    errorLabelOffsetX = errorLabelOffsetX
                )

                Element.Space.Vertical.Md()
                // Only the picture's URL is needed for display. The full PictureInfo stays in
                // state for the picture screen.
                NoteAndPicture(
                    note = note,
                    pictureUrl = pictureInfo?.url,
                    addPictureButtonVisible = addPictureButtonVisible,
                    onNoteClicked = onNoteClicked,
                    onPictureClicked = onPictureClicked
                )

                // The disclaimers and their spacer are omitted together when the list is empty, so
                // no extra gap appears.
                if (disclaimers.isNotEmpty()) {
                    Element.Space.Vertical.Md()
                    Disclaimers(disclaimers, amountDisclaimerOffsetX, onUrlClicked)
                }

                Element.Space.Vertical.Md()
            }

            // Footer outside the scroll area, on the primarySurface background, with its children
            // centered.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(GLUiTheme.colors.primarySurface),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The caption and its top spacer appear only when the state supplies footer text.
                if (footerDisclaimerText != null) {
                    Element.Space.Vertical.Sm()
                    Element.Text.Caption(
                        text = footerDisclaimerText,
                        modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
                        textAlign = TextAlign.Center,
                    )
                }

                Element.Space.Vertical.Md()
                // ctaEnabled controls whether the button can be tapped, and
                // submitRequestInProgress switches it to its loading look while a submit is
                // running.
                Element.Button.Primary.Full(
                    text = ctaText,
                    onClick = onCtaClicked,
                    modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
                    enabled = ctaEnabled,
                    loading = submitRequestInProgress
                )
                Element.Space.Vertical.Md()
            }
        }
    }
}

/**
 * Wraps an account row in a card. When onCardClicked is non-null the card is a clickable Flat
 * card; when it is null the card is a non-clickable Secondary card. An optional error caption
 * appears beneath it.
 */
@Composable
private fun AccountCard(
    modifier: Modifier,
    label: String,
    errorLabel: String?,
    account: TransferMoneyDTO.Account?,
    noAccountText: String,
    onCardClicked: (() -> Unit)?,
    errorLabelOffsetX: Animatable<Float, AnimationVector1D>? = null,
) {
    // The caller's modifier goes on the card, not on this column, so width and similar settings
    // size the card itself.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (onCardClicked != null) {
            Element.Card.Flat(
                modifier = modifier,
                onClick = onCardClicked
            ) {
                AccountCardContent(
                    modifier = Modifier.fillMaxWidth(),
                    label = label,
                    errorLabel = errorLabel,
                    selectedAccount = account,
                    noAccountText = noAccountText
                )
            }
        } else {
            Element.Card.Secondary(
                modifier = modifier
            ) {
                AccountCardContent(
                    modifier = Modifier.fillMaxWidth(),
                    label = label,
                    errorLabel = errorLabel,
                    selectedAccount = account,
                    noAccountText = noAccountText
                )
            }
        }

        // A null, empty or whitespace-only error shows no caption and no spacer.
        if (!errorLabel.isNullOrBlank()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Element.Space.Vertical.Sm()
                // The caption is indented by the md spacing and can be shifted sideways by the
                // shared shake offset.
                ErrorLabel(
                    label = errorLabel,
                    modifier = Modifier.padding(start = GLUiTheme.spacing.md),
                    amountOffsetX = errorLabelOffsetX
                )
            }
        }
    }
}

/**
 * One row: the label, then either the selected account's title and description, or the
 * placeholder. The opt-in is for basicMarquee.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun AccountCardContent(
    modifier: Modifier,
    label: String,
    errorLabel: String?,
    selectedAccount: TransferMoneyDTO.Account?,
    noAccountText: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Element.Text.Title4(label)

        if (selectedAccount != null) {
            // weight(1f) gives the title the width left after the label and description. The
            // marquee scrolls a single-line title that does not fit, repeating with no practical
            // limit.
            Element.Text.Title4(
                text = selectedAccount.summaryScreen.title,
                modifier = Modifier
                    .weight(1f)
                    .basicMarquee(iterations = Int.MAX_VALUE),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            val description = selectedAccount.summaryScreen.description
            if (description != null) {
                // With no error the description uses the default content color. When an error is
                // shown it switches to onNegativeAsset, so it matches the red error caption below.
                if (errorLabel.isNullOrBlank()) {
                    Element.Text.Body1(
                        text = description,
                        textAlign = TextAlign.End,
                    )
                } else {
                    CompositionLocalProvider(LocalContentColor provides GLUiTheme.colors.onNegativeAsset) {
                        Element.Text.Body1(
                            text = description,
                            textAlign = TextAlign.End,
                        )
                    }
                }
            }
        } else {
            // With no account selected, the placeholder is drawn in the primary color and cut to
            // one ellipsized line.
            CompositionLocalProvider(LocalContentColor provides GLUiTheme.colors.primary) {
                Element.Text.Title4(
                    text = noAccountText,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Lists the server-supplied disclaimers with md spacing between them. Standard disclaimers get a
 * tappable link text. Amount disclaimers get an end text, an optional whole-item click and the
 * shared shake offset. Any other subtype renders nothing.
 */
@Composable
fun Disclaimers(
    disclaimers: ImmutableList<TransferMoneyDTO.Disclaimer>,
    amountDisclaimerOffsetX: Animatable<Float, AnimationVector1D>,
    onUrlClicked: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.md),
        horizontalAlignment = Alignment.Start
    ) {
        for (disclaimer in disclaimers) {
            // The key follows the disclaimer's content, so a disclaimer whose fields change is
            // composed as a new item rather than reusing the old slot.
            key(disclaimer.hashCode()) {
                when (disclaimer) {
                    is TransferMoneyDTO.Disclaimer.Standard -> {
                        // The highlighted-text tap opens the link only when one is present.
                        // Without a link the tap does nothing.
                        Disclaimer(
                            style = disclaimer.style,
                            icon = Icon.byName(disclaimer.icon),
                            text = disclaimer.message,
                            highlightedText = disclaimer.linkText,
                            onHighlightedTextClick = { disclaimer.link?.let { onUrlClicked(it) } }
                        )
                    }
                    is TransferMoneyDTO.Disclaimer.Amount -> {
                        // onClick becomes null rather than an empty lambda when there is no URL,
                        // so Disclaimer can tell that the item has no action.
                        Disclaimer(
                            style = disclaimer.style,
                            icon = Icon.byName(disclaimer.icon),
                            text = disclaimer.message,
                            onClick = disclaimer.url?.let { { onUrlClicked(it) } },
                            amountDisclaimerOffsetX = amountDisclaimerOffsetX,
                            endText = disclaimer.description
                        )
                    }
                    else -> {
                        // no-op
                    }
                }
            }
        }
    }
}

/**
 * Caption drawn in onNegativeAsset. When an offset Animatable is given, it moves the caption
 * horizontally.
 */
@Composable
private fun ErrorLabel(
    label: String,
    modifier: Modifier = Modifier,
    amountOffsetX: Animatable<Float, AnimationVector1D>? = null
) {
    CompositionLocalProvider(LocalContentColor provides GLUiTheme.colors.onNegativeAsset) {
        Element.Text.Caption(
            modifier = if (amountOffsetX == null) {
                modifier
            } else {
                // Using the lambda form of offset reads the value at placement time, so each
                // animation frame moves the text without recomposing it. For example, 7.6f rounds
                // to 8 px, and y stays 0, so the shake is horizontal only.
                modifier.offset { IntOffset(amountOffsetX.value.roundToInt(), 0) }
            },
            text = label,
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Preview with empty lists and no selected accounts. Both cards show the placeholder text, no
 * disclaimers appear, and the offsets rest at 0.
 */
@Preview
@Composable
private fun TransferMoneyContentPreview() {
    GLUiTheme {
        TransferMoneyContent(
            modifier = Modifier.fillMaxSize(),
            amounts = persistentListOf(),
            selectedAmount = null,
            sourceAccountError = null,
            destinationAccountError = null,
            unselectedBalanceText = "Select an account",
            selectedSourceAccount = null,
            selectedDestinationAccount = null,
            ctaText = "Transfer",
            ctaEnabled = true,
            submitRequestInProgress = false,
            note = null,
            addPictureButtonVisible = true,
            pictureInfo = null,
            disclaimers = persistentListOf(),
            footerDisclaimerText = null,
            errorLabelOffsetX = remember { Animatable(0f) },
            amountDisclaimerOffsetX = remember { Animatable(0f) },
            dialog = null,
            dismissDialog = {},
            onNoteClicked = {},
            onPictureClicked = {},
            onAmountClicked = {},
            onFromClicked = {},
            onToClicked = {},
            onCtaClicked = {},
            onUrlClicked = {}
        )
    }
}
