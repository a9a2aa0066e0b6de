package me.greenlight.learn.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.fragment.app.Fragment
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.util.ReflectionHelpers
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import android.widget.TextView
import me.greenlight.learn.ui.segment.binary.BinarySegmentFragment
import me.greenlight.learn.ui.segment.intro.IntroSegmentFragment
import me.greenlight.learn.ui.segment.wrapper.SegmentWrapperFragment
import androidx.recyclerview.widget.RecyclerView
import app.greenlight.GreenlightTokenProvider
import me.greenlight.learn.R
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceParentFragment
import me.greenlight.learn.ui.parentvisibility.ParentVisibilityHostFragment
import me.greenlight.learn.ui.parentvisibility.home.ParentVisibilityHomeFragment
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.io.IOException
import me.greenlight.partner.GreenlightSDK
import me.greenlight.partner.GreenlightSDKConfiguration
import me.greenlight.partner.GreenlightSDKEnvironment
import me.greenlight.partner.ui.PartnerActivity
import me.greenlight.partner.ui.legacy.GreenlightAdapterActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import testsupport.TestAndroidKeyStore

/**
 * Each learn screen opened the way the SDK opens it: the host starts the SDK (on its local-server
 * environment, whose requests this test's server answers) and asks for Learn; the SDK's set-up,
 * the learn-setup link's loading screen and the learn host activity follow.
 */
@RunWith(RobolectricTestRunner::class)
class LearnLaunchTest {

    private val server = MockWebServer()
    private val answers = mutableMapOf<String, String>()
    private var previousProxySelector: ProxySelector? = null

