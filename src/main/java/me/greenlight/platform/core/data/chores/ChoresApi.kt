/*
 * Retrofit interface for the chore endpoints. It fetches a child's partial summary and PATCHes
 * date_complete on a weekly actual chore or a one-time chore. Each call returns an RxJava Single
 * of the whole Response, so callers must check the status and body themselves.
 */
package me.greenlight.platform.core.data.chores

import retrofit2.Response

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface ChoresApi {

    @GET("chores/child/{child_id}/partial-summary")
    fun getChoresPartialSummary(
        @Path("child_id") childId: Int
    ): Single<Response<ChoresPartialSummaryResponse>>

    /**
     * Retrofit drops a null dateComplete from the form body, and it rejects a null path id.
     */
    @FormUrlEncoded
    @PATCH("chores/child-actual/{id}")
    fun updateDateCompletedWeeklyChore(
        @Field("date_complete") dateComplete: String?,
        @Path("id") actualChoreId: String?
    ): Single<Response<ChoreActualResponse>>

    /**
     * This has the same form as the weekly call, but the body is parsed as
     * UpdatedChoreChildOneTime.
     */
    @FormUrlEncoded
    @PATCH("chores/child-onetime/{id}")
    fun updateDateCompletedChildOneTimeChore(
        @Field("date_complete") dateComplete: String?,
        @Path("id") pathId: String?
    ): Single<Response<UpdatedChoreChildOneTime>>
}
