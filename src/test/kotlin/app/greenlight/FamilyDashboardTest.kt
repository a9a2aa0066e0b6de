package app.greenlight

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.config.ConfigLookup
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.LandingPageActivity
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.navigation.NavigationManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.coroutines.ContinuationInterceptor
import me.greenlight.learn.R
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceParentFragment
import me.greenlight.learn.ui.segment.binary.BinarySegmentFragment
import me.greenlight.learn.ui.segment.intro.IntroSegmentFragment
import me.greenlight.learn.ui.segment.outro.OutroSegmentFragment
import me.greenlight.learn.ui.segment.outro.RedeemFlyUp
import me.greenlight.learn.ui.segment.wrapper.SegmentWrapperFragment
import me.greenlight.partner.ui.PartnerActivity
import me.greenlight.partner.ui.legacy.GreenlightAdapterActivity
import me.greenlight.partner.ui.semantics
import me.greenlight.partner.ui.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import session.SessionManager
import testsupport.FamilyHosts
import testsupport.TestAndroidKeyStore

/**
 * The family item from the launcher: the user signs in as jdoe against the bank's stand-in, the
 * More page's Family banking item (GREENLIGHT) starts the SDK with the login's token, the SDK loads
 * the signed-in parent's family (the family servers' stand-in on the SDK's production hosts,
 * taking only the bank's live tokens) and shows the children's balances; Send money moves money
 * that the dashboard then shows; a child's Learn card runs the sample lesson to its end.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyDashboardTest {
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))
    private lateinit var family: FamilyHosts
    private val activities = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        TestAndroidKeyStore.install()
        // Frames run only as the clock advances, so the loading screens' endless animations don't
        // keep the main looper busy; the UI dispatcher asks again for what an earlier test dropped.
        ShadowChoreographer.setPaused(true)
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
        ReflectionHelpers.setField(dispatcher.choreographer, "mFrameScheduled", false)
        // The device's media player: every sound the learn screens play (the res/raw placeholders) opens.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        family = FamilyHosts.start { token -> start.server.state.userForToken(token) != null }
    }

    @After
    fun tearDown() {
        activities.reversed().forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        ShadowChoreographer.setPaused(false)
        family.close()
        start.server?.stop()
        NavigationManager.reset()
        ConfigLookup.clear()
        // The bottom bar's selection is process-wide: the next test's home page starts on Accounts.
        IFSActivityController.selectedBottomNavId = 0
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

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { activities += it }.setup().get()

    /**
     * From the launcher: signs in as jdoe, opens the home page's More page and its Family banking
     * item, and follows the SDK to its screen; the other screens the SDK starts go to [started].
     */
    private fun openFamily(started: MutableList<Intent> = mutableListOf()): () -> Activity {
        val home = open(AccountDetailActivity::class.java, start.signIn("jdoe", "secret1"))
        assertEquals("jdoe", start.server.state.userForToken(SessionManager.getInstance().sessionToken))
        val bottom = home.findViewById<BottomNavigationView>(com.banking.bankinglibrary.R.id.bottom_nav_include)
        var more: android.view.MenuItem? = null
        assertTrue(idleUntil { bottom.menu.children.firstOrNull { it.title == "More" }.also { more = it } != null })
        bottom.selectedItemId = more!!.itemId
        val landing = open(LandingPageActivity::class.java, nextScreen(home))
        var row: View? = null
        assertTrue(idleUntil { textView(landing.window.decorView, "Family banking").also { row = it } != null })
        while (!row!!.isClickable) row = row!!.parent as View
        row!!.performClick()
        val launch = AppStart.nextScreen(landing)
        val launcher = Robolectric.buildActivity(GreenlightLaunchActivity::class.java, launch).also { activities += it }.create().get()
        var partner: Activity = open(PartnerActivity::class.java, shadowOf(launcher).nextStartedActivity)
        // The SDK's navigation restarts its activity on a deep link of its own task.
        return {
            val next = shadowOf(partner).nextStartedActivity
            if (next?.component?.className == PartnerActivity::class.java.name) partner = open(PartnerActivity::class.java, next)
            else if (next != null) started += next
            partner
        }
    }

    /** The next screen the app starts, past the system's permission request that the home page makes. */
    private fun nextScreen(from: Activity): Intent {
        var next = AppStart.nextScreen(from)
        while (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") next = AppStart.nextScreen(from)
        return next
    }

    private fun textView(view: View, text: String): View? {
        if (view is TextView && view.isShown && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) textView(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(activity: Activity, text: (String) -> Boolean): Boolean {
        val node = semantics(activity).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text(it.text) } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        return true
    }

    @Test
    fun theFamilyItemShowsTheChildrensBalancesAndSendMoneyMovesMoneyThatTheDashboardShows() {
        val partner = openFamily()
        assertTrue(texts(partner()).toString(), idleUntil { "$42.50" in texts(partner()) && "Ava" in texts(partner()) })
        assertTrue("Ben" in texts(partner()))

        assertTrue(idleUntil { click(partner()) { it == "Send money" } })
        assertTrue(texts(partner()).toString(), idleUntil { "Send to Ava" in texts(partner()) })
        assertTrue(idleUntil { click(partner()) { it.startsWith("$20") } })
        assertTrue(idleUntil { click(partner()) { it == "Send" } })

        // The transfer moved $20.00 from the parent's account to Ava's spending; back on the
        // dashboard, the refresh shows it with its activity row.
        assertTrue(texts(partner()).toString(), idleUntil { "$62.50" in texts(partner()) })
        assertTrue(texts(partner()).toString(), texts(partner()).any { it.startsWith("You sent Ava $20.00") })
        assertEquals("2480.00", family.server.state.fundingAccount("bank-1").get("balance").asBigDecimal.toPlainString())
    }

    private fun currentLearnScreen(activity: FragmentActivity): Fragment? {
        val container = activity.supportFragmentManager.findFragmentByTag("NavigationFragment") ?: return null
        val navHost = container.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?: return null
        return navHost.childFragmentManager.primaryNavigationFragment
    }

    private fun <T : Fragment> awaitScreen(activity: FragmentActivity, type: Class<T>): T {
        idleUntil { type.isInstance(currentLearnScreen(activity)) }
        val screen = currentLearnScreen(activity)
        assertTrue("learn shows $screen, not ${type.simpleName}", type.isInstance(screen))
        return type.cast(screen)!!
    }

    @Test
    fun theLearnCardOfAChildWithoutLessonsRunsTheSampleLessonToItsOutroRewardAndCertificate() {
        val started = mutableListOf<Intent>()
        val partner = openFamily(started)
        // Ben has no lessons yet: his Learn card offers to start; it opens the learn host.
        assertTrue(texts(partner()).toString(), idleUntil { click(partner()) { it == "Ben" } })
        var learnIntent: Intent? = null
        assertTrue(texts(partner()).toString(), idleUntil {
            learnIntent = started.firstOrNull { it.component?.className == GreenlightAdapterActivity::class.java.name }
            if (learnIntent == null) click(partner()) { it == "Start learning" }
            learnIntent != null
        })
        val learn = open(GreenlightAdapterActivity::class.java, learnIntent!!)

        val firstTime = awaitScreen(learn, FirstTimeExperienceParentFragment::class.java)
        // Ben has no lessons: the page shows its own title and four lines, and the sample lesson's label.
        val page = firstTime.requireView()
        assertTrue(listOf(R.id.title, R.id.textView_brain, R.id.textView_coins, R.id.textView_party, R.id.textView_pig)
            .all { page.findViewById<TextView>(it).text.isNotEmpty() })
        val sample = page.findViewById<TextView>(R.id.buttonSampleLesson)
        assertEquals("Try a sample lesson", sample.text.toString())
        idleUntil { sample.hasOnClickListeners() }
        sample.performClick()

        val intro = awaitScreen(learn, IntroSegmentFragment::class.java)
        val title = intro.requireView().findViewById<TextView>(R.id.intro_title)
        idleUntil { title.text.isNotEmpty() }
        assertEquals("Saving for a goal", title.text.toString())
        val begin = intro.requireView().findViewById<View>(R.id.submitButton)
        idleUntil { begin.hasOnClickListeners() }
        begin.performClick()

        // The true-or-false segment: the right answer, then its fly-up, whose continue ends the lesson.
        val segments = awaitScreen(learn, SegmentWrapperFragment::class.java)
        idleUntil { segments.childFragmentManager.findFragmentById(R.id.frameSegmentContainer)?.view != null }
        val segment = segments.childFragmentManager.findFragmentById(R.id.frameSegmentContainer)
        assertTrue(segment is BinarySegmentFragment)
        segment!!.requireView().findViewById<RadioButton>(R.id.radioButtonTrue).performClick()
        val submit = segments.requireView().findViewById<View>(R.id.submitButton)
        assertTrue("the answer did not enable the submit button", idleUntil { submit.isEnabled })
        submit.performClick()
        var flyUp: DialogFragment? = null
        idleUntil {
            flyUp = segments.childFragmentManager.findFragmentByTag("FlyUpBottomSheetDialog") as? DialogFragment
            flyUp?.dialog?.findViewById<View>(R.id.continueButton) != null
        }
        assertNotNull("the answer's fly-up did not show", flyUp)
        flyUp!!.dialog!!.findViewById<View>(R.id.continueButton).performClick()

        // The outro: the parent's third budgeting lesson finished the quest; its reward button opens
        // the certificate.
        val outro = awaitScreen(learn, OutroSegmentFragment::class.java)
        val reward = outro.requireView().findViewById<TextView>(R.id.submitButton)
        var certificate: RedeemFlyUp? = null
        idleUntil {
            certificate = outro.childFragmentManager.fragments.filterIsInstance<RedeemFlyUp>().firstOrNull()
            if (certificate == null && reward.text == outro.getString(R.string.get_reward)) reward.performClick()
            certificate != null
        }
        assertNotNull("the certificate did not open", certificate)
        assertEquals("See the terms", certificate!!.certificateData.termsText)

        // The stand-in recorded the parent's completion of the sample lesson, with three stars, and
        // the certificate shown is the one that completion earned.
        val learnState = family.server.state.data.getAsJsonObject("learn")
        val completed = learnState.getAsJsonObject("progress").getAsJsonArray("100").last().asJsonObject
        assertEquals("l3", completed["lessonId"].asString)
        assertEquals(3, completed["stars"].asInt)
        val earned = learnState.getAsJsonArray("earnedCertificates").single().asJsonObject
        assertEquals(earned["redemptionRequestId"].asString, certificate!!.certificateData.requestId)
    }
}
