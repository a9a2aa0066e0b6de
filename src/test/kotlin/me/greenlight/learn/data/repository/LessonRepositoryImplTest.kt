/*
 * Builds a LessonRepositoryImpl over a CannedResponseTransport and checks what refreshLessons and
 * getParentVisibilityData(userId, subjectId) publish. Each publishes its parsed Home or
 * ParentVisibilityDashboard response on its own flow as a FetchState.Success. Robolectric supplies
 * the application context whose SharedPreferences back LearnSharePreferences. Each test also
 * inspects the single recorded operation to confirm the arguments the repository sent.
 */
package me.greenlight.learn.data.repository

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.greenlight.learn.data.graphql.HomeQuery
import me.greenlight.learn.data.graphql.ParentVisibilityDashboardQuery
import me.greenlight.learn.data.model.FetchState
import me.greenlight.learn.util.LearnSharePreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * C14 (lessons) and C16 (parent progress view): the lesson repository runs the Home and
 * ParentVisibilityDashboard queries and publishes what the adapters read from the response.
 */
@RunWith(RobolectricTestRunner::class)
class LessonRepositoryImplTest {

    /**
     * Both LearnSharePreferences arguments are the same "learn" SharedPreferences from the
     * Robolectric application.
     */
    private fun repository(transport: CannedResponseTransport): LessonRepositoryImpl {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("learn", Context.MODE_PRIVATE)
        return LessonRepositoryImpl(transport.client(), Dispatchers.Unconfined, LearnSharePreferences(prefs, prefs))
    }

    @Test
    fun refreshLessonsPublishesTheHomeOfTheSelectedSubject() = runBlocking {
        val transport = CannedResponseTransport(
            """{"data":{"lessonsHome":{"userProfile":{"xps":40,"coins":12,"health":3,"maxHealth":5,""" +
                """"healthRefreshHours":4},"recommendations":[],"subjects":[{"__typename":"Subject","id":"s1",""" +
                """"name":"Saving","selector":{"image":null,"selectedBackgroundColor":"#000000",""" +
                """"selectedTextColor":null,"unselectedBackgroundColor":null,"unselectedTextColor":null}}],""" +
                """"selectedSubject":{"id":"s1"},"themeLessons":[{"__typename":"ThemeLessons","theme":"Basics",""" +
                """"lessons":[{"lesson":{"id":"l1","title":"Needs and wants","thumbnail":null,"xps":10,""" +
                """"coins":2,"quests":[]},"completion":{"successRatio":1.0,"stars":3}}]}]}}}"""
        )
        val repository = repository(transport)

        repository.refreshLessons("s1")

        // The home sits under two nullable layers, homeData and lessonsHome, each asserted
        // non-null with !!. A key missing from the canned JSON would show up here as a
        // NullPointerException.
        val home = (repository.getLessons().first() as FetchState.Success).data.homeData!!.lessonsHome!!
        assertEquals(12, home.userProfile!!.coins)
        // subjects is a list of nullable entries, hence the second !! after single(); subject
        // gives the Subject fields the adapters read.
        assertEquals("Saving", home.subjects!!.single()!!.subject.name)
        val theme = home.themeLessons!!.single().themeLessons
        assertEquals("Needs and wants", theme.lessons!!.single()!!.lesson.title)
        // subjectId is an Optional argument, so getOrNull returns "s1" only if refreshLessons
        // passed it on.
        assertEquals("s1", (transport.operations.single() as HomeQuery).subjectId.getOrNull())
    }

    @Test
    fun parentVisibilityDataCarriesTheChildsCompletedLessons() = runBlocking {
        val transport = CannedResponseTransport(
            """{"data":{"learnProfile":{"completedLessons":[{"__typename":"LessonCompletedEvent",""" +
                """"lessonWithCompletion":{"__typename":"LessonWithCompletion","lesson":{"id":"l1",""" +
                """"title":"Needs and wants","thumbnail":null,"video":null,"description":null},""" +
                """"completion":{"lessonId":"l1","completedDate":"2024-03-01T10:00:00.000Z"}}}]},""" +
                """"lessonsHome":{"themeLessons":[],"subjects":[],"selectedSubject":{"id":"s1"}}}}"""
        )
        val repository = repository(transport)

        // The two-argument overload starts the fetch, and the no-argument one returns the flow
        // that the result is read from.
        repository.getParentVisibilityData(7, "s1")

        val data = (repository.getParentVisibilityData().first() as FetchState.Success).data
        val completed = data.learnProfile!!.completedLessons!!.single().onLessonCompletedEvent!!
        assertEquals("Needs and wants", completed.lessonWithCompletion.lessonWithCompletion.lesson.title)
        // userId is a String argument, so the Int 7 passed above must arrive as "7".
        assertEquals("7", (transport.operations.single() as ParentVisibilityDashboardQuery).userId)
    }
}
