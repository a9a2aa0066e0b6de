package me.greenlight.sdui.experience

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import me.greenlight.common.extensions.requireActivity
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.compose.LocalToaster
import me.greenlight.sdui.SDUi
import me.greenlight.sdui.action.ActionHandler
import me.greenlight.sdui.action.ActionOrchestrator
import me.greenlight.sdui.action.ExperienceActionExecutor
import me.greenlight.sdui.action.LocalActionOrchestrator
import me.greenlight.sdui.analytics.ExperienceAnalytics
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.standard.containers.WithPadding
import me.greenlight.sdui.composition.LocalActionExecutor
import me.greenlight.sdui.composition.LocalExperienceAnalytics
import me.greenlight.sdui.composition.LocalExperienceSession
import me.greenlight.sdui.composition.rememberForSessionSaveable
import me.greenlight.sdui.data.SDUiExperience
import me.greenlight.sdui.data.model.SDUiAction
import me.greenlight.sdui.data.parse.ActionParsersProvider
import me.greenlight.sdui.data.parse.ComponentParsersProvider
import me.greenlight.ui.event.ShowMessage
import me.greenlight.ui.event.UiEvent
import me.greenlight.ui.token.GLUiTheme

/**
 * Main SDUi composable that renders the server-driven UI experience.
 *
 * @param uiState The current UI state (Loading, Loaded, Error, etc.).
 * @param onEventHandled Callback when a UI event is handled.
 * @param refresh Callback to refresh the experience.
 * @param modifier Modifier for the root container.
 * @param refreshEagerly Whether to refresh on initialization.
 * @param loadingContent Composable to render during loading.
 * @param errorContent Composable to render on error.
 * @param lifecycleOwner The lifecycle owner for the experience.
 */
@Composable
internal fun SDUi(
    uiState: SDUiExperienceStateInternal,
    onEventHandled: (id: Long) -> Unit,
    refresh: () -> Unit,
    modifier: Modifier = Modifier,
    refreshEagerly: Boolean,
    loadingContent: @Composable () -> Unit,
    errorContent: @Composable () -> Unit,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // Runs before the state branch, so messages are shown whatever the current state is, including
    // Loading and Error.
    uiState.uiEvent?.let { HandleUiEvent(it, onEventHandled) }

    when (uiState) {
        is SDUiExperienceStateInternal.Loading -> loadingContent()
        is SDUiExperienceStateInternal.Loaded -> {
            val experience = uiState.experience
            // The session wraps analytics, so analytics and the content are both composed with
            // LocalExperienceSession already provided.
            WithExperienceSession(experience.sessionId) {
                WithExperienceAnalytics(experience) {
                    SDUiLoadedContent(lifecycleOwner, experience, uiState, modifier)
                }
            }
        }
        is SDUiExperienceStateInternal.Error -> errorContent()
        SDUiExperienceStateInternal.Initialized -> {
            if (refreshEagerly) {
                // Keyed on Unit, so refresh runs once while the state stays Initialized. If the
                // state leaves Initialized and later returns, the effect starts again.
                LaunchedEffect(Unit) {
                    refresh()
                }
            }
        }
        else -> {}
    }
}

/**
 * SDUi composable that renders the experience held by the given view model.
 *
 * @param viewModel The SDUiViewModel managing the experience.
 * @param refreshEagerly Whether to refresh the experience on initialization.
 * @param modifier Modifier for the root container.
 * @param actionHandlers List of action handlers for SDUi actions.
 * @param paddingTop Top padding for content.
 * @param paddingBottom Bottom padding for content.
 * @param paddingHorizontal Horizontal padding for content.
 * @param paddingInterElement Spacing between UI elements.
 * @param loadingContent Optional custom loading UI.
 * @param errorContent Optional custom error UI.
 */
@Composable
fun SDUi(
    viewModel: SDUiViewModel,
    refreshEagerly: Boolean,
    modifier: Modifier = Modifier,
    actionHandlers: List<ActionHandler<out SDUiAction>> = emptyList(),
    paddingTop: Dp = GLUiTheme.spacing.md,
    paddingBottom: Dp = GLUiTheme.spacing.md,
    paddingHorizontal: Dp = GLUiTheme.spacing.lg,
    paddingInterElement: Dp = GLUiTheme.spacing.md,
    loadingContent: (@Composable () -> Unit)? = null,
    errorContent: (@Composable () -> Unit)? = null,
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val internalState by viewModel.internalState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Built once per composition with no remember keys, so later changes to actionHandlers or
    // viewModel do not reach this orchestrator. Its actions run in the lifecycle scope and are
    // cancelled when that lifecycle is destroyed.
    val orchestrator = remember {
        LocalActionOrchestrator(
            viewModel = viewModel,
            handlers = actionHandlers,
            actionExecutionScope = lifecycleOwner.lifecycleScope,
        )
    }
    // The executor is provided outside all state content, so loading and error UI can dispatch
    // actions too.
    WithActionExecutor(orchestrator, internalState.availableActions()) {
        WithPadding(paddingTop, paddingBottom, paddingHorizontal, paddingInterElement) {
            // The modifier goes to the state content, not to the padding wrapper.
            SDUiStateContent(loadingContent, errorContent, modifier, refreshEagerly, internalState, viewModel)
        }
    }
}

