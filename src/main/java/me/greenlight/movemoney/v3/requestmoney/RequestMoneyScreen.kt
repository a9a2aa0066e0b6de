/*
 * Builds the request-money screen in Compose and connects it to a RequestMoneyViewModel.
 * RequestMoneyScreen gets the view model from a factory registry. It forwards results from four
 * sub-destinations (amount keypad, account selection, note, picture) to the view model, collects
 * its state, and draws a top bar above one of three bodies: the form, a connection error or a
 * loading skeleton. One-shot events arrive in state.uiEvent and go to HandleUiEvent. It runs each
 * event inside a LaunchedEffect and then reports the event id back through clearEvent, so the view
 * model can drop it. RequestMoneyFlow hosts the same screen outside destination-based navigation,
 * with no-op navigators and result recipients. RequestMoneyContent and ItemCard only receive
 * values and callbacks and hold no state of their own.
 */
package me.greenlight.movemoney.v3.requestmoney

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import com.ramcosta.composedestinations.result.EmptyResultRecipient
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.spec.Direction
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import me.greenlight.common.extensions.getActivity
import me.greenlight.dagger.compose.WithViewModelRegistry
import me.greenlight.dagger.compose.viewModelRegistry
import me.greenlight.movemoney.destinations.RequestMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneyAddPictureScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneySelectAccountScreenDestination
import me.greenlight.movemoney.di.MoveMoneyInjectionViewModel
import me.greenlight.movemoney.ui.LoadingSkeleton
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.amountgrid.AmountSelectorGrid
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.ui.picture.NoteAndPicture
import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.movemoney.v2.selectaccount.SelectAccountResult
import me.greenlight.movemoney.v3.requestmoney.ui.ItemSummaryCard
import me.greenlight.movemoney.v3.requestmoney.ui.ItemSummaryUnselectedCard
import me.greenlight.platform.foundation.Navigation
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.compose.LocalNavigation
import me.greenlight.platform.foundation.compose.LocalToaster
import me.greenlight.platform.foundation.compose.WithFoundation
import me.greenlight.ui.AlertDialog
import me.greenlight.ui.Screen
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.component.Connection
import me.greenlight.ui.component.Icon
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.util.UiMessage

/**
 * Preview for tooling only: it shows the form with no amounts, no selected accounts, no note or
 * picture and no dialog.
 */
@Composable
@Preview(showBackground = true)
fun RequestMoneyScreenPreview() {
    GLUiTheme {
        // Every callback is a no-op lambda, so the preview needs no view model and taps in the
        // preview change nothing.
        RequestMoneyContent(
            amounts = persistentListOf(),
            selectedAmount = null,
            unselectedBalanceText = "TEST",
            selectedSourceAccount = null,
            sourceAccountError = null,
            destinationAccountError = null,
            selectedDestinationAccount = null,
            ctaText = "CTA",
            submitRequestInProgress = false,
            note = null,
            pictureInfo = null,
            addPictureButtonVisible = false,
            onAmountClicked = {},
            onFromClicked = {},
            onToClicked = {},
            onCtaClicked = {},
            onNoteClicked = {},
            onPictureClicked = {},
            dismissDialog = {},
            dialog = null,
        )
    }
}

/**
 * Preview of the placeholder that RequestMoneyScreen shows while the state is Loading.
 */
@Composable
@Preview(showBackground = true)
private fun LoadingSkeletonPreview() {
    GLUiTheme {
        LoadingSkeleton(Modifier)
    }
}

/**
 * Marks this screen as the start destination of RequestMoneyNavGraph, so entering that graph opens
 * it first.
 */
@RequestMoneyNavGraph(
    start = true
)
/**
 * The result recipients are typed by destination, so each one only delivers values returned from
 * its matching screen. The view model default is built in the parameter list, which lets callers
 * such as tests pass their own instance instead.
 */
