/*
 * Shows a request-review screen that switches between shimmer placeholders, a connection error and
 * the loaded request, depending on the view model's state. Results from the add-note and
 * add-picture destinations go back into the view model. One-shot events carried in the state
 * become toasts or navigation inside LaunchedEffect blocks, and each event's id is then passed to
 * clearEvent. The actions are RequestReviewLoadScreenDetailsAction, RequestReviewNoteClickAction,
 * RequestReviewPictureClickAction and RequestReviewCtaClickHandler, and each is built around the
 * view model when a click happens. RequestReviewFlow is the entry point: it gets an injection view
 * model from the current ViewModelStoreOwner, provides its toaster and registry, then composes the
 * nav host for the given requestId.
 */
package me.greenlight.movemoney.v3.requestreview

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.spec.Direction

import me.greenlight.common.extensions.getActivity
import me.greenlight.dagger.compose.WithViewModelRegistry
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.destinations.RequestReviewAddNoteScreenDestination
import me.greenlight.movemoney.destinations.RequestReviewAddPictureScreenDestination
import me.greenlight.movemoney.di.MoveMoneyInjectionViewModel
import me.greenlight.movemoney.ui.MAX_WIDTH
import me.greenlight.movemoney.ui.RectangleShimmerItem
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.ui.picture.NoteAndPicture
import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.compose.LocalToaster
import me.greenlight.platform.foundation.compose.WithFoundation
import me.greenlight.ui.Screen
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.component.Connection
import me.greenlight.ui.component.SideBySide
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Display2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.XL
import me.greenlight.ui.element.Xxl
import me.greenlight.ui.token.GLUiTheme

/**
 * Start destination of the request-review graph; it wires the destination results, the event
 * handling and the state-driven body to one RequestReviewViewModel.
 */
@RequestReviewNavGraph(start = true)
@Composable
fun RequestReviewScreen(
    navigator: DestinationsNavigator,
    viewModel: RequestReviewViewModel,
    addNoteResult: ResultRecipient<RequestReviewAddNoteScreenDestination, AddNoteScreenResult>,
    addPictureResult: ResultRecipient<RequestReviewAddPictureScreenDestination, AddPictureScreenResult>,
) {
    // Only NavResult.Value results reach the view model; any other result, such as a cancellation,
    // is ignored, so the current note stays unchanged.
    addNoteResult.onNavResult { result ->
        if (result is NavResult.Value) {
            viewModel.onNoteChanged(result.value.note)
        }
    }
    // The picture result is handled the same way: a returned PictureInfo replaces the current one
    // through onPictureChanged, and other results are dropped.
    addPictureResult.onNavResult { result ->
        if (result is NavResult.Value) {
            viewModel.onPictureChanged(result.value.pictureInfo)
        }
    }

    // This can be null when no dispatcher owner is provided, and then both the top-bar back click
    // and FinishFlow do nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Reading
    // value here makes this composable recompose on every new state.
    val lifecycleAwareState = viewModel.state.collectAsStateWithLifecycle()
    val state = lifecycleAwareState.value

    // The event is part of the state, so each recomposition sees the same event until clearEvent
    // removes it; the keyed effects inside stop it from being handled twice.
    HandleUiEvent(
        event = state.uiEvent,
        onEventHandled = { eventId -> viewModel.clearEvent(eventId) },
        navigate = { destination -> navigator.navigate(destination) },
        navigateBack = { backDispatcher?.onBackPressed() },
    )

    Screen {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Component.TopNavBar.Back.Base(
                null,
                onBackClick = { backDispatcher?.onBackPressed() },
            )
            // Only Loading, Error and Loaded draw content under the top bar; any other state
            // leaves just the back bar.
            when (state) {
                is RequestReviewState.Loading -> {
                    LoadingContent(
                        modifier = Modifier.widthIn(max = MAX_WIDTH),
                    )
                }
                is RequestReviewState.Error -> {
                    // Refresh builds a new load action around the view model on every click, so
                    // retrying asks for the screen details again.
                    Component.Error.Connection(
                        onClickRefresh = {
                            RequestReviewLoadScreenDetailsAction(viewModel).invoke()
                        },
                        onClickContact = {},
                        modifier = Modifier
                            .widthIn(max = MAX_WIDTH)
                            .padding(horizontal = GLUiTheme.spacing.md),
                    )
                }
                is RequestReviewState.Loaded -> {
                    // Every field of the Loaded state is passed on, and the three callbacks wrap
                    // the view model in a new action or handler object on each click.
                    LoadedContent(
                        modifier = Modifier.widthIn(max = MAX_WIDTH),
                        childImage = state.childImage,
                        childName = state.childName,
                        title = state.title,
                        subtitle = state.subtitle,
                        childNote = state.childNote,
                        parentNote = state.parentNote,
                        parentPictureInfo = state.parentPictureInfo,
                        primaryCta = state.primaryCta,
                        secondaryCta = state.secondaryCta,
                        onAddNoteClicked = { RequestReviewNoteClickAction(viewModel).invoke() },
                        onAddPictureClicked = { RequestReviewPictureClickAction(viewModel).invoke() },
                        onCtaClicked = { cta ->
                            RequestReviewCtaClickHandler(viewModel).invoke(cta)
                        },
                    )
                }
                else -> Unit
            }
        }
    }
}

