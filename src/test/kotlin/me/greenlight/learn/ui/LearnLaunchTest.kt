package me.greenlight.learn.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.util.ReflectionHelpers
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import androidx.core.view.allViews
import me.greenlight.learn.ui.parentvisibility.details.ParentVisibilityDetailsFragment
import me.greenlight.learn.ui.view.lessongroupview.LessonGroupView
import me.greenlight.partner.ui.MoneyFlowsTest
import me.greenlight.partner.ui.awaitScreen
import me.greenlight.partner.ui.click
import me.greenlight.partner.ui.texts
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.greenlight.learn.R
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceParentFragment
import me.greenlight.learn.ui.parentvisibility.ParentVisibilityHostFragment
import me.greenlight.learn.ui.parentvisibility.home.ParentVisibilityHomeFragment
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.io.File
import java.io.IOException
import java.security.KeyStore
import app.greenlight.GreenlightLaunchActivity
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.AppStart.idleUntil
import com.banking.bankinglibrary.model.JSON.navigation.item.Item
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.navigation.NavigationRequest
import me.greenlight.partner.data.api.GreenlightApiUrlMapper
import okhttp3.Protocol
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import session.SessionManager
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import testsupport.TestAndroidKeyStore

/**
 * Each learn screen opened from the banking app's start: the menu's family item starts the SDK,
 * whose child dashboard's Learn card opens the learn host activity; this test's server answers the
 * SDK's requests.
 */
@RunWith(RobolectricTestRunner::class)
class LearnLaunchTest {