@Composable
internal fun RequestMoneyScreen(
    navigator: DestinationsNavigator,
    viewModel: RequestMoneyViewModel = run {
        // Fails with IllegalStateException and this message when no owner is in composition. The
        // view model is stored in this owner, so the same instance survives recomposition for as
        // long as the owner lives.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The registry is read here and captured by the initializer below. The initializer only
        // runs when the owner has no stored RequestMoneyViewModel yet.
        val registry = viewModelRegistry()
        viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = viewModelFactory {
                // createSavedStateHandle builds the handle from this creation's extras, and
                // Factory.create receives it. State the view model keeps in the handle can
                // therefore come back after the process is recreated.
                initializer {
                    registry.factory(RequestMoneyViewModel.Factory::class.java)
                        .create(createSavedStateHandle())
                }
            },
        )
    },
    navController: NavController,
    enterAmountResult: ResultRecipient<RequestMoneyEnterAmountScreenDestination, EnterAmountResult>,
    accountSelectionResult: ResultRecipient<RequestMoneySelectAccountScreenDestination, SelectAccountResult>,
    addNoteResult: ResultRecipient<RequestMoneyAddNoteScreenDestination, AddNoteScreenResult>,
    addPictureResult: ResultRecipient<RequestMoneyAddPictureScreenDestination, AddPictureScreenResult>,
) {
    // Captured for the error state's contact-support action, which navigates by route string
    // rather than through the destinations navigator.
    val navigation = LocalNavigation.current

    // Only NavResult.Value is forwarded. A canceled result, for example when the user backs out of
    // the keypad, leaves the amount in the view model unchanged.
    enterAmountResult.onNavResult {
        if (it is NavResult.Value) {
            viewModel.onCustomAmountEntered(amountEntered = it.value.amount)
        }
    }

    // The account picker serves both sides, and the tag in its result says which side was picked.
    // "from" sets the source and "to" sets the destination. Any other tag is dropped without a
    // change.
    accountSelectionResult.onNavResult { result ->
        if (result is NavResult.Value) {
            when (result.value.tag) {
                "from" -> viewModel.onSourceSelected(result.value.accountId)
                "to" -> viewModel.onDestinationSelected(result.value.accountId)
            }
        }
    }

    // The returned note replaces the current one in the view model.
    addNoteResult.onNavResult {
        if (it is NavResult.Value) {
            viewModel.onNoteChanged(it.value.note)
        }
    }

    // The returned picture info replaces the current one. The content passes only its url on to
    // NoteAndPicture.
    addPictureResult.onNavResult {
        if (it is NavResult.Value) {
            viewModel.onPictureChanged(it.value.pictureInfo)
        }
    }

    // Back goes through the dispatcher, so any registered back callbacks run. If no dispatcher
    // owner is present, every back action on this screen does nothing because of the safe calls.
    val onBackDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Collection pauses while the lifecycle is below STARTED, so events that arrive then wait in
    // state until the screen is visible again.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Events are handled every time state changes. The id passed back lets clearEvent remove only
    // the event that was actually handled.
    HandleUiEvent(
        event = state.uiEvent,
        onEventHandled = { eventId -> viewModel.clearEvent(eventId) },
        navigate = { direction -> navigator.navigate(direction) },
        navigateDeepLink = { uri -> navController.navigate(uri) },
        navigateBack = { onBackDispatcher?.onBackPressed() },
    )

    Screen(
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Copied into a local so the when branches can smart-cast it. The delegated state
                // property itself cannot be smart-cast.
                val uiState = state
                // Only Data carries navBarTrailingItem, so only Data shows a trailing icon. The
                // icon is looked up by its name string, and tapping it sends the same item back to
                // the view model. Error and Loading show a plain back bar with pageTitle.
                when (uiState) {
                    is RequestMoneyViewModel.State.Data -> Component.TopNavBar.Back.Icon(
                        title = uiState.pageTitle,
                        onBackClick = { onBackDispatcher?.onBackPressed() },
                        icon = me.greenlight.ui.element.Icon.byName(uiState.navBarTrailingItem.icon),
                        onIconClick = { viewModel.onNavBarItemClicked(uiState.navBarTrailingItem) },
                    )

                    else -> Component.TopNavBar.Back.Base(
                        title = state.pageTitle,
                        onBackClick = { onBackDispatcher?.onBackPressed() },
                    )
                }

                // The body is chosen by state. Data shows the form, Error shows a connection error
                // whose refresh button calls loadInfo and whose contact action opens the
                // fundsin:contact_support route with empty args, and Loading shows the padded
                // skeleton.
                when (uiState) {
                    is RequestMoneyViewModel.State.Data -> RequestMoneyContent(
                        amounts = uiState.amounts,
                        selectedAmount = uiState.selectedAmount,
                        onAmountClicked = { amount ->
                            viewModel.onAmountSelected(amount)
                        },
                        unselectedBalanceText = uiState.unselectedBalanceText,
                        onFromClicked = { viewModel.onFromClicked() },
                        onToClicked = { viewModel.onToClicked() },
                        onCtaClicked = { viewModel.initiateTransaction() },
                        selectedSourceAccount = uiState.selectedSourceAccount,
                        sourceAccountError = uiState.selectedSourceErrorLabel,
                        destinationAccountError = uiState.selectedDestinationErrorLabel,
                        selectedDestinationAccount = uiState.selectedDestinationAccount,
                        ctaText = uiState.ctaText,
                        submitRequestInProgress = uiState.requestInProgress,
                        note = uiState.note,
                        pictureInfo = uiState.pictureInfo,
                        addPictureButtonVisible = uiState.addPictureButtonVisible,
                        onNoteClicked = { viewModel.onNoteClicked() },
                        onPictureClicked = { viewModel.onPictureClicked() },
                        dismissDialog = { viewModel.dismissDialog() },
                        dialog = uiState.dialog,
                    )

                    is RequestMoneyViewModel.State.Error -> Component.Error.Connection(
                        onClickContact = {
                            navigation.navigate(
                                destination = "fundsin:contact_support",
                                args = Bundle.EMPTY,
                            )
                        },
                        onClickRefresh = { viewModel.loadInfo() },
                    )

                    is RequestMoneyViewModel.State.Loading -> LoadingSkeleton(
                        modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
                    )
                }
            }
        },
    )
}

