/*
 * Checks that SegmintOffersCommand, run against the test application's canned reply, hands the
 * parsed offers to its listener and builds its request from the zone id and count it was given.
 * The test sets the reply, starts the command and blocks on a latch that either callback releases.
 * It then checks the offers and the application's last recorded request.
 */
package app.home

import com.banking.core.commands.CommandTestApplication
import com.banking.core.commands.SegmintOffersCommand
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.SegmintZoneResponseModel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home's offers come from the zone call with the zone's id and count. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CommandTestApplication::class)
class SegmintOffersCommandTest {
    /**
     * Set only by onOffersLoaded. If the error callback fires, it stays null and the size check
     * below fails on it.
     */
    private var offers: SegmintZoneResponseModel? = null

    @Test
    fun zoneOffersAreFetchedForTheZone() {
        val app = RuntimeEnvironment.getApplication() as CommandTestApplication
        // Two empty objects in the offers array, so the parsed model should hold exactly 2 offers.
        app.reply = """{"offers":[{},{}]}"""
        val done = CountDownLatch(1)

        SegmintOffersCommand(app, "home-zone", 3, object : SegmintOffersCommand.Listener {
            override fun onOffersLoaded(response: SegmintZoneResponseModel?) {
                offers = response
                done.countDown()
            }

            // The error path also releases the latch, so the test does not sit out the full 10
            // seconds before failing.
            override fun onOffersError(error: ErrorResponse) {
                done.countDown()
            }
        }).execute()

        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(2, offers!!.getOffers().size)
        assertEquals("/v1/epoxy/recipients", app.lastRequest!!.url.encodedPath)
        assertEquals("home-zone", app.lastRequest!!.url.queryParameter("zoneId"))
        // The count goes out as the query text "3".
        assertEquals("3", app.lastRequest!!.url.queryParameter("maxOffersCount"))
    }
}
