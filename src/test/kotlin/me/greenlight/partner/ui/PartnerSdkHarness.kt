package me.greenlight.partner.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import kotlin.coroutines.ContinuationInterceptor
import me.greenlight.partner.GreenlightSDK
import me.greenlight.partner.GreenlightSDKConfiguration
import me.greenlight.partner.GreenlightSDKEnvironment
import me.greenlight.partner.GreenlightSDKEventListener
import me.greenlight.partner.events.GreenlightSDKEvent
import me.greenlight.partner.authentication.GreenlightSDKAuthentication
import me.greenlight.partner.authentication.TokenData
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.junit.Assert.assertTrue
import testsupport.TestAndroidKeyStore

/**
 * The family SDK as the banking app starts it, on the LocalHost environment (http://localhost:8080/,
 * all three hosts), answered by a local server from path prefix → JSON body.
 */
class PartnerSdkHarness(private val answers: Map<String, String>) {
    val requests = mutableListOf<String>()
    /** The SDK's events to the banking app (the SDK holds its listener weakly, so it is kept here). */
    val events = mutableListOf<GreenlightSDKEvent>()
    private val eventListener = object : GreenlightSDKEventListener {
        override fun onEvent(event: GreenlightSDKEvent) {
            synchronized(events) { events += event }
        }
    }
    /** The Authorization header of the last request to each path. */
    val authorizations = mutableMapOf<String, String?>()
    private val dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val path = request.path!!
            synchronized(requests) { requests += "${request.method} $path" }
            synchronized(authorizations) { authorizations[path] = request.getHeader("Authorization") }
            // The money-movement service, as a server does, challenges a request that carries no token.
            if (path.startsWith("/v1/money-movement-bff/") && request.getHeader("Authorization") == null) {
                return MockResponse().setResponseCode(401)
            }
            val body = answers.entries.firstOrNull { path.startsWith(it.key) }?.value
            return if (body == null) MockResponse().setResponseCode(404) else MockResponse().setBody(body)
                .setHeader("Content-Type", "application/json")
        }
    }

    private val server: MockWebServer = startOnLocalHostPort()

    /** The LocalHost environment's fixed port: another test process may hold it for a while. */
    private fun startOnLocalHostPort(): MockWebServer {
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            val server = MockWebServer().also { it.dispatcher = dispatcher }
            try {
                server.start(8080)
                return server
            } catch (busy: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw busy
                Thread.sleep(500)
            }
        }
    }

    /** Initialises the SDK as the banking app does and returns the banking screen that launches it. */
    fun initSdk(token: String = "token-1"): android.app.Activity {
        TestAndroidKeyStore.install()
        // Frames run (a test before may have paused them), so the screens recompose as state arrives.
        ShadowChoreographer.setPaused(false)
        releaseComposeMainDispatcher()
        val app = RuntimeEnvironment.getApplication()
        GreenlightSDK.init(
            GreenlightSDKConfiguration(
                GreenlightSDKEnvironment.LocalHost,
                object : GreenlightSDKAuthentication {
                    override suspend fun fetchNewToken() = TokenData(accessToken = token, expiresIn = 7200, tokenType = "Bearer")
                },
                null,
                eventListener,
            ),
            app,
        )
        return Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    }

    /** The activity that the SDK's launch intent (the next one started on [app]) resolves to. */
    fun open(host: android.app.Activity): ActivityController<PartnerActivity> {
        val intent: Intent = Shadows.shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(PartnerActivity::class.java, intent).setup()
    }

    fun shutdown() = server.shutdown()
}

/**
 * Compose's process-wide main dispatcher keeps, from an earlier test whose looper and frames were
 * reset before it ran them, work it believes is already scheduled, and then never schedules again:
 * that stale work is dropped so the SDK's screens recompose, all but Compose's snapshot notifier,
 * without which no later state change made outside a composition recomposes any screen.
 */
private fun releaseComposeMainDispatcher() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
    fun field(name: String) = main.javaClass.getDeclaredField(name).apply { isAccessible = true }
    synchronized(field("lock").get(main)) {
        (field("toRunTrampolined").get(main) as MutableCollection<*>)
            .retainAll { "GlobalSnapshotManager" in it.toString() }
        (field("toRunOnFrame").get(main) as MutableList<*>).clear()
        field("scheduledTrampolineDispatch").setBoolean(main, false)
        field("scheduledFrameDispatch").setBoolean(main, false)
    }
}

/** Runs the main looper in bounded steps (real time passes for the background network) until [done] or 20 s. */
fun runUntil(limitMillis: Long = 20_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + limitMillis
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** The merged semantics of the first Compose root in [activity]'s views. */
@OptIn(ExperimentalComposeUiApi::class)
fun semantics(activity: android.app.Activity): List<SemanticsNode> {
    fun find(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    val root = find(activity.window.decorView) ?: return emptyList()
    root.measureAndLayoutForTest()
    return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
}

fun texts(activity: android.app.Activity): List<String> = semantics(activity).flatMap { node ->
    (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
        (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag)?.let { "#$it" })
}


/** Taps the first clickable Compose node in [activity] with a text that [text] accepts; false if none shows. */
fun click(activity: android.app.Activity, text: (String) -> Boolean): Boolean {
    val node = semantics(activity).firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text(it.text) } &&
            node.config.getOrNull(SemanticsActions.OnClick) != null
    } ?: return false
    node.config[SemanticsActions.OnClick].action?.invoke()
    return true
}

/** Waits (see [runUntil]) until the learn host [activity] shows a screen of [type], and returns it. */
fun <T : Fragment> awaitScreen(activity: FragmentActivity, type: Class<T>): T {
    fun current(): Fragment? = activity.supportFragmentManager.findFragmentByTag("NavigationFragment")
        ?.childFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()?.firstOrNull()
        ?.childFragmentManager?.primaryNavigationFragment
    runUntil { type.isInstance(current()) }
    val screen = current()
    assertTrue("learn shows $screen, not ${type.simpleName}", type.isInstance(screen))
    return type.cast(screen)!!
}
