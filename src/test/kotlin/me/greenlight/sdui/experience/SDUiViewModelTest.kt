/*
 * Runs an SDUi view model against a fake API instead of a server. SDUi is initialised with stub
 * networking and analytics, the data source configuration swaps in the fake, and the view model
 * wraps a data source from the no-scope factory. The first test loads the experience and checks
 * the internal state, the single API call and the rendered test tags, then makes the fake fail and
 * reloads. The second test runs an action chain through an executor and a local orchestrator
 * backed by the same kind of view model.
 */
package me.greenlight.sdui.experience

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.apollographql.apollo3.ApolloClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import me.greenlight.platform.foundation.Analytics
import me.greenlight.platform.foundation.Networking
import me.greenlight.sdui.SDUi
import me.greenlight.sdui.action.ActionHandler
import me.greenlight.sdui.action.ExperienceActionExecutor
import me.greenlight.sdui.action.LocalActionOrchestrator
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiContainer
import me.greenlight.sdui.component.SDUiRenderComponent
import me.greenlight.sdui.config.NoScopeSDUiDataSourceFactory
import me.greenlight.sdui.config.createSDUiDataSourceConfiguration
import me.greenlight.sdui.data.model.SDUiAction
import me.greenlight.sdui.data.model.action
import me.greenlight.sdui.data.model.actionChain
import me.greenlight.sdui.data.source.ExperienceInfo
import me.greenlight.sdui.data.source.remote.SDUiApi
import me.greenlight.sdui.data.source.remote.response.ExperienceResponse
import me.greenlight.sdui.data.source.remote.response.ScreenExperienceResponse
import me.greenlight.sdui.log.LogcatSDUiLogger
import me.greenlight.ui.renderSemantics
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/**
 * An experience document (a list holding two dividers) comes from the API, is parsed and
 * assembled, and the view model holds it and SDUi draws its root list; a failed reload keeps the loaded
 * experience on screen while the public state reports the error.
 */
@RunWith(RobolectricTestRunner::class)
class SDUiViewModelTest {

    private val document = Gson().fromJson(
        """{"id":"home","root":"home_list","actions":[],"components":[
             {"id":"home_list","__typename":"list","children":["top","bottom"]},
             {"id":"top","__typename":"horizontalDivider"},
             {"id":"bottom","__typename":"horizontalDivider"}]}""",
        JsonObject::class.java,
    )

    /**
     * Read on each API call, so setting it partway through a test makes only the later calls fail.
     */
    private var failNext = false
    /**
     * Records each experience key the fake API is asked for, in call order.
     */
    private val requested = mutableListOf<String>()

    private val api = object : SDUiApi {
        override suspend fun experience(
            experienceKey: String,
            supportedTypes: String?,
            additionalParameters: Map<String, String>,
        ): Response<ExperienceResponse> {
            requested += experienceKey
            // Once failNext is set, every call returns an HTTP 500 reply.
            if (failNext) return Response.error(500, "down".toResponseBody())
            // A successful reply is rebuilt from the same JSON on every call.
            return Response.success(
                ScreenExperienceResponse(
                    id = document["id"].asString,
                    root = document["root"].asString,
                    components = document["components"].asJsonArray.map { it.asJsonObject },
                    actions = emptyList(),
                    screenTracking = null,
                )
            )
        }

        // Experiences are fetched only by key here, so this throws if it is reached.
        override suspend fun fromUrl(
            url: String,
            supportedTypes: String?,
            additionalParameters: Map<String, String>,
        ): Response<ExperienceResponse> = error("not used")
    }

    @After
    fun tearDown() = SDUi.reset()

    /**
     * Strips the render wrapper when one is present, so the ids and types of the actual components
     * can be checked.
     */
    private fun SDUiComponent.unwrapped(): SDUiComponent = if (this is SDUiRenderComponent) actual else this

