/*
 * Declares the Retrofit endpoints for chores and jobs. Both kinds share one chores resource and
 * differ only in payload, response type and, when listing, the type query. Each call returns an
 * RxJava Single of the raw Response, so callers must check the HTTP status and body themselves.
 */
package me.greenlight.platform.core.data.tasks

import retrofit2.Response

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TasksApi {

    /**
     * Lists chores for the assignee. The type defaults to the private CHORE constant, so callers
     * usually pass only assignedTo.
     */
    @GET("chores")
    fun getChores(
        @Query("assignedTo") assignedTo: Int,
        @Query("type") type: String = CHORE
    ): Single<Response<List<ChoreResponse>>>

    /**
     * Uses the same endpoint as getChores; only the default type value and the parsed element type
     * change.
     */
    @GET("chores")
    fun getJobs(
        @Query("assignedTo") assignedTo: Int,
        @Query("type") type: String = JOB
    ): Single<Response<List<JobResponse>>>

    @POST("chores")
    fun createChore(
        @Body payload: AddChorePayload
    ): Single<Response<ChoreResponse>>

    @POST("chores")
    fun createJob(
        @Body payload: AddJobPayload
    ): Single<Response<JobResponse>>

    @GET("chores/summary")
    fun getTaskSummary(
        @Query("childId") childId: String
    ): Single<Response<TaskSummaryResponse>>

    @PUT("chores/{choreId}")
    fun editChore(
        @Path("choreId") choreId: String,
        @Body payload: EditChorePayload
    ): Single<Response<ChoreResponse>>

    /**
     * Shares its URL with editChore; only the body and the parsed response type differ.
     */
    @PUT("chores/{choreId}")
    fun editJob(
        @Path("choreId") choreId: String,
        @Body payload: EditJobPayload
    ): Single<Response<JobResponse>>

    @PUT("chores/{choreId}/state")
    fun updateChoreState(
        @Path("choreId") choreId: String,
        @Body payload: TaskStateUpdatePayload
    ): Single<Response<ChoreResponse>>

    @PUT("chores/{choreId}/state")
    fun updateJobState(
        @Path("choreId") jobId: String,
        @Body payload: TaskStateUpdatePayload
    ): Single<Response<JobResponse>>

    @DELETE("chores/{choreId}")
    fun deleteChore(
        @Path("choreId") choreId: String
    ): Single<Response<TaskDeleteResponse>>

    @DELETE("chores/{choreId}")
    fun deleteJob(
        @Path("choreId") jobId: String
    ): Single<Response<TaskDeleteResponse>>

    private companion object {
        private const val CHORE: String = "chore"
        private const val JOB: String = "job"
    }
}
