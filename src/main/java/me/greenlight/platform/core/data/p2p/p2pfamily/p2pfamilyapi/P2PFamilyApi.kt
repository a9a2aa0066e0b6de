/*
 * Declares the Retrofit endpoints for family peer-to-peer payments: loading the dashboard for a
 * user, creating a payment, fetching one payment's overview and listing pending payments, each as
 * an RxJava Single.
 */
package me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilyapi

import io.reactivex.Single
import me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels.P2PFamilyDashboardResponse
import me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels.P2PPaymentOverview
import me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels.P2PPaymentRequest
import me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels.P2PPendingPaymentsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface P2PFamilyApi {

    /**
     * Wrapping the body in Response means a non-2xx status arrives as a Response to inspect rather
     * than as an error in the Single.
     */
    @GET("p2p/bff/kid-grid/v1")
    fun getP2pFamilyDashboardData(
        @Query("userId") userId: String,
    ): Single<Response<P2PFamilyDashboardResponse>>

    /**
     * With a Unit body, success can be judged only from the Response status.
     */
    @POST("p2p/payments")
    fun createPayment(
        @Body request: P2PPaymentRequest,
    ): Single<Response<Unit>>

    /**
     * The id is placed into the URL path instead of the query string.
     */
    @GET("p2p/bff/payment-overview/{id}")
    fun getP2pPayment(
        @Path("id") id: String,
    ): Single<Response<P2PPaymentOverview>>

    @GET("p2p/bff/pending-payments-carousel/v1")
    fun getP2pPendingPayments(): Single<Response<P2PPendingPaymentsResponse>>
}
