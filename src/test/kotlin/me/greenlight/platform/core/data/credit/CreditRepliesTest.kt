/*
 * Exercises the credit Retrofit interfaces against a local mock server, and runs the replies, or
 * JSON parsed straight with Gson, through their mapping functions. Each server test queues replies
 * before calling, then checks the request path the server saw and the mapped model. The assertions
 * fix the defaults each mapper fills in when a field is absent or null, so changing a default
 * breaks these tests.
 */
package me.greenlight.platform.core.data.credit

import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import me.greenlight.platform.core.data.credit.account.CreditPreScreenResponseDTO
import me.greenlight.platform.core.data.credit.account.CreditPreScreenStatus
import me.greenlight.platform.core.data.credit.account.toCreditPreScreenResponse
import me.greenlight.platform.core.data.credit.card.CreditCardApi
import me.greenlight.platform.core.data.credit.card.toCreditCardListResponse
import me.greenlight.platform.core.data.credit.payments.CreditPaymentSummaryResponseDTO
import me.greenlight.platform.core.data.credit.payments.toCreditPaymentSummaryResponse
import me.greenlight.platform.core.data.credit.transactions.CreditTransactionBadge
import me.greenlight.platform.core.data.credit.transactions.CreditTransactionBadgeType
import me.greenlight.platform.core.data.credit.transactions.CreditTransactionHistoryItem
import me.greenlight.platform.core.data.credit.transactions.CreditTransactionHistoryItemDTO
import me.greenlight.platform.core.data.credit.transactions.CreditTransactionHistoryNoTransactionsMarker
import me.greenlight.platform.core.data.credit.transactions.CreditTransactionHistoryNoTransactionsMarkerDTO
import me.greenlight.platform.core.data.credit.transactions.CreditTransactionHistoryPeriod
import me.greenlight.platform.core.data.credit.transactions.CreditTransactionHistoryPeriodDTO
import me.greenlight.platform.core.data.credit.transactions.CreditTransactionHistoryResponseValue
import me.greenlight.platform.core.data.credit.transactions.CreditTransactionHistoryResponseValueDTO
import me.greenlight.platform.core.data.credit.transactions.CreditTransactionsApi
import me.greenlight.platform.core.data.credit.transactions.Impact
import me.greenlight.platform.core.data.credit.transactions.TransactionType
import me.greenlight.platform.core.data.credit.transactions.toModel
import me.greenlight.platform.core.data.credit.transactions.toNewCreditTransactionDetailsResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The credit data calls against a local server, and the mappings their replies go through: what
 * the server leaves out gets each mapper's own default.
 */
class CreditRepliesTest {

    /**
     * One server per test instance; stopServer shuts it down after each test, and queued replies
     * are answered in the order they were queued.
     */
    private val server = MockWebServer()

