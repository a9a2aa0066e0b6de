/*
 * Turns the experience flow of an SDUiDataSource into two StateFlows: an internal one merged with
 * a queue of transient UI events, and a coarser one for hosts. Construction goes through the
 * companion factories, which write the arguments into a SavedStateHandle and then read them back
 * in createViewModel to build the data source from SDUi.config. Refresh, tag and toast methods
 * launch coroutines in viewModelScope. Refresh failures and toast actions become ShowMessage
 * events on the queue, and the UI removes each one by id through clearEvent.
 */
package me.greenlight.sdui.experience

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import me.greenlight.sdui.R
import me.greenlight.sdui.SDUi
import me.greenlight.sdui.action.internal.ShowToast
import me.greenlight.sdui.config.createSDUiDataSourceConfiguration
import me.greenlight.sdui.data.parse.ActionParsersProvider
import me.greenlight.sdui.data.parse.ComponentParsersProvider
import me.greenlight.sdui.data.source.ExperienceInfo
import me.greenlight.sdui.data.source.SDUiDataSource
import me.greenlight.ui.event.ShowMessage
import me.greenlight.ui.event.UiEvent
import me.greenlight.ui.event.UiEventQueue

/**
 * The dispatcher is used for both stateIn scopes and for the refresh and clearEvent launches. The
 * tag, clearTag and showToast methods launch on viewModelScope's own dispatcher instead.
 */
