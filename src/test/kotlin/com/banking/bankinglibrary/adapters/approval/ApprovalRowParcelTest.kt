/*
 * Round-trips an ApprovalRowPayment through a Parcel and checks that its id, type, approval and
 * VIP-only marks survive, the decline mark stays unset, and the original counts as equal to the
 * copy.
 */
package com.banking.bankinglibrary.adapters.approval

import android.os.Parcel
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.BusinessPaymentApprovalsDataContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApprovalRowParcelTest {
    @Test
    fun paymentRowKeepsItsMarksAcrossScreens() {
        val row = ApprovalRowPayment(BusinessPaymentApprovalsDataContainer.Payment("P-17", "ACH"))
        row.markForApproval(true)
        row.markForVIPOnly(true)

        val parcel = Parcel.obtain()
        row.writeToParcel(parcel, 0)
        // Rewinds the parcel so createFromParcel reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0)
        val copy = ApprovalRowPayment.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("P-17", copy.getApprovalItemId())
        assertEquals("ACH", copy.getApprovalType())
        assertTrue(copy.isMarkedForApproval())
        assertTrue(copy.isMarkedForVIPOnly())
        assertFalse(copy.isMarkedForDecline())
        assertTrue(row.equal(copy))
    }
}
