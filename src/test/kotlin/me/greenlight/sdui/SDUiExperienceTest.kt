/*
 * Runs the SDUi path end to end. A mock server plays the experience manager, SDUi is initialised
 * against it, and a data source built from the SDUi configuration fetches, parses and assembles
 * the document. Each test waits for a loaded or error state and then inspects the assembled tree,
 * unwrapping each render wrapper to reach the actual component. SDUi holds global state, so it is
 * reset after every test.
 */
package me.greenlight.sdui

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import me.greenlight.partner.noop.NoOpAnalytics
import me.greenlight.platform.networking.Environment
import me.greenlight.platform.networking.NetworkingImpl
import me.greenlight.sdui.component.SDUiRenderComponent
import me.greenlight.sdui.component.standard.SDUiComponentError
import me.greenlight.sdui.component.standard.SDUiHorizontalDivider
import me.greenlight.sdui.component.standard.containers.VerticalList
import me.greenlight.sdui.config.createSDUiDataSourceConfiguration
import me.greenlight.sdui.data.source.ExperienceInfo
import me.greenlight.sdui.data.source.SDUiDataSource
import me.greenlight.sdui.log.LogcatSDUiLogger
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * C19 (server-driven UI): an experience document fetched from the experience manager is read into
 * its screen type, each component by the parser of its type, and assembled from the root: a
 * container holds its children in order, a missing or unsupported child that is required shows as
 * an error, one that is not is left out, and an action without a type is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class SDUiExperienceTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Clears what SDUi.init set up, so the next test starts from an uninitialised SDUi.
        SDUi.reset()
        server.shutdown()
    }

    @Test
    fun aScreenDocumentIsParsedAndAssembledFromItsRoot() = runBlocking {
        // The root list names four children: a divider that exists, an id with no component, a
        // weather component without required, and a weather component marked required. The only
        // action has no type.
        server.enqueue(
            MockResponse().setBody(
                """{"__typename":"screen","id":"exp-1","root":"root","components":[""" +
                    """{"id":"root","__typename":"list","children":["divider","gone","weather","forecast"]},""" +
                    """{"id":"divider","__typename":"horizontalDivider"},""" +
                    """{"id":"weather","__typename":"weather"},""" +
                    """{"id":"forecast","__typename":"weather","required":true}],""" +
                    """"actions":[{"id":"untyped"}],"screenTracking":{"name":"Home"}}"""
            )
        )
        // Started before its URLs are read, since they feed the networking setup and SDUi.init
        // below.
        server.start()
        val networking = NetworkingImpl(
            RuntimeEnvironment.getApplication().cacheDir,
            Environment("", "", "", 0),
            server.url("/graphql").toString(),
            OkHttpClient(),
        )
        // The last argument is the base URL that experience requests go to, as the path check
        // below shows.
        SDUi.init(networking, NoOpAnalytics, LogcatSDUiLogger("SDUi"), server.url("/").toString())
        val dataSource = SDUi.config.dataSourceFactory.create(
            ExperienceInfo("home", null),
            createSDUiDataSourceConfiguration(emptyMap(), emptyMap(), emptyMap()),
        )

        dataSource.refresh()
        // Waits for the first settled state. Stopping on Error as well keeps a failed load from
        // hanging until the timeout, and the state's text becomes the message of the next
        // assertion.
        val state = withTimeout(10_000) {
            dataSource.experience().first { it is SDUiDataSource.State.Loaded || it is SDUiDataSource.State.Error }
        }

        assertTrue(state.toString(), state is SDUiDataSource.State.Loaded)
        val request = server.takeRequest()
        // The key from ExperienceInfo is appended to the experience manager path.
        assertEquals("/sdui-experience-manager/experience/home", request.requestUrl!!.encodedPath)
        val experience = (state as SDUiDataSource.State.Loaded).experience
        // The untyped action was dropped, which leaves no actions.
        assertTrue(experience.idToAction.isEmpty())
        val root = (experience.root as SDUiRenderComponent).actual as VerticalList
        val children = root.children.map { (it as SDUiRenderComponent).actual }
        // weather is absent because it was unsupported and not required, while gone stays as an
        // error even without a required flag.
        assertEquals(listOf("divider", "gone", "forecast"), children.map { it.id })
        assertTrue(children[0] is SDUiHorizontalDivider)
        // An id with no matching component produces this reason.
        assertEquals("Missing component", (children[1] as SDUiComponentError).reason)
        // A required child of an unsupported type produces this reason, which names the type.
        assertEquals("Unsupported Type: weather", (children[2] as SDUiComponentError).reason)
    }

    @Test
    fun aComponentWithANullErrorFieldIsParsedLikeAnyOther() = runBlocking {
        // The setup is the same as above, but the divider carries an explicit null error field,
        // which must not turn it into an error component.
        server.enqueue(
            MockResponse().setBody(
                """{"__typename":"screen","id":"exp-2","root":"root","components":[""" +
                    """{"id":"root","__typename":"list","children":["divider"]},""" +
                    """{"id":"divider","__typename":"horizontalDivider","error":null}],""" +
                    """"actions":[],"screenTracking":{"name":"Home"}}"""
            )
        )
        server.start()
        val networking = NetworkingImpl(
            RuntimeEnvironment.getApplication().cacheDir,
            Environment("", "", "", 0),
            server.url("/graphql").toString(),
            OkHttpClient(),
        )
        SDUi.init(networking, NoOpAnalytics, LogcatSDUiLogger("SDUi"), server.url("/").toString())
        val dataSource = SDUi.config.dataSourceFactory.create(
            ExperienceInfo("home", null),
            createSDUiDataSourceConfiguration(emptyMap(), emptyMap(), emptyMap()),
        )

        dataSource.refresh()
        val state = withTimeout(10_000) {
            dataSource.experience().first { it is SDUiDataSource.State.Loaded || it is SDUiDataSource.State.Error }
        }

        assertTrue(state.toString(), state is SDUiDataSource.State.Loaded)
        val root = ((state as SDUiDataSource.State.Loaded).experience.root as SDUiRenderComponent).actual as VerticalList
        // single() also shows that the divider was neither dropped nor duplicated.
        assertTrue((root.children.single() as SDUiRenderComponent).actual is SDUiHorizontalDivider)
    }
}