/**
 * Each event type starts a LaunchedEffect keyed on the event object, so the work runs once per
 * distinct event rather than on every recomposition. It restarts only when a different event
 * object arrives. onEventHandled is always called last with that event's id, so the event is
 * cleared only after its toast or navigation call has run.
 */
@Composable
private fun HandleUiEvent(
    event: RequestReviewEvent?,
    onEventHandled: (Long) -> Unit,
    navigate: (Direction) -> Unit,
    navigateBack: () -> Unit,
) {
    val toaster = LocalToaster.current
    val activity = LocalContext.current.getActivity()
    when (event) {
        is RequestReviewEvent.ShowErrorToast -> {
            // The message is read during composition, before the effect starts, and the effect
            // only uses the resulting text.
            val message = event.message.value()
            LaunchedEffect(event) {
                // If no activity can be found from the context, the toast is skipped, but the
                // event is still cleared below.
                activity?.let {
                    toaster.showToast(
                        activity = it,
                        toastMessage = Toaster.ToastMessage.error(message),
                    )
                }
                onEventHandled(event.id)
            }
        }
        is RequestReviewEvent.ShowSuccessToast -> {
            val message = event.message.value()
            LaunchedEffect(event) {
                activity?.let {
                    toaster.showToast(
                        activity = it,
                        toastMessage = Toaster.ToastMessage.success(message),
                    )
                }
                onEventHandled(event.id)
            }
        }
        is RequestReviewEvent.NavigateToAddNote -> {
            // The note currently held by the event goes to the add-note destination, and its
            // edited value comes back through addNoteResult.
            LaunchedEffect(event) {
                navigate(
                    RequestReviewAddNoteScreenDestination(
                        note = event.currentNote,
                    ),
                )
                onEventHandled(event.id)
            }
        }
        is RequestReviewEvent.NavigateToAddPicture -> {
            // The card id and the current picture info go to the add-picture destination, and its
            // result comes back through addPictureResult.
            LaunchedEffect(event) {
                navigate(
                    RequestReviewAddPictureScreenDestination(
                        cardId = event.cardId,
                        pictureInfo = event.currentPictureInfo,
                    ),
                )
                onEventHandled(event.id)
            }
        }
        is RequestReviewEvent.FinishFlow -> {
            // Finishing the flow uses the same back-dispatcher path as the top-bar back button.
            LaunchedEffect(event) {
                navigateBack()
                onEventHandled(event.id)
            }
        }
        else -> Unit
    }
}

/**
 * The weight(1f) on the upper column gives the scrolling request details all the height the outer
 * column has left, so the note, picture and buttons section below stays at the bottom and does not
 * scroll.
 */
@Composable
private fun LoadedContent(
    modifier: Modifier,
    childImage: ImageDTO,
    childName: String,
    title: String,
    subtitle: String,
    childNote: RequestReviewDTO.ChildNote?,
    parentNote: String?,
    parentPictureInfo: PictureInfo?,
    primaryCta: RequestReviewDTO.CtaButton,
    secondaryCta: RequestReviewDTO.CtaButton,
    onAddNoteClicked: () -> Unit,
    onAddPictureClicked: () -> Unit,
    onCtaClicked: (RequestReviewDTO.CtaButton) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = GLUiTheme.spacing.md, vertical = 0.dp)
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Element.Space.Vertical.Xxl()
            // Only an Avatar image is drawn; for any other ImageDTO the avatar is left out, but
            // the spacing around it stays.
            if (childImage is ImageDTO.Avatar) {
                Element.Avatar.XL(
                    url = childImage.url,
                    firstName = childImage.firstName,
                    lastName = childImage.lastName,
                )
            }
            Element.Space.Vertical.Sm()
            Element.Text.Title4(
                text = childName,
            )
            Element.Text.Display2(
                text = title,
            )
            Element.Space.Vertical.Sm()
            Element.Text.Body2(
                text = subtitle,
            )
            Element.Space.Vertical.Md()
            // When there is no child note, the note block and its trailing space are both skipped.
            childNote?.let {
                ChildNotePicture(
                    message = it.message,
                    imageUrl = it.imageUrl,
                )
                Element.Space.Vertical.Md()
            }
        }
            Column(
                modifier = Modifier
                    .background(GLUiTheme.colors.screenSurface)
                    .padding(horizontal = GLUiTheme.spacing.md, vertical = 0.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Element.Space.Vertical.Md()
                // A null parentPictureInfo passes a null url; the picture button is always shown
                // because addPictureButtonVisible is fixed to true.
                NoteAndPicture(
                    note = parentNote,
                    pictureUrl = parentPictureInfo?.url,
                    addPictureButtonVisible = true,
                    onNoteClicked = onAddNoteClicked,
                    onPictureClicked = onAddPictureClicked,
                )
                Element.Space.Vertical.Md()
                // The secondary button sits at the start and the primary at the end. Both pass
                // their whole CtaButton to onCtaClicked, so the handler decides what to do from
                // the button's action.
                Component.ButtonGroup.SideBySide(
                    startButton = {
                        Element.Button.Outlined.Full(
                            text = secondaryCta.text,
                            onClick = { onCtaClicked(secondaryCta) },
                        )
                    },
                    endButton = {
                        Element.Button.Primary.Full(
                            text = primaryCta.text,
                            onClick = { onCtaClicked(primaryCta) },
                        )
                    },
                    modifier = Modifier,
                )
                Element.Space.Vertical.Md()
            }
        }
}

