/*
 * Checks the approve path of the request-review view model: it loads the detail, takes a note, and
 * on the primary CTA sends one submit with the request id and the note. The API is a proxy that
 * serves only the two review calls and records each submit; any other call throws.
 */
package me.greenlight.movemoney.v3.requestreview

import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import me.greenlight.common.utils.GLLog
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.data.MoveMoneyApi
import me.greenlight.platform.foundation.log.Log
import me.greenlight.platform.foundation.log.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C11: a parent reviews a child's money request; approving sends the parent's note with the request id. */
@RunWith(RobolectricTestRunner::class)
class RequestReviewViewModelTest {

    /**
     * The same button object goes into the detail and into onCtaClicked, so the click matches the
     * primary CTA.
     */
    private val approve = RequestReviewDTO.CtaButton("Approve", RequestReviewDTO.Action.Approve)
    private val detail = RequestReviewDTO.Detail(
        type = "REQUEST",
        image = ImageDTO.Icon("money"),
        childName = "Sam",
        childCardId = "42",
        title = "Sam asks for $10",
        subtitle = "For the school trip",
        note = null,
        secondaryCta = RequestReviewDTO.CtaButton("Decline", RequestReviewDTO.Action.Decline),
        primaryCta = approve,
    )

    @Test
    fun approvingSendsTheParentsNoteForTheRequest() {
        GLLog.initialize(object : Logger {
            override fun log(log: Log) = Unit
        })
        val submitted = mutableListOf<Pair<String, RequestReviewDTO.Submit.Request>>()
        val api = Proxy.newProxyInstance(MoveMoneyApi::class.java.classLoader, arrayOf(MoveMoneyApi::class.java)) { _, method, args ->
            when (method.name) {
                "getRequestReviewDetails" -> detail
                "submitRequestReview" -> {
                    // args[0] is the request id used in the path and args[1] is the submit body;
                    // both are recorded together as a pair.
                    submitted += args[0] as String to args[1] as RequestReviewDTO.Submit.Request
                    RequestReviewDTO.Submit.Response.Success("Sent")
                }
                else -> error("not served: ${method.name}")
            }
        } as MoveMoneyApi

        val viewModel = RequestReviewViewModel(RequestReviewRepository(api, Dispatchers.Unconfined), "req-1", SavedStateHandle())
        viewModel.onNoteChanged("Have fun")
        // No looper idling follows, so the submit is expected to be sent by the time the click
        // returns.
        viewModel.onCtaClicked(approve)

        // The image is null because no image was attached before the click.
        assertEquals(
            listOf("req-1" to RequestReviewDTO.Submit.Request(RequestReviewDTO.Action.Approve, "Have fun", null)),
            submitted,
        )
    }
}
