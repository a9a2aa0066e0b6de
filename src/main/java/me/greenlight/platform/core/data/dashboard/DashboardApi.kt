package me.greenlight.platform.core.data.dashboard

import retrofit2.Response as d_2

import io.reactivex.Single as u

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface DashboardApi {

    @f_2("activity")
    fun getRecentActivity(
        @t_2("cardId") cardId: Int,
    ): u<d_2<RecentActivityResponse>>

    /**
     * Unlike the activity and donation calls, the wallet call takes no cardId.
     */
    @f_2("wallet")
    fun getWallet(
    ): u<d_2<GetWalletResponse>>

    @f_2("give/donations")
    fun getDonations(
        @t_2("cardId") cardId: Int,
    ): u<d_2<GetDonationsResponse>>
}
