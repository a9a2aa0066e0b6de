/*
 * Declares a source of lesson content with one flow per query or mutation, each carrying a
 * FetchState, and a suspend function that starts each request. Callers collect a flow and call the
 * matching function, and results arrive through that flow rather than as return values.
 */
package me.greenlight.learn.data.repository

import kotlinx.coroutines.flow.Flow
import me.greenlight.learn.data.graphql.FirstTimeLessonQuery
import me.greenlight.learn.data.graphql.LessonCompletedMutation
import me.greenlight.learn.data.graphql.LessonQuery
import me.greenlight.learn.data.graphql.ParentSampleLessonQuery
import me.greenlight.learn.data.graphql.type.RecordLessonCompletedInput
import me.greenlight.learn.data.model.FetchState

interface SegmentRepository {
    val lessons: Flow<FetchState<LessonQuery.Data>>
    val firstTimeLesson: Flow<FetchState<FirstTimeLessonQuery.Data>>
    val parentSampleLesson: Flow<FetchState<ParentSampleLessonQuery.Data>>
    val lessonCompletion: Flow<FetchState<LessonCompletedMutation.Data>>

    suspend fun getLessonSegments(lessonId: String)
    suspend fun getFirstTimeExperience()
    suspend fun getParentSampleLesson()
    suspend fun recordLessonCompleted(input: RecordLessonCompletedInput)
}
