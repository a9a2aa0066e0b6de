/*
 * Loads lesson content and records lesson completion over GraphQL through an Apollo client,
 * publishing each result as a FetchState in its own StateFlow. Each get method runs on the
 * injected IO dispatcher and first checks its flow for a cached Success. It emits Loading with
 * that data, then either re-emits the cached Success or runs the query and maps the response to
 * Success or Failure. Lesson segments are reused only for the lesson id held in lessonsId.
 */
package me.greenlight.learn.data.repository

import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import me.greenlight.learn.data.graphql.FirstTimeLessonQuery
import me.greenlight.learn.data.graphql.LessonCompletedMutation
import me.greenlight.learn.data.graphql.LessonQuery
import me.greenlight.learn.data.graphql.ParentSampleLessonQuery
import me.greenlight.learn.data.graphql.type.RecordLessonCompletedInput
import me.greenlight.learn.data.model.FetchState
import me.greenlight.learn.di.IoDispatcher
import javax.inject.Inject

class SegmentRepositoryImpl @Inject constructor(
    private val apolloClient: ApolloClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : SegmentRepository {

    /**
     * Starts as Loading with null data, so collectors see a loading state before any fetch is
     * made.
     */
    private val _lessons =
        MutableStateFlow<FetchState<LessonQuery.Data>>(FetchState.Loading<LessonQuery.Data>(null))
    override val lessons: StateFlow<FetchState<LessonQuery.Data>> = _lessons
    /**
     * Id of the lesson whose query was last started. It is set before the query runs, so it is set
     * even if that query fails.
     */
    private var lessonsId: String? = null

    /**
     * recordLessonCompleted never emits Loading, so after the first call a new call leaves the
     * previous result visible until its response arrives.
     */
    private val _lessonCompletion =
        MutableStateFlow<FetchState<LessonCompletedMutation.Data>>(
            FetchState.Loading<LessonCompletedMutation.Data>(
                null
            )
        )
    override val lessonCompletion: StateFlow<FetchState<LessonCompletedMutation.Data>> =
        _lessonCompletion
    private val _firstTimeLesson =
        MutableStateFlow<FetchState<FirstTimeLessonQuery.Data>>(FetchState.Loading<FirstTimeLessonQuery.Data>(null))
    override val firstTimeLesson: StateFlow<FetchState<FirstTimeLessonQuery.Data>> =
        _firstTimeLesson
    private val _parentSampleLesson =
        MutableStateFlow<FetchState<ParentSampleLessonQuery.Data>>(
            FetchState.Loading<ParentSampleLessonQuery.Data>(
                null
            )
        )
    override val parentSampleLesson: StateFlow<FetchState<ParentSampleLessonQuery.Data>> =
        _parentSampleLesson

    override suspend fun getParentSampleLesson() = withContext(ioDispatcher) {
        // Only Success data is reused. After a Failure or while Loading, this is null and the
        // query runs again.
        val existingData =
            (_parentSampleLesson.value as? FetchState.Success<ParentSampleLessonQuery.Data>)?.data

        // Loading carries any cached data, so observers can keep showing it during the call.
        _parentSampleLesson.update { FetchState.Loading(existingData) }

        // With cached data no network call is made, and the Loading just emitted is replaced at
        // once by the same Success.
        if (existingData != null) {
            _parentSampleLesson.update { FetchState.Success(existingData) }
        } else {
            apolloClient.query(ParentSampleLessonQuery())
                .toFlow()
                .catch {
                    // Exceptions from the response flow become a Failure wrapping the cause. The
                    // flow then ends, so collect returns.
                    _parentSampleLesson.update { _ -> FetchState.Failure(Throwable(it)) }
                }
                .collect { response ->
                    _parentSampleLesson.update {
                        // A response with null data becomes a Failure whose message is the string
                        // form of its errors. Non-null data is a Success even when errors are also
                        // present.
                        when (val data = response.data) {
                            null -> FetchState.Failure(Throwable(response.errors.toString()))
                            else -> FetchState.Success(data)
                        }
                    }
                }
        }
    }

    override suspend fun getFirstTimeExperience() = withContext(ioDispatcher) {
        val existingData =
            (_firstTimeLesson.value as? FetchState.Success<FirstTimeLessonQuery.Data>)?.data

        _firstTimeLesson.update { FetchState.Loading(existingData) }

        if (existingData != null) {
            _firstTimeLesson.update { FetchState.Success(existingData) }
        } else {
            apolloClient.query(FirstTimeLessonQuery())
                .toFlow()
                .catch {
                    _firstTimeLesson.update { _ -> FetchState.Failure(Throwable(it)) }
                }
                .collect { response ->
                    _firstTimeLesson.update {
                        when (val data = response.data) {
                            null -> FetchState.Failure(Throwable(response.errors.toString()))
                            else -> FetchState.Success(data)
                        }
                    }
                }
        }
    }

    override suspend fun getLessonSegments(lessonId: String) = withContext(ioDispatcher) {
        // takeIf drops a cached Success fetched for another lesson. For example, cached data for
        // lesson "a" and a request for "b" gives null, so "b" is queried.
        val existingData = (_lessons.value as? FetchState.Success<LessonQuery.Data>)?.data
            ?.takeIf { lessonsId == lessonId }

        _lessons.update { FetchState.Loading(existingData) }

        if (existingData != null) {
            _lessons.update { FetchState.Success(existingData) }
        } else {
            // Recorded before the query, so a later call for the same id can reuse this result
            // once it is a Success.
            lessonsId = lessonId
            apolloClient.query(LessonQuery(lessonId))
                .toFlow()
                .catch {
                    _lessons.update { _ -> FetchState.Failure(Throwable(it)) }
                }
                .collect { response ->
                    _lessons.update {
                        when (val data = response.data) {
                            null -> FetchState.Failure(Throwable(response.errors.toString()))
                            else -> FetchState.Success(data)
                        }
                    }
                }
        }
    }

    /**
     * Unlike the get methods, there is no cache check and no Loading step: each call sends the
     * mutation.
     */
    override suspend fun recordLessonCompleted(input: RecordLessonCompletedInput) =
        withContext(ioDispatcher) {
            apolloClient.mutation(LessonCompletedMutation(input))
                .toFlow()
                .catch {
                    _lessonCompletion.update { _ -> FetchState.Failure(Throwable(it)) }
                }
                .collect { response ->
                    _lessonCompletion.update {
                        when (val data = response.data) {
                            null -> FetchState.Failure(Throwable(response.errors.toString()))
                            else -> FetchState.Success(data)
                        }
                    }
                }
        }
}
