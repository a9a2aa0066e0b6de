/*
 * Fetches home lessons and a parent visibility dashboard over GraphQL and publishes each result as
 * a FetchState in a state flow that callers observe. Callers collect getLessons() or the
 * no-argument getParentVisibilityData(), then trigger loads through refreshLessons or the
 * two-argument getParentVisibilityData. Each load runs on the I/O dispatcher, sets Loading, and
 * then sets Success when the response has data, or Failure on an exception or a response without
 * data. The two flows share no state.
 */
package me.greenlight.learn.data.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import me.greenlight.learn.data.graphql.HomeQuery
import me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery
import me.greenlight.learn.data.model.FetchState
import me.greenlight.learn.data.model.HomeLessonsData
import me.greenlight.learn.data.model.LoadingSection
import me.greenlight.learn.di.IoDispatcher
import me.greenlight.learn.util.LearnSharePreferences

class LessonRepositoryImpl @Inject constructor(
    private val apolloClient: ApolloClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val learnSharePreferences: LearnSharePreferences,
): LessonRepository {

    /**
     * Starts as Loading with empty home data, so observers see a loading state before the first
     * refresh; refreshLessons reads this value to carry earlier lessons into its next Loading
     * state.
     */
    private val _lessons = MutableStateFlow<FetchState<HomeLessonsData>>(FetchState.Loading(HomeLessonsData(loadingSection = LoadingSection.HOME)))

    override fun getLessons(): Flow<FetchState<HomeLessonsData>> =
        _lessons

    private val _parentVisibilityData = MutableStateFlow<FetchState<ParentVisibilityDashboardQuery.Data>>(FetchState.Loading(null))

    override fun getParentVisibilityData(): Flow<FetchState<ParentVisibilityDashboardQuery.Data>> =
        _parentVisibilityData

    override suspend fun getParentVisibilityData(childId: Int, subjectId: String?) {
        withContext(ioDispatcher) {
            // Unlike the lessons flow, earlier dashboard data is dropped here, so observers see
            // Loading with no data while the query runs.
            _parentVisibilityData.update { FetchState.Loading(null) }
            apolloClient.query(ParentVisibilityDashboardQuery(
                userId = childId.toString(),
                subjectId = Optional.present(subjectId)
            ))
                .toFlow()
                .catch {
                    // An exception becomes a Failure holding only its message.
                    _parentVisibilityData.update { _ -> FetchState.Failure(Exception(
                        it.message
                    )) }
                }.collect {
                    // A response whose data is null, for example one carrying only GraphQL errors,
                    // becomes a Failure whose message is the text of the error list.
                    it.data?.let { data ->
                        _parentVisibilityData.update { FetchState.Success(data) }
                    } ?: run {
                        _parentVisibilityData.update { _ -> FetchState.Failure(
                            Exception(
                                it.errors.toString()
                            )
                        ) }
                    }
                }

        }
    }

    /**
     * Pulls out whatever lesson data a state holds, whatever its variant, so a refresh can keep
     * showing it.
     */
    private fun getStateData(state: FetchState<HomeLessonsData>): HomeLessonsData? {
        return when(state) {
            is FetchState.Loading -> state.currentData
            is FetchState.Failure -> state.data
            is FetchState.Success -> state.data
        }
    }

    override suspend fun refreshLessons(subjectId: String?) {
        withContext(ioDispatcher) {
            val currentState = _lessons.value
            // Keeps the previous lessons but marks the home section as loading; on the first call
            // this is the empty initial data.
            val currentData = getStateData(currentState)?.copy(loadingSection = LoadingSection.HOME)
            _lessons.update { FetchState.Loading(currentData) }
            val riskId = learnSharePreferences.getRiskId()
            apolloClient.query(
                HomeQuery(
                subjectId = Optional.present(subjectId),
                riskSessionId = Optional.present(riskId)
            ))
                .toFlow()
                .catch {
                    // On failure, earlier lessons are replaced by empty home data rather than kept
                    // as in the Loading step above.
                    _lessons.update { _ -> FetchState.Failure(Exception(
                        it.message
                    ), HomeLessonsData(loadingSection = LoadingSection.HOME)) }
                }.collect {
                    it.data?.let { data ->
                        _lessons.update { FetchState.Success(HomeLessonsData(data)) }
                    } ?: run {
                        _lessons.update { _ -> FetchState.Failure(
                            Throwable(
                                it.errors.toString()
                            ),
                            HomeLessonsData(loadingSection = LoadingSection.HOME)
                        ) }
                    }
                }

        }
    }
}