/**
 * SDUi composable that creates a ViewModel for the given experience key.
 *
 * @param experienceKey The key identifying the experience.
 * @param refreshEagerly Whether to refresh the experience on initialization.
 * @param modifier Modifier for the root container.
 * @param actionHandlers List of action handlers for SDUi actions.
 * @param componentParsersProvider Custom component parsers.
 * @param actionParsersProvider Custom action parsers.
 * @param additionalQueryParameters Additional query parameters.
 * @param experienceTag Optional tag of the experience.
 * @param coroutineDispatcher Dispatcher for coroutines.
 * @param loadingContent Optional custom loading UI.
 * @param errorContent Optional custom error UI.
 * @param paddingTop Top padding for content.
 * @param paddingBottom Bottom padding for content.
 * @param paddingHorizontal Horizontal padding for content.
 * @param paddingInterElement Spacing between UI elements.
 */
@Composable
fun SDUi(
    experienceKey: String,
    refreshEagerly: Boolean,
    modifier: Modifier = Modifier,
    actionHandlers: List<ActionHandler<out SDUiAction>> = emptyList(),
    componentParsersProvider: ComponentParsersProvider = ComponentParsersProvider.Empty,
    actionParsersProvider: ActionParsersProvider = ActionParsersProvider.Empty,
    additionalQueryParameters: Map<String, String> = emptyMap(),
    experienceTag: String? = null,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    loadingContent: (@Composable () -> Unit)? = null,
    errorContent: (@Composable () -> Unit)? = null,
    paddingTop: Dp = GLUiTheme.spacing.md,
    paddingBottom: Dp = GLUiTheme.spacing.md,
    paddingHorizontal: Dp = GLUiTheme.spacing.lg,
    paddingInterElement: Dp = GLUiTheme.spacing.md,
) {
    val factory = SDUiViewModel.factory(
        experienceKey = experienceKey,
        experienceTag = experienceTag,
        componentParsersProvider = componentParsersProvider,
        actionParsersProvider = actionParsersProvider,
        additionalQueryParameters = additionalQueryParameters,
        dispatcher = coroutineDispatcher
    )
    // viewModel() returns the instance already held by the current ViewModelStoreOwner, so the
    // factory is used only on first creation. Later changes to experienceKey or the parsers do not
    // reach an existing view model.
    val viewModel = viewModel<SDUiViewModel>(factory = factory)
    SDUi(
        viewModel = viewModel,
        refreshEagerly = refreshEagerly,
        modifier = modifier,
        actionHandlers = actionHandlers,
        paddingTop = paddingTop,
        paddingBottom = paddingBottom,
        paddingHorizontal = paddingHorizontal,
        paddingInterElement = paddingInterElement,
        loadingContent = loadingContent,
        errorContent = errorContent,
    )
}

/**
 * Success composable that renders a single SDUi component.
 */
@Composable
internal fun Success(component: SDUiComponent, modifier: Modifier = Modifier) {
    component.Ui(modifier)
}

@Composable
private fun WithActionExecutor(
    orchestrator: ActionOrchestrator,
    availableActions: AvailableActions,
    content: @Composable () -> Unit
) {
    // Rebuilt whenever the orchestrator or the set of available actions changes (by equality), so
    // actions are always looked up in the current map.
    val executor = remember(orchestrator, availableActions) {
        ExperienceActionExecutor(
            orchestrator = orchestrator,
            idToAction = availableActions.actions,
        )
    }
    CompositionLocalProvider(
        LocalActionExecutor provides executor,
    ) {
        content()
    }
}

@Composable
private fun WithExperienceAnalytics(
    experience: SDUiExperience,
    content: @Composable () -> Unit
) {
    val analytics = rememberForSessionSaveable {
        ExperienceAnalytics(SDUi.config.analytics, experience)
    }
    CompositionLocalProvider(LocalExperienceAnalytics provides analytics) {
        content()
    }
}

@Composable
private fun WithExperienceSession(
    sessionId: String,
    content: @Composable () -> Unit
) {
    // Keyed on sessionId, so a new sessionId starts a fresh session and the saved one is dropped.
    // The saver lets the session survive configuration changes and process recreation.
    val experienceSession = rememberSaveable(sessionId, saver = ExperienceSession.saver) {
        ExperienceSession(sessionId = sessionId)
    }
    CompositionLocalProvider(LocalExperienceSession provides experienceSession) {
        content()
    }
}

@Composable
private fun HandleUiEvent(
    uiEvent: UiEvent,
    onEventHandled: (id: Long) -> Unit
) {
    val context = LocalContext.current
    val toaster = LocalToaster.current
    when (uiEvent) {
        is ShowMessage.Info -> {
            // The message is resolved during composition, outside the effect, so the effect only
            // shows it.
            val message = uiEvent.message()
            // Keyed on the event, so the toast shows once per event and not on each recomposition.
            // onEventHandled runs on start and again on dispose, so the callback must accept the
            // same id twice.
            DisposableEffect(uiEvent) {
                toaster.showToast(context.requireActivity(), Toaster.ToastMessage.info(message))
                onEventHandled(uiEvent.id)
                onDispose { onEventHandled(uiEvent.id) }
            }
        }
        is ShowMessage.Warning -> {
            val message = uiEvent.message()
            DisposableEffect(uiEvent) {
                // Warnings reuse the error toast style.
                toaster.showToast(context.requireActivity(), Toaster.ToastMessage.error(message))
                onEventHandled(uiEvent.id)
                onDispose { onEventHandled(uiEvent.id) }
            }
        }
        is ShowMessage.Error -> {
            val message = uiEvent.message()
            DisposableEffect(uiEvent) {
                toaster.showToast(context.requireActivity(), Toaster.ToastMessage.error(message))
                onEventHandled(uiEvent.id)
                onDispose { onEventHandled(uiEvent.id) }
            }
        }
        else -> {
            /* no-op */
        }
    }
}
