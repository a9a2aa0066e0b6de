/*
 * Checks the withdraw repository with two kinds of WithdrawApi: a Retrofit client aimed at a local
 * MockWebServer, and a hand-written object. A server error on the load is expected to end in
 * State.Error with one log entry. A rejected withdraw is expected to throw RejectedStatusThrowable
 * and leave the loaded data in state.
 */
package me.greenlight.movemoney.v2

import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.greenlight.common.utils.GLLog
import me.greenlight.movemoney.v2.withdraw.WithdrawFulfillmentRequest
import me.greenlight.movemoney.v2.withdraw.WithdrawFulfillmentResponse
import me.greenlight.movemoney.v2.withdraw.WithdrawRepository
import me.greenlight.movemoney.v2.withdraw.WithdrawalResponse
import me.greenlight.movemoney.v2.withdraw.data.Account
import me.greenlight.movemoney.v2.withdraw.data.WithdrawApi
import me.greenlight.platform.foundation.log.Log
import me.greenlight.platform.foundation.log.Logger
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** C9: the withdraw flow loads its accounts from the withdrawals endpoint; a failed load ends in State.Error. */
@RunWith(RobolectricTestRunner::class)
class WithdrawRepositoryTest {
    /**
     * JUnit 4 builds a new instance for each test, so each test starts its own server here and
     * stop shuts it down.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun failedLoadEndsInErrorState() = runBlocking {
        val logs = mutableListOf<Log>()
        // Collects every Log into logs so the test can count what the failed load wrote.
        GLLog.initialize(object : Logger { override fun log(log: Log) { logs += log } })
        // A Retrofit suspend call that returns a body type throws HttpException on this 500.
        server.enqueue(MockResponse().setResponseCode(500))
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(WithdrawApi::class.java)
        val repository = WithdrawRepository(api, Dispatchers.IO)

        repository.loadInfo()

        assertEquals(WithdrawRepository.State.Error, repository.state.value)
        assertEquals("/v1/money-movement-bff/withdrawals", server.takeRequest().path)
        assertEquals(1, logs.size)
    }

    @Test
    fun rejectedWithdrawReachesTheCallerAndKeepsTheLoadedInfo() = runBlocking {
        val loaded = WithdrawalResponse.NoLinkedAccount("Withdraw", "Link", "Link a bank", "Link", "Help", "Help text", "Support")
        // Answers loading with loaded, and answers every withdraw with a Rejected status carrying
        // "Limit reached".
        val api = object : WithdrawApi {
            override suspend fun withdrawals() = loaded
            override suspend fun withdraw(request: WithdrawFulfillmentRequest) =
                WithdrawFulfillmentResponse(WithdrawFulfillmentResponse.Status.Rejected, "Limit reached")
        }
        val repository = WithdrawRepository(api, Dispatchers.IO)
        repository.loadInfo()
        val source = Account.Prepaid("parent", Account.Image.Icon("wallet"), "Parent")
        val destination = Account.Bank("bank", Account.Image.Icon("bank"), "Bank", "1234",
            Account.Balance("100.00", "USD"), null, null, Account.Status.Active, true)

        // exceptionOrNull is null if withdraw returned normally, and the next assertion would then
        // fail.
        val rejected = runCatching { repository.withdraw(source, destination, BigDecimal("10.50")) }.exceptionOrNull()

        assertEquals(WithdrawRepository.RejectedStatusThrowable("Limit reached"), rejected)
        // The rejection must not replace the data set by loadInfo.
        assertEquals(WithdrawRepository.State.Data(loaded), repository.state.value)
    }
}
