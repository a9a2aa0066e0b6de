package me.greenlight.platform.core.data.subscription

import retrofit2.Response as d_2
import io.reactivex.Single as u
import retrofit2.http.GET as f_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2

interface SubscriptionApi {
    /**
     * The "code" path placeholder and the parameter label must stay identical, or the code is not
     * substituted.
     */
    @p_2("prepaid-subscription/v1/subscription/redeem/{code}")
    fun redeemSubscription(
        @s_2("code") code: String
    ): u<d_2<SubscriptionResponse>>

    /**
     * Needs no input and returns the balance as text.
     */
    @f_2("prepaid-subscription/v1/prepaid-credit/balance")
    fun subscriptionBalance(): u<d_2<SubscriptionBalanceResponse>>
}
