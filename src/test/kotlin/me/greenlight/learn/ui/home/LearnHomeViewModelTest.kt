/*
 * Drives LearnHomeViewModel over a real LessonRepositoryImpl whose Apollo client answers with
 * canned JSON, and checks its state before and after the lessons are refreshed. Robolectric's main
 * looper is idled after each step so that anything posted to it runs before the state is read.
 */
package me.greenlight.learn.ui.home

import android.content.Context
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.greenlight.learn.data.repository.CannedResponseTransport
import me.greenlight.learn.data.repository.LessonRepositoryImpl
import me.greenlight.learn.util.LearnSharePreferences
import me.greenlight.learn.util.rx.AppSchedulersProvider
import me.greenlight.platform.foundation.Analytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Learn home: the view model shows the home as loading until the lessons arrive, then the
 * subjects of the Home query with the selected one marked.
 */
@RunWith(RobolectricTestRunner::class)
class LearnHomeViewModelTest {

    @Test
    fun lessonsFromTheHomeQueryBecomeTheSubjectsOfTheHomeState() {
        val transport = CannedResponseTransport(
            """{"data":{"lessonsHome":{"userProfile":{"xps":40,"coins":12,"health":3,"maxHealth":5,""" +
                """"healthRefreshHours":4},"recommendations":[],"subjects":[{"__typename":"Subject","id":"s1",""" +
                """"name":"Saving","selector":{"image":null,"selectedBackgroundColor":"#000000",""" +
                """"selectedTextColor":null,"unselectedBackgroundColor":null,"unselectedTextColor":null}},""" +
                """{"__typename":"Subject","id":"s2","name":"Spending","selector":{"image":null,""" +
                """"selectedBackgroundColor":"#000000","selectedTextColor":null,"unselectedBackgroundColor":null,""" +
                """"unselectedTextColor":null}}],"selectedSubject":{"id":"s2"},"themeLessons":[]}}}"""
        )
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("learn", Context.MODE_PRIVATE)
        val repository = LessonRepositoryImpl(transport.client(), Dispatchers.Unconfined, LearnSharePreferences(prefs, prefs))
        // The Analytics object discards every event, since the test checks only state.
        val viewModel = LearnHomeViewModel(AppSchedulersProvider(), repository, object : Analytics {
            override fun logEvent(event: String, parameters: Map<String, Any?>) = Unit
        })
        shadowOf(Looper.getMainLooper()).idle()
        // Before refreshLessons runs, the view model's first state reports loading.
        assertTrue(viewModel.state.blockingFirst().loading)

        // runBlocking runs the refresh to completion on this thread before the looper is idled
        // again.
        runBlocking { repository.refreshLessons("s2") }
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.state.blockingFirst()
        assertFalse(state.loading)
        assertFalse(state.generalError)
        // Subjects keep the response order, s1 then s2. Only s2 is marked selected because the
        // JSON's selectedSubject is s2.
        assertEquals(listOf("s1" to false, "s2" to true), state.subjects.map { it.subject.id to it.selected })
        // The coins come from the response's userProfile, 12.
        assertEquals(12, state.userLearnProfile!!.coins)
    }
}
