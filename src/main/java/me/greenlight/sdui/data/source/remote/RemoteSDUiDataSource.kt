/*
 * Loads a server-driven UI experience from a remote API, parses each response and assembles its
 * component hierarchy, exposing the result as a flow of public states. refresh and clear launch
 * jobs in a private scope, and one mutex guards the job references and the tag updates. A clear
 * cancels any running refresh and resets the state, and a refresh first waits for a running clear.
 * An internal state flow holds the parsed experience and its session id, and it is combined with a
 * separate per-component tag map on each emission, so tags are written into components before
 * assembling. A failed load does not throw from refresh; it shows up as an Error state.
 */
package me.greenlight.sdui.data.source.remote

import java.io.IOException
import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import me.greenlight.sdui.data.SDUiExperience
import me.greenlight.sdui.data.assemble.HierarchyAssembler
import me.greenlight.sdui.data.parse.ExperienceParser
import me.greenlight.sdui.data.parse.ParsedExperience
import me.greenlight.sdui.data.source.SDUiDataSource
import me.greenlight.sdui.data.source.remote.integration.SDUiIntegrationResolver
import me.greenlight.sdui.data.source.remote.response.ExperienceResponse
import me.greenlight.sdui.log.logd
import me.greenlight.sdui.log.loge
import me.greenlight.sdui.log.logi

/**
 * Remote experience data source.
 *
 * Work flow:
 * 1. Load experience resource (JSON)
 * 2. Parse the JSON to an object
 * 3. Assemble components hierarchy from ids and return the top component for displaying
 *
 * Whenever new experience state (parsed or loaded) is emitted, a new session id should be
 * generated.
 *
 */