    @Before
    fun setUp() {
        TestAndroidKeyStore.install()
        // Frames run only as the clock advances, so the loading screens' endless animations
        // don't keep the main looper busy.
        ShadowChoreographer.setPaused(true)
        releaseTheUiDispatcher()
        // The device's media player: every sound the screens play (the res/raw placeholders) opens.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Sent as to a proxy, the request line carries the whole address.
                val path = URI(request.requestLine.split(" ")[1]).path
                val body = request.body.clone().readUtf8()
                val operation = Regex("\"operationName\":\"(\\w+)\"").find(body)?.groupValues?.get(1)
                val key = operation ?: path
                val answer = answers[key]
                return if (answer != null) MockResponse().setBody(answer)
                else MockResponse().setResponseCode(404)
            }
        }
        server.start()
        previousProxySelector = ProxySelector.getDefault()
        // The SDK's local-server environment names a fixed local port; every request goes to this
        // test's server instead, as to a proxy.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI?) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(server.hostName, server.port)))
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) = Unit
        })
    }

    /**
     * Compose's main-thread dispatcher and its choreographer outlive a test; a task or frame that
     * they had asked for when an earlier test reset the main looper was dropped, and they keep
     * waiting for it. They ask again from here.
     */
    private fun releaseTheUiDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
        ReflectionHelpers.setField(dispatcher.choreographer, "mFrameScheduled", false)
    }

    private val activities = mutableListOf<ActivityController<out Activity>>()

    private fun <T : Activity> started(controller: ActivityController<T>) = controller.also { activities += it }

    @After
    fun tearDown() {
        // Ends the screens' compositions and runs the frame that is still due, so that the next
        // test's frames are not left waiting on it.
        activities.reversed().forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        ProxySelector.setDefault(previousProxySelector)
        ShadowChoreographer.setPaused(false)
        server.shutdown()
    }

    private fun idleUntil(timeoutMs: Long = 30_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }

    private fun openLearn(familyId: String, childId: Int): GreenlightAdapterActivity {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        GreenlightSDK.init(
            GreenlightSDKConfiguration(
                GreenlightSDKEnvironment.LocalHost,
                GreenlightTokenProvider("session-token"),
                null,
                null,
            ),
            app
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GreenlightSDK.launchLearn(host, familyId, childId)
        val sdkIntent = shadowOf(host).nextStartedActivity
        assertNotNull(sdkIntent)
        val resolved = host.packageManager.resolveActivity(sdkIntent, 0)
        assertEquals(PartnerActivity::class.java.name, resolved!!.activityInfo.name)
        var partner: Activity = started(Robolectric.buildActivity(PartnerActivity::class.java, sdkIntent)).setup().get()
        var learnIntent: Intent? = null
        idleUntil {
            val started = shadowOf(partner).nextStartedActivityForResult?.intent
                ?: shadowOf(partner).nextStartedActivity
            when (started?.component?.className) {
                GreenlightAdapterActivity::class.java.name -> learnIntent = started
                // The SDK's navigation restarts its activity on a deep link of its own task.
                PartnerActivity::class.java.name ->
                    partner = started(Robolectric.buildActivity(PartnerActivity::class.java, started)).setup().get()
            }
            learnIntent != null
        }
        assertNotNull("the learn host was not started", learnIntent)
        assertEquals(GreenlightAdapterActivity::class.java.name, learnIntent!!.component!!.className)
        return started(Robolectric.buildActivity(GreenlightAdapterActivity::class.java, learnIntent)).setup().get()
    }

    private fun currentLearnScreen(activity: FragmentActivity): Fragment? {
        val container = activity.supportFragmentManager.findFragmentByTag("NavigationFragment") ?: return null
        val navHost = container.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?: return null
        return navHost.childFragmentManager.primaryNavigationFragment
    }

    private fun profile(completedLessons: Int) =
        """{"data":{"learnProfile":{"__typename":"UserLearnProfile","id":"p7","state":"ACTIVATED","coins":12,""" +
            """"xps":40,"health":3,"maxHealth":5,"healthRefreshHours":4,"level":2,"xpsToNextLevel":60,""" +
            """"progressToNextLevel":0.4,"learnVisible":true,"selectedSkin":null,"landingScreen":"SPLASH",""" +
            """"awards":[],"engagementEvents":[],"completedLessonCount":$completedLessons,"skins":[]}}}"""

    private fun <T : Fragment> awaitScreen(activity: FragmentActivity, type: Class<T>): T {
        idleUntil { type.isInstance(currentLearnScreen(activity)) }
        val screen = currentLearnScreen(activity)
        assertTrue("learn shows $screen, not ${type.simpleName}", type.isInstance(screen))
        return type.cast(screen)!!
    }

    private fun childInFamily() {
        answers["/families/family-1"] =
            """{"id":"family-1","parents":[],"children":[{"id":7,"name":{"firstName":"Ann","lastName":"Lee"}}]}"""
    }

    @Test
    fun learnSetUpOpensTheParentsFirstTimeExperienceForAChildWithoutLessonsAndItsCloseLeavesLearn() {
        childInFamily()
        answers["LearnUserIdProfile"] = profile(completedLessons = 0)
        answers["LearnUserProfile"] = profile(completedLessons = 0)

        val activity = openLearn("family-1", 7)

        val screen = awaitScreen(activity, FirstTimeExperienceParentFragment::class.java)
        idleUntil { screen.requireView().findViewById<TextView>(R.id.submit_button).text.contains("Ann") }
        assertEquals("Invite Ann to learn", screen.requireView().findViewById<TextView>(R.id.submit_button).text.toString())

        // Closing Learn closes its host, back to the SDK screen that opened it.
        screen.requireView().findViewById<View>(R.id.button_close).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun learnSetUpOpensTheProgressViewForAChildWithCompletedLessons() {
        childInFamily()
        answers["LearnUserIdProfile"] = profile(completedLessons = 1)
        answers["LearnUserProfile"] = profile(completedLessons = 1)
        answers["ParentVisibilityDashboard"] =
            """{"data":{"learnProfile":{"completedLessons":[{"__typename":"LessonCompletedEvent",""" +
                """"lessonWithCompletion":{"__typename":"LessonWithCompletion","lesson":{"id":"l1",""" +
                """"title":"Needs and wants","thumbnail":null,"video":null,"description":null},""" +
                """"completion":{"lessonId":"l1","completedDate":"2024-03-01T10:00:00.000Z"}}}]},""" +
                """"lessonsHome":{"themeLessons":[],"subjects":[],"selectedSubject":{"id":"s1"}}}}"""

        val activity = openLearn("family-1", 7)

        val host = awaitScreen(activity, ParentVisibilityHostFragment::class.java)
        var home: ParentVisibilityHomeFragment? = null
        idleUntil {
            home = host.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
                ?.childFragmentManager?.primaryNavigationFragment as? ParentVisibilityHomeFragment
            (home?.view?.findViewById<RecyclerView>(R.id.recyclerHomeItems)?.adapter?.itemCount ?: 0) > 0
        }
        assertNotNull("the progress view did not open", home)
        val list = home!!.requireView().findViewById<RecyclerView>(R.id.recyclerHomeItems)
        assertTrue(list.adapter!!.itemCount > 0)
    }

    @Test
    fun theFirstTimeExperiencesSampleLessonOpensItsIntroAndThenItsSegments() {
        childInFamily()
        answers["LearnUserIdProfile"] = profile(completedLessons = 0)
        answers["LearnUserProfile"] = profile(completedLessons = 0)
        answers["ParentSampleLesson"] =
            """{"data":{"parentSampleLesson":{"__typename":"Lesson","id":"l1","xps":10,"coins":2,""" +
                """"intro":{"title":"Needs and wants","description":"What comes first","image":""},""" +
                """"segments":[{"__typename":"LessonBinaryChoiceSegment","id":"s1","title":"Needs","xps":5,""" +
                """"statement":"A need comes before a want","answer":true,"feedback":{"correctAnswerTitle":"Right",""" +
                """"correctAnswerBody":null,"correctAnswerImage":null,"incorrectAnswerTitle":"Not quite",""" +
                """"incorrectAnswerBody":null,"incorrectAnswerImage":null}}],""" +
                """"outro":{"title":"Well done","image":"","successImage":""},"subject":null,""" +
                """"colorTheme":{"background":"#FFFFFF","accent1":"#00AA00","accent2":"#0000AA",""" +
                """"text":"#000000","textOnAccent":"#FFFFFF"},"quests":[]}}}"""
        val activity = openLearn("family-1", 7)
        val firstTime = awaitScreen(activity, FirstTimeExperienceParentFragment::class.java)

        val sample = firstTime.requireView().findViewById<View>(R.id.buttonSampleLesson)
        idleUntil { sample.hasOnClickListeners() }
        sample.performClick()

        val intro = awaitScreen(activity, IntroSegmentFragment::class.java)
        val title = intro.requireView().findViewById<TextView>(R.id.intro_title)
        idleUntil { title.text.isNotEmpty() }
        assertEquals("Needs and wants", title.text.toString())

        val start = intro.requireView().findViewById<View>(R.id.submitButton)
        idleUntil { start.hasOnClickListeners() }
        start.performClick()

        val segments = awaitScreen(activity, SegmentWrapperFragment::class.java)
        idleUntil { segments.childFragmentManager.findFragmentById(R.id.frameSegmentContainer) != null }
        assertTrue(segments.childFragmentManager.findFragmentById(R.id.frameSegmentContainer) is BinarySegmentFragment)
    }
}
