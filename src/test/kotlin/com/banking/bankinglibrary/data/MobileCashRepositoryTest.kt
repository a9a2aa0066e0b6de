/*
 * Tests how MobileCashRepository.getOpenOrder turns failed order lookups into Resource results. A
 * fake MobileCashApi throws a Retrofit HttpException from getOrders with a chosen status and body,
 * and each test checks the result: a 404 with a service error body becomes Resource.NotFound
 * carrying that body's code and message, and a 401 becomes Resource.Error with
 * MobileCashBadAuthException. Any other API method of the fake throws.
 */
package com.banking.bankinglibrary.data

import com.banking.bankinglibrary.arch.Resource
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashBadAuthException
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashCustomer
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashEligibleAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashErrorCode
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashOrder
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashOrderStatus
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashRecordNotFoundException
import com.banking.bankinglibrary.model.datacontainer.mobilecash.NewMobileCashAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.NewMobileCashCustomer
import com.banking.bankinglibrary.model.datacontainer.mobilecash.NewMobileCashOrder
import com.banking.bankinglibrary.model.datacontainer.mobilecash.PotentialMobileCashAccount
import kotlinx.coroutines.runBlocking
import mobilecash.MobileCashApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class MobileCashRepositoryTest {

    /** Answers every order lookup with the given HTTP error. */
    private class FailingOrdersApi(private val code: Int, private val body: String) : MobileCashApi {
        /**
         * Response.error builds a failed response with the given code and JSON body, and
         * HttpException wraps it, so the repository sees the status and can read the body.
         */
        override suspend fun getOrders(institutionUserId: String, status: MobileCashOrderStatus): List<MobileCashOrder> =
            throw HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

        override suspend fun enrollAccounts(institutionUserId: String, accounts: List<NewMobileCashAccount>): List<MobileCashAccount> = TODO()
        override suspend fun getEnrolledAccounts(institutionUserId: String): List<MobileCashAccount> = TODO()
        override suspend fun getValidAccounts(institutionUserId: String, accounts: List<PotentialMobileCashAccount>): List<MobileCashEligibleAccount> = TODO()
        override suspend fun createOrder(order: NewMobileCashOrder): MobileCashOrder = TODO()
        override suspend fun createCustomer(customer: NewMobileCashCustomer): MobileCashCustomer = TODO()
        override suspend fun getCustomers(institutionUserId: String): List<MobileCashCustomer> = TODO()
    }

    @Test
    fun missingOpenOrderIsNotFoundWithTheServiceError() = runBlocking {
        // The 404 carries a structured error body, so the repository has to parse that body, not
        // only map the status, to fill in the error's code and message.
        val repository = MobileCashRepository(
            FailingOrdersApi(404, """{"errorCode":"UNKNOWN_NOT_FOUND","message":"No open order"}""")
        )

        val result = repository.getOpenOrder("user-1")

        assertTrue(result is Resource.NotFound)
        val error = (result as Resource.NotFound).error as MobileCashRecordNotFoundException
        assertEquals(MobileCashErrorCode.UNKNOWN_NOT_FOUND, error.error.errorCode)
        assertEquals("No open order", error.error.message)
    }

    @Test
    fun refusedSessionIsBadAuth() = runBlocking {
        // The 401 body is an empty JSON object, so the status alone has to lead to bad auth.
        val result = MobileCashRepository(FailingOrdersApi(401, "{}")).getOpenOrder("user-1")

        // If the result is not a Resource.Error, the cast throws ClassCastException and the test
        // fails.
        assertTrue((result as Resource.Error).error is MobileCashBadAuthException)
    }
}