internal class RemoteSDUiDataSource(
    private val experienceKey: String,
    private val api: SDUiApi,
    private val experienceParser: ExperienceParser,
    private val hierarchyAssembler: HierarchyAssembler,
    private val integrationResolver: SDUiIntegrationResolver,
    private val additionalQueryParams: Map<String, String>,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : SDUiDataSource {

    /**
     * Last launched clear job; refresh joins it first so a load never starts while a clear could
     * still reset the state.
     */
    private var clearJob: Job? = null
    /**
     * Last launched load; refresh reuses it while it is active so concurrent callers share one
     * fetch, and clear cancels it.
     */
    private var refreshJob: Job? = null

    /**
     * SupervisorJob keeps a failed refresh, which rethrows, from cancelling the scope, so later
     * refresh, clear and tag launches still run; the handler takes the rethrown failure, already
     * logged and kept in the Error state, so that it doesn't reach the thread and end the process.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher + CoroutineExceptionHandler { _, _ -> })
    /**
     * Guards reads of both job fields and the launch of new jobs, and serialises tag updates;
     * kotlinx Mutex is not reentrant, so code holding it must not call currentClearJob or
     * currentRefreshJob.
     */
    private val jobMutex = Mutex()
    private val state = MutableStateFlow<InternalState>(InternalState.Initialized)
    /**
     * Component id to a map of tag key to value; it is always replaced as a whole, so each change
     * emits a new value into experience().
     */
    private val componentTags =
        MutableStateFlow<Map<String, Map<String, Any>>>(hashMapOf())

    /**
     * Exposes the full experiences state (full hierarchy of components, experience actions, e.t.c.)
     */
    override fun experience(): Flow<SDUiDataSource.State> =
        combine(state, componentTags) { state, tags ->
            when (state) {
                // Any emission of either flow rebuilds the whole hierarchy, so one tag change
                // re-runs the assembler; an exception thrown while tagging or assembling ends the
                // flow after the catch below emits a single Error with no experience.
                InternalState.Initialized -> SDUiDataSource.State.Initialized
                is InternalState.Loading -> SDUiDataSource.State.Loading(
                    currentExperience = state.currentExperience
                        ?.applyTags(tags)
                        ?.assemble(state.sessionId)
                )
                is InternalState.Loaded -> SDUiDataSource.State.Loaded(
                    experience = state.experience
                        .applyTags(tags)
                        .assemble(state.sessionId)
                )
                is InternalState.Error -> SDUiDataSource.State.Error(
                    currentExperience = state.currentExperience
                        ?.applyTags(tags)
                        ?.assemble(state.sessionId),
                    reason = state.reason
                )
            }
        }
            .catch { emit(SDUiDataSource.State.Error(null, it)) }
            .distinctUntilChanged()

    override suspend fun refresh() {
        // Await current clear job
        currentClearJob()?.join()

        // Checking and launching under one lock means two callers cannot both see no active job
        // and start two loads.
        val job = jobMutex.withLock {
            val current = refreshJob
            if (current?.isActive == true) {
                logd("Already refreshing the experience. Await completion...")
                return@withLock current
            }

            logd("Starting experience data load")

            scope.launch {
                // existingSessionId keeps the previous id so the first Loading still shows the old
                // experience under it; e.g. from Loaded(A) a refresh emits Loading(A, old), then
                // Loading(B, parsed) and Loaded(B, last). From Initialized both ids are the same
                // new value.
                val sessionId = generateSessionId()
                val existingSessionId = currentSessionId() ?: sessionId
                val currentExperience = currentExperience()

                try {
                    setState(InternalState.Loading(existingSessionId, currentExperience))

                    // The resolver may emit several responses; each parsed one is shown as Loading
                    // and only the last becomes Loaded. If the flow emits nothing, last() throws
                    // NoSuchElementException and the catch records an Error.
                    fetch()
                        .map { parse(it) }
                        .onEach { setState(InternalState.Loading(sessionId, it)) }
                        .last()
                        .also { setState(InternalState.Loaded(sessionId, it)) }
                    logi("Experience loaded successfully")
                } catch (e: Exception) {
                    // Cancellation by clear also arrives here as a CancellationException, so Error
                    // is set briefly before clear replaces it with Initialized.
                    loge("Error loading experience. Reason: ${e.message}")
                    setState(
                        InternalState.Error(
                            sessionId = existingSessionId,
                            currentExperience = currentExperience,
                            reason = e,
                        )
                    )
                    // Rethrown so the job ends as failed or cancelled rather than completed; the
                    // join below still returns without throwing.
                    throw e
                }
            }.also { refreshJob = it }
        }
        // join waits for the shared or new job but does not rethrow its failure, so callers see
        // errors only through experience().
        job.join()
    }

    override suspend fun clear() {
        // Reading clearJob takes the lock, so this check has to stay outside the withLock below.
        val current = currentClearJob()
        if (current?.isActive == true) {
            logd("Already clearing the data source. Await completion...")
            current.join()
            return
        }

        // The launched job takes the same lock in currentRefreshJob, so it runs after this block
        // has released it; the field is assigned only once withLock returns.
        clearJob = jobMutex.withLock {
            scope.launch {
                logd("Clearing the SDUi data source...")

                // cancelAndJoin waits for the refresh's catch block to finish, so its Error state
                // is written before Initialized below and cannot overwrite it.
                currentRefreshJob()?.let {
                    logd("Cancelling current refresh job...")
                    it.cancelAndJoin()
                    logd("Cancelled current refresh job")
                }

                // Tags are left in place, so they apply again to the next loaded experience.
                setState(InternalState.Initialized)

                logi("SDUi data source was cleared")
            }
        }
        clearJob!!.join()
    }

    override fun tag(componentId: String, key: String, tag: Any) {
        // Launched so this non-suspending call can take the suspending mutex; updates apply one at
        // a time, but their relative order depends on scheduling.
        scope.launch {
            jobMutex.withLock {
                val tags = componentTags.value
                // An existing key has its value replaced; e.g. {c1: {k: 1}} with tag(c1, k, 2)
                // becomes {c1: {k: 2}}.
                val newComponentTags = tags[componentId].orEmpty() + (key to tag)

                componentTags.value = tags + (componentId to newComponentTags)
            }
        }
    }

    override fun clearTag(componentId: String, key: String) {
        scope.launch {
            jobMutex.withLock {
                val tags = componentTags.value
                // Unknown component ids are ignored; removing the last key leaves an empty map
                // under that id.
                tags[componentId]
                    ?.let { componentTags.value = tags + (componentId to it - key) }
            }
        }
    }

    private fun fetch(): Flow<ExperienceResponse> = flow {
        logd("Fetching $experienceKey experience")
        // An empty list is sent as null; e.g. types a and b are sent as a,b.
        val parserSupportedTypes = experienceParser.supportedTypes.let {
            if (it.isEmpty()) null else it.joinToString(",")
        }

        // A key containing '/' is fetched as a full URL; otherwise it is requested by key.
        val response = when {
            !experienceKey.contains('/') ->
                api.experience(
                    experienceKey = experienceKey,
                    supportedTypes = parserSupportedTypes,
                    additionalParameters = additionalQueryParams,
                )
            else ->
                api.fromUrl(
                    url = experienceKey,
                    supportedTypes = parserSupportedTypes,
                    additionalParameters = additionalQueryParams,
                )
        }

        logd("$experienceKey fetch finished: code: ${response.code()}")

        if (response.isSuccessful) {
            val body = response.body()
                ?: throw IOException("Couldn't load experience. Body is null")
            // The resolver turns one response into a flow of responses, each parsed and shown in
            // turn by refresh.
            emitAll(integrationResolver.resolve(body))
        } else {
            // A non-success status becomes an IOException carrying the error body text, which
            // refresh stores as the Error reason.
            throw IOException(response.errorBody()?.string() ?: "No error body")
        }
    }

    private fun parse(response: ExperienceResponse): ParsedExperience = experienceParser
        .parse(response)

    /**
     * Called for every state emission, so the hierarchy is assembled again whenever state or tags
     * change.
     */
    private fun ParsedExperience.assemble(sessionId: String): SDUiExperience =
        SDUiExperience(
            sessionId = sessionId,
            root = hierarchyAssembler.assemble(this),
            idToAction = this.actions,
            screenTracking = this.screenTracking
        )

    /**
     * Generates a new random session id for an experience loading session.
     */
    private fun generateSessionId(): String = UUID.randomUUID().toString()

    private suspend fun currentClearJob(): Job? = jobMutex.withLock { clearJob }

    private suspend fun currentRefreshJob(): Job? = jobMutex.withLock { refreshJob }

    /**
     * Read without the mutex; the refresh job calls it before it sets any state.
     */
    private fun currentSessionId(): String? = when (val value = state.value) {
        InternalState.Initialized -> null
        is InternalState.Error -> value.sessionId
        is InternalState.Loaded -> value.sessionId
        is InternalState.Loading -> value.sessionId
    }

    private fun currentExperience(): ParsedExperience? = when (val value = state.value) {
        InternalState.Initialized -> null
        is InternalState.Error -> value.currentExperience
        is InternalState.Loaded -> value.experience
        is InternalState.Loading -> value.currentExperience
    }

    /**
     * Mutates the parsed components in place and returns the same object; every component is given
     * its map, an empty one when it has no tags.
     */
    private fun ParsedExperience.applyTags(
        tagsMap: Map<String, Map<String, Any>>
    ): ParsedExperience {
        components.entries.forEach { (id, component) ->
            val componentTags = tagsMap[id].orEmpty()

            component.setTags(componentTags)
        }
        return this
    }

    private fun setState(state: InternalState) {
        this.state.value = state
    }

    /**
     * Internal counterpart of the public state, holding the parsed, unassembled experience and the
     * session id it belongs to.
     */
    private sealed class InternalState {
        object Initialized : InternalState()
        data class Loading(
            val sessionId: String,
            val currentExperience: ParsedExperience?,
        ) : InternalState()
        data class Loaded(
            val sessionId: String,
            val experience: ParsedExperience,
        ) : InternalState()
        data class Error(
            val sessionId: String,
            val currentExperience: ParsedExperience?,
            val reason: Throwable
        ) : InternalState()
    }
}
