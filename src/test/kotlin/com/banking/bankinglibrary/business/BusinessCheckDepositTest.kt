package com.banking.bankinglibrary.business

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigLookup
import com.alvetec.rdcframework.activities.CameraActivity
import com.alvetec.rdcframework.activities.DepositHistoryActivity
import com.alvetec.rdcframework.activities.DepositSubmitActivity
import com.alvetec.rdcframework.activities.RegistrationActivity
import com.alvetec.rdcframework.activities.ScreenActions
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.LandingPageActivity
import com.banking.bankinglibrary.activities.RDCGetStartedActivity
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.navigation.NavigationManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.SessionManager
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * Check deposits of the business user from the launcher against the bank's server stand-in:
 * signed in as bizuser, the More page's "Deposit a check" opens the TIN selection (the TIN
 * accounts and their entitlements come from the server); the chosen location's entitled accounts
 * are the ones the deposit framework offers, a location that has not accepted the deposit terms
 * is asked to, and a check captured and submitted there is listed in the framework's history
 * with the status the server gave it. The camera is the device's: the test hands the photo in
 * where the capture screen's camera preview hands it over (decodeRawImage, then dismiss).
 */
@RunWith(RobolectricTestRunner::class)
class BusinessCheckDepositTest {
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))

    @After
    fun stopServer() {
        start.server?.stop()
        NavigationManager.reset()
        ConfigLookup.clear()
        SessionManager.getInstance().saveTinAccounts(null)
        SessionManager.getInstance().saveTinAccountEntitlements(null)
        // The bottom bar's selection is static; a logout puts it back on the first item.
        IFSActivityController.selectedBottomNavId = 0
    }

    /** Signs in as bizuser and opens "Deposit a check" from the More page. */
    private fun openCheckDeposit(): RDCGetStartedActivity {
        val next = start.signIn("bizuser", "secret3")
        val home = Robolectric.buildActivity(AccountDetailActivity::class.java, next).setup().get()
        assertTrue(AppStart.idleUntil { texts(home.window.decorView).contains("More") })
        val bottom = home.findViewById<BottomNavigationView>(R.id.bottom_nav_include)
        bottom.selectedItemId = bottom.menu.getItem(bottom.menu.size() - 1).itemId
        val landing = Robolectric.buildActivity(LandingPageActivity::class.java, started(LandingPageActivity::class.java)).setup().get()
        assertTrue(AppStart.idleUntil { textView(landing.window.decorView, "Deposit a check") != null })
        var row: View = textView(landing.window.decorView, "Deposit a check")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        return Robolectric.buildActivity(RDCGetStartedActivity::class.java, started(RDCGetStartedActivity::class.java)).setup().get()
    }

    /** Taps the TIN account at the position; returns the deposit framework's screen it shows. */
    private fun chooseTin(activity: RDCGetStartedActivity, position: Int): Fragment {
        val selection = activity.supportFragmentManager.findFragmentById(R.id.fragment_rdcgetstarted)!!
        val list = selection.requireView().findViewById<RecyclerView>(R.id.tin_recycler_view)
        assertTrue(AppStart.idleUntil { list.adapter?.itemCount == 2 })
        layOut(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tin_account_name).performClick()
        var deposit: Fragment? = null
        assertTrue(AppStart.idleUntil {
            deposit = activity.supportFragmentManager.findFragmentByTag("RDCCheckDepositFragment")
                ?.childFragmentManager?.findFragmentByTag("DepositFragment")
            deposit?.view != null && picker(deposit!!)?.adapter != null
        })
        return deposit!!
    }

    private fun picker(deposit: Fragment): AppCompatSpinner? =
        layOut(deposit.requireView()).findViewById(com.alvetec.rdcframework.R.id.pickerAccount)

    private fun accountNames(deposit: Fragment): List<String> {
        val picker = picker(deposit)!!
        return (1 until picker.adapter.count).map { picker.adapter.getItem(it).toString() }
    }

    private fun registrations(): JsonObject = synchronized(start.server.state) {
        start.server.state.section("deposits").getAsJsonObject("registrations").deepCopy()
    }

    @Test
    fun tinChoiceSwitchesTheDepositAccountsAndAsksANewLocationToRegister() {
        val activity = openCheckDeposit()
        assertEquals(listOf("Bakery Operating", "Bakery Payroll"), accountNames(chooseTin(activity, 0)))

        activity.onBackPressed()
        val cafe = chooseTin(activity, 1)
        assertEquals(listOf("Cafe Checking"), accountNames(cafe))
        // Harbor Cafe has not accepted the deposit terms: the terms open, and accepting them
        // registers the location on the server.
        var terms: Intent? = null
        assertTrue(AppStart.idleUntil {
            terms = shadowOf(activity).nextStartedActivity
            terms != null || texts(cafe.requireView()).contains(cafe.getString(com.alvetec.rdcframework.R.string.rdc_deposit_unregistered))
        })
        if (terms == null) {
            textView(cafe.requireView(), cafe.getString(com.alvetec.rdcframework.R.string.rdc_deposit_unregistered))!!.performClick()
            terms = AppStart.nextScreen(activity)
        }
        assertEquals(RegistrationActivity::class.java.name, terms!!.component!!.className)
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java, terms).setup().get()
        assertTrue(AppStart.idleUntil { registration.findViewById<View>(com.alvetec.rdcframework.R.id.rdc_accept_agreement)?.isShown == true })
        registration.findViewById<View>(com.alvetec.rdcframework.R.id.rdc_accept_agreement).performClick()
        assertTrue(AppStart.idleUntil { registration.isFinishing })
        assertEquals("REGISTERED", registrations()["pu-102"].asString)
    }

    @Test
    fun checkCapturedAndSubmittedIsListedInTheHistoryWithItsStatus() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = openCheckDeposit()
        val deposit = chooseTin(activity, 0)
        val picker = picker(deposit)!!
        picker.setSelection(1)
        layOut(deposit.requireView())

        // Take photos: the framework's camera screen opens for the check's front.
        assertTrue(AppStart.idleUntil { button(deposit, com.alvetec.rdcframework.R.id.buttonTakePhotos) != null })
        button(deposit, com.alvetec.rdcframework.R.id.buttonTakePhotos)!!.performClick()
        val cameraIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CameraActivity::class.java.name, cameraIntent.component!!.className)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, cameraIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The front: the photo is processed and previewed; Accept keeps it and turns to the back.
        photo(camera)
        val accept = camera.findViewById<View>(com.alvetec.rdcframework.R.id.buttonAcceptPreview)
        assertTrue(AppStart.idleUntil { accept.hasOnClickListeners() })
        accept.performClick()
        // The back: a clean photo is kept at once and the screen returns to the deposit.
        photo(camera)
        assertTrue(AppStart.idleUntil { camera.isFinishing })
        shadowOf(activity).receiveResult(cameraIntent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        assertTrue(AppStart.idleUntil { uploaded() })

        val amount = deposit.requireView().findViewById<EditText>(com.alvetec.rdcframework.R.id.editAmount)
        amount.setText("120.75")
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(AppStart.idleUntil { layOut(deposit.requireView()).findViewById<View>(com.alvetec.rdcframework.R.id.buttonSubmit)?.isEnabled == true })
        deposit.requireView().findViewById<View>(com.alvetec.rdcframework.R.id.buttonSubmit).performClick()
        assertTrue(AppStart.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val submitIntent = started(DepositSubmitActivity::class.java)
        val submit = Robolectric.buildActivity(DepositSubmitActivity::class.java, submitIntent).setup().get()
        assertTrue(AppStart.idleUntil { texts(submit.window.decorView).any { it.startsWith("Deposit reference #") } })
        val reference = texts(submit.window.decorView).first { it.startsWith("Deposit reference #") }.removePrefix("Deposit reference #").lines()[0]

        // The history of the account (the deposit screen's review item) lists it with its status.
        shadowOf(activity).clickMenuItem(1101)
        val historyIntent = started(DepositHistoryActivity::class.java)
        val history = Robolectric.buildActivity(DepositHistoryActivity::class.java, historyIntent).setup().get()
        val title = history.getString(com.alvetec.rdcframework.R.string.rdc_disposition_accepted) + " #" + reference
        assertTrue(AppStart.idleUntil { texts(layOut(history.window.decorView)).contains(title) })
        assertTrue(texts(history.window.decorView).contains("$120.75"))
        val stored = synchronized(start.server.state) {
            start.server.state.section("deposits").getAsJsonArray("list").map { it.asJsonObject }.first { it["id"].asString == reference }
        }
        assertEquals("Accepted", stored["status"].asString)
        assertEquals("100200300", stored["account"].asString)
        assertEquals(120.75, stored["amount"].asDouble, 0.001)
    }

    /**
     * The next screen of the type started; the system's permission prompt and the camera's
     * instructions opened on the way are passed by.
     */
    private fun started(type: Class<out Activity>): Intent {
        var next: Intent? = null
        assertTrue(AppStart.idleUntil {
            do next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            while (next != null && next!!.component?.className != type.name)
            next != null
        })
        return next!!
    }

    /** Both sides of the check reached the server. */
    private fun uploaded(): Boolean = synchronized(start.server.state) {
        start.server.state.section("deposits").getAsJsonArray("list").map { it.asJsonObject }
            .any { it["status"].asString == "PENDING" && it.getAsJsonArray("items")[0].asJsonObject.has("back") }
    }

    /** What the camera preview hands the capture screen when it takes a photo. */
    private fun photo(camera: CameraActivity) {
        val bitmap = Bitmap.createBitmap(320, 140, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(230, 220, 200))
        val jpeg = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg)
        camera.decodeRawImage(jpeg.toByteArray())
        (camera as ScreenActions).dismiss()
    }

    private fun button(deposit: Fragment, id: Int): View? = layOut(deposit.requireView()).findViewById<View>(id)?.takeIf { it.isShown }

    private fun <T : View> layOut(view: T): T {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
        return view
    }

    private fun textView(view: View, text: String): View? {
        if (view is TextView && view.isShown && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) textView(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (view is TextView && view.isShown) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }
}
