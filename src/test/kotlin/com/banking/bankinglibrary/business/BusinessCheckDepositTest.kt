package com.banking.bankinglibrary.business

import android.Manifest
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alvetec.rdcframework.activities.DepositHistoryActivity
import com.alvetec.rdcframework.activities.DepositSubmitActivity
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.model.DepositModel.RDCRegistrationStatus
import com.alvetec.rdcframework.network.ConnectionMonitor
import com.alvetec.rdcframework.network.DepositItemUpdateOperation.RDCDepositItemUpdateOperationType
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.CameraActivity
import com.banking.bankinglibrary.activities.RDCGetStartedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Check deposit of the business user from the screen the menu opens (RDCGetStartedActivity): the
 * TIN accounts and their entitlements come from the server, the chosen TIN account's entitled
 * accounts are the ones the deposit framework offers, and a deposit made there is listed in the
 * framework's history with the status the server gave it. The check capture the legacy deposit
 * screen opens (CameraActivity) is the framework's, for the location chosen for deposits.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessCheckDepositTest {

    private fun chooseTin(session: BusinessSession, activity: RDCGetStartedActivity, position: Int): AppCompatSpinner {
        val selection = activity.supportFragmentManager.findFragmentById(R.id.fragment_rdcgetstarted)!!
        val list = selection.requireView().findViewById<RecyclerView>(R.id.tin_recycler_view)
        assertTrue(session.idleUntil { list.adapter?.itemCount == 2 })
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tin_account_name).performClick()
        var picker: AppCompatSpinner? = null
        assertTrue(session.idleUntil {
            val host: Fragment? = activity.supportFragmentManager.findFragmentByTag("RDCCheckDepositFragment")
            picker = host?.childFragmentManager?.findFragmentByTag("DepositFragment")?.view?.findViewById(com.alvetec.rdcframework.R.id.pickerAccount)
            picker?.adapter != null
        })
        return picker!!
    }

    private fun accountNames(picker: AppCompatSpinner) = (1 until picker.adapter.count).map { picker.adapter.getItem(it).toString() }

    @Test
    fun tinChoiceSwitchesTheDepositAccounts() = BusinessSession().use { session ->
        val activity = Robolectric.buildActivity(RDCGetStartedActivity::class.java).setup().get()

        assertEquals(listOf("Bakery Operating", "Bakery Payroll"), accountNames(chooseTin(session, activity, 0)))
        assertTrue(session.idleUntil { DepositModel.getInstance().registrationStatus() == RDCRegistrationStatus.REGISTERED })

        activity.onBackPressed()
        assertEquals(listOf("Cafe Checking"), accountNames(chooseTin(session, activity, 1)))
        // The second location has not accepted the deposit terms yet.
        assertTrue(session.idleUntil { DepositModel.getInstance().registrationStatus() == RDCRegistrationStatus.UNREGISTERED })
    }

    @Test
    fun submittedDepositIsListedWithItsStatus() = BusinessSession().use { session ->
        val activity = Robolectric.buildActivity(RDCGetStartedActivity::class.java).setup().get()
        chooseTin(session, activity, 0)
        val model = DepositModel.getInstance()
        assertTrue(session.idleUntil { model.registrationStatus() == RDCRegistrationStatus.REGISTERED })
        model.selectAccount(0)
        val account = model.getAccount().value!!
        val deposit = model.getDeposit(account).value!!
        val item = deposit.items()!![0]

        // What the check camera hands over for each side, then the upload it starts.
        model.setFrontImages(item, byteArrayOf(1, 2, 3), byteArrayOf(4, 5, 6))
        ConnectionMonitor.getInstance().updateDepositItem(deposit, item, RDCDepositItemUpdateOperationType.FRONTIMAGEONLY, null)
        model.setBackImages(item, byteArrayOf(7, 8), byteArrayOf(9))
        ConnectionMonitor.getInstance().updateDepositItem(deposit, item, RDCDepositItemUpdateOperationType.BACKIMAGEONLY, null)
        assertTrue(session.idleUntil { ConnectionMonitor.getInstance().pendingCount() == 0 })
        model.updateAmount(deposit, item, 120.75)

        Robolectric.buildActivity(DepositSubmitActivity::class.java).setup()
        assertTrue(session.idleUntil { model.referenceId != 0L })
        assertEquals("Accepted", model.status)

        val history = Robolectric.buildActivity(DepositHistoryActivity::class.java).setup().get()
        val rows = history.findViewById<RecyclerView>(com.alvetec.rdcframework.R.id.listDeposits)
        assertTrue(session.idleUntil { model.getDepositHistory(account).value?.size == 2 })
        val newest = model.getDepositHistory(account).value!![0]
        assertEquals(model.referenceId, newest.id)
        assertEquals("Accepted", newest.status)
        assertEquals(120.75, newest.amount, 0.001)
        assertTrue(session.idleUntil { rows.adapter != null && rows.adapter!!.itemCount > 0 })
    }

    @Test
    fun checkCaptureOfTheDepositScreenIsTheFrameworksForTheChosenLocation() = BusinessSession().use { session ->
        val start = Robolectric.buildActivity(RDCGetStartedActivity::class.java).setup().get()
        chooseTin(session, start, 1)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        var picker: AppCompatSpinner? = null
        assertTrue(session.idleUntil {
            val capture = camera.supportFragmentManager.findFragmentById(R.id.fragment_rdccamera)
            picker = capture?.childFragmentManager?.findFragmentByTag("DepositFragment")?.view?.findViewById(com.alvetec.rdcframework.R.id.pickerAccount)
            picker?.adapter != null
        })
        assertEquals(listOf("Cafe Checking"), accountNames(picker!!))
    }
}
