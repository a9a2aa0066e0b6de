/*
 * Builds an in-memory Room PulsateAppDatabase. One PulsateSettingsRepo writes a blacklisted token,
 * and a second repo over the same DAO plays the repo a restarted app would create. RxJava's io and
 * computation schedulers and the Android main scheduler are all swapped for trampoline, so
 * repository work runs synchronously on the test thread.
 */
package com.obvora.internal.data.room.settings

import androidx.room.Room
import com.obvora.internal.data.room.PulsateAppDatabase
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The blacklisted access tokens kept in the SDK's database, across a restart of the app.
 */
@RunWith(RobolectricTestRunner::class)
class PulsateSettingsRepoTest {

    private lateinit var database: PulsateAppDatabase

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // allowMainThreadQueries is needed because the trampolined schedulers run Room's queries
        // on the test thread, which Robolectric treats as the main thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PulsateAppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        // Closes the database before the plugins are reset, so no scheduler swap is undone while
        // queries could still run.
        database.close()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun tokenBlacklistedInAnEarlierSessionStaysBlacklisted() {
        PulsateSettingsRepo(database.pulsateSettingsDao()).insertBlacklist("token-1")

        // Nothing is cached between the two repos. The only shared thing is the database, so the
        // lookup below has to come from storage.
        val afterRestart = PulsateSettingsRepo(database.pulsateSettingsDao())

        assertTrue(afterRestart.isAccessTokenBlacklisted("token-1"))
    }
}
