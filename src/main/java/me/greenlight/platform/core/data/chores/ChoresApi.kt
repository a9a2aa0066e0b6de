package me.greenlight.platform.core.data.chores

import retrofit2.Response as d_2

import io.reactivex.Single as u

import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.Path as s_2

interface ChoresApi {

    @f_2("chores/child/{child_id}/partial-summary")
    fun getChoresPartialSummary(
        @s_2("child_id") childId: Int
    ): u<d_2<ChoresPartialSummaryResponse>>

    /**
     * actualChoreId is a String while ChoreActualResponse.id is a Long, so callers must convert
     * it.
     */
    @e_2
    @n_2("chores/child-actual/{id}")
    fun updateDateCompletedWeeklyChore(
        @c_2("date_complete") dateComplete: String?,
        @s_2("id") actualChoreId: String?
    ): u<d_2<ChoreActualResponse>>

    /**
     * Takes the same fields as the weekly update, but targets one-time chores.
     */
    @e_2
    @n_2("chores/child-onetime/{id}")
    fun updateDateCompletedChildOneTimeChore(
        @c_2("date_complete") dateComplete: String?,
        @s_2("id") pathId: String?
    ): u<d_2<UpdatedChoreChildOneTime>>
}
