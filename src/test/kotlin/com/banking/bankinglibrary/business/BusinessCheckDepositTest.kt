package com.banking.bankinglibrary.business

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alvetec.rdcframework.activities.CameraActivity
import com.alvetec.rdcframework.activities.CameraInstructionActivity
import com.alvetec.rdcframework.activities.DepositHistoryActivity
import com.alvetec.rdcframework.activities.DepositSubmitActivity
import com.alvetec.rdcframework.activities.RegistrationActivity
import com.alvetec.rdcframework.activities.ScreenActions
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.AppStart.idleUntil
import com.banking.bankinglibrary.AppStart.textView
import com.banking.bankinglibrary.AppStart.texts
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.RDCGetStartedActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream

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

    /** "Deposit a check" from the More page of the signed-in business user. */
    private fun openCheckDeposit(session: BusinessSession) = session.openFromMore("Deposit a check", RDCGetStartedActivity::class.java)

    /** Taps the TIN account at the position; returns the deposit framework's screen it shows. */
    private fun chooseTin(activity: RDCGetStartedActivity, position: Int): Fragment {
        val selection = activity.supportFragmentManager.findFragmentById(R.id.fragment_rdcgetstarted)!!
        val list = selection.requireView().findViewById<RecyclerView>(R.id.tin_recycler_view)
        assertTrue(idleUntil { list.adapter?.itemCount == 2 })
        layOut(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tin_account_name).performClick()
        var deposit: Fragment? = null
        assertTrue(idleUntil {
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

    private fun registrations(session: BusinessSession): JsonObject = synchronized(session.server.state) {
        session.server.state.section("deposits").getAsJsonObject("registrations").deepCopy()
    }

    @Test
    fun tinChoiceSwitchesTheDepositAccountsAndAsksANewLocationToRegister() = BusinessSession().use { session ->
        val activity = openCheckDeposit(session)
        assertEquals(listOf("Bakery Operating", "Bakery Payroll"), accountNames(chooseTin(activity, 0)))

        activity.onBackPressed()
        val cafe = chooseTin(activity, 1)
        assertEquals(listOf("Cafe Checking"), accountNames(cafe))
        // Harbor Cafe has not accepted the deposit terms: the terms open, and accepting them
        // registers the location on the server.
        var terms: Intent? = null
        assertTrue(idleUntil {
            terms = shadowOf(activity).nextStartedActivity
            terms != null || texts(cafe.requireView()).contains(cafe.getString(com.alvetec.rdcframework.R.string.rdc_deposit_unregistered))
        })
        if (terms == null) {
            textView(cafe.requireView(), cafe.getString(com.alvetec.rdcframework.R.string.rdc_deposit_unregistered))!!.performClick()
            terms = AppStart.nextScreen(activity)
        }
        assertEquals(RegistrationActivity::class.java.name, terms!!.component!!.className)
        val registration = AppStart.open<RegistrationActivity>(terms, activity)
        assertTrue(idleUntil { registration.findViewById<View>(com.alvetec.rdcframework.R.id.rdc_accept_agreement)?.isShown == true })
        registration.findViewById<View>(com.alvetec.rdcframework.R.id.rdc_accept_agreement).performClick()
        assertTrue(idleUntil { registration.isFinishing })
        AppStart.back(registration, activity)
        assertEquals("REGISTERED", registrations(session)["pu-102"].asString)
    }

    @Test
    fun checkCapturedAndSubmittedIsListedInTheHistoryWithItsStatus() = BusinessSession().use { session ->
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = openCheckDeposit(session)
        val deposit = chooseTin(activity, 0)
        val picker = picker(deposit)!!
        picker.setSelection(1)
        layOut(deposit.requireView())

        // Take photos: the framework's camera screen opens for the check's front.
        assertTrue(idleUntil { button(deposit, com.alvetec.rdcframework.R.id.buttonTakePhotos) != null })
        button(deposit, com.alvetec.rdcframework.R.id.buttonTakePhotos)!!.performClick()
        val cameraIntent = AppStart.nextScreen(activity)
        assertEquals(CameraActivity::class.java.name, cameraIntent.component!!.className)
        val camera = AppStart.open<CameraActivity>(cameraIntent, activity)
        instructions(camera)

        // The front: the photo is processed and previewed; Accept keeps it and turns to the back.
        photo(camera)
        val accept = camera.findViewById<View>(com.alvetec.rdcframework.R.id.buttonAcceptPreview)
        assertTrue(idleUntil { accept.hasOnClickListeners() })
        accept.performClick()
        instructions(camera)
        // The back: a clean photo is kept at once and the screen returns to the deposit.
        photo(camera)
        assertTrue(idleUntil { camera.isFinishing })
        AppStart.back(camera, activity, cameraIntent)
        assertTrue(idleUntil { uploaded(session) })

        val amount = deposit.requireView().findViewById<EditText>(com.alvetec.rdcframework.R.id.editAmount)
        amount.setText("120.75")
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(idleUntil { layOut(deposit.requireView()).findViewById<View>(com.alvetec.rdcframework.R.id.buttonSubmit)?.isEnabled == true })
        deposit.requireView().findViewById<View>(com.alvetec.rdcframework.R.id.buttonSubmit).performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is AlertDialog })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val submitIntent = AppStart.nextScreen(activity)
        assertEquals(DepositSubmitActivity::class.java.name, submitIntent.component!!.className)
        val submit = AppStart.open<DepositSubmitActivity>(submitIntent, activity)
        assertTrue(idleUntil { texts(submit.window.decorView).any { it.startsWith("Deposit reference #") } })
        val reference = texts(submit.window.decorView).first { it.startsWith("Deposit reference #") }.removePrefix("Deposit reference #").lines()[0]

        // Closed, the submit screen returns to the deposit, whose review item opens the account's
        // history: it lists the deposit with its status.
        shadowOf(submit).clickMenuItem(1103)
        AppStart.back(submit, activity, submitIntent)
        shadowOf(activity).clickMenuItem(1101)
        val historyIntent = AppStart.nextScreen(activity)
        assertEquals(DepositHistoryActivity::class.java.name, historyIntent.component!!.className)
        val history = AppStart.open<DepositHistoryActivity>(historyIntent, activity)
        val title = history.getString(com.alvetec.rdcframework.R.string.rdc_disposition_accepted) + " #" + reference
        assertTrue(idleUntil { texts(layOut(history.window.decorView)).contains(title) })
        assertTrue(texts(history.window.decorView).contains("$120.75"))
        val stored = synchronized(session.server.state) {
            session.server.state.section("deposits").getAsJsonArray("list").map { it.asJsonObject }.first { it["id"].asString == reference }
        }
        assertEquals("Accepted", stored["status"].asString)
        assertEquals("100200300", stored["account"].asString)
        assertEquals(120.75, stored["amount"].asDouble, 0.001)
    }

    @Test
    fun cameraAllowedAtTheFirstPhotoStillTurnsFromTheFrontToTheBack() = BusinessSession().use { session ->
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val activity = openCheckDeposit(session)
        val deposit = chooseTin(activity, 0)
        picker(deposit)!!.setSelection(1)
        layOut(deposit.requireView())
        assertTrue(idleUntil { button(deposit, com.alvetec.rdcframework.R.id.buttonTakePhotos) != null })
        button(deposit, com.alvetec.rdcframework.R.id.buttonTakePhotos)!!.performClick()

        // Take photos asks for the camera first; the user allows it and the camera opens.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val cameraIntent = AppStart.nextScreen(activity)
        assertEquals(CameraActivity::class.java.name, cameraIntent.component!!.className)
        val camera = AppStart.open<CameraActivity>(cameraIntent, activity)
        instructions(camera)

        // As when the camera was allowed before: Accept keeps the front and turns to the back.
        photo(camera)
        val accept = camera.findViewById<View>(com.alvetec.rdcframework.R.id.buttonAcceptPreview)
        assertTrue(idleUntil { accept.hasOnClickListeners() })
        accept.performClick()
        instructions(camera)
        assertFalse(camera.isFinishing)

        // The user leaves the back for later and deletes the check: the server drops the deposit.
        assertTrue(idleUntil { pendingDeposits(session) == 1 })
        camera.onBackPressed()
        AppStart.back(camera, activity, cameraIntent)
        val delete = layOut(deposit.requireView()).findViewById<View>(com.alvetec.rdcframework.R.id.buttonDelete)
        assertTrue(idleUntil { delete.isEnabled })
        delete.performClick()
        assertTrue(idleUntil { pendingDeposits(session) == 0 })
        // The account starts over with a blank check.
        assertTrue(idleUntil { button(deposit, com.alvetec.rdcframework.R.id.buttonTakePhotos) != null })
    }

    private fun pendingDeposits(session: BusinessSession): Int = synchronized(session.server.state) {
        session.server.state.section("deposits").getAsJsonArray("list").count { it.asJsonObject["status"].asString == "PENDING" }
    }

    /** The camera's instructions for the side open over it; Continue returns to the camera. */
    private fun instructions(camera: CameraActivity) {
        val intent = AppStart.nextScreen(camera)
        assertEquals(CameraInstructionActivity::class.java.name, intent.component!!.className)
        val shown = AppStart.open<CameraInstructionActivity>(intent, camera)
        shown.findViewById<View>(com.alvetec.rdcframework.R.id.buttonContinue).performClick()
        AppStart.back(shown, camera, intent)
    }

    /** Both sides of the check reached the server. */
    private fun uploaded(session: BusinessSession): Boolean = synchronized(session.server.state) {
        session.server.state.section("deposits").getAsJsonArray("list").map { it.asJsonObject }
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
}
