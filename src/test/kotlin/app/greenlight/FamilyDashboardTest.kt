package app.greenlight

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.fragment.app.DialogFragment
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.AppStart.idleUntil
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
import me.greenlight.partner.ui.awaitScreen
import me.greenlight.partner.ui.click
import me.greenlight.partner.ui.legacy.GreenlightAdapterActivity
import me.greenlight.partner.ui.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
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
        ShadowChoreographer.setPaused(false)
        family.close()
        start.stop()
    }

    /**
     * From the launcher: signs in as jdoe, opens the home page's More page and its Family banking
     * item, and follows the SDK to its screen; the other screens the SDK starts go to [started].
     */
    private fun openFamily(started: MutableList<Intent> = mutableListOf()): () -> Activity {
        val home = AppStart.open<Activity>(start.signIn("jdoe", "secret1"), start.screens.last())
        assertEquals("jdoe", start.server.state.userForToken(SessionManager.getInstance().sessionToken))
        val launcher = AppStart.openFromMore(home, "Family banking")
        var partner: Activity = AppStart.open(shadowOf(launcher).nextStartedActivity, launcher)
        // The SDK's navigation restarts its activity on a deep link of its own task.
        return {
            val next = shadowOf(partner).nextStartedActivity
            if (next?.component?.className == PartnerActivity::class.java.name) partner = AppStart.open(next, partner)
            else if (next != null) started += next
            partner
        }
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
        val learn = AppStart.open<GreenlightAdapterActivity>(learnIntent!!, partner())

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
        // The lesson's stars show at their own size: the outro's rating bar sets no image size.
        val star = outro.requireView().findViewById<View>(R.id.star1)
        assertTrue("the rating's stars have no size", idleUntil { star.width > 0 && star.height > 0 })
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