    @Test
    fun loadsTheExperienceAndKeepsItWhenAReloadFails() = runBlocking {
        SDUi.init(
            networking = object : Networking {
                override val okHttpClient = OkHttpClient()
                // Throws if anything asks for the Apollo client, which would fail the test.
                override val apolloClient: ApolloClient get() = error("not used")
            },
            analytics = object : Analytics {
                override fun logEvent(event: String, parameters: Map<String, Any?>) = Unit
            },
            logger = LogcatSDUiLogger("SDUiViewModelTest"),
            serverUrl = "https://sdui.example/",
        )
        // copy(api = api) swaps the fake API into the otherwise default configuration.
        val configuration = createSDUiDataSourceConfiguration(emptyMap(), emptyMap(), emptyMap()).copy(api = api)
        val viewModel = SDUiViewModel(
            NoScopeSDUiDataSourceFactory().create(ExperienceInfo(key = "home", tag = null), configuration)
        )

        viewModel.refreshSync()
        // Waits up to five seconds for the first Loaded internal state.
        val loaded = withTimeout(5_000) {
            viewModel.internalState.first { it is SDUiExperienceStateInternal.Loaded }
        } as SDUiExperienceStateInternal.Loaded
        val root = loaded.experience.root.unwrapped() as SDUiContainer
        assertEquals("home_list", root.id)
        assertEquals(listOf("top", "bottom"), root.children.map { it.unwrapped().id })
        // Exactly one request was made, for the key given to ExperienceInfo.
        assertEquals(listOf("home"), requested)
        // The view model's experience is drawn and its semantics nodes are collected, and the root
        // list's id has to appear among the test tags.
        val tags = renderSemantics { SDUi(viewModel = viewModel, refreshEagerly = false) }
            .mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        assertTrue(tags.toString(), "home_list" in tags)

        // From here on, every API call fails.
        failNext = true
        viewModel.refreshSync()
        // hasData = true: the public state reports the error while signalling that an experience
        // is already held.
        assertEquals(
            SDUiExperienceState.Error(hasData = true),
            withTimeout(5_000) { viewModel.state.first { it is SDUiExperienceState.Error } },
        )
        // The internal state still holds the earlier experience, with the same root id.
        val afterFailure = viewModel.internalState.first()
        assertEquals(root.id, ((afterFailure as SDUiExperienceStateInternal.Loaded).experience.root.unwrapped()).id)
    }

    /**
     * An action with only an id, handled by the failing handler below.
     */
    private object Failing : SDUiAction {
        override val id = "failing"
    }

    @Test
    fun aChainNamedByIdRunsItsLinksAndItsFailingChainWideHandlerOnce() = runBlocking {
        SDUi.init(
            networking = object : Networking {
                override val okHttpClient = OkHttpClient()
                override val apolloClient: ApolloClient get() = error("not used")
            },
            analytics = object : Analytics {
                override fun logEvent(event: String, parameters: Map<String, Any?>) = Unit
            },
            logger = LogcatSDUiLogger("SDUiViewModelTest"),
            serverUrl = "https://sdui.example/",
        )
        val configuration = createSDUiDataSourceConfiguration(emptyMap(), emptyMap(), emptyMap()).copy(api = api)
        val viewModel = SDUiViewModel(
            NoScopeSDUiDataSourceFactory().create(ExperienceInfo(key = "home", tag = null), configuration)
        )
        // Counts every run of the handler, whichever part of the chain starts it.
        var handled = 0
        val handler = object : ActionHandler<Failing> {
            override val actionClass = Failing::class.java
            override suspend fun handle(action: Failing): Result<Unit> {
                handled++
                return Result.failure(IllegalStateException("failed"))
            }
        }
        // The unconfined scope starts any coroutine the orchestrator launches right away on the
        // calling thread, up to its first suspension, so the count can be checked directly after
        // execute.
        val executor = ExperienceActionExecutor(
            orchestrator = LocalActionOrchestrator(viewModel, listOf(handler), CoroutineScope(Dispatchers.Unconfined)),
            idToAction = mapOf(
                "chain" to actionChain(action("failing")).onAnyLinkFailure(Failing),
                "failing" to Failing,
            ),
        )

        // Only the chain's id is passed, and the executor finds the chain in idToAction.
        executor.execute("chain")

        // The head link fails, then the chain-wide handler runs once and fails too.
        assertEquals(2, handled)
    }
}
