/*
 * Writes each model into an Android parcel, rewinds it, reads it back through the model's own
 * creator and compares the result with what went in. The shared roundTrip helper owns the parcel
 * for one write-then-read, so each test only supplies the two lambdas.
 */
package me.greenlight.platform.core.data

import android.os.Parcel
import java.math.BigDecimal
import me.greenlight.platform.core.data.account.management.Family
import me.greenlight.platform.core.data.account.management.Features
import me.greenlight.platform.core.data.account.management.PartnershipResponse
import me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels.P2PAccount
import me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels.P2PPaymentAmount
import me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels.P2PUser
import me.greenlight.platform.core.data.rules.SpendingRuleSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The family SDK's hand-written parcels read back what they wrote: a presence marker before each
 * optional part, and the parcelized parts through their own creators.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformParcelsTest {

    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            // Reading starts at the parcel's current position, which after writing sits at the
            // end, so without this rewind read would see no data.
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            // Runs in finally so the parcel is recycled even when write or read throws.
            parcel.recycle()
        }
    }

    @Test
    fun aUserReadsBackWithOrWithoutItsAccount() {
        val account = P2PAccount("a1", "Spending", P2PPaymentAmount(BigDecimal(1250), "USD"))
        val withAccount = P2PUser("u1", "Ann", null, account)
        val withoutAccount = P2PUser("u2", "Lee", "https://img", null)

        // Both users share one parcel and are read in write order, so the second read lines up
        // only if the first consumes exactly the bytes it wrote, including the presence marker for
        // the null account.
        val read = roundTrip(
            { withAccount.writeToParcel(it, 0); withoutAccount.writeToParcel(it, 0) },
            { listOf(P2PUser.createFromParcel(it), P2PUser.createFromParcel(it)) },
        )

        assertEquals(listOf(withAccount, withoutAccount), read)
        // The balance was built from 1250 and is expected back as 12.5.
        assertEquals(BigDecimal("12.5"), read[0].account!!.balance.amount)
    }

    @Test
    fun aPartnershipReadsBackItsMarkedParts() {
        val partnership = PartnershipResponse(Features(), arrayListOf("learn"), Family("f1", arrayListOf(), true), "bank")

        val read = roundTrip({ partnership.writeToParcel(it, 0) }, { PartnershipResponse.CREATOR.createFromParcel(it) })

        // Features is only checked for presence, since it is built with its defaults and nothing
        // inside it is compared.
        assertNotNull(read.features)
        assertEquals(arrayListOf("learn"), read.affiliatedPartners)
        assertEquals(partnership.family, read.family)
        assertEquals("bank", read.partnership)
    }

    @Test
    fun aPublicSpendingRuleKeepsItsShareLink() {
        val summary = SpendingRuleSummary(id = 3, title = "Bike", isPublic = true, shareLink = "https://share/3")

        val read = roundTrip({ summary.writeToParcel(it, 0) }, { SpendingRuleSummary.CREATOR.createFromParcel(it) })

        assertEquals(summary, read)
    }
}