/**
 * Stateless form body. Every value comes from Data state, and every tap is reported through a
 * callback for the view model to decide on.
 */
@Composable
private fun RequestMoneyContent(
    amounts: ImmutableList<SelectableAmount>,
    selectedAmount: SelectableAmount?,
    unselectedBalanceText: String,
    selectedSourceAccount: RequestMoneyDTO.Item?,
    sourceAccountError: UiMessage?,
    destinationAccountError: UiMessage?,
    selectedDestinationAccount: RequestMoneyDTO.Item?,
    ctaText: String,
    submitRequestInProgress: Boolean,
    note: String?,
    pictureInfo: PictureInfo?,
    addPictureButtonVisible: Boolean,
    dialog: RequestMoneyViewModel.Dialog?,
    modifier: Modifier = Modifier,
    onAmountClicked: (SelectableAmount) -> Unit,
    onFromClicked: () -> Unit,
    onToClicked: () -> Unit,
    onCtaClicked: () -> Unit,
    onNoteClicked: () -> Unit,
    onPictureClicked: () -> Unit,
    dismissDialog: () -> Unit,
) {
    // Only the AmountNotSelected dialog is drawn here. Dismissing it and tapping its button both
    // call dismissDialog, and the alert keeps showing for as long as state still holds this
    // dialog.
    if (dialog is RequestMoneyViewModel.Dialog.AmountNotSelected) {
        AlertDialog.Info(
            title = dialog.title.value(),
            description = dialog.description.value(),
            buttonText = dialog.ctaText.value(),
            onDismissRequest = dismissDialog,
            onButtonClick = dismissDialog,
        )
    }
    // The Box stacks the in-progress overlay on top of the form column.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Preset amounts are drawn by the grid. It marks the entry equal to selectedAmount,
            // and tapping one reports that SelectableAmount.
            Element.Space.Vertical.Md()
            AmountSelectorGrid(
                amounts = amounts,
                selectedAmount = selectedAmount,
                onAmountClicked = onAmountClicked,
                modifier = Modifier.fillMaxWidth(),
            )
            Element.Space.Vertical.Lg()
            // Source card. When no account is selected, it shows unselectedBalanceText and no
            // error.
            ItemCard(
                modifier = Modifier.fillMaxWidth(),
                unselectedBalanceText = unselectedBalanceText,
                label = "From",
                item = selectedSourceAccount,
                errorLabel = sourceAccountError?.value(),
                onClick = onFromClicked,
            )
            Element.Space.Vertical.Md()
            // Destination card. It uses the same placeholder text as the source card and its own
            // error label.
            ItemCard(
                modifier = Modifier.fillMaxWidth(),
                unselectedBalanceText = unselectedBalanceText,
                label = "To",
                item = selectedDestinationAccount,
                errorLabel = destinationAccountError?.value(),
                onClick = onToClicked,
            )
            Element.Space.Vertical.Md()
            // Only the picture's url is passed on. When pictureInfo is null, pictureUrl is null
            // too.
            NoteAndPicture(
                note = note,
                pictureUrl = pictureInfo?.url,
                addPictureButtonVisible = addPictureButtonVisible,
                onNoteClicked = onNoteClicked,
                onPictureClicked = onPictureClicked,
            )
            // Takes the vertical space the column leaves over, which pushes the call-to-action
            // button below the note and picture section.
            Spacer(modifier = Modifier.weight(1f))
            Element.Space.Vertical.Md()
            // While a request is in progress, the button shows its loading look. Taps still go to
            // onCtaClicked.
            Element.Button.Primary.Full(
                text = ctaText,
                onClick = onCtaClicked,
                loading = submitRequestInProgress,
            )
            Element.Space.Vertical.Md()
        }
        // Resolved during composition because the semantics block below is not a composable scope
        // and cannot call stringResource.
        val layoutDescription = stringResource(
            me.greenlight.movemoney.R.string.submit_request_in_progress_content_description,
        )
        // While the request runs, a line-colored layer fades in over the whole form, and screen
        // readers announce it with the string above. When submitRequestInProgress becomes false,
        // the layer fades out and is removed.
        AnimatedVisibility(
            visible = submitRequestInProgress,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = GLUiTheme.colors.line)
                    .semantics {
                        contentDescription = layoutDescription
                    }
                    .clickable(
                        enabled = false,
                        onClick = {
                            // No op
                        },
                    ),
            )
        }
    }
}