    /**
     * Builds a client on the server's root URL with Gson bodies; the RxJava 2 adapter serves
     * methods that return Rx types, such as the card call read with blockingGet, while suspend
     * methods are called inside runBlocking.
     */
    private fun <T> api(type: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(type)

    @After
    fun stopServer() {
        server.shutdown()
    }

    @Test
    fun transactionDetailsFillWhatTheReplyLeavesOut() {
        // The reply has no id, impact, type or merchant address, so the assertions below see only
        // the mapper's defaults for them.
        server.enqueue(
            MockResponse().setBody(
                """{"token":"t1","amount":12.5,"merchant":{"name":"Corner shop"},"user":{"glUserId":7}}"""
            )
        )

        val details = runBlocking { api(CreditTransactionsApi::class.java).getNewTransactionDetails("t1") }
            .body()!!.toNewCreditTransactionDetailsResponse()

        // The token passed to the call becomes the last path segment.
        assertEquals("/v1/bff/transaction-details/t1", server.takeRequest().path)
        // An absent id maps to -1, and an absent impact and type map to CREDIT and
        // CARD_TRANSACTION.
        assertEquals(-1, details.id)
        assertEquals(Impact.CREDIT, details.impact)
        assertEquals(TransactionType.CARD_TRANSACTION, details.type)
        assertEquals(12.5, details.amount, 0.0)
        // A merchant without an address gets one made of five empty strings rather than null.
        assertEquals(MailingAddress("", "", "", "", ""), details.merchant!!.address)
        assertEquals(7, details.user!!.glUserId)
    }

    @Test
    fun cardsReplyMapsEachCardAndNoListToNoCards() {
        server.enqueue(MockResponse().setBody("""{"cards":[{"id":"c1","lastFour":"4242"}]}"""))
        // The second call gets a reply with no cards key at all.
        server.enqueue(MockResponse().setBody("{}"))
        val api = api(CreditCardApi::class.java)

        val cards = api.getCreditCards().blockingGet().body()!!.toCreditCardListResponse().cards
        val none = api.getCreditCards().blockingGet().body()!!.toCreditCardListResponse().cards

        // Only the first request's path is checked; the second call goes through the same method.
        assertEquals("/v1/cards", server.takeRequest().path)
        assertEquals(listOf("c1"), cards.map { it.id })
        assertEquals("4242", cards[0].lastFour)
        // Fields the card JSON leaves out come back as an empty first name and a null user id.
        assertEquals("", cards[0].cardHolderFirstName)
        assertEquals(null, cards[0].userId)
        // A missing list maps to an empty list, not to null.
        assertEquals(emptyList<Any>(), none)
    }

    @Test
    fun paymentSummaryKeepsTheAutoPayOfTheReply() {
        // Parsed with Gson directly, with no server, since only the mapping is under test here.
        val reply = Gson().fromJson(
            """{"isAutoPay":true,"autopay":{"token":"a1","amount":25.0}}""",
            CreditPaymentSummaryResponseDTO::class.java,
        )

        val summary = reply.toCreditPaymentSummaryResponse()

        assertEquals(true, summary.isAutoPay)
        // Absent flags map to false and the absent minimum due maps to 0.0, while the autopay
        // object is carried over as autoPay.
        assertEquals(false, summary.hasScheduledPayment)
        assertEquals(0.0, summary.remainingMinPaymentDue, 0.0)
        assertEquals("a1", summary.autoPay!!.token)
    }

    @Test
    fun preScreenWithoutStatusReadsAsInvalid() {
        // The prescreen object is present but empty, and its absent status maps to INVALID instead
        // of failing.
        val reply = Gson().fromJson("""{"prescreen":{},"canApply":true}""", CreditPreScreenResponseDTO::class.java)

        val response = reply.toCreditPreScreenResponse()

        assertEquals(CreditPreScreenStatus.INVALID, response.prescreen.status)
        assertEquals(true, response.canApply)
    }

    @Test
    fun historyRowsMapByTheirKind() {
        // One row of each kind plus a bare base-type row; toModel is called through the base type,
        // so each row has to map by its runtime kind.
        val rows: List<CreditTransactionHistoryResponseValueDTO> = listOf(
            CreditTransactionHistoryItemDTO(
                null, null, "Corner shop", null, null, null, "t1", null, "$3.00", null, null, null, null, null,
            ),
            CreditTransactionHistoryPeriodDTO("June", null, "2024-06-01", null),
            CreditTransactionHistoryNoTransactionsMarkerDTO("Nothing yet", null),
            CreditTransactionHistoryResponseValueDTO(),
        )

        val models = rows.map { it.toModel() }

        val item = models[0] as CreditTransactionHistoryItem
        assertEquals(TransactionType.CARD_TRANSACTION, item.type)
        assertEquals(Impact.CREDIT, item.impact)
        // An item with no badge gets a NONE badge with empty text, and its amount string passes
        // through unchanged.
        assertEquals(CreditTransactionBadge(CreditTransactionBadgeType.NONE, ""), item.badge)
        assertEquals("$3.00", item.amount)
        // In the period and marker rows, a null flag becomes false and a null string becomes
        // empty.
        assertEquals(CreditTransactionHistoryPeriod("June", false, "2024-06-01", ""), models[1])
        assertEquals(CreditTransactionHistoryNoTransactionsMarker("Nothing yet", ""), models[2])
        // assertSame on the class requires exactly the base model type, not a subclass of it.
        assertSame(CreditTransactionHistoryResponseValue::class.java, models[3].javaClass)
    }
}
