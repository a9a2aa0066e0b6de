/*
 * Declares the mobile cash endpoints as Retrofit suspend functions, called from coroutines, with
 * path and query values substituted into the URL and bodies serialized. The routes cover
 * customers, account eligibility and enrollment, and orders. Per-customer routes carry the
 * institution user id as a path segment, getCustomers takes it as a query value, and createOrder
 * takes none.
 */
package mobilecash

import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashCustomer
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashEligibleAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashOrder
import com.banking.bankinglibrary.model.datacontainer.mobilecash.MobileCashOrderStatus
import com.banking.bankinglibrary.model.datacontainer.mobilecash.NewMobileCashAccount
import com.banking.bankinglibrary.model.datacontainer.mobilecash.NewMobileCashCustomer
import com.banking.bankinglibrary.model.datacontainer.mobilecash.NewMobileCashOrder
import com.banking.bankinglibrary.model.datacontainer.mobilecash.PotentialMobileCashAccount
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The mobile cash (cardless ATM) service, relative to R.string.mobile_cash_base_url. Customers are
 * keyed by the institution user id.
 */
interface MobileCashApi {
    /**
     * Paths without a leading slash resolve relative to the base URL, keeping any path the base
     * already has.
     */
    @POST("customers/{institutionUserId}/accounts")
    suspend fun enrollAccounts(
        @Path("institutionUserId") institutionUserId: String,
        @Body accounts: List<NewMobileCashAccount>
    ): List<MobileCashAccount>

    @GET("customers/{institutionUserId}/accounts")
    suspend fun getEnrolledAccounts(@Path("institutionUserId") institutionUserId: String): List<MobileCashAccount>

    /**
     * A POST that returns eligibility results for the candidate accounts it sends; it does not
     * enroll them, which is done by enrollAccounts.
     */
    @POST("customers/{institutionUserId}/accounts/eligibility")
    suspend fun getValidAccounts(
        @Path("institutionUserId") institutionUserId: String,
        @Body accounts: List<PotentialMobileCashAccount>
    ): List<MobileCashEligibleAccount>

    @POST("orders")
    suspend fun createOrder(@Body order: NewMobileCashOrder): MobileCashOrder

    /**
     * status is required and sent as a query value, so one call lists orders of a single status.
     * Retrofit turns the enum into text with toString unless a converter is registered.
     */
    @GET("customers/{institutionUserId}/orders")
    suspend fun getOrders(
        @Path("institutionUserId") institutionUserId: String,
        @Query("status") status: MobileCashOrderStatus
    ): List<MobileCashOrder>

    @POST("customers")
    suspend fun createCustomer(@Body customer: NewMobileCashCustomer): MobileCashCustomer

    /**
     * The id is a query filter here rather than a path segment, and the result is a list, which
     * can be empty when no customer matches.
     */
    @GET("customers")
    suspend fun getCustomers(@Query("institutionUserId") institutionUserId: String): List<MobileCashCustomer>
}