    private val server = MockWebServer()
    private lateinit var partner: Activity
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
                // The client asks this server, as its proxy, for a tunnel to the SDK's host.
                if (request.method == "CONNECT") return MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
                val path = request.requestUrl!!.encodedPath
                val body = request.body.clone().readUtf8()
                val operation = Regex("\"operationName\":\"(\\w+)\"").find(body)?.groupValues?.get(1)
                val answer = if (operation != null) answers[operation]
                else answers.entries.firstOrNull { path.contains(it.key) }?.value
                return if (answer != null) MockResponse().setBody(answer)
                else MockResponse().setResponseCode(404)
            }

            override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
        }
        // The SDK that the banking app starts talks to its production hosts over TLS: every
        // request goes to this test's server instead, as to a proxy, which answers for those hosts
        // with a certificate that this JVM trusts for the test.
        val certificate = HeldCertificate.Builder()
            .addSubjectAlternativeName(URI(GreenlightApiUrlMapper.PRODUCTION_TECH_IO_URL).host)
            .addSubjectAlternativeName(URI(GreenlightApiUrlMapper.PRODUCTION_LEGACY_URL).host)
            .addSubjectAlternativeName(URI(GreenlightSDKEnvironment.Production.host).host)
            .build()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true)
        server.protocols = listOf(Protocol.HTTP_1_1)
        trustStore = File.createTempFile("learn-launch", ".p12").apply {
            val store = KeyStore.getInstance("PKCS12")
            store.load(null, null)
            store.setCertificateEntry("server", certificate.certificate)
            outputStream().use { store.store(it, "test".toCharArray()) }
        }
        trustStoreProperties.forEach { (name, value) ->
            previousTrustStoreProperties[name] = System.getProperty(name)
            System.setProperty(name, value ?: trustStore!!.path)
        }
        server.start()
        previousProxySelector = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI?) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(server.hostName, server.port)))
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) = Unit
        })
    }

    private var trustStore: File? = null
    private val trustStoreProperties = mapOf(
        "javax.net.ssl.trustStore" to null,
        "javax.net.ssl.trustStorePassword" to "test",
        "javax.net.ssl.trustStoreType" to "PKCS12",
    )
    private val previousTrustStoreProperties = mutableMapOf<String, String?>()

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

    @After
    fun tearDown() {
        ProxySelector.setDefault(previousProxySelector)
        previousTrustStoreProperties.forEach { (name, value) ->
            if (value == null) System.clearProperty(name) else System.setProperty(name, value)
        }
        trustStore?.delete()
        ShadowChoreographer.setPaused(false)
        server.shutdown()
    }

    /**
     * Learn as the banking app opens it: the menu's GREENLIGHT item starts the SDK with the
     * session's token (GreenlightLaunchActivity, GreenlightManager), the SDK's set-up opens the
     * child dashboard ([partner]), and the child's Learn card opens the learn host.
     */
    private fun openLearn(): GreenlightAdapterActivity {
        SessionManager.getInstance().setSessionToken("session-token")
        val home = AppStart.open<Activity>(Intent(RuntimeEnvironment.getApplication(), Activity::class.java), null)
        val item = Item("menu-9", "GREENLIGHT", null, Item.Type.STANDARD)
        NavigationManager.navigate(
            NavigationRequest.NavigationRequestBuilder(home).setItem(item)
                .setDestination(NavigationManager.getDestination(item)).build()
        )
        val launch = shadowOf(home).nextStartedActivity
        val launcher = AppStart.open<GreenlightLaunchActivity>(launch, home)
        val sdkIntent = shadowOf(launcher).nextStartedActivity
        assertEquals(PartnerActivity::class.java.name, home.packageManager.resolveActivity(sdkIntent, 0)!!.activityInfo.name)
        partner = AppStart.open(sdkIntent, launcher)
        var learnIntent: Intent? = null
        idleUntil {
            val started = shadowOf(partner).nextStartedActivityForResult?.intent
                ?: shadowOf(partner).nextStartedActivity
            when (started?.component?.className) {
                GreenlightAdapterActivity::class.java.name -> learnIntent = started
                // The SDK's navigation restarts its activity on a deep link of its own task.
                PartnerActivity::class.java.name -> partner = AppStart.open(started, partner)
                // The dashboard shows the child's Learn card; a tap on it asks for the child's learn profile.
                else -> click(partner) { it == "Level 2" }
            }
            learnIntent != null
        }
        assertNotNull("the learn host was not started", learnIntent)
        return AppStart.open(learnIntent!!, partner)
    }

    private fun profile(completedLessons: Int) =
        """{"data":{"learnProfile":{"__typename":"UserLearnProfile","id":"p7","state":"ACTIVATED","coins":12,""" +
            """"xps":40,"health":3,"maxHealth":5,"healthRefreshHours":4,"level":2,"xpsToNextLevel":60,""" +
            """"progressToNextLevel":0.4,"learnVisible":true,"selectedSkin":null,"landingScreen":"SPLASH",""" +
            """"awards":[],"engagementEvents":[],"completedLessonCount":$completedLessons,"skins":[]}}}"""

    private fun childInFamily() {
        answers["/families/"] =
            """{"id":"family-1","parents":[],"children":[{"id":7,"name":{"firstName":"Ann","lastName":"Lee"},""" +
                """"recentActivity":[],"balances":{"totalBalance":30.0,"spend":{"type":"SPEND","name":"Spending","balance":10.0},""" +
                """"save":{"type":"SAVE","name":"Savings","balance":15.0},"give":{"type":"GIVE","name":"Giving","balance":5.0}},""" +
                """"cardDetails":{"lastFour":"1234","status":"active"}}]}"""
        answers["/partner-sdk/referrals"] = """{"isPartnerReferralEnabled":false,"sharingText":""}"""
    }

    @Test
    fun aChildWithoutLessonsOpensTheParentsFirstTimeExperienceAndItsCloseLeavesLearn() {
        childInFamily()
        answers["LearnUserIdProfile"] = profile(completedLessons = 0)
        answers["LearnUserProfile"] = profile(completedLessons = 0)

        val activity = openLearn()

        val screen = awaitScreen(activity, FirstTimeExperienceParentFragment::class.java)
        idleUntil { screen.requireView().findViewById<TextView>(R.id.submit_button).text.contains("Ann") }
        assertEquals("Invite Ann to learn", screen.requireView().findViewById<TextView>(R.id.submit_button).text.toString())

        // Closing Learn closes its host, back to the SDK screen that opened it, which still shows the child.
        screen.requireView().findViewById<View>(R.id.button_close).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        AppStart.back(activity, partner)
        assertTrue(texts(partner).toString(), idleUntil { "Level 2" in texts(partner) })
    }

    @Test
    fun aChildWithCompletedLessonsOpensTheProgressViewWhoseLessonRewardOpensTheTransferToTheChild() {
        childInFamily()
        answers["LearnUserIdProfile"] = profile(completedLessons = 1)
        answers["LearnUserProfile"] = profile(completedLessons = 1)
        answers["ParentVisibilityDashboard"] =
            """{"data":{"learnProfile":{"completedLessons":[{"__typename":"LessonCompletedEvent",""" +
                """"lessonWithCompletion":{"__typename":"LessonWithCompletion","lesson":{"id":"l1",""" +
                """"title":"Needs and wants","thumbnail":null,"video":null,"description":null},""" +
                """"completion":{"lessonId":"l1","completedDate":"2024-03-01T10:00:00.000Z"}}}]},""" +
                """"lessonsHome":{"themeLessons":[],"subjects":[],"selectedSubject":{"id":"s1"}}}}"""
        answers["/money-movement-bff/transfer"] = MoneyFlowsTest.TRANSFER_SUMMARY

        val activity = openLearn()

        val host = awaitScreen(activity, ParentVisibilityHostFragment::class.java)
        var home: ParentVisibilityHomeFragment? = null
        idleUntil {
            home = host.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
                ?.childFragmentManager?.primaryNavigationFragment as? ParentVisibilityHomeFragment
            (home?.view?.findViewById<RecyclerView>(R.id.recyclerHomeItems)?.adapter?.itemCount ?: 0) > 0
        }
        assertNotNull("the progress view did not open", home)
        val list = home!!.requireView().findViewById<RecyclerView>(R.id.recyclerHomeItems)

        // The child's completed lesson opens its details; their reward button hands over to the
        // money transfer to the child, in the same learn host.
        var lesson: View? = null
        idleUntil {
            lesson = list.allViews.filterIsInstance<LessonGroupView>().flatMap { it.allViews }
                .firstOrNull { it.hasOnClickListeners() }
            lesson != null
        }
        lesson!!.performClick()
        var details: ParentVisibilityDetailsFragment? = null
        idleUntil {
            details = host.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
                .childFragmentManager.primaryNavigationFragment as? ParentVisibilityDetailsFragment
            details?.view != null
        }
        assertNotNull("the lesson details did not open", details)
        details!!.requireView().findViewById<View>(R.id.buttonShareReward).performClick()
        assertTrue(texts(activity).toString(), idleUntil { "Send to Ava" in texts(activity) })
    }
}
