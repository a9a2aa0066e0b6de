/*
 * Declares lesson and parent-dashboard data access as suspend refresh calls that return nothing,
 * paired with Flow getters that emit FetchState values.
 */
package me.greenlight.learn.data.repository

import kotlinx.coroutines.flow.Flow
import me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery
import me.greenlight.learn.data.model.FetchState
import me.greenlight.learn.data.model.HomeLessonsData

interface LessonRepository {
    suspend fun refreshLessons(subjectId: String? = null)
    suspend fun getParentVisibilityData(childId: Int, subjectId: String?)
    fun getLessons(): Flow<FetchState<HomeLessonsData>>
    fun getParentVisibilityData(): Flow<FetchState<ParentVisibilityDashboardQuery.Data>>
}