/**
 * Chooses between a filled summary card and a placeholder card for one side of the transfer.
 */
@Composable
private fun ItemCard(
    modifier: Modifier,
    unselectedBalanceText: String,
    label: String,
    item: RequestMoneyDTO.Item?,
    errorLabel: String?,
    onClick: () -> Unit,
) {
    // Only SelectableAccount has summaryScreen data to show. Null, or any other Item subtype,
    // falls to the placeholder, and in that case errorLabel is not shown at all.
    when (item) {
        is RequestMoneyDTO.Item.SelectableAccount ->
            ItemSummaryCard(
                modifier,
                label,
                item.summaryScreen.image,
                item.summaryScreen.title,
                item.summaryScreen.description,
                errorLabel,
                onClick = onClick,
            )

        else ->
            ItemSummaryUnselectedCard(
                modifier,
                label,
                unselectedBalanceText,
                onClick = onClick,
            )
    }
}

/**
 * Entry point for hosts that use a Navigation object instead of the generated nav graph. It
 * provides the toaster, the navigation and the view model registry that RequestMoneyScreen and
 * HandleUiEvent read from composition.
 */
@Composable
fun RequestMoneyFlow(
    navigation: Navigation,
) {
    // Scoped to the current ViewModelStoreOwner, so the same dependencies object, and with it the
    // same registry, is reused across recompositions.
    val dependencies: MoveMoneyInjectionViewModel = viewModel()
    WithFoundation(
        dependencies.toaster,
        navigation,
    ) {
        WithViewModelRegistry(
            factoryRegistry = dependencies.viewModelRegistry,
        ) {
            // EmptyDestinationsNavigator ignores navigate calls and the EmptyResultRecipient
            // instances never deliver results. In this host, keypad, note, picture and
            // account-picker navigation does nothing, while deep links, back and the toaster still
            // work.
            RequestMoneyScreen(
                navigator = EmptyDestinationsNavigator,
                navController = rememberNavController(),
                enterAmountResult = EmptyResultRecipient(),
                accountSelectionResult = EmptyResultRecipient(),
                addNoteResult = EmptyResultRecipient(),
                addPictureResult = EmptyResultRecipient(),
            )
        }
    }
}

/**
 * Runs each pending one-shot event exactly once per event instance. The navigation calls, toasts
 * and haptics happen inside LaunchedEffect so they stay out of composition, and each effect then
 * calls onEventHandled with the event id.
 */