/**
 * The shimmer blocks follow the loaded layout in order: avatar, two heading lines, subtitle, then
 * the note row and the button row. The indeterminate progressBarRangeInfo lets accessibility
 * services report the content as loading.
 */
@Composable
private fun LoadingContent(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = {
                    progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                },
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Element.Space.Vertical.Xxl()
            // Avatar
            RectangleShimmerItem(modifier = Modifier.size(88.dp))
            Element.Space.Vertical.Sm()
            // Title + Headline
            RectangleShimmerItem(modifier = Modifier.height(24.dp))
            RectangleShimmerItem(modifier = Modifier.height(38.dp))
            Element.Space.Vertical.Sm()
            // Subtitle
            RectangleShimmerItem(modifier = Modifier.height(20.dp))
            // This takes any leftover height in the column, so the last two placeholders sit below
            // a flexible gap, like the pinned bottom section of the loaded layout.
            Spacer(modifier = Modifier.weight(weight = 1f))
            // Note and picture
            RectangleShimmerItem(modifier = Modifier.height(56.dp))
            Element.Space.Vertical.Md()
            // Side by side button group
            RectangleShimmerItem(modifier = Modifier.height(56.dp))
            Element.Space.Vertical.Md()
        }
    }
}

/**
 * Entry point for the flow: it sets up dependencies from the surrounding ViewModelStoreOwner and
 * then hosts the request-review navigation graph for requestId.
 */
@Composable
fun RequestReviewFlow(requestId: String) {
    // If there is no owner, checkNotNull throws IllegalStateException with this message instead of
    // failing later inside viewModel().
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The owner's default creation extras are used when it has a default factory; otherwise the
    // empty extras are passed.
    val viewModelFactoryOwner =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }

    // The view model is scoped to that store owner, so recompositions and configuration changes
    // get the same instance back.
    val viewModel: MoveMoneyInjectionViewModel =
        viewModel(
            modelClass = MoveMoneyInjectionViewModel::class.java,
            viewModelStoreOwner = viewModelStoreOwner,
            extras = viewModelFactoryOwner,
        )
    // The injection view model's toaster is handed to WithFoundation and its viewModelRegistry to
    // WithViewModelRegistry before the nav host is composed.
    WithFoundation(
        viewModel.toaster,
    ) {
        WithViewModelRegistry(factoryRegistry = viewModel.viewModelRegistry) {
            RequestReviewFlowNavHost(
                requestId = requestId,
            ).composeNavHost()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun LoadingContentPreview() {
    GLUiTheme {
        LoadingContent(Modifier.fillMaxSize())
    }
}

/**
 * The preview fills every field with fixed sample values, leaves the parent note and picture null,
 * and passes no-op callbacks, so nothing is clickable in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun LoadedContentPreview() {
    GLUiTheme {
        LoadedContent(
            modifier = Modifier.fillMaxSize(),
            childImage = ImageDTO.Avatar(
                url = "",
                firstName = "Alex",
                lastName = "Rivera",
            ),
            childName = "Alex Rivera",
            title = "$50 request",
            subtitle = "To: Shopify (Online shopper)",
            childNote = RequestReviewDTO.ChildNote(
                message = "I'm going on a school trip this weekend and I need an additional $50 for spending money. Please and thank you! Love, Jamie ❤️",
                imageUrl = "",
            ),
            parentNote = null,
            parentPictureInfo = null,
            primaryCta = RequestReviewDTO.CtaButton(
                text = "Approve",
                action = RequestReviewDTO.Action.Approve,
            ),
            secondaryCta = RequestReviewDTO.CtaButton(
                text = "Decline",
                action = RequestReviewDTO.Action.Decline,
            ),
            onAddNoteClicked = {},
            onAddPictureClicked = {},
            onCtaClicked = {},
        )
    }
}
