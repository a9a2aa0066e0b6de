package app.greenlight

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.LoginActivity
import com.banking.bankinglibrary.model.JSON.navigation.item.Item
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.navigation.NavigationRequest
import com.banking.bankinglibrary.services.LoginService
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.components.EditTextMasking
import kotlin.coroutines.ContinuationInterceptor
import me.greenlight.partner.ui.PartnerActivity
import me.greenlight.partner.ui.semantics
import me.greenlight.partner.ui.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import session.SessionManager
import stubs.bankserver.BankServer
import testsupport.FamilyHosts
import testsupport.TestAndroidKeyStore

/**
 * The family item after a login: the user signs in against the bank's stand-in, the menu's
 * GREENLIGHT item starts the SDK with the login's token, the SDK loads the signed-in parent's
 * family (the family servers' stand-in on the SDK's production hosts, taking only the bank's
 * live tokens) and shows the children's balances; Send money moves money that the dashboard then
 * shows.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyDashboardTest {
    private lateinit var bank: BankServer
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
        bank = BankServer.start(0)
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, bank.url())
        family = FamilyHosts.start { token -> bank.state.userForToken(token) != null }
    }

    @After
    fun tearDown() {
        activities.reversed().forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        ShadowChoreographer.setPaused(false)
        family.close()
        bank.stop()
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

    /** Signs in on the login screen as the seeded bank user. */
    private fun logIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        (login.findViewById<View>(R.id.Edt_UserId) as EditTextMasking).setUnmaskedText("jdoe")
        login.findViewById<EditText>(R.id.Edt_Password).setText("secret1")
        login.findViewById<Button>(R.id.Btn_Login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        Robolectric.buildService(LoginService::class.java, service).create().startCommand(0, 1)
        assertTrue("the login did not go on", idleUntil { shadowOf(login).nextStartedActivity != null })
    }

    /** The menu's GREENLIGHT item, followed to the SDK's screen. */
    private fun openFamily(): () -> Activity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val item = Item("menu-9", "GREENLIGHT", null, Item.Type.STANDARD)
        NavigationManager.navigate(
            NavigationRequest.NavigationRequestBuilder(home).setItem(item)
                .setDestination(NavigationManager.getDestination(item)).build()
        )
        val launch = shadowOf(home).nextStartedActivity
        val launcher = Robolectric.buildActivity(GreenlightLaunchActivity::class.java, launch).also { activities += it }.create().get()
        var partner: Activity = open(shadowOf(launcher).nextStartedActivity)
        // The SDK's navigation restarts its activity on a deep link of its own task.
        return {
            val next = shadowOf(partner).nextStartedActivity
            if (next?.component?.className == PartnerActivity::class.java.name) partner = open(next)
            partner
        }
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(PartnerActivity::class.java, intent).also { activities += it }.setup().get()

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
        logIn()
        assertEquals("jdoe", bank.state.userForToken(SessionManager.getInstance().sessionToken))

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
}