@Composable
private fun HandleUiEvent(
    event: RequestMoneyViewModel.Event?,
    onEventHandled: (Long) -> Unit,
    navigate: (Direction) -> Unit,
    navigateDeepLink: (Uri) -> Unit,
    navigateBack: () -> Unit,
) {
    // The composition locals are read here because the LaunchedEffect bodies below run in a
    // coroutine, where composition locals cannot be read.
    val toaster = LocalToaster.current
    val feedback = LocalHapticFeedback.current
    val navigation = LocalNavigation.current
    // May be null when the context does not resolve to an activity. In that case the toast
    // branches skip the toast but still clear the event.
    val context = LocalContext.current.getActivity()
    // Each effect is keyed on the event. A new event instance restarts it, while recomposition
    // with the same event does not. If the branch leaves composition before the effect finishes,
    // the effect is cancelled and the event stays in state.
    when (event) {
        is RequestMoneyViewModel.Event.ClickContactSupport -> {
            LaunchedEffect(event) {
                // Opens the contact-support route by string, the same destination as the error
                // screen's contact button.
                navigation.navigate(
                    destination = "fundsin:contact_support",
                    args = Bundle.EMPTY,
                )
                onEventHandled(event.id)
            }
        }

        // Matched by equality rather than type. The key stays equal for repeated emissions, so the
        // effect runs again only after the event was cleared and emitted anew.
        RequestMoneyViewModel.Event.FinishCompleted -> {
            LaunchedEffect(event) {
                // Back goes through the dispatcher passed in by the screen, so finishing behaves
                // like a system back press.
                navigateBack()
                onEventHandled(event.id)
            }
        }

        is RequestMoneyViewModel.Event.NavigateToDeepLink -> {
            LaunchedEffect(event) {
                // Deep links go through the NavController rather than the destinations navigator.
                navigateDeepLink(event.deeplink)
                onEventHandled(event.id)
            }
        }

        is RequestMoneyViewModel.Event.NavigateAddNote -> {
            LaunchedEffect(event) {
                // A null current note is sent as an empty string, so the note screen always starts
                // with text.
                navigate(
                    RequestMoneyAddNoteScreenDestination(
                        note = event.currentNote.orEmpty(),
                    ),
                )
                onEventHandled(event.id)
            }
        }

        is RequestMoneyViewModel.Event.NavigateAddPicture -> {
            LaunchedEffect(event) {
                // The current picture info is passed along so the picture screen can start from
                // what is already attached.
                navigate(
                    RequestMoneyAddPictureScreenDestination(
                        cardId = event.cardId,
                        pictureInfo = event.currentPictureInfo,
                    ),
                )
                onEventHandled(event.id)
            }
        }

        is RequestMoneyViewModel.Event.NavigateToKeypad -> {
            LaunchedEffect(event) {
                // The keypad receives its title, button text, starting amount, limits and
                // minimum-limit message from the event. The entered amount comes back through
                // enterAmountResult.
                navigate(
                    RequestMoneyEnterAmountScreenDestination(
                        keypadPageTitle = event.keypadTitle,
                        keypadCtaText = event.keypadCtaText,
                        initialAmount = event.initialAmount,
                        minAllowedAmount = event.minimumAmount,
                        maxAllowedAmount = event.maxAllowedAmount,
                        minLoadLimitErrorMessage = event.minLoadLimitErrorMessage,
                    ),
                )
                onEventHandled(event.id)
            }
        }

        is RequestMoneyViewModel.Event.NavigateToSelectDestination -> {
            LaunchedEffect(event) {
                onEventHandled(event.id)
            }
        }

        is RequestMoneyViewModel.Event.NavigateToSelectSource -> {
            LaunchedEffect(event) {
                onEventHandled(event.id)
            }
        }

        RequestMoneyViewModel.Event.RunHapticsFeedback -> {
            LaunchedEffect(event) {
                // A long-press style vibration, after which the event is cleared like the others.
                feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onEventHandled(event.id)
            }
        }

        is RequestMoneyViewModel.Event.ShowErrorToast -> {
            // The message text is resolved in composition and captured as a plain string for the
            // coroutine.
            val message = event.message.value()
            LaunchedEffect(event) {
                // The toast needs an activity. Without one nothing is shown, and the event is
                // still marked handled on the next line.
                context?.let {
                    toaster.showToast(
                        activity = it,
                        toastMessage = Toaster.ToastMessage.error(message = message),
                    )
                }
                onEventHandled(event.id)
            }
        }

        is RequestMoneyViewModel.Event.ShowInfoToast -> {
            // Same flow as the error toast, but it shows the info style.
            val message = event.message.value()
            LaunchedEffect(event) {
                context?.let {
                    toaster.showToast(
                        activity = it,
                        toastMessage = Toaster.ToastMessage.info(message = message),
                    )
                }
                onEventHandled(event.id)
            }
        }

        is RequestMoneyViewModel.Event.ShowSuccessToast -> {
            // Same flow as the error toast, but it shows the success style.
            val message = event.message.value()
            LaunchedEffect(event) {
                context?.let {
                    toaster.showToast(
                        activity = it,
                        toastMessage = Toaster.ToastMessage.success(message = message),
                    )
                }
                onEventHandled(event.id)
            }
        }

        // Null means no event is pending, so no effect is started.
        null -> {
            /* no event to handle */
        }
    }
}