class SDUiViewModel(
    private val dataSource: SDUiDataSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    companion object {

        /**
         * These keys are shared between the writer in factory and the reader in createViewModel.
         * FactoryForFragment expects them to be present in the saved state already.
         */
        const val ARG_EXPERIENCE_KEY = "me.greenlight.sdui.arg_experience_key"
        const val ARG_EXPERIENCE_TAG = "me.greenlight.sdui.arg_experience_tag"
        const val ARG_COMPONENT_PARSERS = "me.greenlight.sdui.arg_component_parsers"
        const val ARG_ACTION_PARSERS = "me.greenlight.sdui.arg_action_parsers"
        const val ARG_ADDITIONAL_QUERY_PARAMS =
            "me.greenlight.sdui.arg_additional_query_params"

        /**
         * Both factories go through createViewModel, so arguments passed here take the same
         * saved-state path as arguments from a fragment.
         */
        fun factory(
            experienceKey: String,
            experienceTag: String? = null,
            componentParsersProvider: ComponentParsersProvider = ComponentParsersProvider.Empty,
            actionParsersProvider: ActionParsersProvider = ActionParsersProvider.Empty,
            additionalQueryParameters: Map<String, String> = HashMap(),
            dispatcher: CoroutineDispatcher = Dispatchers.Default
        ): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The factory arguments are written on every initialization, so they replace any
                // values the handle restored under the same keys.
                createSavedStateHandle().let {
                    it[ARG_EXPERIENCE_KEY] = experienceKey
                    it[ARG_EXPERIENCE_TAG] = experienceTag
                    it[ARG_COMPONENT_PARSERS] = componentParsersProvider
                    it[ARG_ACTION_PARSERS] = actionParsersProvider
                    // The map is copied into a HashMap so the stored value matches the HashMap
                    // type that createViewModel reads it back as.
                    it[ARG_ADDITIONAL_QUERY_PARAMS] = HashMap(additionalQueryParameters)
                    createViewModel(it, dispatcher)
                }
            }
        }

        /**
         * For internal use only! Creates the ViewModel from the arguments found in the saved state.
         */
        internal val FactoryForFragment: ViewModelProvider.Factory = viewModelFactory {
            // No arguments are supplied here, so the experience key must already sit in the saved
            // state under ARG_EXPERIENCE_KEY, or createViewModel throws. The dispatcher is always
            // Dispatchers.Default.
            initializer {
                createViewModel(
                    createSavedStateHandle(),
                    Dispatchers.Default
                )
            }
        }

        private fun createViewModel(
            savedStateHandle: SavedStateHandle,
            dispatcher: CoroutineDispatcher
        ): SDUiViewModel {
            // The experience key is the only required argument. If it is missing, error() throws
            // IllegalStateException, while the others fall back to a null tag, Empty providers or
            // an empty map.
            val experience = savedStateHandle.get<String>(ARG_EXPERIENCE_KEY)
                ?: error("Experience key for SDUi was not passed")
            val tag = savedStateHandle.get<String>(ARG_EXPERIENCE_TAG)
            val componentParsersProvider = savedStateHandle.get<ComponentParsersProvider>(ARG_COMPONENT_PARSERS)
                ?: ComponentParsersProvider.Empty
            val actionParsersProvider = savedStateHandle.get<ActionParsersProvider>(ARG_ACTION_PARSERS)
                ?: ActionParsersProvider.Empty
            val additionalQueryParameters: Map<String, String> =
                savedStateHandle.get<HashMap<String, String>>(ARG_ADDITIONAL_QUERY_PARAMS)
                    ?: emptyMap()
            // Each provider's provide() is called once here, and the data source is built through
            // SDUi.config's factory when the ViewModel is created.
            val dataSource = SDUi.config.dataSourceFactory.create(
                experienceInfo = ExperienceInfo(
                    key = experience,
                    tag = tag
                ),
                configuration = createSDUiDataSourceConfiguration(
                    componentParsers = componentParsersProvider.provide(),
                    actionParsers = actionParsersProvider.provide(),
                    additionalQueryParameters = additionalQueryParameters,
                )
            )
            return SDUiViewModel(
                dataSource = dataSource,
                dispatcher = dispatcher,
            )
        }
    }

    /**
     * Holds the current transient event, which is combined into internalState and removed by id in
     * clearEvent.
     */
    private val uiEventQueue = UiEventQueue()

    /**
     * Not exposed to the host. Drives the inner UI by combining the data source state
     * with the current event of the UI event queue.
     */
    internal val internalState: StateFlow<SDUiExperienceStateInternal> = dataSource
        .experience()
        .combine(uiEventQueue.event) { state, event ->
            when (state) {
                // The state also stays Initialized, from stateIn's initial value, until the
                // upstream emits. WhileSubscribed() without a timeout stops the upstream once the
                // last collector leaves.
                SDUiDataSource.State.Initialized -> {
                    SDUiExperienceStateInternal.Initialized
                }

                is SDUiDataSource.State.Error -> {
                    // Retained content wins over the failure. For example, Error(reason,
                    // currentExperience = X) yields Loaded(X, event), so the old screen stays
                    // visible and only a queued event tells of the error.
                    if (state.currentExperience != null) {
                        SDUiExperienceStateInternal.Loaded(state.currentExperience, event)
                    } else {
                        SDUiExperienceStateInternal.Error(state.reason, event)
                    }
                }

                is SDUiDataSource.State.Loading -> {
                    // The same rule applies during a refresh. Loading with a previous experience
                    // keeps rendering it as Loaded rather than showing a loading screen.
                    if (state.currentExperience != null) {
                        SDUiExperienceStateInternal.Loaded(state.currentExperience, event)
                    } else {
                        SDUiExperienceStateInternal.Loading(event)
                    }
                }

                is SDUiDataSource.State.Loaded -> {
                    SDUiExperienceStateInternal.Loaded(state.experience, event)
                }
            }
        }
        .stateIn(
            viewModelScope + dispatcher,
            SharingStarted.WhileSubscribed(),
            SDUiExperienceStateInternal.Initialized
        )

    /**
     * The state of the SDUi experience being rendered.
     * This is what is exposed to hosts.
     */
    val state: StateFlow<SDUiExperienceState> = dataSource
        .experience()
        .map { state ->
            when (state) {
                // Hosts receive only the phase, never the experience or the events.
                SDUiDataSource.State.Initialized -> SDUiExperienceState.Initialized
                is SDUiDataSource.State.Loaded -> SDUiExperienceState.Loaded
                is SDUiDataSource.State.Loading -> {
                    // hasData is true exactly when internalState renders Loaded for the same
                    // upstream state, which lets a host tell a refresh over shown content from a
                    // first load.
                    SDUiExperienceState.Loading(
                        hasData = state.currentExperience != null
                    )
                }

                is SDUiDataSource.State.Error -> {
                    SDUiExperienceState.Error(
                        hasData = state.currentExperience != null
                    )
                }
            }
        }
        .stateIn(
            viewModelScope + dispatcher,
            SharingStarted.WhileSubscribed(),
            SDUiExperienceState.Initialized
        )

    /**
     * Errors other than cancellation never propagate from here; they only queue a generic error
     * message.
     */
    private suspend fun doRefresh() {
        try {
            // The java.util.concurrent type is what kotlinx.coroutines' CancellationException
            // aliases on the JVM. Rethrowing it keeps a cancelled coroutine from being turned into
            // an error message.
            dataSource.refresh()
        } catch (ce: CancellationException) {
            // Preserve cancellation
            throw ce
        } catch (ex: Exception) {
            // Only a generic message is shown to the user
            emitUiEvent(
                ShowMessage.Error(R.string.experience_refresh_error_generic_message)
            )
        }
    }

    private suspend fun emitUiEvent(event: UiEvent) {
        uiEventQueue.emitEvent(event)
    }

    /**
     * The call returns at once. The event is removed later on the dispatcher, and the id selects
     * which event to clear.
     */
    fun clearEvent(id: Long) {
        viewModelScope.launch(dispatcher) {
            uiEventQueue.clearEvent(id)
        }
    }

    fun clearTag(
        componentId: String,
        tag: String
    ) {
        // The tag parameter is passed to the data source as its key argument.
        viewModelScope.launch {
            dataSource.clearTag(
                componentId = componentId,
                key = tag
            )
        }
    }

    /**
     * This is fire-and-forget: the caller gets no result, and a failure appears only as a queued
     * error message.
     */
    fun refresh() {
        viewModelScope.launch(dispatcher) {
            doRefresh()
        }
    }

    suspend fun refreshSync(): Result<Unit> {
        return try {
            // The refresh runs in viewModelScope rather than in the caller's scope, and join
            // suspends until it finishes.
            viewModelScope.launch(dispatcher) {
                doRefresh()
            }.join()
            Result.success(Unit)
        } catch (t: Throwable) {
            // Only exceptions thrown here are caught, such as join throwing when the caller is
            // cancelled while it waits. Because doRefresh turns refresh errors into an event, a
            // failed refresh still returns success.
            Result.failure(t)
        }
    }

    fun showToast(action: ShowToast) {
        viewModelScope.launch {
            when (action) {
                is ShowToast.Error -> {
                    // A literal message takes precedence over the resource id. For example, Info
                    // with message "Saved" gives ShowMessage.Info(message = "Saved"), and with a
                    // null message it gives ShowMessage.Info(resId).
                    val event = if (action.message != null) {
                        ShowMessage.Error(message = action.message)
                    } else {
                        ShowMessage.Error(action.resId)
                    }
                    emitUiEvent(event)
                }
                is ShowToast.Info -> {
                    // The same message-over-resource rule as for Error, with the same ShowMessage
                    // kind as the action.
                    val event = if (action.message != null) {
                        ShowMessage.Info(message = action.message)
                    } else {
                        ShowMessage.Info(action.resId)
                    }
                    emitUiEvent(event)
                }
                is ShowToast.Warning -> {
                    // The same message-over-resource rule again, for the Warning kind.
                    val event = if (action.message != null) {
                        ShowMessage.Warning(message = action.message)
                    } else {
                        ShowMessage.Warning(action.resId)
                    }
                    emitUiEvent(event)
                }
            }
        }
    }

    fun tag(
        componentId: String,
        key: String,
        tag: Any,
    ) {
        // Like clearTag, this only forwards to the data source on viewModelScope. Any effect on
        // the rendered experience arrives through dataSource.experience().
        viewModelScope.launch {
            dataSource.tag(
                componentId = componentId,
                key = key,
                tag = tag,
            )
        }
    }
}
